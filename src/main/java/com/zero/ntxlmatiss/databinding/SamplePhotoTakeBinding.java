/*
 * Binds the sample_photo_take layout, whose LinearLayout root holds an ImageButton and an
 * ImageView. bind looks them up in order, DelButton then ImageCamera, and throws with the resource
 * name of the first one not found. Otherwise it returns a binding holding both views plus the
 * root.
 */
package com.zero.ntxlmatiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zero.ntxlmatiss.R;

public final class SamplePhotoTakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton DelButton;

  @NonNull
  public final ImageView ImageCamera;

  private SamplePhotoTakeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton DelButton,
      @NonNull ImageView ImageCamera) {
    this.rootView = rootView;
    this.DelButton = DelButton;
    this.ImageCamera = ImageCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SamplePhotoTakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SamplePhotoTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sample_photo_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SamplePhotoTakeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If DelButton is missing, the break leaves id at R.id.DelButton and ImageCamera is never
      // searched for.
      id = R.id.DelButton;
      ImageButton DelButton = ViewBindings.findChildViewById(rootView, id);
      if (DelButton == null) {
        break missingId;
      }

      id = R.id.ImageCamera;
      ImageView ImageCamera = ViewBindings.findChildViewById(rootView, id);
      if (ImageCamera == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; both lookups have succeeded by this point.
      return new SamplePhotoTakeBinding((LinearLayout) rootView, DelButton, ImageCamera);
    }
    // id still holds the failing ID here, so the message names exactly the view that stopped the
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
