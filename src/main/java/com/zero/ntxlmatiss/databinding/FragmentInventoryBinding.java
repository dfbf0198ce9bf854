/*
 * Holds typed references to the views of the fragment_inventory layout, so callers reach them
 * without repeated lookups. Callers can inflate the layout through either inflate overload, and
 * both end in bind. They can also pass an already inflated view straight to bind. bind looks up
 * every child by its resource id and fails on the first one that is absent. Only after all lookups
 * succeed does it build the instance through the private constructor, so every field of a returned
 * binding is non-null, and getRoot returns the top LinearLayout of the inflated tree.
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
 * Implements ViewBinding so that generic code can ask any binding for its root view through
 * getRoot. Instances never change, because every field is final and set once in the constructor.
 */
public final class FragmentInventoryBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it was given to LinearLayout, so the layout's
   * root must be one, and this reference is what getRoot hands out.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is bound to the view whose id has the same name, and the set of fields
   * matches the lookups in bind one for one.
   */
  @NonNull
  public final EditText InvEdUseQuan;

  @NonNull
  public final TextView InvMaxQuan;

  @NonNull
  public final TextView InvName;

  /**
   * InvValidateBtn and the invValidateBtn field further down are two separate buttons. Their ids
   * differ only in the case of the first letter, and each is looked up on its own.
   */
  @NonNull
  public final MaterialButton InvValidateBtn;

  @NonNull
  public final TextView ddemview23;

  @NonNull
  public final TextView ddview2;

  @NonNull
  public final TextView ddview23;

  @NonNull
  public final LinearLayout goodsDateLayout;

  @NonNull
  public final LinearLayout goodsInventoryLayout;

  @NonNull
  public final LinearLayout goodsLinesLayout;

  @NonNull
  public final LinearLayout goodsStatusLayout;

  @NonNull
  public final TextView invDate;

  @NonNull
  public final TextView invDateProduct;

  @NonNull
  public final LinearLayout invLocation;

  @NonNull
  public final TextView invNameProduct;

  @NonNull
  public final LinearLayout invProducts;

  @NonNull
  public final LinearLayout invRealQyt;

  @NonNull
  public final LinearLayout invTheorQyt;

  @NonNull
  public final MaterialButton invValidateBtn;

  @NonNull
  public final MaterialButton invValidateBtn2;

  @NonNull
  public final MaterialButton invValidateBtn3;

  @NonNull
  public final MaterialButton invValidateBtn4;

  @NonNull
  public final TextView nnview2;

  @NonNull
  public final TextView nnview23;

  @NonNull
  public final ScrollView scrInvAddVal;

  @NonNull
  public final ScrollView scrInvFull;

  @NonNull
  public final ScrollView scrInvProduct;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final ImageView summview;

  @NonNull
  public final ImageView summview2;

  private FragmentInventoryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText InvEdUseQuan, @NonNull TextView InvMaxQuan, @NonNull TextView InvName,
      @NonNull MaterialButton InvValidateBtn, @NonNull TextView ddemview23,
      @NonNull TextView ddview2, @NonNull TextView ddview23, @NonNull LinearLayout goodsDateLayout,
      @NonNull LinearLayout goodsInventoryLayout, @NonNull LinearLayout goodsLinesLayout,
      @NonNull LinearLayout goodsStatusLayout, @NonNull TextView invDate,
      @NonNull TextView invDateProduct, @NonNull LinearLayout invLocation,
      @NonNull TextView invNameProduct, @NonNull LinearLayout invProducts,
      @NonNull LinearLayout invRealQyt, @NonNull LinearLayout invTheorQyt,
      @NonNull MaterialButton invValidateBtn, @NonNull MaterialButton invValidateBtn2,
      @NonNull MaterialButton invValidateBtn3, @NonNull MaterialButton invValidateBtn4,
      @NonNull TextView nnview2, @NonNull TextView nnview23, @NonNull ScrollView scrInvAddVal,
      @NonNull ScrollView scrInvFull, @NonNull ScrollView scrInvProduct,
      @NonNull ImageView statusImage, @NonNull ImageView summview, @NonNull ImageView summview2) {
    // Stores references to the same view objects found in the tree, so changes made through these
    // fields act on the displayed views.
    this.rootView = rootView;
    this.InvEdUseQuan = InvEdUseQuan;
    this.InvMaxQuan = InvMaxQuan;
    this.InvName = InvName;
    this.InvValidateBtn = InvValidateBtn;
    this.ddemview23 = ddemview23;
    this.ddview2 = ddview2;
    this.ddview23 = ddview23;
    this.goodsDateLayout = goodsDateLayout;
    this.goodsInventoryLayout = goodsInventoryLayout;
    this.goodsLinesLayout = goodsLinesLayout;
    this.goodsStatusLayout = goodsStatusLayout;
    this.invDate = invDate;
    this.invDateProduct = invDateProduct;
    this.invLocation = invLocation;
    this.invNameProduct = invNameProduct;
    this.invProducts = invProducts;
    this.invRealQyt = invRealQyt;
    this.invTheorQyt = invTheorQyt;
    this.invValidateBtn = invValidateBtn;
    this.invValidateBtn2 = invValidateBtn2;
    this.invValidateBtn3 = invValidateBtn3;
    this.invValidateBtn4 = invValidateBtn4;
    this.nnview2 = nnview2;
    this.nnview23 = nnview23;
    this.scrInvAddVal = scrInvAddVal;
    this.scrInvFull = scrInvFull;
    this.scrInvProduct = scrInvProduct;
    this.statusImage = statusImage;
    this.summview = summview;
    this.summview2 = summview2;
  }

  /**
   * Returns the same LinearLayout on each call, since the binding holds nothing beyond the
   * references set at construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root's layout_ attributes then get no container to build
   * layout params from, and the view is not attached anywhere, so the caller must add it to a
   * hierarchy.
   */
  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is used directly for addView.
   */
  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with attachToRoot true the inflater would return
    // parent instead of the inflated view, and bind needs the layout's own root. Passing parent
    // still lets the inflater build layout params for the root from its layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_inventory, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same tree as letting the inflater attach,
      // while root still refers to the new view.
      parent.addView(root);
    }
    // A missing view therefore surfaces from inflate as the NullPointerException thrown in bind.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids, including one inflated elsewhere.
   * The order of the checks decides which id is reported when several are missing. For example, if
   * both invDate and summview are absent, the message names invDate because it is checked first.
   */
  @NonNull
  public static FragmentInventoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // error path. Execution leaves the block without returning only through such a break, because
    // the success path returns inside it.
    missingId: {
      id = R.id.InvEdUseQuan;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id, which is the case each check below handles.
      EditText InvEdUseQuan = ViewBindings.findChildViewById(rootView, id);
      if (InvEdUseQuan == null) {
        break missingId;
      }

      id = R.id.InvMaxQuan;
      TextView InvMaxQuan = ViewBindings.findChildViewById(rootView, id);
      if (InvMaxQuan == null) {
        break missingId;
      }

      id = R.id.InvName;
      TextView InvName = ViewBindings.findChildViewById(rootView, id);
      if (InvName == null) {
        break missingId;
      }

      id = R.id.InvValidateBtn;
      MaterialButton InvValidateBtn = ViewBindings.findChildViewById(rootView, id);
      if (InvValidateBtn == null) {
        break missingId;
      }

      id = R.id.ddemview23;
      TextView ddemview23 = ViewBindings.findChildViewById(rootView, id);
      if (ddemview23 == null) {
        break missingId;
      }

      id = R.id.ddview2;
      TextView ddview2 = ViewBindings.findChildViewById(rootView, id);
      if (ddview2 == null) {
        break missingId;
      }

      id = R.id.ddview23;
      TextView ddview23 = ViewBindings.findChildViewById(rootView, id);
      if (ddview23 == null) {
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

      id = R.id.invDate;
      TextView invDate = ViewBindings.findChildViewById(rootView, id);
      if (invDate == null) {
        break missingId;
      }

      id = R.id.invDateProduct;
      TextView invDateProduct = ViewBindings.findChildViewById(rootView, id);
      if (invDateProduct == null) {
        break missingId;
      }

      id = R.id.invLocation;
      LinearLayout invLocation = ViewBindings.findChildViewById(rootView, id);
      if (invLocation == null) {
        break missingId;
      }

      id = R.id.invNameProduct;
      TextView invNameProduct = ViewBindings.findChildViewById(rootView, id);
      if (invNameProduct == null) {
        break missingId;
      }

      id = R.id.invProducts;
      LinearLayout invProducts = ViewBindings.findChildViewById(rootView, id);
      if (invProducts == null) {
        break missingId;
      }

      id = R.id.invRealQyt;
      LinearLayout invRealQyt = ViewBindings.findChildViewById(rootView, id);
      if (invRealQyt == null) {
        break missingId;
      }

      id = R.id.invTheorQyt;
      LinearLayout invTheorQyt = ViewBindings.findChildViewById(rootView, id);
      if (invTheorQyt == null) {
        break missingId;
      }

      id = R.id.invValidateBtn;
      MaterialButton invValidateBtn = ViewBindings.findChildViewById(rootView, id);
      if (invValidateBtn == null) {
        break missingId;
      }

      id = R.id.invValidateBtn2;
      MaterialButton invValidateBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (invValidateBtn2 == null) {
        break missingId;
      }

      id = R.id.invValidateBtn3;
      MaterialButton invValidateBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (invValidateBtn3 == null) {
        break missingId;
      }

      id = R.id.invValidateBtn4;
      MaterialButton invValidateBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (invValidateBtn4 == null) {
        break missingId;
      }

      id = R.id.nnview2;
      TextView nnview2 = ViewBindings.findChildViewById(rootView, id);
      if (nnview2 == null) {
        break missingId;
      }

      id = R.id.nnview23;
      TextView nnview23 = ViewBindings.findChildViewById(rootView, id);
      if (nnview23 == null) {
        break missingId;
      }

      id = R.id.scrInvAddVal;
      ScrollView scrInvAddVal = ViewBindings.findChildViewById(rootView, id);
      if (scrInvAddVal == null) {
        break missingId;
      }

      id = R.id.scrInvFull;
      ScrollView scrInvFull = ViewBindings.findChildViewById(rootView, id);
      if (scrInvFull == null) {
        break missingId;
      }

      id = R.id.scrInvProduct;
      ScrollView scrInvProduct = ViewBindings.findChildViewById(rootView, id);
      if (scrInvProduct == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.summview;
      ImageView summview = ViewBindings.findChildViewById(rootView, id);
      if (summview == null) {
        break missingId;
      }

      id = R.id.summview2;
      ImageView summview2 = ViewBindings.findChildViewById(rootView, id);
      if (summview2 == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned views. The cast to LinearLayout comes last,
      // so a root of another type passes every lookup and then fails here with ClassCastException.
      return new FragmentInventoryBinding((LinearLayout) rootView, InvEdUseQuan, InvMaxQuan,
          InvName, InvValidateBtn, ddemview23, ddview2, ddview23, goodsDateLayout,
          goodsInventoryLayout, goodsLinesLayout, goodsStatusLayout, invDate, invDateProduct,
          invLocation, invNameProduct, invProducts, invRealQyt, invTheorQyt, invValidateBtn,
          invValidateBtn2, invValidateBtn3, invValidateBtn4, nnview2, nnview23, scrInvAddVal,
          scrInvFull, scrInvProduct, statusImage, summview, summview2);
    }
    // Turns the numeric id left by the failed lookup into its full resource name in the
    // package:type/entry form, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers see it from inflate as well as
    // from bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
