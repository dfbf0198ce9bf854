/*
 * Holds typed references to the views of the fragment_recieve_goods layout so that callers can
 * reach each one through a field instead of their own findViewById calls. A caller gets an
 * instance from an inflate method, which inflates the layout and passes its root to bind, or by
 * calling bind on a root inflated elsewhere. bind looks up each required id in a fixed order under
 * the root. At the first id it cannot find, it throws a NullPointerException naming that id, so a
 * binding object exists only when every view was found. The root must be a LinearLayout because
 * bind casts it, and getRoot hands back that same view.
 */
package com.zero.ntxlmatiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zero.ntxlmatiss.R;

/**
 * Every field is final and set once by the private constructor, and bind is the only caller of
 * that constructor. The public fields can therefore be read without null checks for the whole life
 * of the binding. Implementing ViewBinding lets generic code reach the root through getRoot
 * without knowing this class.
 */
public final class FragmentRecieveGoodsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind obtains it by casting the view it was given, so
   * it is the same object the caller passed in or the inflater produced.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind fills this from R.id.FormRecChange. Like every public field below, its name matches the
   * id it is looked up by, so searching the layout for the field name finds the view the field
   * holds.
   */
  @NonNull
  public final ScrollView FormRecChange;

  /**
   * The declared type must match the view class used for this id in the layout, or the typed
   * lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout FormRecieveProduct;

  @NonNull
  public final ScrollView FormRecieveProductStock;

  @NonNull
  public final LinearLayout FormRecieveProductboxLay;

  @NonNull
  public final LinearLayout FormRecieveProductformLocBox;

  @NonNull
  public final LinearLayout FormRecieveProductformLocQTY;

  @NonNull
  public final ScrollView FormRecieveProductformMain;

  /**
   * One of several ImageView fields. Nothing in this class sets an image or a listener, so the
   * view shows what the layout gives it until other code changes it.
   */
  @NonNull
  public final ImageView FormRecieveProductimageProduct;

  @NonNull
  public final TextView FormRecieveProductitemBarcode;

  @NonNull
  public final TextView FormRecieveProductitemInternalRef;

  @NonNull
  public final TextView FormRecieveProductitemMPN;

  @NonNull
  public final TextView FormRecieveProductitemName;

  @NonNull
  public final TextView FormRecieveProductitemSize;

  @NonNull
  public final TextView FormRecieveProductitemUnits;

  @NonNull
  public final TextView FormRecieveProductitemWeight;

  @NonNull
  public final LinearLayout FormRecieveProductlocrLay;

  @NonNull
  public final LinearLayout FormRecieveProductrefLay;

  /**
   * The only EditText among the fields, and so the only view in this binding whose text the user
   * can edit directly.
   */
  @NonNull
  public final EditText InvEdUseQuan;

  @NonNull
  public final TextView InvMaxQuan;

  @NonNull
  public final LinearLayout LayoutGroupRecieve;

  @NonNull
  public final LinearLayout allInvLay;

  /**
   * One of six MaterialButton fields. The binding only holds the reference and sets no click
   * listener, so any behaviour must be attached by whoever holds the binding after bind returns.
   */
  @NonNull
  public final MaterialButton doButton;

  @NonNull
  public final LinearLayout formRecieveBox;

  @NonNull
  public final ScrollView formRecieveItem;

  @NonNull
  public final ScrollView formRecieveLoc;

  @NonNull
  public final LinearLayout formRecieveLocation;

  @NonNull
  public final LinearLayout formRecieveQTY;

  @NonNull
  public final ScrollView formRecieveTable;

  @NonNull
  public final LinearLayout goodsDateLayout;

  @NonNull
  public final LinearLayout goodsInventoryLayout;

  @NonNull
  public final LinearLayout goodsLinesLayout;

  @NonNull
  public final LinearLayout goodsStatusLayout;

  @NonNull
  public final TextView invDate2;

  @NonNull
  public final TextView invName;

  @NonNull
  public final MaterialButton invValidateBtn2;

  @NonNull
  public final MaterialButton invValidateBtn4;

  @NonNull
  public final MaterialButton invValidateBtn5;

  @NonNull
  public final TextView itemBarcode;

  @NonNull
  public final TextView itemInternalRef;

  @NonNull
  public final TextView itemMPN;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemUnits;

  @NonNull
  public final ImageView itemsImage;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final LinearLayout itemsNameLayout;

  @NonNull
  public final TextView nnview2;

  @NonNull
  public final MaterialButton recCameraBtn;

  @NonNull
  public final MaterialButton recValidateBtn;

  /**
   * recieveGoodsImage, recieveGoodsImage2 and recieveGoodsImage3 are distinct ImageViews under
   * distinct ids. Each is looked up on its own in bind and each must be present.
   */
  @NonNull
  public final ImageView recieveGoodsImage;

  @NonNull
  public final ImageView recieveGoodsImage2;

  @NonNull
  public final ImageView recieveGoodsImage3;

  @NonNull
  public final LinearLayout refTrackingLayout;

  @NonNull
  public final LinearLayout referenceLayout;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final LinearLayout statusLayout;

  /**
   * The textView fields keep their id names as they stand. bind checks them like any other view,
   * so each must exist in the layout even if no caller reads it.
   */
  @NonNull
  public final TextView textView172;

  @NonNull
  public final TextView textView1733;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  /**
   * Stores the references as given and checks nothing itself; the non-null guarantee rests on
   * bind, which only reaches this call after every lookup succeeded. Parameter order must match
   * the argument order in bind. Many parameters share a type, so a swap would still compile but
   * put views in the wrong fields.
   */
  private FragmentRecieveGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView FormRecChange, @NonNull LinearLayout FormRecieveProduct,
      @NonNull ScrollView FormRecieveProductStock, @NonNull LinearLayout FormRecieveProductboxLay,
      @NonNull LinearLayout FormRecieveProductformLocBox,
      @NonNull LinearLayout FormRecieveProductformLocQTY,
      @NonNull ScrollView FormRecieveProductformMain,
      @NonNull ImageView FormRecieveProductimageProduct,
      @NonNull TextView FormRecieveProductitemBarcode,
      @NonNull TextView FormRecieveProductitemInternalRef,
      @NonNull TextView FormRecieveProductitemMPN, @NonNull TextView FormRecieveProductitemName,
      @NonNull TextView FormRecieveProductitemSize, @NonNull TextView FormRecieveProductitemUnits,
      @NonNull TextView FormRecieveProductitemWeight, @NonNull LinearLayout FormRecieveProductlocrLay,
      @NonNull LinearLayout FormRecieveProductrefLay, @NonNull EditText InvEdUseQuan,
      @NonNull TextView InvMaxQuan, @NonNull LinearLayout LayoutGroupRecieve,
      @NonNull LinearLayout allInvLay, @NonNull MaterialButton doButton,
      @NonNull LinearLayout formRecieveBox, @NonNull ScrollView formRecieveItem,
      @NonNull ScrollView formRecieveLoc, @NonNull LinearLayout formRecieveLocation,
      @NonNull LinearLayout formRecieveQTY, @NonNull ScrollView formRecieveTable,
      @NonNull LinearLayout goodsDateLayout, @NonNull LinearLayout goodsInventoryLayout,
      @NonNull LinearLayout goodsLinesLayout, @NonNull LinearLayout goodsStatusLayout,
      @NonNull TextView invDate2, @NonNull TextView invName,
      @NonNull MaterialButton invValidateBtn2, @NonNull MaterialButton invValidateBtn4,
      @NonNull MaterialButton invValidateBtn5, @NonNull TextView itemBarcode,
      @NonNull TextView itemInternalRef, @NonNull TextView itemMPN, @NonNull TextView itemName,
      @NonNull TextView itemStatus, @NonNull TextView itemUnits, @NonNull ImageView itemsImage,
      @NonNull LinearLayout itemsLayout, @NonNull LinearLayout itemsNameLayout,
      @NonNull TextView nnview2, @NonNull MaterialButton recCameraBtn,
      @NonNull MaterialButton recValidateBtn, @NonNull ImageView recieveGoodsImage,
      @NonNull ImageView recieveGoodsImage2, @NonNull ImageView recieveGoodsImage3,
      @NonNull LinearLayout refTrackingLayout, @NonNull LinearLayout referenceLayout,
      @NonNull ImageView statusImage, @NonNull LinearLayout statusLayout,
      @NonNull TextView textView172, @NonNull TextView textView1733, @NonNull TextView textView22,
      @NonNull TextView textView23, @NonNull TextView textView24, @NonNull TextView textView25,
      @NonNull TextView textView26, @NonNull TextView textView30, @NonNull TextView textView31) {
    // The root is typed LinearLayout here because bind casts the view it receives before calling
    // this constructor.
    this.rootView = rootView;
    this.FormRecChange = FormRecChange;
    this.FormRecieveProduct = FormRecieveProduct;
    this.FormRecieveProductStock = FormRecieveProductStock;
    this.FormRecieveProductboxLay = FormRecieveProductboxLay;
    this.FormRecieveProductformLocBox = FormRecieveProductformLocBox;
    this.FormRecieveProductformLocQTY = FormRecieveProductformLocQTY;
    this.FormRecieveProductformMain = FormRecieveProductformMain;
    this.FormRecieveProductimageProduct = FormRecieveProductimageProduct;
    this.FormRecieveProductitemBarcode = FormRecieveProductitemBarcode;
    this.FormRecieveProductitemInternalRef = FormRecieveProductitemInternalRef;
    this.FormRecieveProductitemMPN = FormRecieveProductitemMPN;
    this.FormRecieveProductitemName = FormRecieveProductitemName;
    this.FormRecieveProductitemSize = FormRecieveProductitemSize;
    this.FormRecieveProductitemUnits = FormRecieveProductitemUnits;
    this.FormRecieveProductitemWeight = FormRecieveProductitemWeight;
    this.FormRecieveProductlocrLay = FormRecieveProductlocrLay;
    this.FormRecieveProductrefLay = FormRecieveProductrefLay;
    this.InvEdUseQuan = InvEdUseQuan;
    this.InvMaxQuan = InvMaxQuan;
    this.LayoutGroupRecieve = LayoutGroupRecieve;
    this.allInvLay = allInvLay;
    this.doButton = doButton;
    this.formRecieveBox = formRecieveBox;
    this.formRecieveItem = formRecieveItem;
    this.formRecieveLoc = formRecieveLoc;
    this.formRecieveLocation = formRecieveLocation;
    this.formRecieveQTY = formRecieveQTY;
    this.formRecieveTable = formRecieveTable;
    this.goodsDateLayout = goodsDateLayout;
    this.goodsInventoryLayout = goodsInventoryLayout;
    this.goodsLinesLayout = goodsLinesLayout;
    this.goodsStatusLayout = goodsStatusLayout;
    this.invDate2 = invDate2;
    this.invName = invName;
    this.invValidateBtn2 = invValidateBtn2;
    this.invValidateBtn4 = invValidateBtn4;
    this.invValidateBtn5 = invValidateBtn5;
    this.itemBarcode = itemBarcode;
    this.itemInternalRef = itemInternalRef;
    this.itemMPN = itemMPN;
    this.itemName = itemName;
    this.itemStatus = itemStatus;
    this.itemUnits = itemUnits;
    this.itemsImage = itemsImage;
    this.itemsLayout = itemsLayout;
    this.itemsNameLayout = itemsNameLayout;
    this.nnview2 = nnview2;
    this.recCameraBtn = recCameraBtn;
    this.recValidateBtn = recValidateBtn;
    this.recieveGoodsImage = recieveGoodsImage;
    this.recieveGoodsImage2 = recieveGoodsImage2;
    this.recieveGoodsImage3 = recieveGoodsImage3;
    this.refTrackingLayout = refTrackingLayout;
    this.referenceLayout = referenceLayout;
    this.statusImage = statusImage;
    this.statusLayout = statusLayout;
    this.textView172 = textView172;
    this.textView1733 = textView1733;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView30 = textView30;
    this.textView31 = textView31;
  }

  /**
   * Returns the stored root rather than searching again, so each call yields the same view the
   * binding was built from.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For use when there is no parent: passes null and false, so the inflater has no parent from
   * which to build layout params for the root, and the caller must add the root to a view tree
   * itself.
   */
  @NonNull
  public static FragmentRecieveGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it if asked, and binds it. When attachToParent is true, parent
   * must be non-null, since the root is then passed to parent.addView.
   */
  @NonNull
  public static FragmentRecieveGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. The inflater still uses parent to build the root's
    // layout params. With false it returns the inflated root itself rather than the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_recieve_goods, parent, false);
    // Attaching happens by hand after inflation, and addView keeps the layout params the inflater
    // derived from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an existing view tree. It checks each required id in a fixed order,
   * stops at the first failure and throws rather than returning null, so a returned binding always
   * has every field set.
   */
  @NonNull
  public static FragmentRecieveGoodsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break. That
    // makes the throw below reachable only when a lookup has failed.
    missingId: {
      // id is assigned before each lookup, not after. When a lookup fails and the block is left,
      // id still holds the id being sought, which is the id the exception then names.
      id = R.id.FormRecChange;
      // findChildViewById searches the views beneath rootView. Its generic result is assigned to a
      // ScrollView, so a view with this id but of another class makes this line throw a
      // ClassCastException instead of being reported as missing.
      ScrollView FormRecChange = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view beneath the root carries this id.
      if (FormRecChange == null) {
        break missingId;
      }

      id = R.id.FormRecieveProduct;
      LinearLayout FormRecieveProduct = ViewBindings.findChildViewById(rootView, id);
      if (FormRecieveProduct == null) {
        break missingId;
      }

      id = R.id.FormRecieveProductStock;
      ScrollView FormRecieveProductStock = ViewBindings.findChildViewById(rootView, id);
      if (FormRecieveProductStock == null) {
        break missingId;
      }

      id = R.id.FormRecieveProductboxLay;
      LinearLayout FormRecieveProductboxLay = ViewBindings.findChildViewById(rootView, id);
      if (FormRecieveProductboxLay == null) {
        break missingId;
      }

      id = R.id.FormRecieveProductformLocBox;
      LinearLayout FormRecieveProductformLocBox = ViewBindings.findChildViewById(rootView, id);
      if (FormRecieveProductformLocBox == null) {
        break missingId;
      }

      id = R.id.FormRecieveProductformLocQTY;
      LinearLayout FormRecieveProductformLocQTY = ViewBindings.findChildViewById(rootView, id);
      if (FormRecieveProductformLocQTY == null) {
        break missingId;
      }

      id = R.id.FormRecieveProductformMain;
      ScrollView FormRecieveProductformMain = ViewBindings.findChildViewById(rootView, id);
      if (FormRecieveProductformMain == null) {
        break missingId;
      }

      id = R.id.FormRecieveProductimageProduct;
      ImageView FormRecieveProductimageProduct = ViewBindings.findChildViewById(rootView, id);
      if (FormRecieveProductimageProduct == null) {
        break missingId;
      }

      id = R.id.FormRecieveProductitemBarcode;
      TextView FormRecieveProductitemBarcode = ViewBindings.findChildViewById(rootView, id);
      if (FormRecieveProductitemBarcode == null) {
        break missingId;
      }

      id = R.id.FormRecieveProductitemInternalRef;
      TextView FormRecieveProductitemInternalRef = ViewBindings.findChildViewById(rootView, id);
      if (FormRecieveProductitemInternalRef == null) {
        break missingId;
      }

      id = R.id.FormRecieveProductitemMPN;
      TextView FormRecieveProductitemMPN = ViewBindings.findChildViewById(rootView, id);
      if (FormRecieveProductitemMPN == null) {
        break missingId;
      }

      id = R.id.FormRecieveProductitemName;
      TextView FormRecieveProductitemName = ViewBindings.findChildViewById(rootView, id);
      if (FormRecieveProductitemName == null) {
        break missingId;
      }

      id = R.id.FormRecieveProductitemSize;
      TextView FormRecieveProductitemSize = ViewBindings.findChildViewById(rootView, id);
      if (FormRecieveProductitemSize == null) {
        break missingId;
      }

      id = R.id.FormRecieveProductitemUnits;
      TextView FormRecieveProductitemUnits = ViewBindings.findChildViewById(rootView, id);
      if (FormRecieveProductitemUnits == null) {
        break missingId;
      }

      id = R.id.FormRecieveProductitemWeight;
      TextView FormRecieveProductitemWeight = ViewBindings.findChildViewById(rootView, id);
      if (FormRecieveProductitemWeight == null) {
        break missingId;
      }

      id = R.id.FormRecieveProductlocrLay;
      LinearLayout FormRecieveProductlocrLay = ViewBindings.findChildViewById(rootView, id);
      if (FormRecieveProductlocrLay == null) {
        break missingId;
      }

      id = R.id.FormRecieveProductrefLay;
      LinearLayout FormRecieveProductrefLay = ViewBindings.findChildViewById(rootView, id);
      if (FormRecieveProductrefLay == null) {
        break missingId;
      }

      // The same pattern holds for every type. Here the result must be an EditText, so a plain
      // TextView with this id in the layout would fail the cast rather than the null check.
      id = R.id.InvEdUseQuan;
      EditText InvEdUseQuan = ViewBindings.findChildViewById(rootView, id);
      if (InvEdUseQuan == null) {
        break missingId;
      }

      id = R.id.InvMaxQuan;
      TextView InvMaxQuan = ViewBindings.findChildViewById(rootView, id);
      if (InvMaxQuan == null) {
        break missingId;
      }

      id = R.id.LayoutGroupRecieve;
      LinearLayout LayoutGroupRecieve = ViewBindings.findChildViewById(rootView, id);
      if (LayoutGroupRecieve == null) {
        break missingId;
      }

      id = R.id.allInvLay;
      LinearLayout allInvLay = ViewBindings.findChildViewById(rootView, id);
      if (allInvLay == null) {
        break missingId;
      }

      // Order only affects reporting. If several views are missing, the message names the earliest
      // in this sequence; for example, with doButton and textView31 both absent, it names
      // doButton.
      id = R.id.doButton;
      MaterialButton doButton = ViewBindings.findChildViewById(rootView, id);
      if (doButton == null) {
        break missingId;
      }

      id = R.id.formRecieveBox;
      LinearLayout formRecieveBox = ViewBindings.findChildViewById(rootView, id);
      if (formRecieveBox == null) {
        break missingId;
      }

      id = R.id.formRecieveItem;
      ScrollView formRecieveItem = ViewBindings.findChildViewById(rootView, id);
      if (formRecieveItem == null) {
        break missingId;
      }

      id = R.id.formRecieveLoc;
      ScrollView formRecieveLoc = ViewBindings.findChildViewById(rootView, id);
      if (formRecieveLoc == null) {
        break missingId;
      }

      id = R.id.formRecieveLocation;
      LinearLayout formRecieveLocation = ViewBindings.findChildViewById(rootView, id);
      if (formRecieveLocation == null) {
        break missingId;
      }

      id = R.id.formRecieveQTY;
      LinearLayout formRecieveQTY = ViewBindings.findChildViewById(rootView, id);
      if (formRecieveQTY == null) {
        break missingId;
      }

      id = R.id.formRecieveTable;
      ScrollView formRecieveTable = ViewBindings.findChildViewById(rootView, id);
      if (formRecieveTable == null) {
        break missingId;
      }

      id = R.id.goodsDateLayout;
      LinearLayout goodsDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsDateLayout == null) {
        break missingId;
      }

      id = R.id.goodsInventoryLayout;
      LinearLayout goodsInventoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsInventoryLayout == null) {
        break missingId;
      }

      id = R.id.goodsLinesLayout;
      LinearLayout goodsLinesLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLinesLayout == null) {
        break missingId;
      }

      id = R.id.goodsStatusLayout;
      LinearLayout goodsStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsStatusLayout == null) {
        break missingId;
      }

      // No lookup is optional. A layout variant lacking any one of these ids cannot be bound at
      // all.
      id = R.id.invDate2;
      TextView invDate2 = ViewBindings.findChildViewById(rootView, id);
      if (invDate2 == null) {
        break missingId;
      }

      id = R.id.invName;
      TextView invName = ViewBindings.findChildViewById(rootView, id);
      if (invName == null) {
        break missingId;
      }

      id = R.id.invValidateBtn2;
      MaterialButton invValidateBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (invValidateBtn2 == null) {
        break missingId;
      }

      id = R.id.invValidateBtn4;
      MaterialButton invValidateBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (invValidateBtn4 == null) {
        break missingId;
      }

      id = R.id.invValidateBtn5;
      MaterialButton invValidateBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (invValidateBtn5 == null) {
        break missingId;
      }

      id = R.id.itemBarcode;
      TextView itemBarcode = ViewBindings.findChildViewById(rootView, id);
      if (itemBarcode == null) {
        break missingId;
      }

      id = R.id.itemInternalRef;
      TextView itemInternalRef = ViewBindings.findChildViewById(rootView, id);
      if (itemInternalRef == null) {
        break missingId;
      }

      id = R.id.itemMPN;
      TextView itemMPN = ViewBindings.findChildViewById(rootView, id);
      if (itemMPN == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.itemUnits;
      TextView itemUnits = ViewBindings.findChildViewById(rootView, id);
      if (itemUnits == null) {
        break missingId;
      }

      id = R.id.itemsImage;
      ImageView itemsImage = ViewBindings.findChildViewById(rootView, id);
      if (itemsImage == null) {
        break missingId;
      }

      id = R.id.itemsLayout;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.itemsNameLayout;
      LinearLayout itemsNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsNameLayout == null) {
        break missingId;
      }

      id = R.id.nnview2;
      TextView nnview2 = ViewBindings.findChildViewById(rootView, id);
      if (nnview2 == null) {
        break missingId;
      }

      // The cast requires the view to be a MaterialButton or a subclass of it. A plain
      // android.widget.Button under this id would throw a ClassCastException here.
      id = R.id.recCameraBtn;
      MaterialButton recCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (recCameraBtn == null) {
        break missingId;
      }

      id = R.id.recValidateBtn;
      MaterialButton recValidateBtn = ViewBindings.findChildViewById(rootView, id);
      if (recValidateBtn == null) {
        break missingId;
      }

      id = R.id.recieveGoodsImage;
      ImageView recieveGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (recieveGoodsImage == null) {
        break missingId;
      }

      id = R.id.recieveGoodsImage2;
      ImageView recieveGoodsImage2 = ViewBindings.findChildViewById(rootView, id);
      if (recieveGoodsImage2 == null) {
        break missingId;
      }

      id = R.id.recieveGoodsImage3;
      ImageView recieveGoodsImage3 = ViewBindings.findChildViewById(rootView, id);
      if (recieveGoodsImage3 == null) {
        break missingId;
      }

      id = R.id.refTrackingLayout;
      LinearLayout refTrackingLayout = ViewBindings.findChildViewById(rootView, id);
      if (refTrackingLayout == null) {
        break missingId;
      }

      id = R.id.referenceLayout;
      LinearLayout referenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (referenceLayout == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.textView172;
      TextView textView172 = ViewBindings.findChildViewById(rootView, id);
      if (textView172 == null) {
        break missingId;
      }

      id = R.id.textView1733;
      TextView textView1733 = ViewBindings.findChildViewById(rootView, id);
      if (textView1733 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      // This is the last check. Passing it means every lookup above returned a non-null view of
      // its declared type.
      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      // This cast is where a root that is not a LinearLayout fails, and it happens only after all
      // child lookups have passed. The arguments follow the constructor's parameter order exactly.
      return new FragmentRecieveGoodsBinding((LinearLayout) rootView, FormRecChange,
          FormRecieveProduct, FormRecieveProductStock, FormRecieveProductboxLay,
          FormRecieveProductformLocBox, FormRecieveProductformLocQTY, FormRecieveProductformMain,
          FormRecieveProductimageProduct, FormRecieveProductitemBarcode,
          FormRecieveProductitemInternalRef, FormRecieveProductitemMPN, FormRecieveProductitemName,
          FormRecieveProductitemSize, FormRecieveProductitemUnits, FormRecieveProductitemWeight,
          FormRecieveProductlocrLay, FormRecieveProductrefLay, InvEdUseQuan, InvMaxQuan,
          LayoutGroupRecieve, allInvLay, doButton, formRecieveBox, formRecieveItem, formRecieveLoc,
          formRecieveLocation, formRecieveQTY, formRecieveTable, goodsDateLayout,
          goodsInventoryLayout, goodsLinesLayout, goodsStatusLayout, invDate2, invName,
          invValidateBtn2, invValidateBtn4, invValidateBtn5, itemBarcode, itemInternalRef, itemMPN,
          itemName, itemStatus, itemUnits, itemsImage, itemsLayout, itemsNameLayout, nnview2,
          recCameraBtn, recValidateBtn, recieveGoodsImage, recieveGoodsImage2, recieveGoodsImage3,
          refTrackingLayout, referenceLayout, statusImage, statusLayout, textView172, textView1733,
          textView22, textView23, textView24, textView25, textView26, textView30, textView31);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:id/entry, so the message names the view rather than a raw number; for a missing
    // doButton it ends in id/doButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the non-null promise of the fields. The failure surfaces at bind time
    // and names the view, instead of appearing later as a null dereference where the view is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
