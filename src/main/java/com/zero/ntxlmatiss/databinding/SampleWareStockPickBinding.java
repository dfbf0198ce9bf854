/*
 * Wraps the sample_ware_stock_pick layout and exposes only its LinearLayout root, with no child
 * views. Both inflate overloads inflate detached, add the root to the parent only when asked, and
 * return bind's result.
 */
package com.zero.ntxlmatiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zero.ntxlmatiss.R;

public final class SampleWareStockPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SampleWareStockPickBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleWareStockPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleWareStockPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sample_ware_stock_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleWareStockPickBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so the only requirement is that the root is a LinearLayout;
    // otherwise this cast throws ClassCastException.
    return new SampleWareStockPickBinding((LinearLayout) rootView);
  }
}
