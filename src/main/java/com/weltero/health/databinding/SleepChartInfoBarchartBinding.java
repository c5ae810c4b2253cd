/*
 * Inflates sleep_chart_info_barchart, or wraps an existing one, and holds its LinearLayout root,
 * two ImageViews, a BarChart from the MPAndroidChart library and three TextViews. Both inflate
 * overloads finish in bind, which finds the children by ID in order. It fills barParent by casting
 * the root instead of searching for it. The private constructor is reached only after every lookup
 * succeeds, so no field is ever null.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.weltero.health.R;

public final class SleepChartInfoBarchartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barDeepIv;

  @NonNull
  public final ImageView barLightIv;

  /**
   * The same object as rootView and getRoot(), since bind assigns the root itself here.
   */
  @NonNull
  public final LinearLayout barParent;

  @NonNull
  public final BarChart mBarChart;

  @NonNull
  public final TextView mDesc;

  @NonNull
  public final TextView mSleepTime;

  @NonNull
  public final TextView title;

  private SleepChartInfoBarchartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView barDeepIv, @NonNull ImageView barLightIv,
      @NonNull LinearLayout barParent, @NonNull BarChart mBarChart, @NonNull TextView mDesc,
      @NonNull TextView mSleepTime, @NonNull TextView title) {
    this.rootView = rootView;
    this.barDeepIv = barDeepIv;
    this.barLightIv = barLightIv;
    this.barParent = barParent;
    this.mBarChart = mBarChart;
    this.mDesc = mDesc;
    this.mSleepTime = mSleepTime;
    this.title = title;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepChartInfoBarchartBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached. The caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepChartInfoBarchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sleep_chart_info_barchart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepChartInfoBarchartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.bar_deep_iv;
      ImageView barDeepIv = rootView.findViewById(id);
      if (barDeepIv == null) {
        break missingId;
      }

      id = R.id.bar_light_iv;
      ImageView barLightIv = rootView.findViewById(id);
      if (barLightIv == null) {
        break missingId;
      }

      // No lookup happens for barParent: the root itself is the bar container, so this cast runs
      // before mBarChart is searched. A non-LinearLayout root throws ClassCastException here
      // rather than the missing-view error.
      LinearLayout barParent = (LinearLayout) rootView;

      // findViewById is generic, so the result is cast to BarChart. A view of another type under
      // this ID throws ClassCastException instead.
      id = R.id.mBarChart;
      BarChart mBarChart = rootView.findViewById(id);
      if (mBarChart == null) {
        break missingId;
      }

      id = R.id.mDesc;
      TextView mDesc = rootView.findViewById(id);
      if (mDesc == null) {
        break missingId;
      }

      id = R.id.mSleepTime;
      TextView mSleepTime = rootView.findViewById(id);
      if (mSleepTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SleepChartInfoBarchartBinding((LinearLayout) rootView, barDeepIv, barLightIv,
          barParent, mBarChart, mDesc, mSleepTime, title);
    }
    // Example: with mDesc absent, id equals R.id.mDesc at the break and the message names it.
    // mSleepTime and title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
