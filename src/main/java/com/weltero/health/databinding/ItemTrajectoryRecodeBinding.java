/*
 * Binds the item_trajectory_recode layout, whose root is an RLinearLayout holding six TextViews.
 * inflate builds the views, and bind finds each TextView by id. The constructor keeps them as
 * public final fields, and getRoot returns the RLinearLayout itself. Every field is set once in
 * the constructor and is non-null in any binding that bind returns.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RLinearLayout;
import com.weltero.health.R;

public final class ItemTrajectoryRecodeBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistant;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; the only caller is bind, after each TextView has been found.
   */
  private ItemTrajectoryRecodeBinding(@NonNull RLinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvDistant, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDistant = tvDistant;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrajectoryRecodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrajectoryRecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is this layout's root; the parent only supplies layout
    // params, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_trajectory_recode, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrajectoryRecodeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // The six lookups run in this order and the first miss breaks out with id naming it; for
    // example, if tv_date is found but tv_distant is not, the exception names tv_distant.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_distant;
      TextView tvDistant = rootView.findViewById(id);
      if (tvDistant == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be an RLinearLayout; a root of any other type makes this cast throw
      // ClassCastException after all six lookups have succeeded.
      return new ItemTrajectoryRecodeBinding((RLinearLayout) rootView, tvDate, tvDistant, tvEndTime,
          tvStartTime, tvStatus, tvTime);
    }
    // Only a break reaches this point; getResourceName gives a package:id/entry name for the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
