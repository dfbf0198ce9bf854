/*
 * Binds the sample_progress_task layout, a ConstraintLayout root containing one Material
 * LinearProgressIndicator. inflate builds the tree and passes the root to bind, which finds the
 * indicator by ID and returns a binding holding both, or throws if it is absent.
 */
package com.zero.ntxlmatiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zero.ntxlmatiss.R;

public final class SampleProgressTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once from bind's lookup and never null in a built binding.
   */
  @NonNull
  public final LinearProgressIndicator linearProgressIndicator;

  private SampleProgressTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator linearProgressIndicator) {
    this.rootView = rootView;
    this.linearProgressIndicator = linearProgressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleProgressTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleProgressTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sample_progress_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleProgressTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linearProgressIndicator;
      // The found view is cast to LinearProgressIndicator through the inferred type, so an element
      // with this ID but of another class fails with a ClassCastException.
      LinearProgressIndicator linearProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndicator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new SampleProgressTaskBinding((ConstraintLayout) rootView, linearProgressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
