/*
 * Binds the week, month and year sleep statistics layout, whose LinearLayout root holds one bar
 * chart section exposed as a nested binding. inflate creates the view tree and hands it to bind.
 * bind finds the chart section by id and binds it, or throws with the id's resource name if it is
 * absent.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class FragSleepStaticsWeekMonYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SleepChartInfoBarchartBinding mChartInfo;

  private FragSleepStaticsWeekMonYearBinding(@NonNull LinearLayout rootView,
      @NonNull SleepChartInfoBarchartBinding mChartInfo) {
    this.rootView = rootView;
    this.mChartInfo = mChartInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSleepStaticsWeekMonYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSleepStaticsWeekMonYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_sleep_statics_week_mon_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSleepStaticsWeekMonYearBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.mChartInfo;
      View mChartInfo = rootView.findViewById(id);
      if (mChartInfo == null) {
        break missingId;
      }
      // Unlike the day view's line chart section, this field wraps a bar chart section binding
      // under the same mChartInfo id.
      SleepChartInfoBarchartBinding binding_mChartInfo = SleepChartInfoBarchartBinding.bind(mChartInfo);

      return new FragSleepStaticsWeekMonYearBinding((LinearLayout) rootView, binding_mChartInfo);
    }
    // This is reached only by the break above, when mChartInfo is absent; getResourceName turns
    // the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
