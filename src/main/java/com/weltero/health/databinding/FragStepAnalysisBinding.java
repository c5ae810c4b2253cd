/*
 * Binds the views of the frag_step_analysis layout to typed final fields, so callers reach the
 * tabs, the chart container, the bar chart, the text views and the included no-data layout without
 * looking them up. Both inflate methods inflate that layout and end in bind, and bind can also
 * take a root that was inflated elsewhere. bind resolves every required id under the root and
 * throws a NullPointerException naming the first id it cannot find. Otherwise it passes all the
 * views to the private constructor, so a built instance never holds a null view.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.weltero.common.weight.tablayout.CommonTabLayout;
import com.weltero.health.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and each field is
 * assigned once from the views bind found.
 */
public final class FragStepAnalysisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final FrameLayout flChartLayout;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final LinearLayout llOverview;

  @NonNull
  public final BarChart mBarChart;

  @NonNull
  public final TextView tvAvgStepNum;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHideDate;

  @NonNull
  public final TextView tvOverviewTitle;

  @NonNull
  public final TextView tvShowDate;

  @NonNull
  public final TextView tvStepNum;

  @NonNull
  public final TextView tvTotalStepNum;

  /**
   * Holds the binding of the included no-data layout rather than a raw View; views inside that
   * include are reached through its fields.
   */
  @NonNull
  public final ViewStatementNoneDataBinding viewNoneData;

  private FragStepAnalysisBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTabLayout commonTabLayout, @NonNull FrameLayout flChartLayout,
      @NonNull ImageView ivPosition, @NonNull LinearLayout llOverview, @NonNull BarChart mBarChart,
      @NonNull TextView tvAvgStepNum, @NonNull TextView tvDate, @NonNull TextView tvHideDate,
      @NonNull TextView tvOverviewTitle, @NonNull TextView tvShowDate, @NonNull TextView tvStepNum,
      @NonNull TextView tvTotalStepNum, @NonNull ViewStatementNoneDataBinding viewNoneData) {
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
    this.flChartLayout = flChartLayout;
    this.ivPosition = ivPosition;
    this.llOverview = llOverview;
    this.mBarChart = mBarChart;
    this.tvAvgStepNum = tvAvgStepNum;
    this.tvDate = tvDate;
    this.tvHideDate = tvHideDate;
    this.tvOverviewTitle = tvOverviewTitle;
    this.tvShowDate = tvShowDate;
    this.tvStepNum = tvStepNum;
    this.tvTotalStepNum = tvTotalStepNum;
    this.viewNoneData = viewNoneData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragStepAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragStepAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches; a non-null parent only supplies layout
    // params for the root. With attachToParent true the parent must be non-null, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.frag_step_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragStepAnalysisBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.commonTabLayout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.flChartLayout;
      FrameLayout flChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (flChartLayout == null) {
        break missingId;
      }

      id = R.id.ivPosition;
      ImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.llOverview;
      LinearLayout llOverview = ViewBindings.findChildViewById(rootView, id);
      if (llOverview == null) {
        break missingId;
      }

      id = R.id.mBarChart;
      // If the view under this id is not a BarChart, the implied cast on assignment throws
      // ClassCastException instead of reaching the null check; every typed lookup here behaves the
      // same way.
      BarChart mBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mBarChart == null) {
        break missingId;
      }

      id = R.id.tvAvgStepNum;
      TextView tvAvgStepNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgStepNum == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHideDate;
      TextView tvHideDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHideDate == null) {
        break missingId;
      }

      id = R.id.tvOverviewTitle;
      TextView tvOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewTitle == null) {
        break missingId;
      }

      id = R.id.tvShowDate;
      TextView tvShowDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDate == null) {
        break missingId;
      }

      id = R.id.tvStepNum;
      TextView tvStepNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNum == null) {
        break missingId;
      }

      id = R.id.tvTotalStepNum;
      TextView tvTotalStepNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStepNum == null) {
        break missingId;
      }

      id = R.id.view_none_data;
      View viewNoneData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoneData == null) {
        break missingId;
      }
      // The include's own binding is built only after its root view is found, and its bind runs
      // its own lookups inside that subtree.
      ViewStatementNoneDataBinding binding_viewNoneData = ViewStatementNoneDataBinding.bind(viewNoneData);

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragStepAnalysisBinding((RelativeLayout) rootView, commonTabLayout, flChartLayout,
          ivPosition, llOverview, mBarChart, tvAvgStepNum, tvDate, tvHideDate, tvOverviewTitle,
          tvShowDate, tvStepNum, tvTotalStepNum, binding_viewNoneData);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, if tvDate
    // is absent, the six lookups before it succeed, id is R.id.tvDate, and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
