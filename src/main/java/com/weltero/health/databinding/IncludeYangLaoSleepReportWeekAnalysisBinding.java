/*
 * Binds the include_yang_lao_sleep_report_week_analysis layout, a LinearLayout holding two
 * CircleBaiFenBiShow views and five TextViews, to final fields. inflate builds the tree and passes
 * it to bind. bind finds each child by id in a fixed order and then calls the private constructor.
 * A missing child ends in a NullPointerException that names it.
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

import com.weltero.common.weight.CircleBaiFenBiShow;
import com.weltero.health.R;

public final class IncludeYangLaoSleepReportWeekAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleBaiFenBiShow mCircleDeepSleep;

  @NonNull
  public final CircleBaiFenBiShow mCircleLightSleep;

  @NonNull
  public final TextView mTvCycle;

  @NonNull
  public final TextView tvChangeDeepSleep;

  @NonNull
  public final TextView tvChangeHour;

  @NonNull
  public final TextView tvChangeLightSleep;

  @NonNull
  public final TextView tvHour;

  /**
   * Private, and reached only from bind after all seven children have been found.
   */
  private IncludeYangLaoSleepReportWeekAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull CircleBaiFenBiShow mCircleDeepSleep, @NonNull CircleBaiFenBiShow mCircleLightSleep,
      @NonNull TextView mTvCycle, @NonNull TextView tvChangeDeepSleep,
      @NonNull TextView tvChangeHour, @NonNull TextView tvChangeLightSleep,
      @NonNull TextView tvHour) {
    this.rootView = rootView;
    this.mCircleDeepSleep = mCircleDeepSleep;
    this.mCircleLightSleep = mCircleLightSleep;
    this.mTvCycle = mTvCycle;
    this.tvChangeDeepSleep = tvChangeDeepSleep;
    this.tvChangeHour = tvChangeHour;
    this.tvChangeLightSleep = tvChangeLightSleep;
    this.tvHour = tvHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so no layout params come from a container and nothing is attached.
   */
  @NonNull
  public static IncludeYangLaoSleepReportWeekAnalysisBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeYangLaoSleepReportWeekAnalysisBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view is left to the check below, so
    // that bind gets the layout root itself.
    View root = inflater.inflate(R.layout.include_yang_lao_sleep_report_week_analysis, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeYangLaoSleepReportWeekAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed check breaks out of this block past the return, leaving id on the first missing
    // view. For example, a tree without mTvCycle fails with that name after both circles were
    // found, and tvHour is never looked up.
    missingId: {
      id = R.id.mCircleDeepSleep;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent.
      CircleBaiFenBiShow mCircleDeepSleep = ViewBindings.findChildViewById(rootView, id);
      if (mCircleDeepSleep == null) {
        break missingId;
      }

      id = R.id.mCircleLightSleep;
      CircleBaiFenBiShow mCircleLightSleep = ViewBindings.findChildViewById(rootView, id);
      if (mCircleLightSleep == null) {
        break missingId;
      }

      id = R.id.mTvCycle;
      TextView mTvCycle = ViewBindings.findChildViewById(rootView, id);
      if (mTvCycle == null) {
        break missingId;
      }

      id = R.id.tvChangeDeepSleep;
      TextView tvChangeDeepSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDeepSleep == null) {
        break missingId;
      }

      id = R.id.tvChangeHour;
      TextView tvChangeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeHour == null) {
        break missingId;
      }

      id = R.id.tvChangeLightSleep;
      TextView tvChangeLightSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLightSleep == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new IncludeYangLaoSleepReportWeekAnalysisBinding((LinearLayout) rootView,
          mCircleDeepSleep, mCircleLightSleep, mTvCycle, tvChangeDeepSleep, tvChangeHour,
          tvChangeLightSleep, tvHour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
