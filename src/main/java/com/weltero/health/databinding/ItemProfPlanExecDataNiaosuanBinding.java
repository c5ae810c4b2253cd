/*
 * Binds the item_prof_plan_exec_data_niaosuan layout to typed final fields so callers can reach
 * its views without calling findViewById. The inflate overloads build the view tree and pass it to
 * bind. bind looks up nine required children by ID in a fixed order and calls the private
 * constructor only after every lookup has succeeded. A missing child makes bind throw, so it never
 * returns a partly filled binding.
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

public final class ItemProfPlanExecDataNiaosuanBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is non-null on any instance, because bind never reaches the
   * constructor with a null argument.
   */
  @NonNull
  public final CommonTabLayout ctlNiaoSuanTabLayout;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final LineChart mLineChartList;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView tvDataContrastList;

  @NonNull
  public final TextView tvNiaoSuanSelectTime;

  @NonNull
  public final TextView tvQKHideDate;

  @NonNull
  public final View vDataLine;

  @NonNull
  public final LinearLayout viewNoneData;

  /**
   * Private, so bind is the only way to create an instance, and its arguments have already been
   * checked there; the constructor only stores the references.
   */
  private ItemProfPlanExecDataNiaosuanBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTabLayout ctlNiaoSuanTabLayout, @NonNull ImageView ivPosition,
      @NonNull LineChart mLineChartList, @NonNull RecyclerView mRecycle,
      @NonNull TextView tvDataContrastList, @NonNull TextView tvNiaoSuanSelectTime,
      @NonNull TextView tvQKHideDate, @NonNull View vDataLine, @NonNull LinearLayout viewNoneData) {
    this.rootView = rootView;
    this.ctlNiaoSuanTabLayout = ctlNiaoSuanTabLayout;
    this.ivPosition = ivPosition;
    this.mLineChartList = mLineChartList;
    this.mRecycle = mRecycle;
    this.tvDataContrastList = tvDataContrastList;
    this.tvNiaoSuanSelectTime = tvNiaoSuanSelectTime;
    this.tvQKHideDate = tvQKHideDate;
    this.vDataLine = vDataLine;
    this.viewNoneData = viewNoneData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfPlanExecDataNiaosuanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout_ attributes have no parent to build LayoutParams
    // from, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfPlanExecDataNiaosuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so inflate returns the layout root rather than the
    // parent; a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_prof_plan_exec_data_niaosuan, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfPlanExecDataNiaosuanBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block, past the return, to the exception
    // below; the order of the lookups decides which missing ID gets reported.
    missingId: {
      id = R.id.ctlNiaoSuanTabLayout;
      CommonTabLayout ctlNiaoSuanTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctlNiaoSuanTabLayout == null) {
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

      id = R.id.tvNiaoSuanSelectTime;
      TextView tvNiaoSuanSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNiaoSuanSelectTime == null) {
        break missingId;
      }

      id = R.id.tvQKHideDate;
      TextView tvQKHideDate = ViewBindings.findChildViewById(rootView, id);
      if (tvQKHideDate == null) {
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

      // The cast requires the inflated root to be a RelativeLayout, otherwise a ClassCastException
      // is thrown here.
      return new ItemProfPlanExecDataNiaosuanBinding((RelativeLayout) rootView,
          ctlNiaoSuanTabLayout, ivPosition, mLineChartList, mRecycle, tvDataContrastList,
          tvNiaoSuanSelectTime, tvQKHideDate, vDataLine, viewNoneData);
    }
    // Example: if ctlNiaoSuanTabLayout is found but ivPosition is not, id still holds
    // R.id.ivPosition, and getResourceName gives its full package:id/ivPosition name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
