/*
 * Wraps the sample_text_view_styled layout: a LinearLayout root holding MainTextLin,
 * counterTextView and textView, each found by id. Both inflate overloads inflate detached, add the
 * root to the parent only when asked, and hand it to bind. bind looks the children up in field
 * order and throws naming the first absent one, so every instance holds all three views.
 */
package com.zero.ntxlmatiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zero.ntxlmatiss.R;

public final class SampleTextViewStyledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout MainTextLin;

  @NonNull
  public final TextView counterTextView;

  @NonNull
  public final TextView textView;

  /**
   * Private; only bind creates instances, and only after all three lookups succeed.
   */
  private SampleTextViewStyledBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout MainTextLin, @NonNull TextView counterTextView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.MainTextLin = MainTextLin;
    this.counterTextView = counterTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleTextViewStyledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleTextViewStyledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only lends layout params; addView attaches it and throws if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.sample_text_view_styled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleTextViewStyledBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.MainTextLin;
      LinearLayout MainTextLin = ViewBindings.findChildViewById(rootView, id);
      if (MainTextLin == null) {
        break missingId;
      }

      id = R.id.counterTextView;
      TextView counterTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.textView;
      // Here textView is a child found by id, not the root as in the form binding, so it can be
      // absent and stop the bind.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new SampleTextViewStyledBinding((LinearLayout) rootView, MainTextLin, counterTextView,
          textView);
    }
    // For example, if MainTextLin and counterTextView are found but textView is not, id is
    // R.id.textView and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
