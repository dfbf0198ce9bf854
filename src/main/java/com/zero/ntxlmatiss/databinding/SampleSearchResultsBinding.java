/*
 * Binds the sample_search_results layout, a LinearLayout root with a single TextView,
 * txtSearchRes. bind finds that TextView by ID below the root and wraps the pair, or throws with
 * the ID's resource name if it is absent.
 */
package com.zero.ntxlmatiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zero.ntxlmatiss.R;

public final class SampleSearchResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtSearchRes;

  private SampleSearchResultsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtSearchRes) {
    this.rootView = rootView;
    this.txtSearchRes = txtSearchRes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from the parent while
    // the attach step stays explicit below; a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.sample_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleSearchResultsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtSearchRes;
      TextView txtSearchRes = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchRes == null) {
        break missingId;
      }

      return new SampleSearchResultsBinding((LinearLayout) rootView, txtSearchRes);
    }
    // Only reachable when txtSearchRes was not found, as it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
