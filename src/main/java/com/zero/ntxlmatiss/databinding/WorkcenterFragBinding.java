/*
 * Gives typed access to the views of the workcenter_frag layout, so callers do not look each one
 * up by ID. Control enters through either inflate method, which inflates the layout and passes its
 * root to bind; bind can also be called directly on a view that is already inflated. bind looks up
 * every required child by ID in a fixed order. It then either builds one immutable instance
 * holding all of them or throws with the first ID it could not find. getRoot hands back the
 * LinearLayout at the top of the tree, which is what a caller attaches or returns as its content
 * view.
 */
package com.zero.ntxlmatiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zero.ntxlmatiss.R;

/**
 * Every reference is final and set once in the private constructor, so an instance always points
 * at the same views that bind found. A new binding is needed for each new inflation.
 */
public final class WorkcenterFragBinding implements ViewBinding {
  /**
   * Not looked up by ID: this is the view passed to bind, cast to LinearLayout there, and it is
   * returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are marked non-null because the only path that builds an instance runs
   * after every lookup in bind has returned a view.
   */
  @NonNull
  public final Button AcceptButton;

  /**
   * Java names are case-sensitive, so this field and currentState below are separate views bound
   * to the separate IDs R.id.CurrentState and R.id.currentState. Keep them distinct when editing.
   */
  @NonNull
  public final TextView CurrentState;

  @NonNull
  public final LinearLayout LinFormWTemp;

  @NonNull
  public final LinearLayout WorkCenterChoice;

  @NonNull
  public final Button acceptButton2;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button cancelButton2;

  @NonNull
  public final TextView currentState;

  @NonNull
  public final LinearLayout currentStateLin;

  @NonNull
  public final Button escButton;

  @NonNull
  public final ScrollView formProductSto222ck;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final LinearLayout wcTaskName;

  @NonNull
  public final TextView workCAssigned;

  @NonNull
  public final TextView workCName;

  @NonNull
  public final TextView workCProject;

  @NonNull
  public final TextView workCServices;

  @NonNull
  public final TextView workCTime;

  @NonNull
  public final TextView workCWorkcenter;

  @NonNull
  public final TextView workCWorkcenter2;

  @NonNull
  public final ScrollView workCenterScrlState;

  @NonNull
  public final ScrollView workCenterScrollTemp;

  @NonNull
  public final LinearLayout workCenterState;

  @NonNull
  public final LinearLayout workCenterTemp;

  @NonNull
  public final TextView workcenterName;

  @NonNull
  public final TextView workcenterName2;

  @NonNull
  public final ScrollView workcenterScrlTaskConf;

  @NonNull
  public final ScrollView workcenterScrollChoice;

  @NonNull
  public final TextView workcenterTaskStateSw;

  /**
   * Private so that bind is the only source of instances, and it passes only non-null views. Many
   * parameters share a type, so the argument list in bind must follow this exact order. For
   * example, swapping two TextView arguments would still compile but would wire each field to the
   * wrong view.
   */
  private WorkcenterFragBinding(@NonNull LinearLayout rootView, @NonNull Button AcceptButton,
      @NonNull TextView CurrentState, @NonNull LinearLayout LinFormWTemp,
      @NonNull LinearLayout WorkCenterChoice, @NonNull Button acceptButton2,
      @NonNull Button cancelButton, @NonNull Button cancelButton2, @NonNull TextView currentState,
      @NonNull LinearLayout currentStateLin, @NonNull Button escButton,
      @NonNull ScrollView formProductSto222ck, @NonNull TextView textView2,
      @NonNull TextView textView4, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull LinearLayout wcTaskName, @NonNull TextView workCAssigned,
      @NonNull TextView workCName, @NonNull TextView workCProject, @NonNull TextView workCServices,
      @NonNull TextView workCTime, @NonNull TextView workCWorkcenter,
      @NonNull TextView workCWorkcenter2, @NonNull ScrollView workCenterScrlState,
      @NonNull ScrollView workCenterScrollTemp, @NonNull LinearLayout workCenterState,
      @NonNull LinearLayout workCenterTemp, @NonNull TextView workcenterName,
      @NonNull TextView workcenterName2, @NonNull ScrollView workcenterScrlTaskConf,
      @NonNull ScrollView workcenterScrollChoice, @NonNull TextView workcenterTaskStateSw) {
    this.rootView = rootView;
    this.AcceptButton = AcceptButton;
    this.CurrentState = CurrentState;
    this.LinFormWTemp = LinFormWTemp;
    this.WorkCenterChoice = WorkCenterChoice;
    this.acceptButton2 = acceptButton2;
    this.cancelButton = cancelButton;
    this.cancelButton2 = cancelButton2;
    this.currentState = currentState;
    this.currentStateLin = currentStateLin;
    this.escButton = escButton;
    this.formProductSto222ck = formProductSto222ck;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.wcTaskName = wcTaskName;
    this.workCAssigned = workCAssigned;
    this.workCName = workCName;
    this.workCProject = workCProject;
    this.workCServices = workCServices;
    this.workCTime = workCTime;
    this.workCWorkcenter = workCWorkcenter;
    this.workCWorkcenter2 = workCWorkcenter2;
    this.workCenterScrlState = workCenterScrlState;
    this.workCenterScrollTemp = workCenterScrollTemp;
    this.workCenterState = workCenterState;
    this.workCenterTemp = workCenterTemp;
    this.workcenterName = workcenterName;
    this.workcenterName2 = workcenterName2;
    this.workcenterScrlTaskConf = workcenterScrlTaskConf;
    this.workcenterScrollChoice = workcenterScrollChoice;
    this.workcenterTaskStateSw = workcenterTaskStateSw;
  }

