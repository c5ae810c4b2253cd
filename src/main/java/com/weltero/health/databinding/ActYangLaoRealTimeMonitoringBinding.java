/*
 * Gathers the twenty children of the act_yang_lao_real_time_monitoring layout into one object.
 * They are three included no-data layouts, a LinearLayout, a YangLaoActivityView, two LineChart
 * views, a RecyclerView, an included title bar, seven text views and four plain views. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each id in a fixed
 * order, wraps the four included layouts in their own bindings, and constructs the object only
 * after every lookup has succeeded. A single missing id stops the whole bind with an exception
 * naming that id.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.common.databinding.ViewNoneDataBinding;
import com.weltero.health.R;
import com.weltero.health.weight.YangLaoActivityView;

public final class ActYangLaoRealTimeMonitoringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three no-data fields each bind a separate instance of the same included layout; they are
   * told apart only by the id under which bind found them.
   */
  @NonNull
  public final ViewNoneDataBinding iActitvityNotData;

  @NonNull
  public final ViewNoneDataBinding iNotDataHXL;

  @NonNull
  public final ViewNoneDataBinding iNotDataXL;

  @NonNull
  public final LinearLayout llActitvityDataLayout;

  /**
   * bind's generic lookup casts to YangLaoActivityView when it assigns this field, so the view
   * under R.id.mDayStatus must be of that type.
   */
  @NonNull
  public final YangLaoActivityView mDayStatus;

  /**
   * bind only finds the chart; its data and styling are left to whoever holds this binding.
   */
  @NonNull
  public final LineChart mLineChartHXL;

  @NonNull
  public final LineChart mLineChartXL;

  @NonNull
  public final RecyclerView rvActitvityTimeList;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvActivityTime;

  @NonNull
  public final TextView tvBedTime;

  @NonNull
  public final TextView tvFrequentlyActitvity;

  @NonNull
  public final TextView tvRepose;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvSlightActitvity;

  @NonNull
  public final TextView tvUnmanned;

  /**
   * The four Dot fields are typed as plain View, so bind accepts any widget under these ids
   * without a narrowing cast.
   */
  @NonNull
  public final View vFrequentlyActitvityDot;

  @NonNull
  public final View vReposeDot;

  @NonNull
  public final View vSlightActitvityDot;

  @NonNull
  public final View vUnmannedDot;

  /**
   * Takes twenty-one parameters in the order bind passes them. Several share a type, such as the
   * seven TextViews, so a swapped pair would still compile but bind the wrong views.
   */
  private ActYangLaoRealTimeMonitoringBinding(@NonNull LinearLayout rootView,
      @NonNull ViewNoneDataBinding iActitvityNotData, @NonNull ViewNoneDataBinding iNotDataHXL,
      @NonNull ViewNoneDataBinding iNotDataXL, @NonNull LinearLayout llActitvityDataLayout,
      @NonNull YangLaoActivityView mDayStatus, @NonNull LineChart mLineChartHXL,
      @NonNull LineChart mLineChartXL, @NonNull RecyclerView rvActitvityTimeList,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvActivityTime,
      @NonNull TextView tvBedTime, @NonNull TextView tvFrequentlyActitvity,
      @NonNull TextView tvRepose, @NonNull TextView tvSleepTime,
      @NonNull TextView tvSlightActitvity, @NonNull TextView tvUnmanned,
      @NonNull View vFrequentlyActitvityDot, @NonNull View vReposeDot,
      @NonNull View vSlightActitvityDot, @NonNull View vUnmannedDot) {
    this.rootView = rootView;
    this.iActitvityNotData = iActitvityNotData;
    this.iNotDataHXL = iNotDataHXL;
    this.iNotDataXL = iNotDataXL;
    this.llActitvityDataLayout = llActitvityDataLayout;
    this.mDayStatus = mDayStatus;
    this.mLineChartHXL = mLineChartHXL;
    this.mLineChartXL = mLineChartXL;
    this.rvActitvityTimeList = rvActitvityTimeList;
    this.title = title;
    this.tvActivityTime = tvActivityTime;
    this.tvBedTime = tvBedTime;
    this.tvFrequentlyActitvity = tvFrequentlyActitvity;
    this.tvRepose = tvRepose;
    this.tvSleepTime = tvSleepTime;
    this.tvSlightActitvity = tvSlightActitvity;
    this.tvUnmanned = tvUnmanned;
    this.vFrequentlyActitvityDot = vFrequentlyActitvityDot;
    this.vReposeDot = vReposeDot;
    this.vSlightActitvityDot = vSlightActitvityDot;
    this.vUnmannedDot = vUnmannedDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActYangLaoRealTimeMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActYangLaoRealTimeMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the result is the layout's own root; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.act_yang_lao_real_time_monitoring, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActYangLaoRealTimeMonitoringBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The three no-data includes are resolved first; if iActitvityNotData is missing, none of
      // the charts or text views are even looked up.
      id = R.id.iActitvityNotData;
      View iActitvityNotData = ViewBindings.findChildViewById(rootView, id);
      if (iActitvityNotData == null) {
        break missingId;
      }
      // The found view is held as a plain View only long enough to build the included layout's
      // binding; only the binding is stored.
      ViewNoneDataBinding binding_iActitvityNotData = ViewNoneDataBinding.bind(iActitvityNotData);

      id = R.id.iNotDataHXL;
      View iNotDataHXL = ViewBindings.findChildViewById(rootView, id);
      if (iNotDataHXL == null) {
        break missingId;
      }
      ViewNoneDataBinding binding_iNotDataHXL = ViewNoneDataBinding.bind(iNotDataHXL);

      id = R.id.iNotDataXL;
      View iNotDataXL = ViewBindings.findChildViewById(rootView, id);
      if (iNotDataXL == null) {
        break missingId;
      }
      ViewNoneDataBinding binding_iNotDataXL = ViewNoneDataBinding.bind(iNotDataXL);

      id = R.id.llActitvityDataLayout;
      LinearLayout llActitvityDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (llActitvityDataLayout == null) {
        break missingId;
      }

      id = R.id.mDayStatus;
      // The cast to YangLaoActivityView happens at this assignment, so a different widget under
      // this id throws ClassCastException, not the missing-view error.
      YangLaoActivityView mDayStatus = ViewBindings.findChildViewById(rootView, id);
      if (mDayStatus == null) {
        break missingId;
      }

      id = R.id.mLineChartHXL;
      LineChart mLineChartHXL = ViewBindings.findChildViewById(rootView, id);
      if (mLineChartHXL == null) {
        break missingId;
      }

      id = R.id.mLineChartXL;
      LineChart mLineChartXL = ViewBindings.findChildViewById(rootView, id);
      if (mLineChartXL == null) {
        break missingId;
      }

      id = R.id.rvActitvityTimeList;
      RecyclerView rvActitvityTimeList = ViewBindings.findChildViewById(rootView, id);
      if (rvActitvityTimeList == null) {
        break missingId;
      }

      // title sits in the middle of the lookup order, so a layout missing both title and tvBedTime
      // reports title.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only the title bar's binding is passed on; its inner views are resolved by
      // TitleWhiteBarBinding.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvActivityTime;
      TextView tvActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTime == null) {
        break missingId;
      }

      id = R.id.tvBedTime;
      TextView tvBedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBedTime == null) {
        break missingId;
      }

      id = R.id.tvFrequentlyActitvity;
      TextView tvFrequentlyActitvity = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequentlyActitvity == null) {
        break missingId;
      }

      id = R.id.tvRepose;
      TextView tvRepose = ViewBindings.findChildViewById(rootView, id);
      if (tvRepose == null) {
        break missingId;
      }

      id = R.id.tvSleepTime;
      TextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tvSlightActitvity;
      TextView tvSlightActitvity = ViewBindings.findChildViewById(rootView, id);
      if (tvSlightActitvity == null) {
        break missingId;
      }

      id = R.id.tvUnmanned;
      TextView tvUnmanned = ViewBindings.findChildViewById(rootView, id);
      if (tvUnmanned == null) {
        break missingId;
      }

      // The dot views are found last, so a missing vUnmannedDot is detected only after all
      // nineteen earlier lookups succeed.
      id = R.id.vFrequentlyActitvityDot;
      View vFrequentlyActitvityDot = ViewBindings.findChildViewById(rootView, id);
      if (vFrequentlyActitvityDot == null) {
        break missingId;
      }

      id = R.id.vReposeDot;
      View vReposeDot = ViewBindings.findChildViewById(rootView, id);
      if (vReposeDot == null) {
        break missingId;
      }

      id = R.id.vSlightActitvityDot;
      View vSlightActitvityDot = ViewBindings.findChildViewById(rootView, id);
      if (vSlightActitvityDot == null) {
        break missingId;
      }

      id = R.id.vUnmannedDot;
      View vUnmannedDot = ViewBindings.findChildViewById(rootView, id);
      if (vUnmannedDot == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Every value here is
      // non-null, because each lookup above breaks out on null.
      return new ActYangLaoRealTimeMonitoringBinding((LinearLayout) rootView,
          binding_iActitvityNotData, binding_iNotDataHXL, binding_iNotDataXL, llActitvityDataLayout,
          mDayStatus, mLineChartHXL, mLineChartXL, rvActitvityTimeList, binding_title,
          tvActivityTime, tvBedTime, tvFrequentlyActitvity, tvRepose, tvSleepTime,
          tvSlightActitvity, tvUnmanned, vFrequentlyActitvityDot, vReposeDot, vSlightActitvityDot,
          vUnmannedDot);
    }
    // Uses the root's Resources to turn the id into a name, so the message shows something like
    // the package-qualified id/tvRepose and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
