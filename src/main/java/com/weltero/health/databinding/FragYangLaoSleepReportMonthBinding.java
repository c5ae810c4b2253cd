/*
 * Binds the monthly sleep report layout to typed fields. inflate builds the view tree from
 * R.layout.frag_yang_lao_sleep_report_month and passes its root to bind. bind looks up a calendar,
 * a bar chart, two included chart layouts, an included no-data layout and eighteen text views by
 * id. It either returns an instance holding every one of them or throws a NullPointerException
 * naming the first id it could not find, so callers never get a partly filled binding. All fields
 * are final and set once in the private constructor, so instances come only from the inflate
 * overloads or bind.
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
import com.haibin.calendarview.CalendarView;
import com.weltero.health.R;

/**
 * Holds direct references to the layout's views so callers avoid repeated findViewById calls. The
 * root is kept private and is exposed only through getRoot, typed as a LinearLayout.
 */
public final class FragYangLaoSleepReportMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView cvSleepMonthReportCalendarView;

  /**
   * This is a nested binding, not a raw view: the include's root is found by id and wrapped, and
   * its inner views are reached through this object. respiratoryRespKChart uses the same binding
   * type for a second, separate copy of that layout.
   */
  @NonNull
  public final LayoutKChartBinding hrKChart;

  @NonNull
  public final BarChart mBarChart;

  @NonNull
  public final LayoutKChartBinding respiratoryRespKChart;

  @NonNull
  public final TextView tvMonthAvgSleepDuration;

  @NonNull
  public final TextView tvMonthAvgSleepQuality;

  @NonNull
  public final TextView tvMonthDifferenceNumber;

  @NonNull
  public final TextView tvMonthDifferenceValue;

  @NonNull
  public final TextView tvMonthExcellentNumber;

  @NonNull
  public final TextView tvMonthExcellentValue;

  @NonNull
  public final TextView tvMonthGeneralNumber;

  @NonNull
  public final TextView tvMonthGeneralValue;

  @NonNull
  public final TextView tvMonthGoodNumber;

  @NonNull
  public final TextView tvMonthGoodValue;

  @NonNull
  public final TextView tvMonthLongestSleepDuration;

  @NonNull
  public final TextView tvMonthNoDataNumber;

  @NonNull
  public final TextView tvMonthNoDataValue;

  @NonNull
  public final TextView tvMonthShortestSleepDuration;

  @NonNull
  public final TextView tvSleepMonthReportLat;

  @NonNull
  public final TextView tvSleepMonthReportNext;

  @NonNull
  public final TextView tvSleepMonthReportTime;

  /**
   * Binding for the included no-data layout. It is looked up under the id view_none_data_bar,
   * which does not match the field name.
   */
  @NonNull
  public final ViewStatementNoneDataBinding viewNoneDataBar;

  /**
   * Private, so every instance is built by bind from views it has already checked for null. The
   * argument order must match the call at the end of bind, because several arguments share the
   * TextView type and a swap would still compile.
   */
  private FragYangLaoSleepReportMonthBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView cvSleepMonthReportCalendarView, @NonNull LayoutKChartBinding hrKChart,
      @NonNull BarChart mBarChart, @NonNull LayoutKChartBinding respiratoryRespKChart,
      @NonNull TextView tvMonthAvgSleepDuration, @NonNull TextView tvMonthAvgSleepQuality,
      @NonNull TextView tvMonthDifferenceNumber, @NonNull TextView tvMonthDifferenceValue,
      @NonNull TextView tvMonthExcellentNumber, @NonNull TextView tvMonthExcellentValue,
      @NonNull TextView tvMonthGeneralNumber, @NonNull TextView tvMonthGeneralValue,
      @NonNull TextView tvMonthGoodNumber, @NonNull TextView tvMonthGoodValue,
      @NonNull TextView tvMonthLongestSleepDuration, @NonNull TextView tvMonthNoDataNumber,
      @NonNull TextView tvMonthNoDataValue, @NonNull TextView tvMonthShortestSleepDuration,
      @NonNull TextView tvSleepMonthReportLat, @NonNull TextView tvSleepMonthReportNext,
      @NonNull TextView tvSleepMonthReportTime, @NonNull ViewStatementNoneDataBinding viewNoneDataBar) {
    this.rootView = rootView;
    this.cvSleepMonthReportCalendarView = cvSleepMonthReportCalendarView;
    this.hrKChart = hrKChart;
    this.mBarChart = mBarChart;
    this.respiratoryRespKChart = respiratoryRespKChart;
    this.tvMonthAvgSleepDuration = tvMonthAvgSleepDuration;
    this.tvMonthAvgSleepQuality = tvMonthAvgSleepQuality;
    this.tvMonthDifferenceNumber = tvMonthDifferenceNumber;
    this.tvMonthDifferenceValue = tvMonthDifferenceValue;
    this.tvMonthExcellentNumber = tvMonthExcellentNumber;
    this.tvMonthExcellentValue = tvMonthExcellentValue;
    this.tvMonthGeneralNumber = tvMonthGeneralNumber;
    this.tvMonthGeneralValue = tvMonthGeneralValue;
    this.tvMonthGoodNumber = tvMonthGoodNumber;
    this.tvMonthGoodValue = tvMonthGoodValue;
    this.tvMonthLongestSleepDuration = tvMonthLongestSleepDuration;
    this.tvMonthNoDataNumber = tvMonthNoDataNumber;
    this.tvMonthNoDataValue = tvMonthNoDataValue;
    this.tvMonthShortestSleepDuration = tvMonthShortestSleepDuration;
    this.tvSleepMonthReportLat = tvSleepMonthReportLat;
    this.tvSleepMonthReportNext = tvSleepMonthReportNext;
    this.tvSleepMonthReportTime = tvSleepMonthReportTime;
    this.viewNoneDataBar = viewNoneDataBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragYangLaoSleepReportMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragYangLaoSleepReportMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the parent only supplies layout params here.
    // Attaching, if requested, happens separately in the next step.
    View root = inflater.inflate(R.layout.frag_yang_lao_sleep_report_month, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null. With a null parent this call
      // throws before bind ever runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragYangLaoSleepReportMonthBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below it, while a complete
    // set of views returns from inside. The code after the block therefore runs only on failure.
    missingId: {
      id = R.id.cvSleepMonthReportCalendarView;
      // findChildViewById searches the children of rootView, not rootView itself, and yields null
      // when no view matches.
      CalendarView cvSleepMonthReportCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (cvSleepMonthReportCalendarView == null) {
        break missingId;
      }

      id = R.id.hrKChart;
      View hrKChart = ViewBindings.findChildViewById(rootView, id);
      if (hrKChart == null) {
        break missingId;
      }
      // The include is wrapped only after its null check, so the nested bind never receives null.
      LayoutKChartBinding binding_hrKChart = LayoutKChartBinding.bind(hrKChart);

      id = R.id.mBarChart;
      BarChart mBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mBarChart == null) {
        break missingId;
      }

      id = R.id.respiratoryRespKChart;
      View respiratoryRespKChart = ViewBindings.findChildViewById(rootView, id);
      if (respiratoryRespKChart == null) {
        break missingId;
      }
      LayoutKChartBinding binding_respiratoryRespKChart = LayoutKChartBinding.bind(respiratoryRespKChart);

      id = R.id.tvMonthAvgSleepDuration;
      TextView tvMonthAvgSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthAvgSleepDuration == null) {
        break missingId;
      }

      id = R.id.tvMonthAvgSleepQuality;
      TextView tvMonthAvgSleepQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthAvgSleepQuality == null) {
        break missingId;
      }

      id = R.id.tvMonthDifferenceNumber;
      TextView tvMonthDifferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDifferenceNumber == null) {
        break missingId;
      }

      id = R.id.tvMonthDifferenceValue;
      TextView tvMonthDifferenceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDifferenceValue == null) {
        break missingId;
      }

      id = R.id.tvMonthExcellentNumber;
      TextView tvMonthExcellentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthExcellentNumber == null) {
        break missingId;
      }

      id = R.id.tvMonthExcellentValue;
      TextView tvMonthExcellentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthExcellentValue == null) {
        break missingId;
      }

      id = R.id.tvMonthGeneralNumber;
      TextView tvMonthGeneralNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthGeneralNumber == null) {
        break missingId;
      }

      id = R.id.tvMonthGeneralValue;
      TextView tvMonthGeneralValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthGeneralValue == null) {
        break missingId;
      }

      id = R.id.tvMonthGoodNumber;
      TextView tvMonthGoodNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthGoodNumber == null) {
        break missingId;
      }

      id = R.id.tvMonthGoodValue;
      TextView tvMonthGoodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthGoodValue == null) {
        break missingId;
      }

      id = R.id.tvMonthLongestSleepDuration;
      TextView tvMonthLongestSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthLongestSleepDuration == null) {
        break missingId;
      }

      id = R.id.tvMonthNoDataNumber;
      TextView tvMonthNoDataNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthNoDataNumber == null) {
        break missingId;
      }

      id = R.id.tvMonthNoDataValue;
      TextView tvMonthNoDataValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthNoDataValue == null) {
        break missingId;
      }

      id = R.id.tvMonthShortestSleepDuration;
      TextView tvMonthShortestSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthShortestSleepDuration == null) {
        break missingId;
      }

      id = R.id.tvSleepMonthReportLat;
      TextView tvSleepMonthReportLat = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepMonthReportLat == null) {
        break missingId;
      }

      id = R.id.tvSleepMonthReportNext;
      TextView tvSleepMonthReportNext = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepMonthReportNext == null) {
        break missingId;
      }

      id = R.id.tvSleepMonthReportTime;
      TextView tvSleepMonthReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepMonthReportTime == null) {
        break missingId;
      }

      // This id uses underscores and differs from the field name. Renaming it in the layout means
      // changing this lookup as well.
      id = R.id.view_none_data_bar;
      View viewNoneDataBar = ViewBindings.findChildViewById(rootView, id);
      if (viewNoneDataBar == null) {
        break missingId;
      }
      ViewStatementNoneDataBinding binding_viewNoneDataBar = ViewStatementNoneDataBinding.bind(viewNoneDataBar);

      // The cast requires the layout root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException, even when every child was found.
      return new FragYangLaoSleepReportMonthBinding((LinearLayout) rootView,
          cvSleepMonthReportCalendarView, binding_hrKChart, mBarChart, binding_respiratoryRespKChart,
          tvMonthAvgSleepDuration, tvMonthAvgSleepQuality, tvMonthDifferenceNumber,
          tvMonthDifferenceValue, tvMonthExcellentNumber, tvMonthExcellentValue,
          tvMonthGeneralNumber, tvMonthGeneralValue, tvMonthGoodNumber, tvMonthGoodValue,
          tvMonthLongestSleepDuration, tvMonthNoDataNumber, tvMonthNoDataValue,
          tvMonthShortestSleepDuration, tvSleepMonthReportLat, tvSleepMonthReportNext,
          tvSleepMonthReportTime, binding_viewNoneDataBar);
    }
    // id still holds the last id tried, which is the one that returned null. getResourceName turns
    // it into a package:type/name string for the message. For example, if tvMonthGoodNumber is
    // absent, every lookup before it succeeded and the message names that id, not any later
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
