/*
 * Binds the views of the fragment_quanity_stock layout to typed fields, so callers reach each view
 * without repeated lookups. inflate builds the view tree from that layout and hands its root to
 * bind, and bind can also wrap a tree that was inflated elsewhere. bind searches the root's
 * descendants for 27 ids in a fixed order. If all of them are found it returns a binding;
 * otherwise it throws, naming the first id it could not find. Every field is final and set once,
 * so a binding stays tied to the single tree it was built from.
 */
package com.zero.ntxlmatiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Only bind creates instances, because the constructor is private, so each binding corresponds to
 * exactly one tree whose required views were all present.
 */
public final class FragmentQuanityStockBinding implements ViewBinding {
  /**
   * The top view of the tree, returned by getRoot. bind casts it to LinearLayout only after every
   * child is found, so a missing child is reported before a wrong root type would be.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the descendant of rootView found under the R.id of the same
   * name, and none can be null once construction succeeds.
   */
  @NonNull
  public final LinearLayout ImagePP;

  @NonNull
  public final LinearLayout LayoutGroup;

  @NonNull
  public final LinearLayout LocationPP;

  @NonNull
  public final ImageView PlansImage;

  @NonNull
  public final LinearLayout ProductPP;

  @NonNull
  public final MaterialButton doButton;

  @NonNull
  public final MaterialButton doPrint2;

  @NonNull
  public final ScrollView formQuanItem;

  @NonNull
  public final ScrollView formQuanLoc;

  @NonNull
  public final ScrollView formQuanTable;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final TextView itemBarcode;

  @NonNull
  public final TextView itemBoxLoc;

  @NonNull
  public final TextView itemInternalRef;

  @NonNull
  public final TextView itemLocation;

  @NonNull
  public final TextView itemLocationName;

  @NonNull
  public final TextView itemMPN;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemUnits;

  @NonNull
  public final ImageView itemsImage;

  @NonNull
  public final LinearLayout locLay;

  @NonNull
  public final LinearLayout quanfLay;

  @NonNull
  public final MaterialButton recButQuan;

  @NonNull
  public final LinearLayout refImage;

  @NonNull
  public final LinearLayout refLay;

  @NonNull
  public final MaterialButton returnButQuan;

  @NonNull
  public final TextView serialRef;

