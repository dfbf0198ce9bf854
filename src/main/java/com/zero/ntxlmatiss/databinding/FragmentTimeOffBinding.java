/*
 * Wraps the view tree of the fragment_time_off layout in an object whose public final fields hold
 * its 23 named child views, so callers reach them without repeated lookups. The inflate overloads
 * build the tree from the layout resource and hand its root to bind. bind looks up each child by
 * ID in a fixed order and either constructs the object or throws on the first absent view. Once
 * built, the object never changes, and getRoot returns the same root that was passed to bind.
 */
package com.zero.ntxlmatiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.zero.ntxlmatiss.R;

public final class FragmentTimeOffBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept as a LinearLayout because bind casts the root it receives to
   * that type; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is assigned once in the constructor and is never null,
   * because bind throws rather than construct the object when any of these views cannot be found.
   */
  @NonNull
  public final LinearLayout LinOpenDialog;

  @NonNull
  public final LinearLayout linLayTimeOffM;

  @NonNull
  public final ImageView materialOpen2;

  @NonNull
  public final ScrollView scrTimeOffM;

  @NonNull
  public final LinearLayout scrTimeOffMFrom;

  @NonNull
  public final LinearLayout scrTimeOffMHr;

  @NonNull
  public final LinearLayout scrTimeOffMStatus;

  @NonNull
  public final LinearLayout scrTimeOffMTo;

  @NonNull
  public final ScrollView scrTimeOffTempCr;

  @NonNull
  public final MaterialButton startButton2;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final Switch switch2;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final MaterialButton timeOffAddNew;

  @NonNull
  public final TextView timeOffTDuration;

  @NonNull
  public final TextView timeOffTFrom;

  @NonNull
  public final TextView timeOffTFromTime;

  @NonNull
  public final TextInputLayout timeOffTName;

  @NonNull
  public final TextView timeOffTStatus;

  @NonNull
  public final TextView timeOffTTo;

  @NonNull
  public final TextView timeOffTToTime;

  @NonNull
  public final TextView timeOffTType;

  /**
   * Only stores its arguments. bind passes them in the same order as the fields, so adding a view
   * means changing the fields, this parameter list and the call in bind together.
   */
  private FragmentTimeOffBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LinOpenDialog,
      @NonNull LinearLayout linLayTimeOffM, @NonNull ImageView materialOpen2,
      @NonNull ScrollView scrTimeOffM, @NonNull LinearLayout scrTimeOffMFrom,
      @NonNull LinearLayout scrTimeOffMHr, @NonNull LinearLayout scrTimeOffMStatus,
      @NonNull LinearLayout scrTimeOffMTo, @NonNull ScrollView scrTimeOffTempCr,
      @NonNull MaterialButton startButton2, @NonNull Switch switch1, @NonNull Switch switch2,
      @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull MaterialButton timeOffAddNew, @NonNull TextView timeOffTDuration,
      @NonNull TextView timeOffTFrom, @NonNull TextView timeOffTFromTime,
      @NonNull TextInputLayout timeOffTName, @NonNull TextView timeOffTStatus,
      @NonNull TextView timeOffTTo, @NonNull TextView timeOffTToTime,
      @NonNull TextView timeOffTType) {
    this.rootView = rootView;
    this.LinOpenDialog = LinOpenDialog;
    this.linLayTimeOffM = linLayTimeOffM;
    this.materialOpen2 = materialOpen2;
    this.scrTimeOffM = scrTimeOffM;
    this.scrTimeOffMFrom = scrTimeOffMFrom;
    this.scrTimeOffMHr = scrTimeOffMHr;
    this.scrTimeOffMStatus = scrTimeOffMStatus;
    this.scrTimeOffMTo = scrTimeOffMTo;
    this.scrTimeOffTempCr = scrTimeOffTempCr;
    this.startButton2 = startButton2;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.timeOffAddNew = timeOffAddNew;
    this.timeOffTDuration = timeOffTDuration;
    this.timeOffTFrom = timeOffTFrom;
    this.timeOffTFromTime = timeOffTFromTime;
    this.timeOffTName = timeOffTName;
    this.timeOffTStatus = timeOffTStatus;
    this.timeOffTTo = timeOffTTo;
    this.timeOffTToTime = timeOffTToTime;
    this.timeOffTType = timeOffTType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the returned root is detached and the caller must add it
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentTimeOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can create layout parameters
    // suited to the parent, while the actual attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_time_off, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly. The root is
    // attached before bind runs, so if bind then throws, the root stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by ID and stops at the first one that is absent,
   * throwing. Otherwise it wraps all of them, with rootView, in a new binding.
   */
  @NonNull
  public static FragmentTimeOffBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup under way, so after a break it still names the view that failed.
    int id;
    // Any break out of this labelled block skips the constructor call and falls through to the
    // exception code below; only a full pass returns normally.
    missingId: {
      id = R.id.LinOpenDialog;
      // findChildViewById searches the root's descendants and infers the result type from the
      // variable. A view with this ID but another class therefore fails with a ClassCastException
      // rather than returning null.
      LinearLayout LinOpenDialog = ViewBindings.findChildViewById(rootView, id);
      if (LinOpenDialog == null) {
        break missingId;
      }

      id = R.id.linLayTimeOffM;
      LinearLayout linLayTimeOffM = ViewBindings.findChildViewById(rootView, id);
      if (linLayTimeOffM == null) {
        break missingId;
      }

      id = R.id.materialOpen2;
      ImageView materialOpen2 = ViewBindings.findChildViewById(rootView, id);
      if (materialOpen2 == null) {
        break missingId;
      }

      id = R.id.scrTimeOffM;
      ScrollView scrTimeOffM = ViewBindings.findChildViewById(rootView, id);
      if (scrTimeOffM == null) {
        break missingId;
      }

      id = R.id.scrTimeOffMFrom;
      LinearLayout scrTimeOffMFrom = ViewBindings.findChildViewById(rootView, id);
      if (scrTimeOffMFrom == null) {
        break missingId;
      }

      id = R.id.scrTimeOffMHr;
      LinearLayout scrTimeOffMHr = ViewBindings.findChildViewById(rootView, id);
      if (scrTimeOffMHr == null) {
        break missingId;
      }

      id = R.id.scrTimeOffMStatus;
      LinearLayout scrTimeOffMStatus = ViewBindings.findChildViewById(rootView, id);
      if (scrTimeOffMStatus == null) {
        break missingId;
      }

      id = R.id.scrTimeOffMTo;
      LinearLayout scrTimeOffMTo = ViewBindings.findChildViewById(rootView, id);
      if (scrTimeOffMTo == null) {
        break missingId;
      }

      id = R.id.scrTimeOffTempCr;
      ScrollView scrTimeOffTempCr = ViewBindings.findChildViewById(rootView, id);
      if (scrTimeOffTempCr == null) {
        break missingId;
      }

      id = R.id.startButton2;
      MaterialButton startButton2 = ViewBindings.findChildViewById(rootView, id);
      if (startButton2 == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      Switch switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.timeOffAddNew;
      MaterialButton timeOffAddNew = ViewBindings.findChildViewById(rootView, id);
      if (timeOffAddNew == null) {
        break missingId;
      }

      id = R.id.timeOffTDuration;
      TextView timeOffTDuration = ViewBindings.findChildViewById(rootView, id);
      if (timeOffTDuration == null) {
        break missingId;
      }

      id = R.id.timeOffTFrom;
      TextView timeOffTFrom = ViewBindings.findChildViewById(rootView, id);
      if (timeOffTFrom == null) {
        break missingId;
      }

      id = R.id.timeOffTFromTime;
      TextView timeOffTFromTime = ViewBindings.findChildViewById(rootView, id);
      if (timeOffTFromTime == null) {
        break missingId;
      }

      id = R.id.timeOffTName;
      TextInputLayout timeOffTName = ViewBindings.findChildViewById(rootView, id);
      if (timeOffTName == null) {
        break missingId;
      }

      id = R.id.timeOffTStatus;
      TextView timeOffTStatus = ViewBindings.findChildViewById(rootView, id);
      if (timeOffTStatus == null) {
        break missingId;
      }

      id = R.id.timeOffTTo;
      TextView timeOffTTo = ViewBindings.findChildViewById(rootView, id);
      if (timeOffTTo == null) {
        break missingId;
      }

      id = R.id.timeOffTToTime;
      TextView timeOffTToTime = ViewBindings.findChildViewById(rootView, id);
      if (timeOffTToTime == null) {
        break missingId;
      }

      // Example: if the layout lacks only timeOffTType, the 22 lookups before it succeed, this one
      // returns null, and id still equals R.id.timeOffTType when control leaves the block.
      id = R.id.timeOffTType;
      TextView timeOffTType = ViewBindings.findChildViewById(rootView, id);
      if (timeOffTType == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the cast throws a ClassCastException if the
      // given root is not a LinearLayout.
      return new FragmentTimeOffBinding((LinearLayout) rootView, LinOpenDialog, linLayTimeOffM,
          materialOpen2, scrTimeOffM, scrTimeOffMFrom, scrTimeOffMHr, scrTimeOffMStatus,
          scrTimeOffMTo, scrTimeOffTempCr, startButton2, switch1, switch2, textView11, textView12,
          timeOffAddNew, timeOffTDuration, timeOffTFrom, timeOffTFromTime, timeOffTName,
          timeOffTStatus, timeOffTTo, timeOffTToTime, timeOffTType);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, for example one
    // ending in id/timeOffTType, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the absent view with a NullPointerException; only the first missing view is
    // reported, even if later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
