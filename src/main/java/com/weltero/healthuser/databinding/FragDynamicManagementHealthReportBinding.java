/*
 * Gives typed access to the eight child views of frag_dynamic_management_health_report: seven
 * LinearLayout containers and one TextView. Both inflate methods funnel into bind, which looks up
 * each view by id and passes them to the private constructor. A caller therefore either holds a
 * fully populated binding or gets an exception naming the first missing id. The fields are final
 * and set once, and the binding keeps no other state.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.healthuser.R;

public final class FragDynamicManagementHealthReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHebdomadReport;

  @NonNull
  public final LinearLayout llSkyHourReport;

  @NonNull
  public final LinearLayout llThirtyDaysReport;

  @NonNull
  public final LinearLayout mAnnualReports;

  @NonNull
  public final LinearLayout mDailyReports;

  @NonNull
  public final LinearLayout mMonthlyReports;

  @NonNull
  public final LinearLayout mWeeklyReports;

  @NonNull
  public final TextView tvProfession;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private FragDynamicManagementHealthReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHebdomadReport, @NonNull LinearLayout llSkyHourReport,
      @NonNull LinearLayout llThirtyDaysReport, @NonNull LinearLayout mAnnualReports,
      @NonNull LinearLayout mDailyReports, @NonNull LinearLayout mMonthlyReports,
      @NonNull LinearLayout mWeeklyReports, @NonNull TextView tvProfession) {
    this.rootView = rootView;
    this.llHebdomadReport = llHebdomadReport;
    this.llSkyHourReport = llSkyHourReport;
    this.llThirtyDaysReport = llThirtyDaysReport;
    this.mAnnualReports = mAnnualReports;
    this.mDailyReports = mDailyReports;
    this.mMonthlyReports = mMonthlyReports;
    this.mWeeklyReports = mWeeklyReports;
    this.tvProfession = tvProfession;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDynamicManagementHealthReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must place
    // getRoot() into a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDynamicManagementHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, which keeps the returned view equal to the layout
    // root. Attaching, when requested, is done by the addView call below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.frag_dynamic_management_health_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDynamicManagementHealthReportBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // Lookups follow field order, so with both mAnnualReports and tvProfession missing, the
      // error names mAnnualReports.
      id = R.id.llHebdomadReport;
      LinearLayout llHebdomadReport = ViewBindings.findChildViewById(rootView, id);
      if (llHebdomadReport == null) {
        break missingId;
      }

      id = R.id.llSkyHourReport;
      LinearLayout llSkyHourReport = ViewBindings.findChildViewById(rootView, id);
      if (llSkyHourReport == null) {
        break missingId;
      }

      id = R.id.llThirtyDaysReport;
      LinearLayout llThirtyDaysReport = ViewBindings.findChildViewById(rootView, id);
      if (llThirtyDaysReport == null) {
        break missingId;
      }

      id = R.id.mAnnualReports;
      LinearLayout mAnnualReports = ViewBindings.findChildViewById(rootView, id);
      if (mAnnualReports == null) {
        break missingId;
      }

      id = R.id.mDailyReports;
      LinearLayout mDailyReports = ViewBindings.findChildViewById(rootView, id);
      if (mDailyReports == null) {
        break missingId;
      }

      id = R.id.mMonthlyReports;
      LinearLayout mMonthlyReports = ViewBindings.findChildViewById(rootView, id);
      if (mMonthlyReports == null) {
        break missingId;
      }

      id = R.id.mWeeklyReports;
      LinearLayout mWeeklyReports = ViewBindings.findChildViewById(rootView, id);
      if (mWeeklyReports == null) {
        break missingId;
      }

      // Another layout's binding also uses the tvProfession id, but findChildViewById searches
      // only under this rootView, so the two cannot pick up each other's view.
      id = R.id.tvProfession;
      TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws after all lookups have passed.
      return new FragDynamicManagementHealthReportBinding((LinearLayout) rootView, llHebdomadReport,
          llSkyHourReport, llThirtyDaysReport, mAnnualReports, mDailyReports, mMonthlyReports,
          mWeeklyReports, tvProfession);
    }
    // getResourceName turns the int id left by the break into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
