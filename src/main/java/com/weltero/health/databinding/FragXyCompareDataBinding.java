/*
 * Gives typed, non-null access to the views of the frag_xy_compare_data layout, whose root must be
 * a LinearLayout. inflate builds the view tree and passes its root to bind. bind finds each
 * required id in a fixed order, throws a NullPointerException naming the first one not found, and
 * otherwise hands all views to the private constructor. homeCoordinatorLayout is not searched for,
 * because it is the root itself, so it and getRoot return the same object.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.weltero.common.weight.tablayout.CommonTabLayout;
import com.weltero.health.R;

public final class FragXyCompareDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final TextView comprehensiveContent;

  @NonNull
  public final TextView hideTitle;

  /**
   * Holds the same LinearLayout as rootView, because bind assigns the root to it directly instead
   * of calling findViewById.
   */
  @NonNull
  public final LinearLayout homeCoordinatorLayout;

  @NonNull
  public final BarChart mBarChart;

  @NonNull
  public final BarChart mBarChartTwo;

  @NonNull
  public final LineChart mLineChart;

  @NonNull
  public final LineChart mLineChartTwo;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView showTitle;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvHideDate;

  @NonNull
  public final TextView tvShowDate;

  /**
   * Private, so only bind creates instances, after every looked-up view has passed its null check.
   */
  private FragXyCompareDataBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout commonTabLayout, @NonNull TextView comprehensiveContent,
      @NonNull TextView hideTitle, @NonNull LinearLayout homeCoordinatorLayout,
      @NonNull BarChart mBarChart, @NonNull BarChart mBarChartTwo, @NonNull LineChart mLineChart,
      @NonNull LineChart mLineChartTwo, @NonNull RecyclerView mRecycle,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView showTitle,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView tvHideDate,
      @NonNull TextView tvShowDate) {
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
    this.comprehensiveContent = comprehensiveContent;
    this.hideTitle = hideTitle;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.mBarChart = mBarChart;
    this.mBarChartTwo = mBarChartTwo;
    this.mLineChart = mLineChart;
    this.mLineChartTwo = mLineChartTwo;
    this.mRecycle = mRecycle;
    this.nestedScrollView = nestedScrollView;
    this.showTitle = showTitle;
    this.text1 = text1;
    this.text2 = text2;
    this.tvHideDate = tvHideDate;
    this.tvShowDate = tvShowDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragXyCompareDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params and the view is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragXyCompareDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually below, so parent only supplies layout params;
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.frag_xy_compare_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens first, so a missing view throws after the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragXyCompareDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a failed check leaves id naming the missing view and
    // stops the search there.
    missingId: {
      id = R.id.commonTabLayout;
      CommonTabLayout commonTabLayout = rootView.findViewById(id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.comprehensiveContent;
      TextView comprehensiveContent = rootView.findViewById(id);
      if (comprehensiveContent == null) {
        break missingId;
      }

      id = R.id.hide_title;
      TextView hideTitle = rootView.findViewById(id);
      if (hideTitle == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so there is no id and no null check
      // for this view; a root that is not a LinearLayout throws ClassCastException here, before
      // the charts are looked up.
      LinearLayout homeCoordinatorLayout = (LinearLayout) rootView;

      id = R.id.mBarChart;
      BarChart mBarChart = rootView.findViewById(id);
      if (mBarChart == null) {
        break missingId;
      }

      id = R.id.mBarChartTwo;
      BarChart mBarChartTwo = rootView.findViewById(id);
      if (mBarChartTwo == null) {
        break missingId;
      }

      id = R.id.mLineChart;
      LineChart mLineChart = rootView.findViewById(id);
      if (mLineChart == null) {
        break missingId;
      }

      id = R.id.mLineChartTwo;
      LineChart mLineChartTwo = rootView.findViewById(id);
      if (mLineChartTwo == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = rootView.findViewById(id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.show_title;
      TextView showTitle = rootView.findViewById(id);
      if (showTitle == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tvHideDate;
      TextView tvHideDate = rootView.findViewById(id);
      if (tvHideDate == null) {
        break missingId;
      }

      id = R.id.tvShowDate;
      TextView tvShowDate = rootView.findViewById(id);
      if (tvShowDate == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order; the first argument and
      // homeCoordinatorLayout are the same object.
      return new FragXyCompareDataBinding((LinearLayout) rootView, commonTabLayout,
          comprehensiveContent, hideTitle, homeCoordinatorLayout, mBarChart, mBarChartTwo,
          mLineChart, mLineChartTwo, mRecycle, nestedScrollView, showTitle, text1, text2, tvHideDate, tvShowDate);
    }
    // Reached only through a break. Example: if both bar charts were found but mLineChart was not,
    // id is left at R.id.mLineChart and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
