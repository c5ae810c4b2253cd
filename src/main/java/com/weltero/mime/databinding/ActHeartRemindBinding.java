/*
 * Binds the act_heart_remind layout to three LinearLayouts, six TextViews and an included white
 * title bar. inflate builds the tree and passes its root to bind, which resolves the ten children
 * by id in a fixed order beneath that root. All ten must be present; the holder is created only
 * after the last lookup succeeds, and its fields are final, so it never changes afterwards. A
 * missing child makes bind throw a NullPointerException that names the id it failed on.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.mime.R;

public final class ActHeartRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * mLayoutLow, mLayoutSpeed and mLayoutSport are the first three lookups in bind, so one of them
   * being absent stops binding before any TextView is searched.
   */
  @NonNull
  public final LinearLayout mLayoutLow;

  @NonNull
  public final LinearLayout mLayoutSpeed;

  @NonNull
  public final LinearLayout mLayoutSport;

  @NonNull
  public final TextView mTvHeartBradycardia;

  @NonNull
  public final TextView mTvHeartExercise;

  @NonNull
  public final TextView mTvHeartOverspeed;

  @NonNull
  public final TextView mTvHeartStatu1;

  @NonNull
  public final TextView mTvHeartStatu2;

  @NonNull
  public final TextView mTvHeartStatu3;

  /**
   * Wrapped in TitleWhiteBarBinding, so code reaches the bar's children through this nested
   * binding rather than through this class.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  private ActHeartRemindBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mLayoutLow,
      @NonNull LinearLayout mLayoutSpeed, @NonNull LinearLayout mLayoutSport,
      @NonNull TextView mTvHeartBradycardia, @NonNull TextView mTvHeartExercise,
      @NonNull TextView mTvHeartOverspeed, @NonNull TextView mTvHeartStatu1,
      @NonNull TextView mTvHeartStatu2, @NonNull TextView mTvHeartStatu3,
      @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.mLayoutLow = mLayoutLow;
    this.mLayoutSpeed = mLayoutSpeed;
    this.mLayoutSport = mLayoutSport;
    this.mTvHeartBradycardia = mTvHeartBradycardia;
    this.mTvHeartExercise = mTvHeartExercise;
    this.mTvHeartOverspeed = mTvHeartOverspeed;
    this.mTvHeartStatu1 = mTvHeartStatu1;
    this.mTvHeartStatu2 = mTvHeartStatu2;
    this.mTvHeartStatu3 = mTvHeartStatu3;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHeartRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHeartRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root comes back itself and is added to
    // parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.act_heart_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHeartRemindBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // Each step sets id before searching, so at any break id names the view that was not found and
    // not a later one.
    missingId: {
      id = R.id.mLayoutLow;
      LinearLayout mLayoutLow = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutLow == null) {
        break missingId;
      }

      id = R.id.mLayoutSpeed;
      LinearLayout mLayoutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutSpeed == null) {
        break missingId;
      }

      id = R.id.mLayoutSport;
      LinearLayout mLayoutSport = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutSport == null) {
        break missingId;
      }

      id = R.id.mTvHeartBradycardia;
      TextView mTvHeartBradycardia = ViewBindings.findChildViewById(rootView, id);
      if (mTvHeartBradycardia == null) {
        break missingId;
      }

      id = R.id.mTvHeartExercise;
      TextView mTvHeartExercise = ViewBindings.findChildViewById(rootView, id);
      if (mTvHeartExercise == null) {
        break missingId;
      }

      id = R.id.mTvHeartOverspeed;
      TextView mTvHeartOverspeed = ViewBindings.findChildViewById(rootView, id);
      if (mTvHeartOverspeed == null) {
        break missingId;
      }

      id = R.id.mTvHeartStatu1;
      TextView mTvHeartStatu1 = ViewBindings.findChildViewById(rootView, id);
      if (mTvHeartStatu1 == null) {
        break missingId;
      }

      id = R.id.mTvHeartStatu2;
      TextView mTvHeartStatu2 = ViewBindings.findChildViewById(rootView, id);
      if (mTvHeartStatu2 == null) {
        break missingId;
      }

      id = R.id.mTvHeartStatu3;
      TextView mTvHeartStatu3 = ViewBindings.findChildViewById(rootView, id);
      if (mTvHeartStatu3 == null) {
        break missingId;
      }

      // The title is searched last, after all nine other lookups succeed, and its nested bind runs
      // before the holder is built.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // rootView is cast to LinearLayout here; a root of any other type throws ClassCastException.
      return new ActHeartRemindBinding((LinearLayout) rootView, mLayoutLow, mLayoutSpeed,
          mLayoutSport, mTvHeartBradycardia, mTvHeartExercise, mTvHeartOverspeed, mTvHeartStatu1,
          mTvHeartStatu2, mTvHeartStatu3, binding_title);
    }
    // Example: if the three layouts and mTvHeartBradycardia are found but mTvHeartExercise is not,
    // id stays at R.id.mTvHeartExercise and getResourceName puts its package:id/mTvHeartExercise
    // name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
