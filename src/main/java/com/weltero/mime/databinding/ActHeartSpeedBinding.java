/*
 * Gives typed references to the views of the act_heart_speed layout so callers reach them without
 * their own id lookups. Both inflate overloads end in bind. bind finds each required child by id,
 * wraps the included title bar in its own TitleWhiteBarBinding, and only then calls the private
 * constructor. A missing view makes bind throw rather than return a half-filled object, and
 * getRoot hands back the LinearLayout that bind was given.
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

import com.suke.widget.SwitchButton;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.mime.R;

public final class ActHeartSpeedBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout to match the
   * cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeartRateInterval;

  @NonNull
  public final LinearLayout llHeartRateUpperLimit;

  @NonNull
  public final SwitchButton mSwitchBtn;

  @NonNull
  public final TextView mTvHeartOverspeed;

  @NonNull
  public final TextView mTvRemindTime;

  @NonNull
  public final TextView mTvRemindTimes;

  @NonNull
  public final TextView mTvUpValue;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActHeartSpeedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeartRateInterval, @NonNull LinearLayout llHeartRateUpperLimit,
      @NonNull SwitchButton mSwitchBtn, @NonNull TextView mTvHeartOverspeed,
      @NonNull TextView mTvRemindTime, @NonNull TextView mTvRemindTimes,
      @NonNull TextView mTvUpValue, @NonNull TitleWhiteBarBinding title, @NonNull View vLine1,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.llHeartRateInterval = llHeartRateInterval;
    this.llHeartRateUpperLimit = llHeartRateUpperLimit;
    this.mSwitchBtn = mSwitchBtn;
    this.mTvHeartOverspeed = mTvHeartOverspeed;
    this.mTvRemindTime = mTvRemindTime;
    this.mTvRemindTimes = mTvRemindTimes;
    this.mTvUpValue = mTvUpValue;
    this.title = title;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHeartSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHeartSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets the inflater make layout params for that parent without
    // attaching the root. The attach below is done by hand, so bind sees the same tree either way.
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.act_heart_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHeartSpeedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id names the view that was not
    // found. The checks stop at the first gap. For example, if only mTvRemindTime is absent, the
    // four lookups before it succeed, id stays R.id.mTvRemindTime, and the later lookups never
    // run.
    missingId: {
      id = R.id.llHeartRateInterval;
      LinearLayout llHeartRateInterval = ViewBindings.findChildViewById(rootView, id);
      if (llHeartRateInterval == null) {
        break missingId;
      }

      id = R.id.llHeartRateUpperLimit;
      LinearLayout llHeartRateUpperLimit = ViewBindings.findChildViewById(rootView, id);
      if (llHeartRateUpperLimit == null) {
        break missingId;
      }

      id = R.id.mSwitchBtn;
      SwitchButton mSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchBtn == null) {
        break missingId;
      }

      id = R.id.mTvHeartOverspeed;
      TextView mTvHeartOverspeed = ViewBindings.findChildViewById(rootView, id);
      if (mTvHeartOverspeed == null) {
        break missingId;
      }

      id = R.id.mTvRemindTime;
      TextView mTvRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvRemindTime == null) {
        break missingId;
      }

      id = R.id.mTvRemindTimes;
      TextView mTvRemindTimes = ViewBindings.findChildViewById(rootView, id);
      if (mTvRemindTimes == null) {
        break missingId;
      }

      id = R.id.mTvUpValue;
      TextView mTvUpValue = ViewBindings.findChildViewById(rootView, id);
      if (mTvUpValue == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it gets a real view. It can still throw
      // on its own if views inside the title bar are missing.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. A root of any other type
      // fails here with a ClassCastException.
      return new ActHeartSpeedBinding((LinearLayout) rootView, llHeartRateInterval,
          llHeartRateUpperLimit, mSwitchBtn, mTvHeartOverspeed, mTvRemindTime, mTvRemindTimes,
          mTvUpValue, binding_title, vLine1, vLine2);
    }
    // Reached only through a break. getResourceName turns the stored int id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
