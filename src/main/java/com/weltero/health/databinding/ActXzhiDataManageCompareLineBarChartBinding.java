/*
 * Holds typed references to the views of the act_xzhi_data_manage_compare_line_bar_chart layout: a
 * LinearLayout root with one CommonTabLayout, eight charts and four text views. The charts come in
 * four pairs, one BarChart and one LineChart for each of the dgc, dmdzdb, gmdzdb and gysz
 * prefixes. An instance is built either by inflate, which inflates the layout and passes it on, or
 * by bind on an existing view, such as the one ActXzhiDataManageBinding finds under
 * R.id.lineBarChart. bind checks every ID in order and returns only when all are present.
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.weltero.common.weight.tablayout.CommonTabLayout;
import com.weltero.health.R;

public final class ActXzhiDataManageCompareLineBarChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  /**
   * Each prefix's BarChart comes before its LineChart in the fields, the constructor and the bind
   * call; keep all three in the same order, since the eight chart parameters share just two types
   * and a swapped pair would still compile.
   */
  @NonNull
  public final BarChart dgcCompareBarChart;

  @NonNull
  public final LineChart dgcCompareLineChart;

  @NonNull
  public final BarChart dmdzdbCompareBarChart;

  @NonNull
  public final LineChart dmdzdbCompareLineChart;

  @NonNull
  public final BarChart gmdzdbCompareBarChart;

  @NonNull
  public final LineChart gmdzdbCompareLineChart;

  @NonNull
  public final BarChart gyszCompareBarChart;

  @NonNull
  public final LineChart gyszCompareLineChart;

  /**
   * Bound from R.id.hide_title, not hideTitle; showTitle likewise comes from R.id.show_title,
   * while tvHideDate and tvShowDate keep camel-case IDs.
   */
  @NonNull
  public final TextView hideTitle;

  @NonNull
  public final TextView showTitle;

  @NonNull
  public final TextView tvHideDate;

  @NonNull
  public final TextView tvShowDate;

  private ActXzhiDataManageCompareLineBarChartBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout commonTabLayout, @NonNull BarChart dgcCompareBarChart,
      @NonNull LineChart dgcCompareLineChart, @NonNull BarChart dmdzdbCompareBarChart,
      @NonNull LineChart dmdzdbCompareLineChart, @NonNull BarChart gmdzdbCompareBarChart,
      @NonNull LineChart gmdzdbCompareLineChart, @NonNull BarChart gyszCompareBarChart,
      @NonNull LineChart gyszCompareLineChart, @NonNull TextView hideTitle,
      @NonNull TextView showTitle, @NonNull TextView tvHideDate, @NonNull TextView tvShowDate) {
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
    this.dgcCompareBarChart = dgcCompareBarChart;
    this.dgcCompareLineChart = dgcCompareLineChart;
    this.dmdzdbCompareBarChart = dmdzdbCompareBarChart;
    this.dmdzdbCompareLineChart = dmdzdbCompareLineChart;
    this.gmdzdbCompareBarChart = gmdzdbCompareBarChart;
    this.gmdzdbCompareLineChart = gmdzdbCompareLineChart;
    this.gyszCompareBarChart = gyszCompareBarChart;
    this.gyszCompareLineChart = gyszCompareLineChart;
    this.hideTitle = hideTitle;
    this.showTitle = showTitle;
    this.tvHideDate = tvHideDate;
    this.tvShowDate = tvShowDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container layout params and is returned
   * unattached for the caller to place.
   */
  @NonNull
  public static ActXzhiDataManageCompareLineBarChartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActXzhiDataManageCompareLineBarChartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is what gets bound;
    // attaching, when asked for, is done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_xzhi_data_manage_compare_line_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActXzhiDataManageCompareLineBarChartBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.commonTabLayout;
      // The result of findViewById is assigned straight to the declared widget type, so an ID
      // whose view has another class fails with ClassCastException here instead of being reported
      // as missing.
      CommonTabLayout commonTabLayout = rootView.findViewById(id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.dgcCompareBarChart;
      BarChart dgcCompareBarChart = rootView.findViewById(id);
      if (dgcCompareBarChart == null) {
        break missingId;
      }

      id = R.id.dgcCompareLineChart;
      LineChart dgcCompareLineChart = rootView.findViewById(id);
      if (dgcCompareLineChart == null) {
        break missingId;
      }

      id = R.id.dmdzdbCompareBarChart;
      BarChart dmdzdbCompareBarChart = rootView.findViewById(id);
      if (dmdzdbCompareBarChart == null) {
        break missingId;
      }

      id = R.id.dmdzdbCompareLineChart;
      LineChart dmdzdbCompareLineChart = rootView.findViewById(id);
      if (dmdzdbCompareLineChart == null) {
        break missingId;
      }

      id = R.id.gmdzdbCompareBarChart;
      BarChart gmdzdbCompareBarChart = rootView.findViewById(id);
      if (gmdzdbCompareBarChart == null) {
        break missingId;
      }

      id = R.id.gmdzdbCompareLineChart;
      LineChart gmdzdbCompareLineChart = rootView.findViewById(id);
      if (gmdzdbCompareLineChart == null) {
        break missingId;
      }

      id = R.id.gyszCompareBarChart;
      BarChart gyszCompareBarChart = rootView.findViewById(id);
      if (gyszCompareBarChart == null) {
        break missingId;
      }

      id = R.id.gyszCompareLineChart;
      LineChart gyszCompareLineChart = rootView.findViewById(id);
      if (gyszCompareLineChart == null) {
        break missingId;
      }

      id = R.id.hide_title;
      TextView hideTitle = rootView.findViewById(id);
      if (hideTitle == null) {
        break missingId;
      }

      id = R.id.show_title;
      TextView showTitle = rootView.findViewById(id);
      if (showTitle == null) {
        break missingId;
      }

      id = R.id.tvHideDate;
      TextView tvHideDate = rootView.findViewById(id);
      if (tvHideDate == null) {
        break missingId;
      }

      id = R.id.tvShowDate;
      TextView tvShowDate = rootView.findViewById(id);
      if (tvShowDate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException only after all thirteen lookups have passed.
      return new ActXzhiDataManageCompareLineBarChartBinding((LinearLayout) rootView,
          commonTabLayout, dgcCompareBarChart, dgcCompareLineChart, dmdzdbCompareBarChart,
          dmdzdbCompareLineChart, gmdzdbCompareBarChart, gmdzdbCompareLineChart, gyszCompareBarChart,
          gyszCompareLineChart, hideTitle, showTitle, tvHideDate, tvShowDate);
    }
    // Only the first missing ID in lookup order is named; for example, if both dgcCompareBarChart
    // and tvShowDate are absent, the message names only dgcCompareBarChart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
