/*
 * Binds the item_prof_plan_exec_data_tizhi layout to typed final fields for ten required children
 * under a RelativeLayout root. inflate creates the views and passes them to bind. bind resolves
 * each child by ID, one after another, stops at the first absent one and throws with that ID's
 * resource name. Only a complete set of views reaches the private constructor, so callers can use
 * any field without a null check. Two fields share the LineChart type and are told apart only by
 * their IDs.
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

public final class ItemProfPlanExecDataTizhiBinding implements ViewBinding {
  /**
   * Returned through getRoot, typed as RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTabLayout ctlTiZhiTabLayout;

  @NonNull
  public final ImageView ivPosition;

  /**
   * Has the same type as mLineChartList; the two are bound from different IDs, so each field is
   * tied to whichever chart carries its ID in the layout.
   */
  @NonNull
  public final LineChart mBMILineChartList;

  @NonNull
  public final LineChart mLineChartList;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView tvDataContrastList;

  @NonNull
  public final TextView tvQKHideDate;

  @NonNull
  public final TextView tvTiZhiSelectTime;

  @NonNull
  public final View vDataLine;

  @NonNull
  public final LinearLayout viewNoneData;

  /**
   * Reachable only from bind; it assigns the already-validated views and performs no lookups.
   */
  private ItemProfPlanExecDataTizhiBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTabLayout ctlTiZhiTabLayout, @NonNull ImageView ivPosition,
      @NonNull LineChart mBMILineChartList, @NonNull LineChart mLineChartList,
      @NonNull RecyclerView mRecycle, @NonNull TextView tvDataContrastList,
      @NonNull TextView tvQKHideDate, @NonNull TextView tvTiZhiSelectTime, @NonNull View vDataLine,
      @NonNull LinearLayout viewNoneData) {
    this.rootView = rootView;
    this.ctlTiZhiTabLayout = ctlTiZhiTabLayout;
    this.ivPosition = ivPosition;
    this.mBMILineChartList = mBMILineChartList;
    this.mLineChartList = mLineChartList;
    this.mRecycle = mRecycle;
    this.tvDataContrastList = tvDataContrastList;
    this.tvQKHideDate = tvQKHideDate;
    this.tvTiZhiSelectTime = tvTiZhiSelectTime;
    this.vDataLine = vDataLine;
    this.viewNoneData = viewNoneData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfPlanExecDataTizhiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and has no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfPlanExecDataTizhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root itself; attaching, if asked for,
    // happens on the next line.
    View root = inflater.inflate(R.layout.item_prof_plan_exec_data_tizhi, parent, false);
    // A true attachToParent assumes parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfPlanExecDataTizhiBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the error path can report exactly which ID failed.
    int id;
    // Any null result jumps out of this block, skipping the return and landing on the throw.
    missingId: {
      id = R.id.ctlTiZhiTabLayout;
      // findChildViewById is generic and takes its type from the assignment, so a view of another
      // class under this ID fails with a ClassCastException rather than returning null.
      CommonTabLayout ctlTiZhiTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctlTiZhiTabLayout == null) {
        break missingId;
      }

      id = R.id.ivPosition;
      ImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.mBMILineChartList;
      LineChart mBMILineChartList = ViewBindings.findChildViewById(rootView, id);
      if (mBMILineChartList == null) {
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

      id = R.id.tvTiZhiSelectTime;
      TextView tvTiZhiSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTiZhiSelectTime == null) {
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

      // Reached only when all ten lookups returned non-null views; the root must be a
      // RelativeLayout for the cast to succeed.
      return new ItemProfPlanExecDataTizhiBinding((RelativeLayout) rootView, ctlTiZhiTabLayout,
          ivPosition, mBMILineChartList, mLineChartList, mRecycle, tvDataContrastList,
          tvQKHideDate, tvTiZhiSelectTime, vDataLine, viewNoneData);
    }
    // The local String can share the label's name because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
