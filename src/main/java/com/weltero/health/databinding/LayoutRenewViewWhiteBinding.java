/*
 * Wraps the layout_renew_view_white tree and exposes the root as llRenew plus two text views. bind
 * finds tv_expiration_time and then tv_renew, and builds the instance only if both exist;
 * otherwise it throws, naming the first missing ID. inflate without a parent returns a detached
 * view.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class LayoutRenewViewWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llRenew;

  @NonNull
  public final TextView tvExpirationTime;

  @NonNull
  public final TextView tvRenew;

  private LayoutRenewViewWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRenew, @NonNull TextView tvExpirationTime,
      @NonNull TextView tvRenew) {
    this.rootView = rootView;
    this.llRenew = llRenew;
    this.tvExpirationTime = tvExpirationTime;
    this.tvRenew = tvRenew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRenewViewWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRenewViewWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because addView is called on it. With
    // false, the view is returned unattached.
    View root = inflater.inflate(R.layout.layout_renew_view_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRenewViewWhiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root without a lookup, so it cannot be missing. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llRenew = (LinearLayout) rootView;

      id = R.id.tv_expiration_time;
      TextView tvExpirationTime = rootView.findViewById(id);
      if (tvExpirationTime == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = rootView.findViewById(id);
      if (tvRenew == null) {
        break missingId;
      }

      return new LayoutRenewViewWhiteBinding((LinearLayout) rootView, llRenew, tvExpirationTime,
          tvRenew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
