/*
 * Binds the blood_fat_chart layout, rooted in a LinearLayout, to typed fields. The tree holds a
 * BarChart and a LineChart from the MPAndroidChart library, a FrameLayout, an empty-state
 * LinearLayout, three text views and two image views. Either inflate overload builds the tree and
 * passes its root to bind. bind makes nine lookups in a fixed order and calls the private
 * constructor only when every one succeeds. Both charts are therefore always bound together.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.weltero.health.R;

public final class BloodFatChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flChartLayout;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * This and mLineChart are both non-null after bind. The binding sets no visibility on either, so
   * which chart shows is left to the caller.
   */
  @NonNull
  public final BarChart mBarChart;

  @NonNull
  public final TextView mDesc;

  @NonNull
  public final LineChart mLineChart;

  @NonNull
  public final TextView mTip;

  @NonNull
  public final TextView tvBloodValue;

  /**
   * Despite the Tv suffix, this and zhuzhuanTv are ImageViews. findChildViewById's generic result
   * is cast to the declared type, so a TextView with this id in the layout would throw
   * ClassCastException in bind.
   */
  @NonNull
  public final ImageView zhexianTv;

  @NonNull
  public final ImageView zhuzhuanTv;

  private BloodFatChartBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flChartLayout, @NonNull LinearLayout llEmpty, @NonNull BarChart mBarChart,
      @NonNull TextView mDesc, @NonNull LineChart mLineChart, @NonNull TextView mTip,
      @NonNull TextView tvBloodValue, @NonNull ImageView zhexianTv, @NonNull ImageView zhuzhuanTv) {
    this.rootView = rootView;
    this.flChartLayout = flChartLayout;
    this.llEmpty = llEmpty;
    this.mBarChart = mBarChart;
    this.mDesc = mDesc;
    this.mLineChart = mLineChart;
    this.mTip = mTip;
    this.tvBloodValue = tvBloodValue;
    this.zhexianTv = zhexianTv;
    this.zhuzhuanTv = zhuzhuanTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BloodFatChartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BloodFatChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching, so the parent only supplies layout params.
    // Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.blood_fat_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BloodFatChartBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Nine lookups in field order. The first null leaves id on that entry, and control jumps past
    // the return.
    missingId: {
      id = R.id.flChartLayout;
      FrameLayout flChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (flChartLayout == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.mBarChart;
      BarChart mBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mBarChart == null) {
        break missingId;
      }

      id = R.id.mDesc;
      TextView mDesc = ViewBindings.findChildViewById(rootView, id);
      if (mDesc == null) {
        break missingId;
      }

      id = R.id.mLineChart;
      LineChart mLineChart = ViewBindings.findChildViewById(rootView, id);
      if (mLineChart == null) {
        break missingId;
      }

      id = R.id.mTip;
      TextView mTip = ViewBindings.findChildViewById(rootView, id);
      if (mTip == null) {
        break missingId;
      }

      id = R.id.tv_blood_value;
      TextView tvBloodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodValue == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout. Both chart arguments have distinct types, but mDesc and
      // mTip are both TextViews, so swapping them here would still compile.
      return new BloodFatChartBinding((LinearLayout) rootView, flChartLayout, llEmpty, mBarChart,
          mDesc, mLineChart, mTip, tvBloodValue, zhexianTv, zhuzhuanTv);
    }
    // If only zhuzhuan_tv were absent, the eight earlier lookups pass and the message ends in
    // "id/zhuzhuan_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