  /**
   * Returns the stored root with no lookup. This satisfies ViewBinding, and the root is the view
   * to attach or set as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, the inflater has nothing to build
   * LayoutParams from, so the layout root's own layout attributes are not applied until someone
   * adds it to a container.
   */
  @NonNull
  public static WorkcenterFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to create LayoutParams for the root.
   * attachToParent then only decides whether the root is also added to that parent.
   */
  @NonNull
  public static WorkcenterFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent.
    // bind needs that root, and attaching is done by hand just below if requested.
    View root = inflater.inflate(R.layout.workcenter_frag, parent, false);
    // Passing true requires a non-null parent, since addView is then called on it directly. With a
    // null parent this line raises a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the descendants of rootView, so the views may sit at any depth
   * below it. rootView itself must be a LinearLayout, or the cast when building the instance
   * throws ClassCastException.
   */
  @NonNull
  public static WorkcenterFragBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Leaving this labelled block by break skips the return at its end, so the code after the
    // block runs only when some view was not found. Because id is assigned just before each
    // lookup, it always holds the ID of the view that failed.
    missingId: {
      // The order of these checks decides which ID gets reported when several are absent. For
      // example, if AcceptButton and CurrentState are found but LinFormWTemp is not, the break
      // leaves id equal to R.id.LinFormWTemp. None of the later IDs are looked up after that.
      id = R.id.AcceptButton;
      Button AcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (AcceptButton == null) {
        break missingId;
      }

      id = R.id.CurrentState;
      TextView CurrentState = ViewBindings.findChildViewById(rootView, id);
      if (CurrentState == null) {
        break missingId;
      }

      id = R.id.LinFormWTemp;
      LinearLayout LinFormWTemp = ViewBindings.findChildViewById(rootView, id);
      if (LinFormWTemp == null) {
        break missingId;
      }

      id = R.id.WorkCenterChoice;
      LinearLayout WorkCenterChoice = ViewBindings.findChildViewById(rootView, id);
      if (WorkCenterChoice == null) {
        break missingId;
      }

      id = R.id.acceptButton2;
      Button acceptButton2 = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton2 == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancelButton2;
      Button cancelButton2 = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton2 == null) {
        break missingId;
      }

      id = R.id.currentState;
      TextView currentState = ViewBindings.findChildViewById(rootView, id);
      if (currentState == null) {
        break missingId;
      }

      id = R.id.currentStateLin;
      LinearLayout currentStateLin = ViewBindings.findChildViewById(rootView, id);
      if (currentStateLin == null) {
        break missingId;
      }

      id = R.id.escButton;
      Button escButton = ViewBindings.findChildViewById(rootView, id);
      if (escButton == null) {
        break missingId;
      }

