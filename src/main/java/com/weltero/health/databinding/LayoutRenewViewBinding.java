/*
 * Wraps the layout_renew_view tree and exposes its expiration-time and renew text views. inflate
 * builds the view from the resource and hands it to bind. bind looks up both children by ID in
 * that order and throws a NullPointerException naming whichever one is absent.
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

public final class LayoutRenewViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExpirationTime;

  @NonNull
  public final TextView tvRenew;

  private LayoutRenewViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExpirationTime, @NonNull TextView tvRenew) {
    this.rootView = rootView;
    this.tvExpirationTime = tvExpirationTime;
    this.tvRenew = tvRenew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRenewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRenewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view joins the parent in the next step when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_renew_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRenewViewBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the ID that failed. For example, if tv_expiration_time is found
    // but tv_renew is not, the message names tv_renew.
    missingId: {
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutRenewViewBinding((LinearLayout) rootView, tvExpirationTime, tvRenew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
