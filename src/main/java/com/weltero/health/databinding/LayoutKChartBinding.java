/*
 * Binds the k-chart layout: a LinearLayout root with an MPAndroidChart CombinedChart, four
 * TextView fields and an included view wrapped in its own ViewStatementNoneDataBinding. inflate
 * leads to bind, which finds each child in turn, passes the included view to the nested binding's
 * bind, and only then builds this binding. The included view is stored as that nested binding, not
 * as a raw View.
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
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.weltero.health.R;

public final class LayoutKChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CombinedChart ccKCChart;

  @NonNull
  public final TextView tvKCAve;

  @NonNull
  public final TextView tvKCLowest;

  @NonNull
  public final TextView tvKCName;

  @NonNull
  public final TextView tvKCTheTallest;

  /**
   * Holds the result of ViewStatementNoneDataBinding.bind on the child with id view_none_data, not
   * that child view itself.
   */
  @NonNull
  public final ViewStatementNoneDataBinding viewNoneData;

  private LayoutKChartBinding(@NonNull LinearLayout rootView, @NonNull CombinedChart ccKCChart,
      @NonNull TextView tvKCAve, @NonNull TextView tvKCLowest, @NonNull TextView tvKCName,
      @NonNull TextView tvKCTheTallest, @NonNull ViewStatementNoneDataBinding viewNoneData) {
    this.rootView = rootView;
    this.ccKCChart = ccKCChart;
    this.tvKCAve = tvKCAve;
    this.tvKCLowest = tvKCLowest;
    this.tvKCName = tvKCName;
    this.tvKCTheTallest = tvKCTheTallest;
    this.viewNoneData = viewNoneData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the inflated root rather than the parent. When
    // attachToParent is true, addView attaches the root afterwards and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_k_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKChartBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ccKCChart;
      CombinedChart ccKCChart = ViewBindings.findChildViewById(rootView, id);
      if (ccKCChart == null) {
        break missingId;
      }

      id = R.id.tvKCAve;
      TextView tvKCAve = ViewBindings.findChildViewById(rootView, id);
      if (tvKCAve == null) {
        break missingId;
      }

      id = R.id.tvKCLowest;
      TextView tvKCLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvKCLowest == null) {
        break missingId;
      }

      id = R.id.tvKCName;
      TextView tvKCName = ViewBindings.findChildViewById(rootView, id);
      if (tvKCName == null) {
        break missingId;
      }

      id = R.id.tvKCTheTallest;
      TextView tvKCTheTallest = ViewBindings.findChildViewById(rootView, id);
      if (tvKCTheTallest == null) {
        break missingId;
      }

      // The included child is looked up as a plain View first, so only its presence is checked
      // here. Its type and contents are left to the nested bind call below.
      id = R.id.view_none_data;
      View viewNoneData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoneData == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind always receives a found view. Anything it
      // throws propagates out of this bind uncaught.
      ViewStatementNoneDataBinding binding_viewNoneData = ViewStatementNoneDataBinding.bind(viewNoneData);

      return new LayoutKChartBinding((LinearLayout) rootView, ccKCChart, tvKCAve, tvKCLowest,
          tvKCName, tvKCTheTallest, binding_viewNoneData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