  /**
   * Arguments are positional and several in a row share a type, such as the run of TextViews from
   * itemBarcode to itemUnits. Swapping two of them would still compile but bind the wrong views,
   * so this order must match the call at the end of bind.
   */
  private FragmentQuanityStockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ImagePP,
      @NonNull LinearLayout LayoutGroup, @NonNull LinearLayout LocationPP,
      @NonNull ImageView PlansImage, @NonNull LinearLayout ProductPP,
      @NonNull MaterialButton doButton, @NonNull MaterialButton doPrint2,
      @NonNull ScrollView formQuanItem, @NonNull ScrollView formQuanLoc,
      @NonNull ScrollView formQuanTable, @NonNull ImageView imageProduct,
      @NonNull TextView itemBarcode, @NonNull TextView itemBoxLoc,
      @NonNull TextView itemInternalRef, @NonNull TextView itemLocation,
      @NonNull TextView itemLocationName, @NonNull TextView itemMPN, @NonNull TextView itemName,
      @NonNull TextView itemUnits, @NonNull ImageView itemsImage, @NonNull LinearLayout locLay,
      @NonNull LinearLayout quanfLay, @NonNull MaterialButton recButQuan,
      @NonNull LinearLayout refImage, @NonNull LinearLayout refLay,
      @NonNull MaterialButton returnButQuan, @NonNull TextView serialRef) {
    this.rootView = rootView;
    this.ImagePP = ImagePP;
    this.LayoutGroup = LayoutGroup;
    this.LocationPP = LocationPP;
    this.PlansImage = PlansImage;
    this.ProductPP = ProductPP;
    this.doButton = doButton;
    this.doPrint2 = doPrint2;
    this.formQuanItem = formQuanItem;
    this.formQuanLoc = formQuanLoc;
    this.formQuanTable = formQuanTable;
    this.imageProduct = imageProduct;
    this.itemBarcode = itemBarcode;
    this.itemBoxLoc = itemBoxLoc;
    this.itemInternalRef = itemInternalRef;
    this.itemLocation = itemLocation;
    this.itemLocationName = itemLocationName;
    this.itemMPN = itemMPN;
    this.itemName = itemName;
    this.itemUnits = itemUnits;
    this.itemsImage = itemsImage;
    this.locLay = locLay;
    this.quanfLay = quanfLay;
    this.recButQuan = recButQuan;
    this.refImage = refImage;
    this.refLay = refLay;
    this.returnButQuan = returnButQuan;
    this.serialRef = serialRef;
  }

  /**
   * Returns the LinearLayout that was passed to bind, typed more narrowly than the View the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attach, so the inflated root gets no layout params from a parent,
   * and the caller must add it to a container.
   */
  @NonNull
  public static FragmentQuanityStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuanityStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params here and
    // the addView below does the attaching. parent must therefore be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_quanity_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing, the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any View, but it must be a LinearLayout containing all 27 ids.
   * ViewBindings.findChildViewById searches only beneath rootView, so an id carried by rootView
   * itself is not matched.
   */
  @NonNull
  public static FragmentQuanityStockBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then names it for the error below.
    int id;
    missingId: {
      id = R.id.ImagePP;
      // The LinearLayout target type fixes the generic return type. A view of another class under
      // this id therefore throws ClassCastException at this assignment instead of taking the
      // missing-view path.
      LinearLayout ImagePP = ViewBindings.findChildViewById(rootView, id);
      if (ImagePP == null) {
        break missingId;
      }

      id = R.id.LayoutGroup;
      LinearLayout LayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (LayoutGroup == null) {
        break missingId;
      }

      id = R.id.LocationPP;
      LinearLayout LocationPP = ViewBindings.findChildViewById(rootView, id);
      if (LocationPP == null) {
        break missingId;
      }

      id = R.id.PlansImage;
      ImageView PlansImage = ViewBindings.findChildViewById(rootView, id);
      if (PlansImage == null) {
        break missingId;
      }

      id = R.id.ProductPP;
      LinearLayout ProductPP = ViewBindings.findChildViewById(rootView, id);
      if (ProductPP == null) {
        break missingId;
      }

      id = R.id.doButton;
      MaterialButton doButton = ViewBindings.findChildViewById(rootView, id);
      if (doButton == null) {
        break missingId;
      }

      id = R.id.doPrint2;
      MaterialButton doPrint2 = ViewBindings.findChildViewById(rootView, id);
      if (doPrint2 == null) {
        break missingId;
      }

      id = R.id.formQuanItem;
      ScrollView formQuanItem = ViewBindings.findChildViewById(rootView, id);
      if (formQuanItem == null) {
        break missingId;
      }

      id = R.id.formQuanLoc;
      ScrollView formQuanLoc = ViewBindings.findChildViewById(rootView, id);
      if (formQuanLoc == null) {
        break missingId;
      }

      id = R.id.formQuanTable;
      ScrollView formQuanTable = ViewBindings.findChildViewById(rootView, id);
      if (formQuanTable == null) {
        break missingId;
      }

      id = R.id.imageProduct;
      ImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.itemBarcode;
      TextView itemBarcode = ViewBindings.findChildViewById(rootView, id);
      if (itemBarcode == null) {
        break missingId;
      }

      id = R.id.itemBoxLoc;
      TextView itemBoxLoc = ViewBindings.findChildViewById(rootView, id);
      if (itemBoxLoc == null) {
        break missingId;
      }

      id = R.id.itemInternalRef;
      TextView itemInternalRef = ViewBindings.findChildViewById(rootView, id);
      if (itemInternalRef == null) {
        break missingId;
      }

      id = R.id.itemLocation;
      TextView itemLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemLocation == null) {
        break missingId;
      }

      id = R.id.itemLocationName;
      TextView itemLocationName = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationName == null) {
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

      id = R.id.locLay;
      LinearLayout locLay = ViewBindings.findChildViewById(rootView, id);
      if (locLay == null) {
        break missingId;
      }

      id = R.id.quanfLay;
      LinearLayout quanfLay = ViewBindings.findChildViewById(rootView, id);
      if (quanfLay == null) {
        break missingId;
      }

      id = R.id.recButQuan;
      MaterialButton recButQuan = ViewBindings.findChildViewById(rootView, id);
      if (recButQuan == null) {
        break missingId;
      }

      id = R.id.refImage;
      LinearLayout refImage = ViewBindings.findChildViewById(rootView, id);
      if (refImage == null) {
        break missingId;
      }

      id = R.id.refLay;
      LinearLayout refLay = ViewBindings.findChildViewById(rootView, id);
      if (refLay == null) {
        break missingId;
      }

      id = R.id.returnButQuan;
      MaterialButton returnButQuan = ViewBindings.findChildViewById(rootView, id);
      if (returnButQuan == null) {
        break missingId;
      }

      id = R.id.serialRef;
      TextView serialRef = ViewBindings.findChildViewById(rootView, id);
      if (serialRef == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new FragmentQuanityStockBinding((LinearLayout) rootView, ImagePP, LayoutGroup,
          LocationPP, PlansImage, ProductPP, doButton, doPrint2, formQuanItem, formQuanLoc,
          formQuanTable, imageProduct, itemBarcode, itemBoxLoc, itemInternalRef, itemLocation,
          itemLocationName, itemMPN, itemName, itemUnits, itemsImage, locLay, quanfLay, recButQuan,
          refImage, refLay, returnButQuan, serialRef);
    }
    // Example: if every view before itemBoxLoc is present but itemBoxLoc is absent, id still holds
    // R.id.itemBoxLoc. The message then ends with its full name in package:id/itemBoxLoc form
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported and later ids are never searched, so adding one view
    // back may surface the next missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
