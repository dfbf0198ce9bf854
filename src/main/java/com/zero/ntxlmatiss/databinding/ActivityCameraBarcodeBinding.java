/*
 * Wraps the inflated activity_camera_barcode layout so callers reach its camera preview as a typed
 * field. Both inflate overloads inflate the layout, optionally add it to the parent, and hand the
 * root to bind. bind looks up the PreviewView by id and builds the binding. If the view is absent,
 * bind throws a NullPointerException that names the missing id.
 */
package com.zero.ntxlmatiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zero.ntxlmatiss.R;

/**
 * Binding for R.layout.activity_camera_barcode: a FrameLayout root with one required PreviewView.
 */
public final class ActivityCameraBarcodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PreviewView viewbarcodeCamera;

  private ActivityCameraBarcodeBinding(@NonNull FrameLayout rootView,
      @NonNull PreviewView viewbarcodeCamera) {
    this.rootView = rootView;
    this.viewbarcodeCamera = viewbarcodeCamera;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the call returns the layout's own root
    // rather than the parent, which is what bind needs; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_camera_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the id that
    // failed, so the single throw after it can name that view.
    missingId: {
      id = R.id.viewbarcodeCamera;
      PreviewView viewbarcodeCamera = ViewBindings.findChildViewById(rootView, id);
      if (viewbarcodeCamera == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityCameraBarcodeBinding((FrameLayout) rootView, viewbarcodeCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
