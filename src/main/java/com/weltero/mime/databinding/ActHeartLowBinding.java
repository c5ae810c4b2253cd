/*
 * Binds the act_heart_low layout to typed references: two LinearLayouts, a SwitchButton, four
 * TextViews, an included white title bar and a plain View. inflate creates the tree and bind
 * resolves the nine children one by one under the root, in the order the constructor takes them.
 * The holder is built only when every lookup succeeds; otherwise bind throws a
 * NullPointerException naming the first id that was not found. Callers use getRoot as the view to
 * show and reach each child through a public final field.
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

public final class ActHeartLowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRemindNumberLayout;

  @NonNull
  public final LinearLayout llRemindTimeLayout;

  @NonNull
  public final SwitchButton mSwitchBtn;

  @NonNull
  public final TextView mTvHeartBradycardia;

  @NonNull
  public final TextView mTvRemindTime;

  @NonNull
  public final TextView mTvRemindTimes;

  @NonNull
  public final TextView mTvUpValue;

  /**
   * A nested TitleWhiteBarBinding, not the raw view, so the bar's children are read through it.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  /**
   * Typed only as View, so bind accepts whatever view class carries R.id.vLine.
   */
  @NonNull
  public final View vLine;

  private ActHeartLowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRemindNumberLayout, @NonNull LinearLayout llRemindTimeLayout,
      @NonNull SwitchButton mSwitchBtn, @NonNull TextView mTvHeartBradycardia,
      @NonNull TextView mTvRemindTime, @NonNull TextView mTvRemindTimes,
      @NonNull TextView mTvUpValue, @NonNull TitleWhiteBarBinding title, @NonNull View vLine) {
    this.rootView = rootView;
    this.llRemindNumberLayout = llRemindNumberLayout;
    this.llRemindTimeLayout = llRemindTimeLayout;
    this.mSwitchBtn = mSwitchBtn;
    this.mTvHeartBradycardia = mTvHeartBradycardia;
    this.mTvRemindTime = mTvRemindTime;
    this.mTvRemindTimes = mTvRemindTimes;
    this.mTvUpValue = mTvUpValue;
    this.title = title;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHeartLowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and remains unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHeartLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below so the value handed to bind is the layout root;
    // passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.act_heart_low, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHeartLowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // Nine lookups run in field order; the first one that returns null ends the block, and the
    // checks after it are never made.
    missingId: {
      id = R.id.llRemindNumberLayout;
      LinearLayout llRemindNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRemindNumberLayout == null) {
        break missingId;
      }

      id = R.id.llRemindTimeLayout;
      LinearLayout llRemindTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRemindTimeLayout == null) {
        break missingId;
      }

      id = R.id.mSwitchBtn;
      SwitchButton mSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchBtn == null) {
        break missingId;
      }

      id = R.id.mTvHeartBradycardia;
      TextView mTvHeartBradycardia = ViewBindings.findChildViewById(rootView, id);
      if (mTvHeartBradycardia == null) {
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

      // The title is searched only after all seven earlier lookups have succeeded; its nested bind
      // then runs on that subtree before vLine is checked.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActHeartLowBinding((LinearLayout) rootView, llRemindNumberLayout,
          llRemindTimeLayout, mSwitchBtn, mTvHeartBradycardia, mTvRemindTime, mTvRemindTimes,
          mTvUpValue, binding_title, vLine);
    }
    // Example: if llRemindNumberLayout through mTvRemindTimes resolve but mTvUpValue does not, id
    // holds R.id.mTvUpValue and the message ends with id/mTvUpValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
