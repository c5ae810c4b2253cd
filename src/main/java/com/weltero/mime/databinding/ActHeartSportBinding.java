/*
 * Holds typed references to the act_heart_sport layout's switch, text views and nested title bar
 * binding. A caller inflates the layout or passes an existing root to bind. bind checks all six
 * required ids in a fixed order before building the object, so every public field is non-null once
 * an instance exists.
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

public final class ActHeartSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton mSwitchBtn;

  @NonNull
  public final TextView mTvHeartExercise;

  @NonNull
  public final TextView mTvRemindTime;

  @NonNull
  public final TextView mTvRemindTimes;

  @NonNull
  public final TextView mTvUpValue;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActHeartSportBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton mSwitchBtn,
      @NonNull TextView mTvHeartExercise, @NonNull TextView mTvRemindTime,
      @NonNull TextView mTvRemindTimes, @NonNull TextView mTvUpValue,
      @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.mSwitchBtn = mSwitchBtn;
    this.mTvHeartExercise = mTvHeartExercise;
    this.mTvRemindTime = mTvRemindTime;
    this.mTvRemindTimes = mTvRemindTimes;
    this.mTvUpValue = mTvUpValue;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHeartSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent. The root gets no parent layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHeartSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is a separate addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_heart_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHeartSportBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it holding the first missing view's id.
    // For example, if mTvHeartExercise and title are both absent, the loop stops at
    // mTvHeartExercise and only that name reaches the exception.
    missingId: {
      id = R.id.mSwitchBtn;
      SwitchButton mSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchBtn == null) {
        break missingId;
      }

      id = R.id.mTvHeartExercise;
      TextView mTvHeartExercise = ViewBindings.findChildViewById(rootView, id);
      if (mTvHeartExercise == null) {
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
      // The title include is turned into its own binding here, so its inner views come from
      // title's fields rather than from this class.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // The root is cast to LinearLayout, and any other root type throws ClassCastException here.
      return new ActHeartSportBinding((LinearLayout) rootView, mSwitchBtn, mTvHeartExercise,
          mTvRemindTime, mTvRemindTimes, mTvUpValue, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
