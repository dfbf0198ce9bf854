/*
 * Binds the views of the fragment_stock_products layout to typed fields. inflate builds the tree
 * from that layout and hands the root to bind, which searches the root's descendants for 22 ids in
 * a fixed order. If all are found, the result is a binding whose final fields stay tied to that
 * one tree. The first id that is not found stops the search and is named in a thrown
 * NullPointerException.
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
 * Instances come only from bind, since the constructor is private, so every binding holds a
 * complete set of non-null views.
 */
public final class FragmentStockProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LayoutGroup;

  @NonNull
  public final LinearLayout boxLay;

  @NonNull
  public final MaterialButton doButton;

  @NonNull
  public final MaterialButton doPrint2;

  @NonNull
  public final LinearLayout formLocBox;

  /**
   * formLocQTY and formLocQty below are separate ids that differ only in case. The first is
   * fetched as a LinearLayout and the second as a ScrollView, and each is looked up on its own.
   */
  @NonNull
  public final LinearLayout formLocQTY;

  @NonNull
  public final ScrollView formLocQty;

  @NonNull
  public final ScrollView formProductStock;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView itemBarcode;

  @NonNull
  public final TextView itemInternalRef;

  @NonNull
  public final TextView itemMPN;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemSize;

  @NonNull
  public final TextView itemUnits;

  @NonNull
  public final TextView itemWeight;

  @NonNull
  public final LinearLayout locrLay;

  @NonNull
  public final LinearLayout refLay;

  /**
   * textView10, textView13 and textView14 are as required as every other field, so removing any of
   * them from the layout makes bind throw.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  /**
   * Arguments are positional, and several neighbours share a type, such as itemSize, itemUnits and
   * itemWeight. A swapped pair would still compile but bind the wrong views, so this order must
   * match the call at the end of bind.
   */
  private FragmentStockProductsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayoutGroup, @NonNull LinearLayout boxLay,
      @NonNull MaterialButton doButton, @NonNull MaterialButton doPrint2,
      @NonNull LinearLayout formLocBox, @NonNull LinearLayout formLocQTY,
      @NonNull ScrollView formLocQty, @NonNull ScrollView formProductStock,
      @NonNull ImageView imageProduct, @NonNull ImageView imageView2,
      @NonNull TextView itemBarcode, @NonNull TextView itemInternalRef,
      @NonNull TextView itemMPN, @NonNull TextView itemName, @NonNull TextView itemSize,
      @NonNull TextView itemUnits, @NonNull TextView itemWeight, @NonNull LinearLayout locrLay,
      @NonNull LinearLayout refLay, @NonNull TextView textView10, @NonNull TextView textView13,
      @NonNull TextView textView14) {
    this.rootView = rootView;
    this.LayoutGroup = LayoutGroup;
    this.boxLay = boxLay;
    this.doButton = doButton;
    this.doPrint2 = doPrint2;
    this.formLocBox = formLocBox;
    this.formLocQTY = formLocQTY;
    this.formLocQty = formLocQty;
    this.formProductStock = formProductStock;
    this.imageProduct = imageProduct;
    this.imageView2 = imageView2;
    this.itemBarcode = itemBarcode;
    this.itemInternalRef = itemInternalRef;
    this.itemMPN = itemMPN;
    this.itemName = itemName;
    this.itemSize = itemSize;
    this.itemUnits = itemUnits;
    this.itemWeight = itemWeight;
    this.locrLay = locrLay;
    this.refLay = refLay;
    this.textView10 = textView10;
    this.textView13 = textView13;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same LinearLayout passed to bind, returned with a narrower type than the View
    // that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static FragmentStockProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root's layout params are not resolved against any
    // container, and the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the addView below attaches
    // the view. A null parent with attachToParent true makes that addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_stock_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing, root is already inside parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all 22 ids. The search covers only views beneath it,
   * so an id on rootView itself is not found.
   */
  @NonNull
  public static FragmentStockProductsBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then names it for the error below.
    int id;
    missingId: {
      id = R.id.LayoutGroup;
      LinearLayout LayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (LayoutGroup == null) {
        break missingId;
      }

      id = R.id.boxLay;
      LinearLayout boxLay = ViewBindings.findChildViewById(rootView, id);
      if (boxLay == null) {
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

      id = R.id.formLocBox;
      LinearLayout formLocBox = ViewBindings.findChildViewById(rootView, id);
      if (formLocBox == null) {
        break missingId;
      }

      id = R.id.formLocQTY;
      LinearLayout formLocQTY = ViewBindings.findChildViewById(rootView, id);
      if (formLocQTY == null) {
        break missingId;
      }

      // If the view under this id is not a ScrollView, this assignment throws ClassCastException
      // instead of reporting a missing view, which matters because formLocQTY just above is
      // fetched as a LinearLayout.
      id = R.id.formLocQty;
      ScrollView formLocQty = ViewBindings.findChildViewById(rootView, id);
      if (formLocQty == null) {
        break missingId;
      }

      id = R.id.formProductStock;
      ScrollView formProductStock = ViewBindings.findChildViewById(rootView, id);
      if (formProductStock == null) {
        break missingId;
      }

      id = R.id.imageProduct;
      ImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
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

      id = R.id.itemSize;
      TextView itemSize = ViewBindings.findChildViewById(rootView, id);
      if (itemSize == null) {
        break missingId;
      }

      id = R.id.itemUnits;
      TextView itemUnits = ViewBindings.findChildViewById(rootView, id);
      if (itemUnits == null) {
        break missingId;
      }

      id = R.id.itemWeight;
      TextView itemWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemWeight == null) {
        break missingId;
      }

      id = R.id.locrLay;
      LinearLayout locrLay = ViewBindings.findChildViewById(rootView, id);
      if (locrLay == null) {
        break missingId;
      }

      id = R.id.refLay;
      LinearLayout refLay = ViewBindings.findChildViewById(rootView, id);
      if (refLay == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // Runs only after all 22 lookups have succeeded. Casting rootView here means a root that is
      // not a LinearLayout fails with ClassCastException after the children are found, not before.
      return new FragmentStockProductsBinding((LinearLayout) rootView, LayoutGroup, boxLay,
          doButton, doPrint2, formLocBox, formLocQTY, formLocQty, formProductStock, imageProduct,
          imageView2, itemBarcode, itemInternalRef, itemMPN, itemName, itemSize, itemUnits,
          itemWeight, locrLay, refLay, textView10, textView13, textView14);
    }
    // Example: if only itemWeight is absent, the 16 lookups before it succeed and id holds
    // R.id.itemWeight. The five lookups after it, from locrLay to textView14, are never run.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource's full name rather than its integer value, and only that
    // first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
