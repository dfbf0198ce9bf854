/*
 * Wraps the inflated activity_imagefull layout so code can reach its PhotoView and its
 * SubsamplingScaleImageView as typed fields. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent only when asked, and then pass the root to bind. bind looks
 * up the two views in turn and builds the binding once both are found. If a view is absent, it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.zero.ntxlmatiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;
import com.zero.ntxlmatiss.R;

/**
 * Binding for R.layout.activity_imagefull. Both image views are required, or bind throws.
 */
public final class ActivityImagefullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final SubsamplingScaleImageView superSampled;

  private ActivityImagefullBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView photoView, @NonNull SubsamplingScaleImageView superSampled) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.superSampled = superSampled;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagefullBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagefullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind casts to
    // LinearLayout; attaching to the parent happens by hand on the next line.
    View root = inflater.inflate(R.layout.activity_imagefull, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagefullBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up by R.id.photo_view, though the field is named photoView.
      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so when only superSampled is missing, the message
      // after the block names superSampled and not photo_view.
      id = R.id.superSampled;
      SubsamplingScaleImageView superSampled = ViewBindings.findChildViewById(rootView, id);
      if (superSampled == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityImagefullBinding((LinearLayout) rootView, photoView, superSampled);
    }
    // photo_view is checked first, so if both views are missing the message names photo_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
