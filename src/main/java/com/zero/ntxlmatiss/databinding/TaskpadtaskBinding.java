/*
 * Wraps the taskpadtask layout: a LinearLayout root plus 23 public views, which include buttons,
 * text fields, a WebView, a ConstraintLayout and a progress indicator. Both inflate overloads
 * inflate the layout detached, add it to the parent only when asked, and pass the root to bind.
 * bind finds 22 of the views by id in field order and stops at the first one absent, throwing an
 * exception that names its id. The field main is not looked up but taken from the root itself, so
 * it and getRoot() return the same view. A constructed binding therefore holds a non-null
 * reference for every field.
 */
package com.zero.ntxlmatiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zero.ntxlmatiss.R;

public final class TaskpadtaskBinding implements ViewBinding {
  /**
   * The same object as main; both are set from the rootView passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ImageTimePcnt;

  @NonNull
  public final LinearLayout LinTextState;

  @NonNull
  public final MaterialButton LogButton;

  @NonNull
  public final TextView TextState;

  @NonNull
  public final WebView WebHtml;

  @NonNull
  public final MaterialButton blockedButton;

  @NonNull
  public final MaterialButton cameraButton;

  @NonNull
  public final ConstraintLayout constLay;

  @NonNull
  public final TextView descText;

  @NonNull
  public final LinearLayout linMid;

  @NonNull
  public final LinearLayout linearTaskButton;

  /**
   * Not found by id: bind casts the root into it, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageView materialOpen;

  @NonNull
  public final LinearProgressIndicator progressTaskBar;

  @NonNull
  public final TextView progressTxT;

  /**
   * Typed as EditText, unlike progressTxT, so callers get its text as an Editable; the layout must
   * declare a view of this type under that id.
   */
  @NonNull
  public final EditText progressTxT2;

  @NonNull
  public final MaterialButton readyButton;

  @NonNull
  public final LinearLayout showButtons;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final MaterialButton timeOffAddNew;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView underTimeBorder;

