/*
 * Binds the layout_health_monitor_report layout to two child views under an outer FrameLayout: a
 * HealthBodyView and an ImageView. inflate builds the tree and calls bind, which finds healthBody
 * and then mBody by id. It throws on the first one missing, so a binding always holds both.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.common.weight.HealthBodyView;
import com.weltero.health.R;

public final class LayoutHealthMonitorReportBinding implements ViewBinding {
  /**
   * Outer FrameLayout returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A custom view from the common weight package; the binding only holds the reference and does
   * not set it up.
   */
  @NonNull
  public final HealthBodyView healthBody;

  @NonNull
  public final ImageView mBody;

  private LayoutHealthMonitorReportBinding(@NonNull FrameLayout rootView,
      @NonNull HealthBodyView healthBody, @NonNull ImageView mBody) {
    this.rootView = rootView;
    this.healthBody = healthBody;
    this.mBody = mBody;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthMonitorReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthMonitorReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for LayoutParams, and adding to the parent is a separate
    // step. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.layout_health_monitor_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthMonitorReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // healthBody is looked up before mBody, so if both are absent the message names healthBody.
    missingId: {
      id = R.id.healthBody;
      HealthBodyView healthBody = ViewBindings.findChildViewById(rootView, id);
      if (healthBody == null) {
        break missingId;
      }

      id = R.id.mBody;
      ImageView mBody = ViewBindings.findChildViewById(rootView, id);
      if (mBody == null) {
        break missingId;
      }

      // Throws ClassCastException if the outer view is not a FrameLayout.
      return new LayoutHealthMonitorReportBinding((FrameLayout) rootView, healthBody, mBody);
    }
    // The id left from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
