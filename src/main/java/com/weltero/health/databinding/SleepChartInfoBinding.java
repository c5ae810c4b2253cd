/*
 * Inflates sleep_chart_info, or wraps an existing one, and holds its LinearLayout root with three
 * TextViews, an MPAndroidChart LineChart and a SleepInfoView. Either inflate overload ends in
 * bind, which looks the five children up by ID in order and only then calls the private
 * constructor. A child not found stops binding with a NullPointerException naming the first absent
 * ID.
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

import com.github.mikephil.charting.charts.LineChart;
import com.weltero.common.weight.SleepInfoView;
import com.weltero.health.R;

public final class SleepChartInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mDesc;

  @NonNull
  public final TextView mEnd;

  @NonNull
  public final LineChart mLineChart;

  @NonNull
  public final SleepInfoView mSLeepShow;

  @NonNull
  public final TextView mStart;

  private SleepChartInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView mDesc,
      @NonNull TextView mEnd, @NonNull LineChart mLineChart, @NonNull SleepInfoView mSLeepShow,
      @NonNull TextView mStart) {
    this.rootView = rootView;
    this.mDesc = mDesc;
    this.mEnd = mEnd;
    this.mLineChart = mLineChart;
    this.mSLeepShow = mSLeepShow;
    this.mStart = mStart;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepChartInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepChartInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the root is added at most once, by the branch
    // below. That branch requires a non-null parent.
    View root = inflater.inflate(R.layout.sleep_chart_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepChartInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // The mDesc, mEnd and mStart IDs are app-wide resource constants, so they resolve to the same
    // integers as in other layouts that reuse those names. The search is limited to this root's
    // subtree.
    missingId: {
      id = R.id.mDesc;
      TextView mDesc = rootView.findViewById(id);
      if (mDesc == null) {
        break missingId;
      }

      id = R.id.mEnd;
      TextView mEnd = rootView.findViewById(id);
      if (mEnd == null) {
        break missingId;
      }

      // The lookup is cast to the chart type, so any other view type under mLineChart fails with
      // ClassCastException.
      id = R.id.mLineChart;
      LineChart mLineChart = rootView.findViewById(id);
      if (mLineChart == null) {
        break missingId;
      }

      id = R.id.mSLeepShow;
      SleepInfoView mSLeepShow = rootView.findViewById(id);
      if (mSLeepShow == null) {
        break missingId;
      }

      id = R.id.mStart;
      TextView mStart = rootView.findViewById(id);
      if (mStart == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups pass. A non-LinearLayout root throws
      // ClassCastException here.
      return new SleepChartInfoBinding((LinearLayout) rootView, mDesc, mEnd, mLineChart,
          mSLeepShow, mStart);
    }
    // If both mLineChart and mStart are absent, only mLineChart is reported, since it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
