/*
 * Gives typed access to the views of the fragment_login_screen layout, which has a FrameLayout
 * root. inflate creates the tree and hands it to bind, which looks up the eight required children
 * by ID in a fixed order. It then either builds the binding with every field set or throws, naming
 * the first ID it could not find.
 */
package com.zero.ntxlmatiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.zero.ntxlmatiss.R;

public final class FragmentLoginScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox autoLogin;

  @NonNull
  public final CheckBox gpsOn;

  /**
   * Declared as TextInputEditText, a subclass of EditText. The view under this ID must be that
   * class, or bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText hostSite;

  @NonNull
  public final Button login;

  @NonNull
  public final TextInputEditText odoodb;

  @NonNull
  public final EditText password;

  /**
   * Only the Spinner view itself is stored here; the binding does not create or set an adapter.
   */
  @NonNull
  public final Spinner spinnerLogins;

  @NonNull
  public final EditText username;

  /**
   * Only bind calls this, after checking that all eight views are non-null.
   */
  private FragmentLoginScreenBinding(@NonNull FrameLayout rootView, @NonNull CheckBox autoLogin,
      @NonNull CheckBox gpsOn, @NonNull TextInputEditText hostSite, @NonNull Button login,
      @NonNull TextInputEditText odoodb, @NonNull EditText password, @NonNull Spinner spinnerLogins,
      @NonNull EditText username) {
    this.rootView = rootView;
    this.autoLogin = autoLogin;
    this.gpsOn = gpsOn;
    this.hostSite = hostSite;
    this.login = login;
    this.odoodb = odoodb;
    this.password = password;
    this.spinnerLogins = spinnerLogins;
    this.username = username;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The false flag keeps the returned view as the
    // layout root that bind casts to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_login_screen, parent, false);
    // A true attachToParent with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in the order autoLogin, gpsOn, hostSite, login, odoodb, password, spinnerLogins,
    // username. If several views are missing, the one earliest in this order is the one reported.
    missingId: {
      id = R.id.autoLogin;
      CheckBox autoLogin = ViewBindings.findChildViewById(rootView, id);
      if (autoLogin == null) {
        break missingId;
      }

      id = R.id.gpsOn;
      CheckBox gpsOn = ViewBindings.findChildViewById(rootView, id);
      if (gpsOn == null) {
        break missingId;
      }

      id = R.id.hostSite;
      TextInputEditText hostSite = ViewBindings.findChildViewById(rootView, id);
      if (hostSite == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.odoodb;
      TextInputEditText odoodb = ViewBindings.findChildViewById(rootView, id);
      if (odoodb == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.spinnerLogins;
      Spinner spinnerLogins = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLogins == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here rather than the
      // missing-view exception.
      return new FragmentLoginScreenBinding((FrameLayout) rootView, autoLogin, gpsOn, hostSite,
          login, odoodb, password, spinnerLogins, username);
    }
    // id still holds the ID whose lookup returned null, and it is turned into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