  /**
   * Private and reached only from bind. Several parameters share a type (six TextViews, five
   * MaterialButtons, five LinearLayouts besides the root), so swapping two of them still compiles
   * but binds the wrong views.
   */
  private TaskpadtaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView ImageTimePcnt,
      @NonNull LinearLayout LinTextState, @NonNull MaterialButton LogButton,
      @NonNull TextView TextState, @NonNull WebView WebHtml, @NonNull MaterialButton blockedButton,
      @NonNull MaterialButton cameraButton, @NonNull ConstraintLayout constLay,
      @NonNull TextView descText, @NonNull LinearLayout linMid,
      @NonNull LinearLayout linearTaskButton, @NonNull LinearLayout main,
      @NonNull ImageView materialOpen, @NonNull LinearProgressIndicator progressTaskBar,
      @NonNull TextView progressTxT, @NonNull EditText progressTxT2,
      @NonNull MaterialButton readyButton, @NonNull LinearLayout showButtons,
      @NonNull TextView textView7, @NonNull MaterialButton timeOffAddNew,
      @NonNull TextView timeText, @NonNull TextView titleText, @NonNull ImageView underTimeBorder) {
    this.rootView = rootView;
    this.ImageTimePcnt = ImageTimePcnt;
    this.LinTextState = LinTextState;
    this.LogButton = LogButton;
    this.TextState = TextState;
    this.WebHtml = WebHtml;
    this.blockedButton = blockedButton;
    this.cameraButton = cameraButton;
    this.constLay = constLay;
    this.descText = descText;
    this.linMid = linMid;
    this.linearTaskButton = linearTaskButton;
    this.main = main;
    this.materialOpen = materialOpen;
    this.progressTaskBar = progressTaskBar;
    this.progressTxT = progressTxT;
    this.progressTxT2 = progressTxT2;
    this.readyButton = readyButton;
    this.showButtons = showButtons;
    this.textView7 = textView7;
    this.timeOffAddNew = timeOffAddNew;
    this.timeText = timeText;
    this.titleText = titleText;
    this.underTimeBorder = underTimeBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskpadtaskBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent layout params; the caller must
    // place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskpadtaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the parent only lends layout params; addView does the attaching
    // and throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.taskpadtask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskpadtaskBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and each failure jumps past the constructor call with id set to
    // the view that was missing. Later views are never checked once one fails.
    missingId: {
      id = R.id.ImageTimePcnt;
      ImageView ImageTimePcnt = ViewBindings.findChildViewById(rootView, id);
      if (ImageTimePcnt == null) {
        break missingId;
      }

      id = R.id.LinTextState;
      LinearLayout LinTextState = ViewBindings.findChildViewById(rootView, id);
      if (LinTextState == null) {
        break missingId;
      }

      id = R.id.LogButton;
      MaterialButton LogButton = ViewBindings.findChildViewById(rootView, id);
      if (LogButton == null) {
        break missingId;
      }

      id = R.id.TextState;
      TextView TextState = ViewBindings.findChildViewById(rootView, id);
      if (TextState == null) {
        break missingId;
      }

      id = R.id.WebHtml;
      // findChildViewById is generic, so a view of the wrong type under this id fails with
      // ClassCastException at this assignment rather than with the missing-view exception.
      WebView WebHtml = ViewBindings.findChildViewById(rootView, id);
      if (WebHtml == null) {
        break missingId;
      }

      id = R.id.blockedButton;
      MaterialButton blockedButton = ViewBindings.findChildViewById(rootView, id);
      if (blockedButton == null) {
        break missingId;
      }

      id = R.id.cameraButton;
      MaterialButton cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.constLay;
      ConstraintLayout constLay = ViewBindings.findChildViewById(rootView, id);
      if (constLay == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.linMid;
      LinearLayout linMid = ViewBindings.findChildViewById(rootView, id);
      if (linMid == null) {
        break missingId;
      }

      id = R.id.linearTaskButton;
      LinearLayout linearTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (linearTaskButton == null) {
        break missingId;
      }

      // The cast happens after the first eleven lookups, so a root that is not a LinearLayout
      // throws ClassCastException here, before materialOpen is checked. id is not updated for this
      // step.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.materialOpen;
      ImageView materialOpen = ViewBindings.findChildViewById(rootView, id);
      if (materialOpen == null) {
        break missingId;
      }

      id = R.id.progressTaskBar;
      LinearProgressIndicator progressTaskBar = ViewBindings.findChildViewById(rootView, id);
      if (progressTaskBar == null) {
        break missingId;
      }

      id = R.id.progressTxT;
      TextView progressTxT = ViewBindings.findChildViewById(rootView, id);
      if (progressTxT == null) {
        break missingId;
      }

      id = R.id.progressTxT2;
      EditText progressTxT2 = ViewBindings.findChildViewById(rootView, id);
      if (progressTxT2 == null) {
        break missingId;
      }

      id = R.id.readyButton;
      MaterialButton readyButton = ViewBindings.findChildViewById(rootView, id);
      if (readyButton == null) {
        break missingId;
      }

      id = R.id.showButtons;
      LinearLayout showButtons = ViewBindings.findChildViewById(rootView, id);
      if (showButtons == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.timeOffAddNew;
      MaterialButton timeOffAddNew = ViewBindings.findChildViewById(rootView, id);
      if (timeOffAddNew == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.underTimeBorder;
      ImageView underTimeBorder = ViewBindings.findChildViewById(rootView, id);
      if (underTimeBorder == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and main end up as the same object.
      return new TaskpadtaskBinding((LinearLayout) rootView, ImageTimePcnt, LinTextState, LogButton,
          TextState, WebHtml, blockedButton, cameraButton, constLay, descText, linMid,
          linearTaskButton, main, materialOpen, progressTaskBar, progressTxT, progressTxT2,
          readyButton, showButtons, textView7, timeOffAddNew, timeText, titleText,
          underTimeBorder);
    }
    // For example, if every view is found except titleText, id is R.id.titleText, and
    // getResourceName gives the package:id/entry form that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
