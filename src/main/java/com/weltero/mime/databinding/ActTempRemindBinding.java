/*
 * Binds the act_temp_remind layout: two LinearLayout groups, a switch, two number text views, an
 * included white title bar and a plain View named vLine1, all under a LinearLayout root. inflate
 * produces the tree, and bind resolves the seven ids in declaration order and wraps the title in a
 * TitleWhiteBarBinding. Everything is stored in final public fields, and a tree lacking any of
 * these views cannot be bound.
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

public final class ActTempRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLowHot;

  @NonNull
  public final LinearLayout llTemperatureNumber;

  @NonNull
  public final SwitchButton mSwitchBtn;

  @NonNull
  public final TextView mTvNum1;

  @NonNull
  public final TextView mTvNum2;

  @NonNull
  public final TitleWhiteBarBinding title;

  /**
   * Typed as a plain View, so callers get only View methods, such as visibility changes, without a
   * cast.
   */
  @NonNull
  public final View vLine1;

  private ActTempRemindBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLowHot,
      @NonNull LinearLayout llTemperatureNumber, @NonNull SwitchButton mSwitchBtn,
      @NonNull TextView mTvNum1, @NonNull TextView mTvNum2, @NonNull TitleWhiteBarBinding title,
      @NonNull View vLine1) {
    this.rootView = rootView;
    this.llLowHot = llLowHot;
    this.llTemperatureNumber = llTemperatureNumber;
    this.mSwitchBtn = mSwitchBtn;
    this.mTvNum1 = mTvNum1;
    this.mTvNum2 = mTvNum2;
    this.title = title;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTempRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTempRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument defers attaching; when attachToParent is true the root is added to parent
    // right after, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.act_temp_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTempRemindBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Every break below targets this label, and the code after the block runs only when some
    // lookup returned null. With vLine1 absent, for instance, all six earlier views are found and
    // title is bound, and the exception then names vLine1.
    missingId: {
      id = R.id.llLowHot;
      LinearLayout llLowHot = ViewBindings.findChildViewById(rootView, id);
      if (llLowHot == null) {
        break missingId;
      }

      id = R.id.llTemperatureNumber;
      LinearLayout llTemperatureNumber = ViewBindings.findChildViewById(rootView, id);
      if (llTemperatureNumber == null) {
        break missingId;
      }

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

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      return new ActTempRemindBinding((LinearLayout) rootView, llLowHot, llTemperatureNumber,
          mSwitchBtn, mTvNum1, mTvNum2, binding_title, vLine1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
