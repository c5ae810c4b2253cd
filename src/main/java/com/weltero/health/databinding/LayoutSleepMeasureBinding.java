/*
 * Wraps the layout_sleep_measure tree and holds typed references to eighteen child views: fifteen
 * TextViews, two ConstraintLayouts and one plain View. inflate builds the tree from the resource
 * and passes it to bind. bind looks up each child by ID in a fixed order and constructs the
 * instance only when all of them are found. The first absent ID stops the lookup and is reported
 * in a NullPointerException.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class LayoutSleepMeasureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView DayMAx;

  @NonNull
  public final TextView DayMin;

  @NonNull
  public final TextView NightMAx;

  @NonNull
  public final TextView NightMin;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView mAllMeasure;

  @NonNull
  public final TextView mDayAll;

  /**
   * The lookup result is assigned to a ConstraintLayout. If the view with this ID is of another
   * class, that assignment throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout mDayLayout;

  @NonNull
  public final TextView mDayMaxTime;

  @NonNull
  public final TextView mDayMinTime;

  @NonNull
  public final TextView mEffMeasure;

  @NonNull
  public final TextView mNightAll;

  @NonNull
  public final ConstraintLayout mNightLayout;

  @NonNull
  public final TextView mNightMax;

  @NonNull
  public final TextView mNightMin;

  /**
   * Typed as a plain View, so a view of any class with ID mView1 satisfies the lookup.
   */
  @NonNull
  public final View mView1;

  @NonNull
  public final TextView night;

  /**
   * The constructor is private and bind is its only caller, so each argument has already been
   * checked for null.
   */
  private LayoutSleepMeasureBinding(@NonNull LinearLayout rootView, @NonNull TextView DayMAx,
      @NonNull TextView DayMin, @NonNull TextView NightMAx, @NonNull TextView NightMin,
      @NonNull TextView day, @NonNull TextView m, @NonNull TextView mAllMeasure,
      @NonNull TextView mDayAll, @NonNull ConstraintLayout mDayLayout,
      @NonNull TextView mDayMaxTime, @NonNull TextView mDayMinTime,
      @NonNull TextView mEffMeasure, @NonNull TextView mNightAll,
      @NonNull ConstraintLayout mNightLayout, @NonNull TextView mNightMax,
      @NonNull TextView mNightMin, @NonNull View mView1, @NonNull TextView night) {
    this.rootView = rootView;
    this.DayMAx = DayMAx;
    this.DayMin = DayMin;
    this.NightMAx = NightMAx;
    this.NightMin = NightMin;
    this.day = day;
    this.m = m;
    this.mAllMeasure = mAllMeasure;
    this.mDayAll = mDayAll;
    this.mDayLayout = mDayLayout;
    this.mDayMaxTime = mDayMaxTime;
    this.mDayMinTime = mDayMinTime;
    this.mEffMeasure = mEffMeasure;
    this.mNightAll = mNightAll;
    this.mNightLayout = mNightLayout;
    this.mNightMax = mNightMax;
    this.mNightMin = mNightMin;
    this.mView1 = mView1;
    this.night = night;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it.
    // inflate(inflater) passes null and false, which gives a detached tree.
    View root = inflater.inflate(R.layout.layout_sleep_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepMeasureBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the ID that failed.
    // For example, if every view from DayMAx through mEffMeasure resolves but mNightAll does not,
    // the message names mNightAll and the remaining five views are never searched.
    missingId: {
      id = R.id.DayMAx;
      TextView DayMAx = rootView.findViewById(id);
      if (DayMAx == null) {
        break missingId;
      }

      id = R.id.DayMin;
      TextView DayMin = rootView.findViewById(id);
      if (DayMin == null) {
        break missingId;
      }

      id = R.id.NightMAx;
      TextView NightMAx = rootView.findViewById(id);
      if (NightMAx == null) {
        break missingId;
      }

      id = R.id.NightMin;
      TextView NightMin = rootView.findViewById(id);
      if (NightMin == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.m;
      TextView m = rootView.findViewById(id);
      if (m == null) {
        break missingId;
      }

      id = R.id.mAllMeasure;
      TextView mAllMeasure = rootView.findViewById(id);
      if (mAllMeasure == null) {
        break missingId;
      }

      id = R.id.mDayAll;
      TextView mDayAll = rootView.findViewById(id);
      if (mDayAll == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under the root, so a matching view nested at any
      // depth satisfies this lookup, not only a direct child.
      id = R.id.mDayLayout;
      ConstraintLayout mDayLayout = rootView.findViewById(id);
      if (mDayLayout == null) {
        break missingId;
      }

      id = R.id.mDayMaxTime;
      TextView mDayMaxTime = rootView.findViewById(id);
      if (mDayMaxTime == null) {
        break missingId;
      }

      id = R.id.mDayMinTime;
      TextView mDayMinTime = rootView.findViewById(id);
      if (mDayMinTime == null) {
        break missingId;
      }

      id = R.id.mEffMeasure;
      TextView mEffMeasure = rootView.findViewById(id);
      if (mEffMeasure == null) {
        break missingId;
      }

      id = R.id.mNightAll;
      TextView mNightAll = rootView.findViewById(id);
      if (mNightAll == null) {
        break missingId;
      }

      id = R.id.mNightLayout;
      ConstraintLayout mNightLayout = rootView.findViewById(id);
      if (mNightLayout == null) {
        break missingId;
      }

      id = R.id.mNightMax;
      TextView mNightMax = rootView.findViewById(id);
      if (mNightMax == null) {
        break missingId;
      }

      id = R.id.mNightMin;
      TextView mNightMin = rootView.findViewById(id);
      if (mNightMin == null) {
        break missingId;
      }

      id = R.id.mView1;
      View mView1 = rootView.findViewById(id);
      if (mView1 == null) {
        break missingId;
      }

      id = R.id.night;
      TextView night = rootView.findViewById(id);
      if (night == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout. The null
      // checks above do not cover that case.
      return new LayoutSleepMeasureBinding((LinearLayout) rootView, DayMAx, DayMin, NightMAx,
          NightMin, day, m, mAllMeasure, mDayAll, mDayLayout, mDayMaxTime, mDayMinTime, mEffMeasure,
          mNightAll, mNightLayout, mNightMax, mNightMin, mView1, night);
    }
    // getResourceName returns the package:type/entry form, so a missing night view produces a
    // message ending in id/night.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
