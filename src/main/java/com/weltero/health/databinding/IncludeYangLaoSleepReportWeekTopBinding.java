/*
 * Binds the include_yang_lao_sleep_report_week_top layout, rooted in a LinearLayout, to a
 * BarChart, six TextViews and a nested ViewStatementNoneDataBinding. inflate hands the inflated
 * tree to bind. bind resolves each child by id in order, binds the nested child, and only then
 * builds the instance through the private constructor. Any missing child stops bind with a
 * NullPointerException that names it.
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

import com.github.mikephil.charting.charts.BarChart;
import com.weltero.health.R;

public final class IncludeYangLaoSleepReportWeekTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart mBarChart;

  @NonNull
  public final TextView tvDeepSleep;

  @NonNull
  public final TextView tvDownWeek;

  @NonNull
  public final TextView tvLightSleep;

  @NonNull
  public final TextView tvSoberSleep;

  @NonNull
  public final TextView tvUpWeek;

  @NonNull
  public final TextView tvWeekRank;

  /**
   * A nested binding, not a View; the included child is its root.
   */
  @NonNull
  public final ViewStatementNoneDataBinding viewNoneData;

  private IncludeYangLaoSleepReportWeekTopBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart mBarChart, @NonNull TextView tvDeepSleep, @NonNull TextView tvDownWeek,
      @NonNull TextView tvLightSleep, @NonNull TextView tvSoberSleep, @NonNull TextView tvUpWeek,
      @NonNull TextView tvWeekRank, @NonNull ViewStatementNoneDataBinding viewNoneData) {
    this.rootView = rootView;
    this.mBarChart = mBarChart;
    this.tvDeepSleep = tvDeepSleep;
    this.tvDownWeek = tvDownWeek;
    this.tvLightSleep = tvLightSleep;
    this.tvSoberSleep = tvSoberSleep;
    this.tvUpWeek = tvUpWeek;
    this.tvWeekRank = tvWeekRank;
    this.viewNoneData = viewNoneData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent layout params and stays unattached.
   */
  @NonNull
  public static IncludeYangLaoSleepReportWeekTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeYangLaoSleepReportWeekTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false applies its layout params without attaching, so
    // bind sees the layout root.
    View root = inflater.inflate(R.layout.include_yang_lao_sleep_report_week_top, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeYangLaoSleepReportWeekTopBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return, so the throw below runs with id still holding
    // the first id not found.
    missingId: {
      id = R.id.mBarChart;
      BarChart mBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mBarChart == null) {
        break missingId;
      }

      // tv_deep_sleep, tv_light_sleep and tv_sober_sleep are the same R.id constants the day
      // binding uses. Each lookup only searches under rootView, so sharing them across layouts
      // does not mix up views.
      id = R.id.tv_deep_sleep;
      TextView tvDeepSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSleep == null) {
        break missingId;
      }

      id = R.id.tvDownWeek;
      TextView tvDownWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDownWeek == null) {
        break missingId;
      }

      id = R.id.tv_light_sleep;
      TextView tvLightSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSleep == null) {
        break missingId;
      }

      id = R.id.tv_sober_sleep;
      TextView tvSoberSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSoberSleep == null) {
        break missingId;
      }

      id = R.id.tvUpWeek;
      TextView tvUpWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvUpWeek == null) {
        break missingId;
      }

      id = R.id.tv_week_rank;
      TextView tvWeekRank = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekRank == null) {
        break missingId;
      }

      id = R.id.view_none_data;
      View viewNoneData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoneData == null) {
        break missingId;
      }
      // Runs after every other lookup has succeeded, so an exception from it propagates only once
      // the rest of the tree is known to be present.
      ViewStatementNoneDataBinding binditNoneData = ViewStatementNoneDataBinding.bind(viewNoneData);

      // The cast needs a LinearLayout root, or it throws a ClassCastException.
      return new IncludeYangLaoSleepReportWeekTopBinding((LinearLayout) rootView, mBarChart,
          tvDeepSleep, tvDownWeek, tvLightSleep, tvSoberSleep, tvUpWeek, tvWeekRank,
          binditNoneData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
