/*
 * Wraps the FrameLayout root of the sample_image_zoomin layout and exposes no child views, so
 * building it needs no ID lookups, only a null check and a cast of the root.
 */
package com.zero.ntxlmatiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zero.ntxlmatiss.R;

public final class SampleImageZoominBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SampleImageZoominBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleImageZoominBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleImageZoominBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout parameters for
    // it. Attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sample_image_zoomin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleImageZoominBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SampleImageZoominBinding((FrameLayout) rootView);
  }
}
