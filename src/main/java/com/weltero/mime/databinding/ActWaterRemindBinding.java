/*
 * Gives typed access to the act_water_remind layout: a SwitchButton, three TextViews and a nested
 * TitleWhiteBarBinding inside a LinearLayout root. Instances come only from bind, called directly
 * or through either inflate overload. bind checks the five children in field order and fails on
 * the first one missing, so every view field of a built instance holds a found view.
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

/**
 * 设备喝水设置
 */
public final class ActWaterRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton mSwitchBtn;

  /**
   * mTvNum1 to mTvNum3 are separate TextViews, each found under its own id. Nothing in this class
   * sets or reads their text.
   */
  @NonNull
  public final TextView mTvNum1;

  @NonNull
  public final TextView mTvNum2;

  @NonNull
  public final TextView mTvNum3;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActWaterRemindBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton mSwitchBtn, @NonNull TextView mTvNum1, @NonNull TextView mTvNum2,
      @NonNull TextView mTvNum3, @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.mSwitchBtn = mSwitchBtn;
    this.mTvNum1 = mTvNum1;
    this.mTvNum2 = mTvNum2;
    this.mTvNum3 = mTvNum3;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was given to bind, typed narrower than the View declared
    // by ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActWaterRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWaterRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_water_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWaterRemindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mSwitchBtn;
      SwitchButton mSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchBtn == null) {
        break missingId;
      }

      id = R.id.mTvNum1;
      TextView mTvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum1 == null) {
        break missingId;
      }

      id = R.id.mTvNum2;
      TextView mTvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum2 == null) {
        break missingId;
      }

      id = R.id.mTvNum3;
      TextView mTvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum3 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // The cast needs the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActWaterRemindBinding((LinearLayout) rootView, mSwitchBtn, mTvNum1, mTvNum2,
          mTvNum3, binding_title);
    }
    // Example: if mTvNum2 and title are both absent, the block breaks at mTvNum2 with id still set
    // to R.id.mTvNum2. Only that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
