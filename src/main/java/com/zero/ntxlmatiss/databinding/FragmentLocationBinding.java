/*
 * Gives typed access to the views of the fragment_location layout. The layout is inflated, or an
 * already inflated tree is passed in, and bind then looks up each required child by ID. Every view
 * found goes into a public final field through the private constructor. If a lookup returns null,
 * bind stops at that view and throws with its resource name, so a caller gets either a binding
 * with every field set or an exception. The class keeps no state beyond these references and never
 * changes them after construction.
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

public final class FragmentLocationBinding implements ViewBinding {
  /**
   * Holds the inflated root itself rather than a child found by ID; bind casts the passed view to
   * LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView FormLocationImageC;

  @NonNull
  public final LinearLayout FormRecieve2ProductStock;

  @NonNull
  public final TextView FormRecieveBarcodeC;

  @NonNull
  public final TextView FormRecieveBoxesC;

  @NonNull
  public final TextView FormRecieveMeasuresC;

  @NonNull
  public final TextView FormRecievePlacesC;

  @NonNull
  public final TextView FormRecieveTypeC;

  @NonNull
  public final TextView FormRecieveVolume;

  @NonNull
  public final TextView FormRecieveWeightC;

  /**
   * The lookup result is assigned to a MaterialButton local in bind, so the view under this ID
   * must be a MaterialButton or a subclass, or bind fails with ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final MaterialButton doPrint;

  @NonNull
  public final LinearLayout forLocBoxCount;

  @NonNull
  public final LinearLayout forLocBoxName;

  @NonNull
  public final LinearLayout forLocNlev2el;

  @NonNull
  public final LinearLayout forLocNlevel;

  @NonNull
  public final LinearLayout forLocProdCount;

  @NonNull
  public final LinearLayout forLocProdName;

  @NonNull
  public final TextView formLocBarc;

  @NonNull
  public final TextView formLocBarcBox;

  @NonNull
  public final LinearLayout formLocForm;

  @NonNull
  public final ImageView formLocImage;

  /**
   * One of two ScrollView fields; as with every field, the declared class must match the element
   * in the layout, because the typed assignment in bind checks it at run time.
   */
  @NonNull
  public final ScrollView formLocMain;

  @NonNull
  public final LinearLayout formLocProdBox;

  @NonNull
  public final ScrollView formLocSec;

  @NonNull
  public final TextView formLocationBoxName;

  @NonNull
  public final TextView formLocationNameC;

  @NonNull
  public final LinearLayout locLay2Count;

  @NonNull
  public final LinearLayout locLay2Name;

  @NonNull
  public final LinearLayout locLayCount;

  @NonNull
  public final LinearLayout locLayMain;

  @NonNull
  public final LinearLayout locationBoxForm;

  @NonNull
  public final LinearLayout locationFormBox;

  @NonNull
  public final LinearLayout locationFormLoc;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView6;

  /**
   * Private so that bind is the only way to get an instance, keeping the rule that every reference
   * has been checked for null before it is stored.
   */
  private FragmentLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView FormLocationImageC, @NonNull LinearLayout FormRecieve2ProductStock,
      @NonNull TextView FormRecieveBarcodeC, @NonNull TextView FormRecieveBoxesC,
      @NonNull TextView FormRecieveMeasuresC, @NonNull TextView FormRecievePlacesC,
      @NonNull TextView FormRecieveTypeC, @NonNull TextView FormRecieveVolume,
      @NonNull TextView FormRecieveWeightC, @NonNull MaterialButton doPrint,
      @NonNull LinearLayout forLocBoxCount, @NonNull LinearLayout forLocBoxName,
      @NonNull LinearLayout forLocNlev2el, @NonNull LinearLayout forLocNlevel,
      @NonNull LinearLayout forLocProdCount, @NonNull LinearLayout forLocProdName,
      @NonNull TextView formLocBarc, @NonNull TextView formLocBarcBox,
      @NonNull LinearLayout formLocForm, @NonNull ImageView formLocImage,
      @NonNull ScrollView formLocMain, @NonNull LinearLayout formLocProdBox,
      @NonNull ScrollView formLocSec, @NonNull TextView formLocationBoxName,
      @NonNull TextView formLocationNameC, @NonNull LinearLayout locLay2Count,
      @NonNull LinearLayout locLay2Name, @NonNull LinearLayout locLayCount,
      @NonNull LinearLayout locLayMain, @NonNull LinearLayout locationBoxForm,
      @NonNull LinearLayout locationFormBox, @NonNull LinearLayout locationFormLoc,
      @NonNull TextView textView15, @NonNull TextView textView17, @NonNull TextView textView6) {
    // Plain stores with no checks; the non-null guarantee comes entirely from bind having checked
    // each argument first.
    this.rootView = rootView;
    this.FormLocationImageC = FormLocationImageC;
    this.FormRecieve2ProductStock = FormRecieve2ProductStock;
    this.FormRecieveBarcodeC = FormRecieveBarcodeC;
    this.FormRecieveBoxesC = FormRecieveBoxesC;
    this.FormRecieveMeasuresC = FormRecieveMeasuresC;
    this.FormRecievePlacesC = FormRecievePlacesC;
    this.FormRecieveTypeC = FormRecieveTypeC;
    this.FormRecieveVolume = FormRecieveVolume;
    this.FormRecieveWeightC = FormRecieveWeightC;
    this.doPrint = doPrint;
    this.forLocBoxCount = forLocBoxCount;
    this.forLocBoxName = forLocBoxName;
    this.forLocNlev2el = forLocNlev2el;
    this.forLocNlevel = forLocNlevel;
    this.forLocProdCount = forLocProdCount;
    this.forLocProdName = forLocProdName;
    this.formLocBarc = formLocBarc;
    this.formLocBarcBox = formLocBarcBox;
    this.formLocForm = formLocForm;
    this.formLocImage = formLocImage;
    this.formLocMain = formLocMain;
    this.formLocProdBox = formLocProdBox;
    this.formLocSec = formLocSec;
    this.formLocationBoxName = formLocationBoxName;
    this.formLocationNameC = formLocationNameC;
    this.locLay2Count = locLay2Count;
    this.locLay2Name = locLay2Name;
    this.locLayCount = locLayCount;
    this.locLayMain = locLayMain;
    this.locationBoxForm = locationBoxForm;
    this.locationFormBox = locationFormBox;
    this.locationFormLoc = locationFormLoc;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes are not resolved against any container,
    // and the view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root rather than the parent, which bind
    // needs. The parent is still passed so that the root gets layout params that fit that parent.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    // With attachToParent set to true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view still throws even though the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Leaving this labelled block early skips the return and falls through to the throw below,
    // with id still set to the lookup that failed.
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the view that was not
      // found. For example, if both doPrint and textView6 are absent, the search breaks at doPrint
      // first, and that is the ID reported.
      id = R.id.FormLocationImageC;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants, so
      // a match on rootView's own ID does not count as finding the view.
      ImageView FormLocationImageC = ViewBindings.findChildViewById(rootView, id);
      if (FormLocationImageC == null) {
        break missingId;
      }

      id = R.id.FormRecieve2ProductStock;
      LinearLayout FormRecieve2ProductStock = ViewBindings.findChildViewById(rootView, id);
      if (FormRecieve2ProductStock == null) {
        break missingId;
      }

      id = R.id.FormRecieveBarcodeC;
      TextView FormRecieveBarcodeC = ViewBindings.findChildViewById(rootView, id);
      if (FormRecieveBarcodeC == null) {
        break missingId;
      }

      id = R.id.FormRecieveBoxesC;
      TextView FormRecieveBoxesC = ViewBindings.findChildViewById(rootView, id);
      if (FormRecieveBoxesC == null) {
        break missingId;
      }

      id = R.id.FormRecieveMeasuresC;
      TextView FormRecieveMeasuresC = ViewBindings.findChildViewById(rootView, id);
      if (FormRecieveMeasuresC == null) {
        break missingId;
      }

      id = R.id.FormRecievePlacesC;
      TextView FormRecievePlacesC = ViewBindings.findChildViewById(rootView, id);
      if (FormRecievePlacesC == null) {
        break missingId;
      }

      id = R.id.FormRecieveTypeC;
      TextView FormRecieveTypeC = ViewBindings.findChildViewById(rootView, id);
      if (FormRecieveTypeC == null) {
        break missingId;
      }

      id = R.id.FormRecieveVolume;
      TextView FormRecieveVolume = ViewBindings.findChildViewById(rootView, id);
      if (FormRecieveVolume == null) {
        break missingId;
      }

      id = R.id.FormRecieveWeightC;
      TextView FormRecieveWeightC = ViewBindings.findChildViewById(rootView, id);
      if (FormRecieveWeightC == null) {
        break missingId;
      }

      id = R.id.doPrint;
      MaterialButton doPrint = ViewBindings.findChildViewById(rootView, id);
      if (doPrint == null) {
        break missingId;
      }

      id = R.id.forLocBoxCount;
      LinearLayout forLocBoxCount = ViewBindings.findChildViewById(rootView, id);
      if (forLocBoxCount == null) {
        break missingId;
      }

      id = R.id.forLocBoxName;
      LinearLayout forLocBoxName = ViewBindings.findChildViewById(rootView, id);
      if (forLocBoxName == null) {
        break missingId;
      }

      id = R.id.forLocNlev2el;
      LinearLayout forLocNlev2el = ViewBindings.findChildViewById(rootView, id);
      if (forLocNlev2el == null) {
        break missingId;
      }

      id = R.id.forLocNlevel;
      LinearLayout forLocNlevel = ViewBindings.findChildViewById(rootView, id);
      if (forLocNlevel == null) {
        break missingId;
      }

      id = R.id.forLocProdCount;
      LinearLayout forLocProdCount = ViewBindings.findChildViewById(rootView, id);
      if (forLocProdCount == null) {
        break missingId;
      }

      id = R.id.forLocProdName;
      LinearLayout forLocProdName = ViewBindings.findChildViewById(rootView, id);
      if (forLocProdName == null) {
        break missingId;
      }

      id = R.id.formLocBarc;
      TextView formLocBarc = ViewBindings.findChildViewById(rootView, id);
      if (formLocBarc == null) {
        break missingId;
      }

      id = R.id.formLocBarcBox;
      TextView formLocBarcBox = ViewBindings.findChildViewById(rootView, id);
      if (formLocBarcBox == null) {
        break missingId;
      }

      id = R.id.formLocForm;
      LinearLayout formLocForm = ViewBindings.findChildViewById(rootView, id);
      if (formLocForm == null) {
        break missingId;
      }

      id = R.id.formLocImage;
      ImageView formLocImage = ViewBindings.findChildViewById(rootView, id);
      if (formLocImage == null) {
        break missingId;
      }

      id = R.id.formLocMain;
      ScrollView formLocMain = ViewBindings.findChildViewById(rootView, id);
      if (formLocMain == null) {
        break missingId;
      }

      id = R.id.formLocProdBox;
      LinearLayout formLocProdBox = ViewBindings.findChildViewById(rootView, id);
      if (formLocProdBox == null) {
        break missingId;
      }

      id = R.id.formLocSec;
      ScrollView formLocSec = ViewBindings.findChildViewById(rootView, id);
      if (formLocSec == null) {
        break missingId;
      }

      id = R.id.formLocationBoxName;
      TextView formLocationBoxName = ViewBindings.findChildViewById(rootView, id);
      if (formLocationBoxName == null) {
        break missingId;
      }

      id = R.id.formLocationNameC;
      TextView formLocationNameC = ViewBindings.findChildViewById(rootView, id);
      if (formLocationNameC == null) {
        break missingId;
      }

      id = R.id.locLay2Count;
      LinearLayout locLay2Count = ViewBindings.findChildViewById(rootView, id);
      if (locLay2Count == null) {
        break missingId;
      }

      id = R.id.locLay2Name;
      LinearLayout locLay2Name = ViewBindings.findChildViewById(rootView, id);
      if (locLay2Name == null) {
        break missingId;
      }

      id = R.id.locLayCount;
      LinearLayout locLayCount = ViewBindings.findChildViewById(rootView, id);
      if (locLayCount == null) {
        break missingId;
      }

      id = R.id.locLayMain;
      LinearLayout locLayMain = ViewBindings.findChildViewById(rootView, id);
      if (locLayMain == null) {
        break missingId;
      }

      id = R.id.locationBoxForm;
      LinearLayout locationBoxForm = ViewBindings.findChildViewById(rootView, id);
      if (locationBoxForm == null) {
        break missingId;
      }

      id = R.id.locationFormBox;
      LinearLayout locationFormBox = ViewBindings.findChildViewById(rootView, id);
      if (locationFormBox == null) {
        break missingId;
      }

      id = R.id.locationFormLoc;
      LinearLayout locationFormLoc = ViewBindings.findChildViewById(rootView, id);
      if (locationFormLoc == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      // This is the last lookup. Only when it and all the earlier ones have returned non-null does
      // control reach the constructor call.
      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast is needed because bind accepts any View. A root of another class throws
      // ClassCastException here, after all the child lookups have passed.
      return new FragmentLocationBinding((LinearLayout) rootView, FormLocationImageC,
          FormRecieve2ProductStock, FormRecieveBarcodeC, FormRecieveBoxesC, FormRecieveMeasuresC,
          FormRecievePlacesC, FormRecieveTypeC, FormRecieveVolume, FormRecieveWeightC, doPrint,
          forLocBoxCount, forLocBoxName, forLocNlev2el, forLocNlevel, forLocProdCount,
          forLocProdName, formLocBarc, formLocBarcBox, formLocForm, formLocImage, formLocMain,
          formLocProdBox, formLocSec, formLocationBoxName, formLocationNameC, locLay2Count,
          locLay2Name, locLayCount, locLayMain, locationBoxForm, locationFormBox, locationFormLoc,
          textView15, textView17, textView6);
    }
    // This is reached only through a break, so id holds the first failing ID. getResourceName
    // turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
