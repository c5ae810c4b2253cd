/*
 * Turns the sleep day statistics layout into a typed holder of its LinearLayout root, a
 * CoordinatorLayout, and three nested bindings for the chart, score and scale sections. Both
 * inflate overloads end in bind. bind looks each view up by id in a fixed order and builds the
 * holder only when all four are found. Otherwise it throws, naming the first absent id.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class FragSleepDayStaticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SleepChartInfoLinechartBinding mChartInfo;

  @NonNull
  public final SleepScoreInfoBinding mScoreInfo;

  @NonNull
  public final CoordinatorLayout nestedScrollView;

  @NonNull
  public final SleepScaleInfoBinding scaleInfo;

  private FragSleepDayStaticsBinding(@NonNull LinearLayout rootView,
      @NonNull SleepChartInfoLinechartBinding mChartInfo,
      @NonNull SleepScoreInfoBinding mScoreInfo,
      @NonNull CoordinatorLayout nestedScrollView,
      @NonNull SleepScaleInfoBinding scaleInfo) {
    this.rootView = rootView;
    this.mChartInfo = mChartInfo;
    this.mScoreInfo = mScoreInfo;
    this.nestedScrollView = nestedScrollView;
    this.scaleInfo = scaleInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSleepDayStaticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSleepDayStaticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit it, but attaching is
    // left to the next step, so with attachToParent false the view comes back detached.
    View root = inflater.inflate(R.layout.frag_sleep_day_statics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSleepDayStaticsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.mChartInfo;
      View mChartInfo = rootView.findViewById(id);
      if (mChartInfo == null) {
        break missingId;
      }
      // The found view is wrapped by the nested binding's own bind, so the field holds that
      // binding rather than the raw view.
      SleepChartInfoLinechartBinding binding_mChartInfo = SleepChartInfoLinechartBinding.bind(mChartInfo);

      id = R.id.mScoreInfo;
      View mScoreInfo = rootView.findViewById(id);
      if (mScoreInfo == null) {
        break missingId;
      }
      SleepScoreInfoBinding binding_mScoreInfo = SleepScoreInfoBinding.bind(mScoreInfo);

      id = R.id.nested_scroll_view;
      CoordinatorLayout nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.scale_info;
      View scaleInfo = rootView.findViewById(id);
      if (scaleInfo == null) {
        break missingId;
      }
      SleepScaleInfoBinding binding_scaleInfo = SleepScaleInfoBinding.bind(scaleInfo);

      // The cast assumes the layout's outermost element is a LinearLayout; any other root type
      // makes it throw ClassCastException.
      return new FragSleepDayStaticsBinding((LinearLayout) rootView, binding_mChartInfo,
          binding_mScoreInfo, nestedScrollView, binding_scaleInfo);
    }
    // id still holds the last value assigned before the break, so the message names the exact view
    // that was absent, e.g. the scale_info entry if only that one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
