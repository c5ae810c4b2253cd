/*
 * Binds the item_prof_plan_exec_data_xueya layout to typed final fields: a RelativeLayout root and
 * thirteen required children, including a CombinedChart, a LineChart, two LinearLayouts besides
 * viewNoneData, and two ImageViews. The inflate overloads create the tree and hand it to bind.
 * bind looks each child up by ID, in the same order as the fields are declared, and builds the
 * binding only when all thirteen are present. If any is absent, it throws a NullPointerException
 * naming the first missing ID, so no caller receives a partly bound object.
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

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.weltero.common.weight.tablayout.CommonTabLayout;
import com.weltero.health.R;

public final class ItemProfPlanExecDataXueyaBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; the cast in bind ensures that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as CombinedChart, a different class from the LineChart in mLineChartList; the layout
   * view with this ID must be of this class for the assignment in bind to succeed.
   */
  @NonNull
  public final CombinedChart ccKCChart;

  @NonNull
  public final CommonTabLayout ctlXueYaTabLayout;

  @NonNull
  public final LinearLayout llBarDot;

  @NonNull
  public final LinearLayout llLineDot;

  @NonNull
  public final LineChart mLineChartList;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView tvDataContrastList;

  @NonNull
  public final TextView tvDataTile;

  @NonNull
  public final TextView tvXueYaSelectTime;

  @NonNull
  public final View vDataLine;

  @NonNull
  public final LinearLayout viewNoneData;

  /**
   * The field name is the camelCase form of the ID zhexian_tv, and the ID in bind keeps the
   * underscore form.
   */
  @NonNull
  public final ImageView zhexianTv;

  @NonNull
  public final ImageView zhuzhuanTv;

  /**
   * Takes thirteen views plus the root, in the same order bind passes them; it stores them without
   * checking, because bind has already done so.
   */
  private ItemProfPlanExecDataXueyaBinding(@NonNull RelativeLayout rootView,
      @NonNull CombinedChart ccKCChart, @NonNull CommonTabLayout ctlXueYaTabLayout,
      @NonNull LinearLayout llBarDot, @NonNull LinearLayout llLineDot,
      @NonNull LineChart mLineChartList, @NonNull RecyclerView mRecycle,
      @NonNull TextView tvDataContrastList, @NonNull TextView tvDataTile,
      @NonNull TextView tvXueYaSelectTime, @NonNull View vDataLine,
      @NonNull LinearLayout viewNoneData, @NonNull ImageView zhexianTv,
      @NonNull ImageView zhuzhuanTv) {
    this.rootView = rootView;
    this.ccKCChart = ccKCChart;
    this.ctlXueYaTabLayout = ctlXueYaTabLayout;
    this.llBarDot = llBarDot;
    this.llLineDot = llLineDot;
    this.mLineChartList = mLineChartList;
    this.mRecycle = mRecycle;
    this.tvDataContrastList = tvDataContrastList;
    this.tvDataTile = tvDataTile;
    this.tvXueYaSelectTime = tvXueYaSelectTime;
    this.vDataLine = vDataLine;
    this.viewNoneData = viewNoneData;
    this.zhexianTv = zhexianTv;
    this.zhuzhuanTv = zhuzhuanTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfPlanExecDataXueyaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the root's layout_ attributes from the XML
    // therefore have no LayoutParams applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfPlanExecDataXueyaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value as the layout root; the parent, when present, is used
    // only for LayoutParams at this step.
    View root = inflater.inflate(R.layout.item_prof_plan_exec_data_xueya, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfPlanExecDataXueyaBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so the error path can name the view that failed.
    int id;
    // A null result from any of the thirteen lookups breaks out of this block, skipping the return
    // and going straight to the exception.
    missingId: {
      id = R.id.ccKCChart;
      // The generic lookup takes its type from this variable, so a view of another class under
      // this ID gives a ClassCastException, not null.
      CombinedChart ccKCChart = ViewBindings.findChildViewById(rootView, id);
      if (ccKCChart == null) {
        break missingId;
      }

      id = R.id.ctlXueYaTabLayout;
      CommonTabLayout ctlXueYaTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctlXueYaTabLayout == null) {
        break missingId;
      }

      id = R.id.llBarDot;
      LinearLayout llBarDot = ViewBindings.findChildViewById(rootView, id);
      if (llBarDot == null) {
        break missingId;
      }

      id = R.id.llLineDot;
      LinearLayout llLineDot = ViewBindings.findChildViewById(rootView, id);
      if (llLineDot == null) {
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

      id = R.id.tvDataTile;
      TextView tvDataTile = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTile == null) {
        break missingId;
      }

      id = R.id.tvXueYaSelectTime;
      TextView tvXueYaSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvXueYaSelectTime == null) {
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

      // The last two lookups use the snake_case IDs zhexian_tv and zhuzhuan_tv; renaming them in
      // the layout would change only these IDs, not the field names.
      id = R.id.zhexian_tv;
      ImageView zhexianTv = ViewBindings.findChildViewById(rootView, id);
      if (zhexianTv == null) {
        break missingId;
      }

      id = R.id.zhuzhuan_tv;
      ImageView zhuzhuanTv = ViewBindings.findChildViewById(rootView, id);
      if (zhuzhuanTv == null) {
        break missingId;
      }

      // All thirteen views are non-null here; the root must be a RelativeLayout for the cast to
      // succeed.
      return new ItemProfPlanExecDataXueyaBinding((RelativeLayout) rootView, ccKCChart,
          ctlXueYaTabLayout, llBarDot, llLineDot, mLineChartList, mRecycle, tvDataContrastList,
          tvDataTile, tvXueYaSelectTime, vDataLine, viewNoneData, zhexianTv, zhuzhuanTv);
    }
    // Example: if only zhuzhuan_tv is missing, twelve checks pass, id is R.id.zhuzhuan_tv, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
