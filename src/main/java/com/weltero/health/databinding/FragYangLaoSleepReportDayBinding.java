/*
 * Gives typed access to the views of the frag_yang_lao_sleep_report_day layout, built either
 * through inflate or by passing an already inflated root to bind. bind finds each required view by
 * id in order, wraps the three views that use ViewNoneDataBinding and the topSleep include in
 * their binding classes, and passes all of them to the private constructor. A missing id ends the
 * lookup and is reported by resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.weltero.common.databinding.ViewNoneDataBinding;
import com.weltero.common.weight.MyProgressCircleViewTwo;
import com.weltero.health.R;

public final class FragYangLaoSleepReportDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three ViewNoneDataBinding fields share one binding class but each wraps a separate view;
   * bind passes them positionally in the order HXL, TD, XL, matching the constructor parameters.
   */
  @NonNull
  public final ViewNoneDataBinding iNotDataYangLaoHXL;

  @NonNull
  public final ViewNoneDataBinding iNotDataYangLaoTD;

  @NonNull
  public final ViewNoneDataBinding iNotDataYangLaoXL;

  @NonNull
  public final MyProgressCircleViewTwo mCircle;

  @NonNull
  public final LineChart mLineChartHXL;

  @NonNull
  public final LineChart mLineChartTD;

  @NonNull
  public final LineChart mLineChartXL;

  @NonNull
  public final TextView mTvCycle;

  /**
   * Binding for the included layout with id topSleep, created by
   * IncludeYangLaoSleepReportDayTopBinding.bind from the view under that id.
   */
  @NonNull
  public final IncludeYangLaoSleepReportDayTopBinding topSleep;

  private FragYangLaoSleepReportDayBinding(@NonNull LinearLayout rootView,
      @NonNull ViewNoneDataBinding iNotDataYangLaoHXL,
      @NonNull ViewNoneDataBinding iNotDataYangLaoTD,
      @NonNull ViewNoneDataBinding iNotDataYangLaoXL,
      @NonNull MyProgressCircleViewTwo mCircle, @NonNull LineChart mLineChartHXL,
      @NonNull LineChart mLineChartTD, @NonNull LineChart mLineChartXL, @NonNull TextView mTvCycle,
      @NonNull IncludeYangLaoSleepReportDayTopBinding topSleep) {
    this.rootView = rootView;
    this.iNotDataYangLaoHXL = iNotDataYangLaoHXL;
    this.iNotDataYangLaoTD = iNotDataYangLaoTD;
    this.iNotDataYangLaoXL = iNotDataYangLaoXL;
    this.mCircle = mCircle;
    this.mLineChartHXL = mLineChartHXL;
    this.mLineChartTD = mLineChartTD;
    this.mLineChartXL = mLineChartXL;
    this.mTvCycle = mTvCycle;
    this.topSleep = topSleep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragYangLaoSleepReportDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragYangLaoSleepReportDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's LinearLayout root,
    // not parent; a true attachToParent then adds it with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_yang_lao_sleep_report_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragYangLaoSleepReportDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view in
    // this order; for example, if mCircle is absent after the three none-data views were found and
    // bound, the message names mCircle's resource.
    missingId: {
      id = R.id.iNotDataYangLaoHXL;
      View iNotDataYangLaoHXL = ViewBindings.findChildViewById(rootView, id);
      if (iNotDataYangLaoHXL == null) {
        break missingId;
      }
      // Each none-data view is bound at once, so a failure inside ViewNoneDataBinding.bind
      // surfaces before later ids are checked; the suffixes 1 and 2 on the locals only keep the
      // three instances apart.
      ViewNoneDataBinding viewNoneDataBinding = ViewNoneDataBinding.bind(iNotDataYangLaoHXL);

      id = R.id.iNotDataYangLaoTD;
      View iNotDataYangLaoTD = ViewBindings.findChildViewById(rootView, id);
      if (iNotDataYangLaoTD == null) {
        break missingId;
      }
      ViewNoneDataBinding viewNoneDataBinding1 = ViewNoneDataBinding.bind(iNotDataYangLaoTD);

      id = R.id.iNotDataYangLaoXL;
      View iNotDataYangLaoXL = ViewBindings.findChildViewById(rootView, id);
      if (iNotDataYangLaoXL == null) {
        break missingId;
      }
      ViewNoneDataBinding viewNoneDataBinding2 = ViewNoneDataBinding.bind(iNotDataYangLaoXL);

      id = R.id.mCircle;
      MyProgressCircleViewTwo mCircle = ViewBindings.findChildViewById(rootView, id);
      if (mCircle == null) {
        break missingId;
      }

      id = R.id.mLineChartHXL;
      LineChart mLineChartHXL = ViewBindings.findChildViewById(rootView, id);
      if (mLineChartHXL == null) {
        break missingId;
      }

      id = R.id.mLineChartTD;
      LineChart mLineChartTD = ViewBindings.findChildViewById(rootView, id);
      if (mLineChartTD == null) {
        break missingId;
      }

      id = R.id.mLineChartXL;
      LineChart mLineChartXL = ViewBindings.findChildViewById(rootView, id);
      if (mLineChartXL == null) {
        break missingId;
      }

      id = R.id.mTvCycle;
      TextView mTvCycle = ViewBindings.findChildViewById(rootView, id);
      if (mTvCycle == null) {
        break missingId;
      }

      id = R.id.topSleep;
      View topSleep = ViewBindings.findChildViewById(rootView, id);
      if (topSleep == null) {
        break missingId;
      }
      IncludeYangLaoSleepReportDayTopBinding includeYangLaoSleepReportDayTopBinding = IncludeYangLaoSleepReportDayTopBinding.bind(topSleep);

      // Reached only when all nine lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new FragYangLaoSleepReportDayBinding((LinearLayout) rootView, viewNoneDataBinding,
          viewNoneDataBinding1, viewNoneDataBinding2, mCircle, mLineChartHXL, mLineChartTD,
          mLineChartXL, mTvCycle, includeYangLaoSleepReportDayTopBinding);
    }
    // On any break the stored id is turned into its resource name and thrown, so a partly found
    // layout never yields a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