      id = R.id.formProductSto222ck;
      ScrollView formProductSto222ck = ViewBindings.findChildViewById(rootView, id);
      if (formProductSto222ck == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.wcTaskName;
      LinearLayout wcTaskName = ViewBindings.findChildViewById(rootView, id);
      if (wcTaskName == null) {
        break missingId;
      }

      id = R.id.workCAssigned;
      TextView workCAssigned = ViewBindings.findChildViewById(rootView, id);
      if (workCAssigned == null) {
        break missingId;
      }

      id = R.id.workCName;
      TextView workCName = ViewBindings.findChildViewById(rootView, id);
      if (workCName == null) {
        break missingId;
      }

      id = R.id.workCProject;
      TextView workCProject = ViewBindings.findChildViewById(rootView, id);
      if (workCProject == null) {
        break missingId;
      }

      id = R.id.workCServices;
      TextView workCServices = ViewBindings.findChildViewById(rootView, id);
      if (workCServices == null) {
        break missingId;
      }

      id = R.id.workCTime;
      TextView workCTime = ViewBindings.findChildViewById(rootView, id);
      if (workCTime == null) {
        break missingId;
      }

      id = R.id.workCWorkcenter;
      TextView workCWorkcenter = ViewBindings.findChildViewById(rootView, id);
      if (workCWorkcenter == null) {
        break missingId;
      }

      id = R.id.workCWorkcenter2;
      TextView workCWorkcenter2 = ViewBindings.findChildViewById(rootView, id);
      if (workCWorkcenter2 == null) {
        break missingId;
      }

      id = R.id.workCenterScrlState;
      ScrollView workCenterScrlState = ViewBindings.findChildViewById(rootView, id);
      if (workCenterScrlState == null) {
        break missingId;
      }

      id = R.id.workCenterScrollTemp;
      ScrollView workCenterScrollTemp = ViewBindings.findChildViewById(rootView, id);
      if (workCenterScrollTemp == null) {
        break missingId;
      }

      id = R.id.workCenterState;
      LinearLayout workCenterState = ViewBindings.findChildViewById(rootView, id);
      if (workCenterState == null) {
        break missingId;
      }

      id = R.id.workCenterTemp;
      LinearLayout workCenterTemp = ViewBindings.findChildViewById(rootView, id);
      if (workCenterTemp == null) {
        break missingId;
      }

      id = R.id.workcenterName;
      TextView workcenterName = ViewBindings.findChildViewById(rootView, id);
      if (workcenterName == null) {
        break missingId;
      }

      id = R.id.workcenterName2;
      TextView workcenterName2 = ViewBindings.findChildViewById(rootView, id);
      if (workcenterName2 == null) {
        break missingId;
      }

      id = R.id.workcenterScrlTaskConf;
      ScrollView workcenterScrlTaskConf = ViewBindings.findChildViewById(rootView, id);
      if (workcenterScrlTaskConf == null) {
        break missingId;
      }

      id = R.id.workcenterScrollChoice;
      ScrollView workcenterScrollChoice = ViewBindings.findChildViewById(rootView, id);
      if (workcenterScrollChoice == null) {
        break missingId;
      }

      id = R.id.workcenterTaskStateSw;
      TextView workcenterTaskStateSw = ViewBindings.findChildViewById(rootView, id);
      if (workcenterTaskStateSw == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned a view. The argument order mirrors the
      // constructor parameters one for one, and rootView is cast here, so a root of any other type
      // fails at this point.
      return new WorkcenterFragBinding((LinearLayout) rootView, AcceptButton, CurrentState,
          LinFormWTemp, WorkCenterChoice, acceptButton2, cancelButton, cancelButton2, currentState,
          currentStateLin, escButton, formProductSto222ck, textView2, textView4, textView8,
          textView9, wcTaskName, workCAssigned, workCName, workCProject, workCServices, workCTime,
          workCWorkcenter, workCWorkcenter2, workCenterScrlState, workCenterScrollTemp,
          workCenterState, workCenterTemp, workcenterName, workcenterName2, workcenterScrlTaskConf,
          workcenterScrollChoice, workcenterTaskStateSw);
    }
    // Converts the integer ID into its resource name in package:type/entry form, so the message
    // names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind with an exception rather than returning a partly filled binding. The caller
    // therefore gets either every view or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
