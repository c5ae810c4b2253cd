/*
 * Binds the fourteen public fields of the frag_sleep_compare_data layout. Its LinearLayout root
 * holds a tab layout, five TextViews, two ImageViews, a RecyclerView, a NestedScrollView and three
 * included chart layouts. The two inflate overloads build the tree from the layout and hand its
 * root to bind. bind resolves every child by id in a fixed order, wraps each include with its own
 * binding class and passes everything to the private constructor. The first child not found stops
 * the chain and its resource name goes into a NullPointerException, so a partly filled holder is
 * never returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltero.common.weight.tablayout.CommonTabLayout;
import com.weltero.health.R;

public final class FragSleepCompareDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final TextView comprehensiveContent;

  @NonNull
  public final TextView hideTitle;

  /**
   * Refers to the same LinearLayout as rootView, because bind fills it with the root itself rather
   * than a looked-up child.
   */
  @NonNull
  public final LinearLayout homeCoordinatorLayout;

  @NonNull
  public final SleepChartInfoBarchartBinding mChartInfo;

  /**
   * mChartInfoCompare and mChartInfoDay share one binding class but come from separate bind calls
   * on two different included views.
   */
  @NonNull
  public final SleepChartInfoLinechartBinding mChartInfoCompare;

  @NonNull
  public final SleepChartInfoLinechartBinding mChartInfoDay;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView point1;

  @NonNull
  public final ImageView point2;

  @NonNull
  public final TextView showTitle;

  @NonNull
  public final TextView tvHideDate;

  @NonNull
  public final TextView tvShowDate;

  private FragSleepCompareDataBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout commonTabLayout, @NonNull TextView comprehensiveContent,
      @NonNull TextView hideTitle, @NonNull LinearLayout homeCoordinatorLayout,
      @NonNull SleepChartInfoBarchartBinding mChartInfo,
      @NonNull SleepChartInfoLinechartBinding mChartInfoCompare,
      @NonNull SleepChartInfoLinechartBinding mChartInfoDay, @NonNull RecyclerView mRecycle,
      @NonNull NestedScrollView nestedScrollView, @NonNull ImageView point1,
      @NonNull ImageView point2, @NonNull TextView showTitle, @NonNull TextView tvHideDate,
      @NonNull TextView tvShowDate) {
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
    this.comprehensiveContent = comprehensiveContent;
    this.hideTitle = hideTitle;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.mChartInfo = mChartInfo;
    this.mChartInfoCompare = mChartInfoCompare;
    this.mChartInfoDay = mChartInfoDay;
    this.mRecycle = mRecycle;
    this.nestedScrollView = nestedScrollView;
    this.point1 = point1;
    this.point2 = point2;
    this.showTitle = showTitle;
    this.tvHideDate = tvHideDate;
    this.tvShowDate = tvShowDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSleepCompareDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSleepCompareDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params without adding it.
    // When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.frag_sleep_compare_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSleepCompareDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error.
    int id;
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

      // Some ids use underscores, such as hide_title, while the field names are camelCase. The id,
      // not the field name, must match the layout.
      id = R.id.hide_title;
      TextView hideTitle = rootView.findViewById(id);
      if (hideTitle == null) {
        break missingId;
      }

      // The root itself serves as homeCoordinatorLayout, so no lookup or break is needed here. The
      // cast also throws a ClassCastException early if the root is not a LinearLayout, before the
      // remaining lookups run.
      LinearLayout homeCoordinatorLayout = (LinearLayout) rootView;

      id = R.id.mChartInfo;
      View mChartInfo = rootView.findViewById(id);
      if (mChartInfo == null) {
        break missingId;
      }
      // The bar chart include gets its own binding class, unlike the two line chart includes that
      // follow it.
      SleepChartInfoBarchartBinding viewBinding_mChartInfo = SleepChartInfoBarchartBinding.bind(mChartInfo);

      id = R.id.mChartInfoCompare;
      View mChartInfoCompare = rootView.findViewById(id);
      if (mChartInfoCompare == null) {
        break missingId;
      }
      SleepChartInfoLinechartBinding viewBinding_mChartInfoCompare = SleepChartInfoLinechartBinding.bind(mChartInfoCompare);

      id = R.id.mChartInfoDay;
      View mChartInfoDay = rootView.findViewById(id);
      if (mChartInfoDay == null) {
        break missingId;
      }
      SleepChartInfoLinechartBinding viewBinding_mChartInfoDay = SleepChartInfoLinechartBinding.bind(mChartInfoDay);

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

      id = R.id.point_1;
      ImageView point1 = rootView.findViewById(id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point_2;
      ImageView point2 = rootView.findViewById(id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.show_title;
      TextView showTitle = rootView.findViewById(id);
      if (showTitle == null) {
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

      // Arguments must follow the constructor's parameter order. Many share a type, such as the
      // five TextViews or the two ImageViews, so a swap would still compile.
      return new FragSleepCompareDataBinding((LinearLayout) rootView, commonTabLayout,
          comprehensiveContent, hideTitle, homeCoordinatorLayout, viewBinding_mChartInfo,
          viewBinding_mChartInfoCompare, viewBinding_mChartInfoDay, mRecycle, nestedScrollView,
          point1, point2, showTitle, tvHideDate, tvShowDate);
    }
    // The message carries the full resource name of the id from the step that failed. For example,
    // if only the view for R.id.tvShowDate is absent, every earlier lookup succeeds and that id's
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
