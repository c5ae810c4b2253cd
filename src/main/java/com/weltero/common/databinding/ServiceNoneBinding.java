/*
 * Wraps the service_none layout, a RelativeLayout root with a single ImageView, mLogo; inflate
 * creates the tree and bind resolves that one child or throws.
 */
package com.weltero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.common.R;

public final class ServiceNoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mLogo;

  private ServiceNoneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mLogo) {
    this.rootView = rootView;
    this.mLogo = mLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.service_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceNoneBinding bind(@NonNull View rootView) {
    // With one child there is no chain of lookups, so a plain if replaces the labeled block; the
    // exception still names the id via getResourceName.
    int id = R.id.mLogo;
    ImageView mLogo = ViewBindings.findChildViewById(rootView, id);
    if (mLogo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a RelativeLayout makes this cast throw ClassCastException.
    return new ServiceNoneBinding((RelativeLayout) rootView, mLogo);
  }
}
