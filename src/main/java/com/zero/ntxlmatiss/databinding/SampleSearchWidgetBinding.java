/*
 * Wraps the sample_search_widget layout: a FrameLayout root with four LinearLayout children found
 * by id. Both inflate overloads inflate the layout detached, add it to the parent only when asked,
 * and pass the root to bind. Callers that already hold the view can call bind directly. bind
 * checks the children in field order and throws on the first one absent, so every instance holds
 * all four views.
 */
package com.zero.ntxlmatiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zero.ntxlmatiss.R;

public final class SampleSearchWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout LayoutGroup;

  @NonNull
  public final LinearLayout txtCount;

  @NonNull
  public final LinearLayout txtName;

  @NonNull
  public final LinearLayout txtSearchRes;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned a
   * view.
   */
  private SampleSearchWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout LayoutGroup, @NonNull LinearLayout txtCount,
      @NonNull LinearLayout txtName, @NonNull LinearLayout txtSearchRes) {
    this.rootView = rootView;
    this.LayoutGroup = LayoutGroup;
    this.txtCount = txtCount;
    this.txtName = txtName;
    this.txtSearchRes = txtSearchRes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleSearchWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is attached nowhere and the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleSearchWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout params. Attaching is
    // done by addView below, which throws NullPointerException when attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.sample_search_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleSearchWidgetBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.LayoutGroup;
      LinearLayout LayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (LayoutGroup == null) {
        break missingId;
      }

      id = R.id.txtCount;
      LinearLayout txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtName;
      LinearLayout txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtSearchRes;
      LinearLayout txtSearchRes = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchRes == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new SampleSearchWidgetBinding((FrameLayout) rootView, LayoutGroup, txtCount, txtName,
          txtSearchRes);
    }
    // id still holds the failed lookup's id. For example, if only txtName is missing, LayoutGroup
    // and txtCount pass, id is R.id.txtName, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
