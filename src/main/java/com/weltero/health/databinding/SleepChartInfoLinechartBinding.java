/*
 * Inflates sleep_chart_info_linechart, or wraps an existing one, and exposes its LinearLayout
 * root, four TextViews, a SleepInfoView and a RelativeLayout. Both inflate overloads hand the root
 * to bind, which finds six children by ID in order. bind takes sleepViewParent from the root
 * itself without a lookup. The private constructor runs only once every lookup has returned
 * non-null, and sleepViewParent always holds the same object as getRoot().
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.common.weight.SleepInfoView;
import com.weltero.health.R;

public final class SleepChartInfoLinechartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mDesc;

  @NonNull
  public final TextView mEnd;

  @NonNull
  public final SleepInfoView mSLeepShow;

  @NonNull
  public final TextView mSleepTime;

  @NonNull
  public final TextView mStart;

  @NonNull
  public final RelativeLayout mStartAndEnd;

  /**
   * Always identical to rootView, because bind passes the root for both constructor arguments.
   */
  @NonNull
  public final LinearLayout sleepViewParent;

  private SleepChartInfoLinechartBinding(@NonNull LinearLayout rootView, @NonNull TextView mDesc,
      @NonNull TextView mEnd, @NonNull SleepInfoView mSLeepShow, @NonNull TextView mSleepTime,
      @NonNull TextView mStart, @NonNull RelativeLayout mStartAndEnd,
      @NonNull LinearLayout sleepViewParent) {
    this.rootView = rootView;
    this.mDesc = mDesc;
    this.mEnd = mEnd;
    this.mSLeepShow = mSLeepShow;
    this.mSleepTime = mSleepTime;
    this.mStart = mStart;
    this.mStartAndEnd = mStartAndEnd;
    this.sleepViewParent = sleepViewParent;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepChartInfoLinechartBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root. The caller must add getRoot() to a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepChartInfoLinechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The manual addView attaches the root once, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sleep_chart_info_linechart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepChartInfoLinechartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Lookups go in field order, so the reported ID is always the earliest absent one in this
    // sequence.
    missingId: {
      id = R.id.mDesc;
      TextView mDesc = rootView.findViewById(id);
      if (mDesc == null) {
        break missingId;
      }

      id = R.id.mEnd;
      TextView mEnd = rootView.findViewById(id);
      if (mEnd == null) {
        break missingId;
      }

      id = R.id.mSLeepShow;
      SleepInfoView mSLeepShow = rootView.findViewById(id);
      if (mSLeepShow == null) {
        break missingId;
      }

      id = R.id.mSleepTime;
      TextView mSleepTime = rootView.findViewById(id);
      if (mSleepTime == null) {
        break missingId;
      }

      id = R.id.mStart;
      TextView mStart = rootView.findViewById(id);
      if (mStart == null) {
        break missingId;
      }

      // mStartAndEnd is the last ID looked up. If it alone is absent, all earlier lookups succeed
      // and the error still names it.
      id = R.id.mStartAndEnd;
      RelativeLayout mStartAndEnd = rootView.findViewById(id);
      if (mStartAndEnd == null) {
        break missingId;
      }

      // Taken straight from the root with no search, so the id variable is unchanged. A root that
      // is not a LinearLayout throws ClassCastException here, not the missing-view error.
      LinearLayout sleepViewParent = (LinearLayout) rootView;

      return new SleepChartInfoLinechartBinding((LinearLayout) rootView, mDesc, mEnd, mSLeepShow,
          mSleepTime, mStart, mStartAndEnd, sleepViewParent);
    }
    // Example: with mSleepTime absent, id is R.id.mSleepTime when the block exits, and
    // getResourceName turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
