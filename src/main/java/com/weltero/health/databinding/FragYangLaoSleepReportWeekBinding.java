/*
 * Binds the weekly sleep report layout to typed fields. inflate builds
 * R.layout.frag_yang_lao_sleep_report_week and hands the root to bind, which finds two bar charts
 * and four text views by id. bind also wraps six included layouts in their own binding types: two
 * chart copies, a top section, an analysis section and two no-data views. It returns only when
 * every view is present, and otherwise throws a NullPointerException naming the first missing id
 * in lookup order.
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

public final class FragYangLaoSleepReportWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutKChartBinding hrKChart;

  @NonNull
  public final BarChart mBedBarChart;

  @NonNull
  public final BarChart mTurnBarChart;

  @NonNull
  public final TextView mTvCycle;

  @NonNull
  public final LayoutKChartBinding respiratoryRespKChart;

  /**
   * Nested bindings for the top and analysis sections, each built from the include's root view
   * found by id in bind.
   */
  @NonNull
  public final IncludeYangLaoSleepReportWeekTopBinding topSleepChartReport;

  @NonNull
  public final IncludeYangLaoSleepReportWeekAnalysisBinding topSleepReportAnalysis;

  @NonNull
  public final TextView tvBedAvg;

  @NonNull
  public final TextView tvBedLongest;

  @NonNull
  public final TextView tvBedShortest;

  /**
   * viewNoneDataBed and viewNoneDataTurn are separate instances of the same binding type. They are
   * found under view_none_data_bed and view_none_data_turn, so each chart area has its own no-data
   * view.
   */
  @NonNull
  public final ViewStatementNoneDataBinding viewNoneDataBed;

  @NonNull
  public final ViewStatementNoneDataBinding viewNoneDataTurn;

  private FragYangLaoSleepReportWeekBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutKChartBinding hrKChart, @NonNull BarChart mBedBarChart,
      @NonNull BarChart mTurnBarChart, @NonNull TextView mTvCycle,
      @NonNull LayoutKChartBinding respiratoryRespKChart,
      @NonNull IncludeYangLaoSleepReportWeekTopBinding topSleepChartReport,
      @NonNull IncludeYangLaoSleepReportWeekAnalysisBinding topSleepReportAnalysis,
      @NonNull TextView tvBedAvg, @NonNull TextView tvBedLongest, @NonNull TextView tvBedShortest,
      @NonNull ViewStatementNoneDataBinding viewNoneDataBed,
      @NonNull ViewStatementNoneDataBinding viewNoneDataTurn) {
    this.rootView = rootView;
    this.hrKChart = hrKChart;
    this.mBedBarChart = mBedBarChart;
    this.mTurnBarChart = mTurnBarChart;
    this.mTvCycle = mTvCycle;
    this.respiratoryRespKChart = respiratoryRespKChart;
    this.topSleepChartReport = topSleepChartReport;
    this.topSleepReportAnalysis = topSleepReportAnalysis;
    this.tvBedAvg = tvBedAvg;
    this.tvBedLongest = tvBedLongest;
    this.tvBedShortest = tvBedShortest;
    this.viewNoneDataBed = viewNoneDataBed;
    this.viewNoneDataTurn = viewNoneDataTurn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragYangLaoSleepReportWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragYangLaoSleepReportWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching. A true
    // attachToParent with a null parent throws at the next step.
    View root = inflater.inflate(R.layout.frag_yang_lao_sleep_report_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragYangLaoSleepReportWeekBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Control leaves this block either by returning a full binding or by breaking out with id set
    // to the first lookup that failed.
    missingId: {
      id = R.id.hrKChart;
      View hrKChart = ViewBindings.findChildViewById(rootView, id);
      if (hrKChart == null) {
        break missingId;
      }
      LayoutKChartBinding binding_hrKChart = LayoutKChartBinding.bind(hrKChart);

      id = R.id.mBedBarChart;
      BarChart mBedBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mBedBarChart == null) {
        break missingId;
      }

      id = R.id.mTurnBarChart;
      BarChart mTurnBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mTurnBarChart == null) {
        break missingId;
      }

      id = R.id.mTvCycle;
      TextView mTvCycle = ViewBindings.findChildViewById(rootView, id);
      if (mTvCycle == null) {
        break missingId;
      }

      id = R.id.respiratoryRespKChart;
      View respiratoryRespKChart = ViewBindings.findChildViewById(rootView, id);
      if (respiratoryRespKChart == null) {
        break missingId;
      }
      LayoutKChartBinding binding_respiratoryRespKChart = LayoutKChartBinding.bind(respiratoryRespKChart);

      id = R.id.topSleepChartReport;
      View topSleepChartReport = ViewBindings.findChildViewById(rootView, id);
      if (topSleepChartReport == null) {
        break missingId;
      }
      // Each include is found by the id on its include tag, and only then wrapped in its own
      // binding type. A null view never reaches the nested bind.
      IncludeYangLaoSleepReportWeekTopBinding binding_topSleepChartReport = IncludeYangLaoSleepReportWeekTopBinding.bind(topSleepChartReport);

      id = R.id.topSleepReportAnalysis;
      View topSleepReportAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (topSleepReportAnalysis == null) {
        break missingId;
      }
      IncludeYangLaoSleepReportWeekAnalysisBinding binding_topSleepReportAnalysis = IncludeYangLaoSleepReportWeekAnalysisBinding.bind(topSleepReportAnalysis);

      id = R.id.tvBedAvg;
      TextView tvBedAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvBedAvg == null) {
        break missingId;
      }

      id = R.id.tvBedLongest;
      TextView tvBedLongest = ViewBindings.findChildViewById(rootView, id);
      if (tvBedLongest == null) {
        break missingId;
      }

      id = R.id.tvBedShortest;
      TextView tvBedShortest = ViewBindings.findChildViewById(rootView, id);
      if (tvBedShortest == null) {
        break missingId;
      }

      id = R.id.view_none_data_bed;
      View viewNoneDataBed = ViewBindings.findChildViewById(rootView, id);
      if (viewNoneDataBed == null) {
        break missingId;
      }
      ViewStatementNoneDataBinding binding_viewNoneDataBed = ViewStatementNoneDataBinding.bind(viewNoneDataBed);

      id = R.id.view_none_data_turn;
      View viewNoneDataTurn = ViewBindings.findChildViewById(rootView, id);
      if (viewNoneDataTurn == null) {
        break missingId;
      }
      ViewStatementNoneDataBinding binding_viewNoneDataTurn = ViewStatementNoneDataBinding.bind(viewNoneDataTurn);

      // The root is cast to LinearLayout here, so a layout whose root is another type fails even
      // after every lookup succeeds.
      return new FragYangLaoSleepReportWeekBinding((LinearLayout) rootView, binding_hrKChart,
          mBedBarChart, mTurnBarChart, mTvCycle, binding_respiratoryRespKChart,
          binding_topSleepChartReport, binding_topSleepReportAnalysis, tvBedAvg, tvBedLongest,
          tvBedShortest, binding_viewNoneDataBed, binding_viewNoneDataTurn);
    }
    // Reached only through a break; id names the view that was missing, formatted by
    // getResourceName for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
