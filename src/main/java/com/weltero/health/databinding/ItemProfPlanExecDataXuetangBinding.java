/*
 * Binds the item_prof_plan_exec_data_xuetang layout to typed final fields for its RelativeLayout
 * root and nine required children. inflate creates the tree, and bind walks the required IDs in a
 * fixed order, checking each result before trying the next. The private constructor runs only
 * after all nine are found. Otherwise the first ID that was not found is turned into its resource
 * name and thrown in a NullPointerException.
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

import com.github.mikephil.charting.charts.LineChart;
import com.weltero.common.weight.tablayout.CommonTabLayout;
import com.weltero.health.R;

public final class ItemProfPlanExecDataXuetangBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Never null on a constructed binding, as bind throws before construction if this lookup fails.
   */
  @NonNull
  public final CommonTabLayout ctlXueTangTabLayout;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final LineChart mLineChartList;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView tvDataContrastList;

  @NonNull
  public final TextView tvQKHideDate;

  @NonNull
  public final TextView tvXueTangSelectTime;

  @NonNull
  public final View vDataLine;

  @NonNull
  public final LinearLayout viewNoneData;

  /**
   * Only bind calls this, and only with non-null views, so the fields need no further checks.
   */
  private ItemProfPlanExecDataXuetangBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTabLayout ctlXueTangTabLayout, @NonNull ImageView ivPosition,
      @NonNull LineChart mLineChartList, @NonNull RecyclerView mRecycle,
      @NonNull TextView tvDataContrastList, @NonNull TextView tvQKHideDate,
      @NonNull TextView tvXueTangSelectTime, @NonNull View vDataLine,
      @NonNull LinearLayout viewNoneData) {
    this.rootView = rootView;
    this.ctlXueTangTabLayout = ctlXueTangTabLayout;
    this.ivPosition = ivPosition;
    this.mLineChartList = mLineChartList;
    this.mRecycle = mRecycle;
    this.tvDataContrastList = tvDataContrastList;
    this.tvQKHideDate = tvQKHideDate;
    this.tvXueTangSelectTime = tvXueTangSelectTime;
    this.vDataLine = vDataLine;
    this.viewNoneData = viewNoneData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfPlanExecDataXuetangBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfPlanExecDataXuetangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here; attaching is left to the explicit addView below so
    // the root can be returned in both cases.
    View root = inflater.inflate(R.layout.item_prof_plan_exec_data_xuetang, parent, false);
    // Calling with attachToParent true and a null parent is not supported, since addView is called
    // on parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfPlanExecDataXuetangBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up; after a break it identifies the missing view.
    int id;
    // A break from any check leaves this block before the return, so execution reaches the
    // exception with id unchanged.
    missingId: {
      id = R.id.ctlXueTangTabLayout;
      CommonTabLayout ctlXueTangTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctlXueTangTabLayout == null) {
        break missingId;
      }

      id = R.id.ivPosition;
      ImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.mLineChartList;
      LineChart mLineChartList = ViewBindings.findChildViewById(rootView, id);
      if (mLineChartList == null) {
        break missingId;
      }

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

      id = R.id.tvXueTangSelectTime;
      TextView tvXueTangSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvXueTangSelectTime == null) {
        break missingId;
      }

      id = R.id.vDataLine;
      View vDataLine = ViewBindings.findChildViewById(rootView, id);
      if (vDataLine == null) {
        break missingId;
      }

      // The lookup uses the layout's snake_case ID view_none_data, while the field takes the
      // camelCase name viewNoneData.
      id = R.id.view_none_data;
      LinearLayout viewNoneData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoneData == null) {
        break missingId;
      }

      // All nine children were found at this point; the cast assumes the layout root is a
      // RelativeLayout.
      return new ItemProfPlanExecDataXuetangBinding((RelativeLayout) rootView, ctlXueTangTabLayout,
          ivPosition, mLineChartList, mRecycle, tvDataContrastList, tvQKHideDate,
          tvXueTangSelectTime, vDataLine, viewNoneData);
    }
    // Example: if every view up to tvXueTangSelectTime exists but vDataLine does not, id is
    // R.id.vDataLine and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
