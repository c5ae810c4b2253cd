/*
 * Binds the views of the include_yang_lao_sleep_report_day_top layout, whose root is a
 * LinearLayout, to typed final fields. The inflate overloads build the view tree and hand it to
 * bind. bind looks up each required child by id, wraps one child in its own ViewNoneDataBinding,
 * and passes everything to the private constructor. bind can also be called directly on a tree
 * inflated elsewhere. No state is kept beyond the view references, and a missing child makes bind
 * throw instead of returning a partial binding.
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

import com.weltero.common.databinding.ViewNoneDataBinding;
import com.weltero.health.R;
import com.weltero.health.weight.HorizontalMultiColorBarChart;

public final class IncludeYangLaoSleepReportDayTopBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, so callers reach the root as a LinearLayout
   * without needing a separate field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalMultiColorBarChart horizontalMultiColorBarChart;

  /**
   * Holds a nested binding rather than a View; the child view itself is that binding's root, and
   * its own fields are reached through it.
   */
  @NonNull
  public final ViewNoneDataBinding iNotDataYangLaoSleep;

  @NonNull
  public final TextView tvChangeSleepSegment;

  @NonNull
  public final TextView tvDeepSleep;

  @NonNull
  public final TextView tvDeepSleepDuration;

  @NonNull
  public final TextView tvDeepSleepPercentage;

  @NonNull
  public final TextView tvDurationInBed;

  @NonNull
  public final TextView tvDurationSleep;

  @NonNull
  public final TextView tvLightSleep;

  @NonNull
  public final TextView tvLightSleepDuration;

  @NonNull
  public final TextView tvLightSleepPercentage;

  @NonNull
  public final TextView tvNobodySleep;

  @NonNull
  public final TextView tvNobodySleepDuration;

  @NonNull
  public final TextView tvNobodySleepPercentage;

  @NonNull
  public final TextView tvScoreGrade;

  @NonNull
  public final TextView tvScoreSleep;

  @NonNull
  public final TextView tvSoberSleep;

  @NonNull
  public final TextView tvSoberSleepDuration;

  @NonNull
  public final TextView tvSoberSleepPercentage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeInBed;

  @NonNull
  public final TextView tvTimeSleep;

  /**
   * Private, so the only way to get an instance is through bind, which finds every argument first.
   */
  private IncludeYangLaoSleepReportDayTopBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalMultiColorBarChart horizontalMultiColorBarChart,
      @NonNull ViewNoneDataBinding iNotDataYangLaoSleep, @NonNull TextView tvChangeSleepSegment,
      @NonNull TextView tvDeepSleep, @NonNull TextView tvDeepSleepDuration,
      @NonNull TextView tvDeepSleepPercentage, @NonNull TextView tvDurationInBed,
      @NonNull TextView tvDurationSleep, @NonNull TextView tvLightSleep,
      @NonNull TextView tvLightSleepDuration, @NonNull TextView tvLightSleepPercentage,
      @NonNull TextView tvNobodySleep, @NonNull TextView tvNobodySleepDuration,
      @NonNull TextView tvNobodySleepPercentage, @NonNull TextView tvScoreGrade,
      @NonNull TextView tvScoreSleep, @NonNull TextView tvSoberSleep,
      @NonNull TextView tvSoberSleepDuration, @NonNull TextView tvSoberSleepPercentage,
      @NonNull TextView tvTime, @NonNull TextView tvTimeInBed, @NonNull TextView tvTimeSleep) {
    this.rootView = rootView;
    this.horizontalMultiColorBarChart = horizontalMultiColorBarChart;
    this.iNotDataYangLaoSleep = iNotDataYangLaoSleep;
    this.tvChangeSleepSegment = tvChangeSleepSegment;
    this.tvDeepSleep = tvDeepSleep;
    this.tvDeepSleepDuration = tvDeepSleepDuration;
    this.tvDeepSleepPercentage = tvDeepSleepPercentage;
    this.tvDurationInBed = tvDurationInBed;
    this.tvDurationSleep = tvDurationSleep;
    this.tvLightSleep = tvLightSleep;
    this.tvLightSleepDuration = tvLightSleepDuration;
    this.tvLightSleepPercentage = tvLightSleepPercentage;
    this.tvNobodySleep = tvNobodySleep;
    this.tvNobodySleepDuration = tvNobodySleepDuration;
    this.tvNobodySleepPercentage = tvNobodySleepPercentage;
    this.tvScoreGrade = tvScoreGrade;
    this.tvScoreSleep = tvScoreSleep;
    this.tvSoberSleep = tvSoberSleep;
    this.tvSoberSleepDuration = tvSoberSleepDuration;
    this.tvSoberSleepPercentage = tvSoberSleepPercentage;
    this.tvTime = tvTime;
    this.tvTimeInBed = tvTimeInBed;
    this.tvTimeSleep = tvTimeSleep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root gets no layout params from a parent and must be
   * added to a container by the caller.
   */
  @NonNull
  public static IncludeYangLaoSleepReportDayTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeYangLaoSleepReportDayTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent without adding the view. Attachment is done separately so that bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.include_yang_lao_sleep_report_day_top, parent, false);
    // attachToParent true requires a non-null parent, since parent.addView is called on it
    // directly in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeYangLaoSleepReportDayTopBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Every failed check breaks out of this labeled block and skips the return. Control therefore
    // reaches the throw below only with id set to the first view that could not be found, and
    // lookups after it are never attempted.
    missingId: {
      id = R.id.horizontalMultiColorBarChart;
      // ViewBindings.findChildViewById searches the children of rootView for the id and returns
      // null when nothing matches, which is what each check below relies on.
      HorizontalMultiColorBarChart horizontalMultiColorBarChart = ViewBindings.findChildViewById(rootView, id);
      if (horizontalMultiColorBarChart == null) {
        break missingId;
      }

      id = R.id.iNotDataYangLaoSleep;
      View iNotDataYangLaoSleep = ViewBindings.findChildViewById(rootView, id);
      if (iNotDataYangLaoSleep == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before the remaining lookups,
      // so any exception it throws propagates ahead of the checks on later views.
      ViewNoneDataBinding binditNotDataYangLaoSleep = ViewNoneDataBinding.bind(iNotDataYangLaoSleep);

      id = R.id.tvChangeSleepSegment;
      TextView tvChangeSleepSegment = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSleepSegment == null) {
        break missingId;
      }

      // Ids here mix snake_case and camelCase names. Each R.id constant must match the layout's
      // android:id exactly, so renaming only one side makes this lookup fail.
      id = R.id.tv_deep_sleep;
      TextView tvDeepSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSleep == null) {
        break missingId;
      }

      id = R.id.tv_deep_sleep_duration;
      TextView tvDeepSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSleepDuration == null) {
        break missingId;
      }

      id = R.id.tv_deep_sleep_percentage;
      TextView tvDeepSleepPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSleepPercentage == null) {
        break missingId;
      }

      id = R.id.tvDurationInBed;
      TextView tvDurationInBed = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationInBed == null) {
        break missingId;
      }

      id = R.id.tvDurationSleep;
      TextView tvDurationSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationSleep == null) {
        break missingId;
      }

      id = R.id.tv_light_sleep;
      TextView tvLightSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSleep == null) {
        break missingId;
      }

      id = R.id.tv_light_sleep_duration;
      TextView tvLightSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSleepDuration == null) {
        break missingId;
      }

      id = R.id.tv_light_sleep_percentage;
      TextView tvLightSleepPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSleepPercentage == null) {
        break missingId;
      }

      id = R.id.tv_nobody_sleep;
      TextView tvNobodySleep = ViewBindings.findChildViewById(rootView, id);
      if (tvNobodySleep == null) {
        break missingId;
      }

      id = R.id.tv_nobody_sleep_duration;
      TextView tvNobodySleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvNobodySleepDuration == null) {
        break missingId;
      }

      id = R.id.tv_nobody_sleep_percentage;
      TextView tvNobodySleepPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvNobodySleepPercentage == null) {
        break missingId;
      }

      id = R.id.tvScoreGrade;
      TextView tvScoreGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreGrade == null) {
        break missingId;
      }

      id = R.id.tvScoreSleep;
      TextView tvScoreSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreSleep == null) {
        break missingId;
      }

      id = R.id.tv_sober_sleep;
      TextView tvSoberSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSoberSleep == null) {
        break missingId;
      }

      id = R.id.tv_sober_sleep_duration;
      TextView tvSoberSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSoberSleepDuration == null) {
        break missingId;
      }

      id = R.id.tv_sober_sleep_percentage;
      TextView tvSoberSleepPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvSoberSleepPercentage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeInBed;
      TextView tvTimeInBed = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInBed == null) {
        break missingId;
      }

      id = R.id.tvTimeSleep;
      TextView tvTimeSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSleep == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a LinearLayout; a tree with another
      // root type fails here with a ClassCastException after all lookups have passed.
      return new IncludeYangLaoSleepReportDayTopBinding((LinearLayout) rootView,
          horizontalMultiColorBarChart, binditNotDataYangLaoSleep, tvChangeSleepSegment, tvDeepSleep,
          tvDeepSleepDuration, tvDeepSleepPercentage, tvDurationInBed, tvDurationSleep, tvLightSleep,
          tvLightSleepDuration, tvLightSleepPercentage, tvNobodySleep, tvNobodySleepDuration,
          tvNobodySleepPercentage, tvScoreGrade, tvScoreSleep, tvSoberSleep, tvSoberSleepDuration,
          tvSoberSleepPercentage, tvTime, tvTimeInBed, tvTimeSleep);
    }
    // Example: if tv_deep_sleep is absent, id still equals R.id.tv_deep_sleep, and getResourceName
    // returns the full package:id/tv_deep_sleep name. The message then reads "Missing required
    // view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
