/*
 * Binds the item_prof_plan_exec_data_xuezhi layout to typed references. inflate builds the view
 * tree and hands its root to bind. bind looks up each required child by id, wraps the included
 * lineChart view in its own binding, and passes everything to the private constructor. An instance
 * holds only the references found at bind time and keeps no other state. bind has to succeed for
 * an instance to exist: a missing child stops construction with an exception that names that id.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.common.weight.tablayout.CommonTabLayout;
import com.weltero.health.R;

public final class ItemProfPlanExecDataXuezhiBinding implements ViewBinding {
  /**
   * The inflated layout root. getRoot returns it typed as RelativeLayout, which is the type bind
   * casts the given view to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTabLayout ctlXueZhiTabLayout;

  @NonNull
  public final ImageView ivPosition;

  /**
   * Unlike the other fields, this is a nested binding rather than a View. It is built from the
   * child found under R.id.lineChart.
   */
  @NonNull
  public final PlanXzhiDataManageRecentLineChartBinding lineChart;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView tvDataContrastList;

  @NonNull
  public final TextView tvQKHideDate;

  @NonNull
  public final TextView tvXueZhiSelectTime;

  @NonNull
  public final View vDataLine;

  @NonNull
  public final LinearLayout viewNoneData;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field is
   * non-null once it is built.
   */
  private ItemProfPlanExecDataXuezhiBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTabLayout ctlXueZhiTabLayout, @NonNull ImageView ivPosition,
      @NonNull PlanXzhiDataManageRecentLineChartBinding lineChart, @NonNull RecyclerView mRecycle,
      @NonNull TextView tvDataContrastList, @NonNull TextView tvQKHideDate,
      @NonNull TextView tvXueZhiSelectTime, @NonNull View vDataLine,
      @NonNull LinearLayout viewNoneData) {
    this.rootView = rootView;
    this.ctlXueZhiTabLayout = ctlXueZhiTabLayout;
    this.ivPosition = ivPosition;
    this.lineChart = lineChart;
    this.mRecycle = mRecycle;
    this.tvDataContrastList = tvDataContrastList;
    this.tvQKHideDate = tvQKHideDate;
    this.tvXueZhiSelectTime = tvXueZhiSelectTime;
    this.vDataLine = vDataLine;
    this.viewNoneData = viewNoneData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfPlanExecDataXuezhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so the root gets layout parameters
   * generated by that parent without being added. It is added by hand only when attachToParent is
   * true, and in that case parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ItemProfPlanExecDataXuezhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_prof_plan_exec_data_xuezhi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first one missing. For example, if
   * ctlXueZhiTabLayout and ivPosition are found but lineChart is not, id still holds
   * R.id.lineChart at the break, so the exception names that resource and the later ids are never
   * looked up. rootView must be a RelativeLayout, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static ItemProfPlanExecDataXuezhiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ctlXueZhiTabLayout;
      CommonTabLayout ctlXueZhiTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctlXueZhiTabLayout == null) {
        break missingId;
      }

      id = R.id.ivPosition;
      ImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.lineChart;
      View lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }
      // The nested bind runs before mRecycle is looked up, so any exception it throws comes out
      // ahead of the later missing-id checks.
      PlanXzhiDataManageRecentLineChartBinding binding_lineChart = PlanXzhiDataManageRecentLineChartBinding.bind(lineChart);

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.tvDataContrastList;
      TextView tvDataContrastList = ViewBindings.findChildViewById(rootView, id);
      if (tvDataContrastList == null) {
        break missingId;
      }

      id = R.id.tvQKHideDate;
      TextView tvQKHideDate = ViewBindings.findChildViewById(rootView, id);
      if (tvQKHideDate == null) {
        break missingId;
      }

      id = R.id.tvXueZhiSelectTime;
      TextView tvXueZhiSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvXueZhiSelectTime == null) {
        break missingId;
      }

      id = R.id.vDataLine;
      View vDataLine = ViewBindings.findChildViewById(rootView, id);
      if (vDataLine == null) {
        break missingId;
      }

      id = R.id.view_none_data;
      LinearLayout viewNoneData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoneData == null) {
        break missingId;
      }

      return new ItemProfPlanExecDataXuezhiBinding((RelativeLayout) rootView, ctlXueZhiTabLayout,
          ivPosition, binding_lineChart, mRecycle, tvDataContrastList, tvQKHideDate,
          tvXueZhiSelectTime, vDataLine, viewNoneData);
    }
    // Reached only through a break, so id is the last value assigned, which is the first id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
