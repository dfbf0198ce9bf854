/*
 * Binds the views of the fragment_settings layout to typed fields, either by inflating that layout
 * through inflate or by wrapping an existing tree through bind. bind takes the root itself as
 * SettingsLayout, then searches its descendants for eight ids in a fixed order. It returns a
 * binding when all are found and throws, naming the first id that is absent, otherwise.
 * SettingsLayout and the root returned by getRoot are the same object.
 */
package com.zero.ntxlmatiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.zero.ntxlmatiss.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout SettingsLayout;

  @NonNull
  public final CheckBox autoLoginSettings;

  @NonNull
  public final Switch gpsOnSwitch;

  @NonNull
  public final TextInputEditText hostSiteSettings;

  @NonNull
  public final Button loginSettings;

  @NonNull
  public final TextInputEditText odoodbSettings;

  @NonNull
  public final EditText passwordSettings;

  @NonNull
  public final Spinner spinnerSelectWarehouse;

  @NonNull
  public final EditText usernameSettings;

  /**
   * Receives the root view twice, as rootView and as SettingsLayout, and bind passes the same
   * object for both.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout SettingsLayout, @NonNull CheckBox autoLoginSettings,
      @NonNull Switch gpsOnSwitch, @NonNull TextInputEditText hostSiteSettings,
      @NonNull Button loginSettings, @NonNull TextInputEditText odoodbSettings,
      @NonNull EditText passwordSettings, @NonNull Spinner spinnerSelectWarehouse,
      @NonNull EditText usernameSettings) {
    this.rootView = rootView;
    this.SettingsLayout = SettingsLayout;
    this.autoLoginSettings = autoLoginSettings;
    this.gpsOnSwitch = gpsOnSwitch;
    this.hostSiteSettings = hostSiteSettings;
    this.loginSettings = loginSettings;
    this.odoodbSettings = odoodbSettings;
    this.passwordSettings = passwordSettings;
    this.spinnerSelectWarehouse = spinnerSelectWarehouse;
    this.usernameSettings = usernameSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params and the addView below
    // attaches the view. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then names it for the error below.
    int id;
    missingId: {
      // The root itself is the SettingsLayout view, so it is cast rather than searched for. This
      // cast runs first, so a root that is not a LinearLayout throws ClassCastException before any
      // child lookup.
      LinearLayout SettingsLayout = (LinearLayout) rootView;

      // These resource ids keep the underscore, as in autoLogin_Settings, while the field names
      // drop it, so search the layout for the underscored name.
      id = R.id.autoLogin_Settings;
      CheckBox autoLoginSettings = ViewBindings.findChildViewById(rootView, id);
      if (autoLoginSettings == null) {
        break missingId;
      }

      id = R.id.gpsOnSwitch;
      // Typed as android.widget.Switch. A view of another class under this id throws
      // ClassCastException at this assignment, not the missing-view error.
      Switch gpsOnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (gpsOnSwitch == null) {
        break missingId;
      }

      id = R.id.hostSite_Settings;
      TextInputEditText hostSiteSettings = ViewBindings.findChildViewById(rootView, id);
      if (hostSiteSettings == null) {
        break missingId;
      }

      id = R.id.login_Settings;
      Button loginSettings = ViewBindings.findChildViewById(rootView, id);
      if (loginSettings == null) {
        break missingId;
      }

      id = R.id.odoodb_Settings;
      TextInputEditText odoodbSettings = ViewBindings.findChildViewById(rootView, id);
      if (odoodbSettings == null) {
        break missingId;
      }

      id = R.id.password_Settings;
      EditText passwordSettings = ViewBindings.findChildViewById(rootView, id);
      if (passwordSettings == null) {
        break missingId;
      }

      id = R.id.spinnerSelectWarehouse;
      Spinner spinnerSelectWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelectWarehouse == null) {
        break missingId;
      }

      id = R.id.username_Settings;
      EditText usernameSettings = ViewBindings.findChildViewById(rootView, id);
      if (usernameSettings == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((LinearLayout) rootView, SettingsLayout, autoLoginSettings,
          gpsOnSwitch, hostSiteSettings, loginSettings, odoodbSettings, passwordSettings,
          spinnerSelectWarehouse, usernameSettings);
    }
    // Example: if spinnerSelectWarehouse is absent, id holds R.id.spinnerSelectWarehouse and the
    // message names it. username_Settings is then never searched, so a second missing view stays
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
