/*
 * Binds the sample_search_text layout, whose root is itself a TextView. There are therefore no
 * child views to look up, and getRoot returns that TextView directly.
 */
package com.zero.ntxlmatiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zero.ntxlmatiss.R;

public final class SampleSearchTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SampleSearchTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleSearchTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleSearchTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sample_search_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleSearchTextBinding bind(@NonNull View rootView) {
    // An explicit null check, since no lookup on the root would otherwise run before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException unless the root view is a TextView.
    return new SampleSearchTextBinding((TextView) rootView);
  }
}
