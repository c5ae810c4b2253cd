/*
 * Turns the act_j2203_device_setting layout into one object that holds typed references to its
 * parts. Either inflate method builds the view tree and passes it to bind. bind looks up each
 * required child by id, stops at the first one that is absent, and otherwise hands all of them to
 * the private constructor. The result holds the root LinearLayout, eleven child views and a nested
 * TitleWhiteBarBinding for the title. The fields are final, so callers read them directly and
 * nothing is re-queried later.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.base.view.J2203DeviceSettingLuminanceView;
import com.weltero.mime.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and bind returns one
 * only after every lookup has succeeded.
 */
public final class ActJ2203DeviceSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract with the
   * narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkTimeSystem;

  @NonNull
  public final FrameLayout flJ2203SynchronousData;

  @NonNull
  public final FrameLayout flOnlyAlarmClock;

  @NonNull
  public final FrameLayout flRaiseYourWrist;

  @NonNull
  public final FrameLayout flSettingLuminance;

  @NonNull
  public final FrameLayout flSettingSedentaryReminder;

  @NonNull
  public final FrameLayout flSettingTarget;

  @NonNull
  public final FrameLayout flTimeSystem;

  @NonNull
  public final LinearLayout llAiRemind;

  @NonNull
  public final SwitchButton sbRaiseYourWristSwitchButton;

  /**
   * This is a binding rather than a View, so the title bar's own children are reached through its
   * fields, and its root is available from its getRoot.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final J2203DeviceSettingLuminanceView vSettingLuminance;

  /**
   * Performs no checks of its own; the non-null guarantees come from bind, which refuses to reach
   * this call while any lookup returned null.
   */
  private ActJ2203DeviceSettingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkTimeSystem,
      @NonNull FrameLayout flJ2203SynchronousData, @NonNull FrameLayout flOnlyAlarmClock,
      @NonNull FrameLayout flRaiseYourWrist, @NonNull FrameLayout flSettingLuminance,
      @NonNull FrameLayout flSettingSedentaryReminder, @NonNull FrameLayout flSettingTarget,
      @NonNull FrameLayout flTimeSystem, @NonNull LinearLayout llAiRemind,
      @NonNull SwitchButton sbRaiseYourWristSwitchButton, @NonNull TitleWhiteBarBinding title,
      @NonNull J2203DeviceSettingLuminanceView vSettingLuminance) {
    this.rootView = rootView;
    this.checkTimeSystem = checkTimeSystem;
    this.flJ2203SynchronousData = flJ2203SynchronousData;
    this.flOnlyAlarmClock = flOnlyAlarmClock;
    this.flRaiseYourWrist = flRaiseYourWrist;
    this.flSettingLuminance = flSettingLuminance;
    this.flSettingSedentaryReminder = flSettingSedentaryReminder;
    this.flSettingTarget = flSettingTarget;
    this.flTimeSystem = flTimeSystem;
    this.llAiRemind = llAiRemind;
    this.sbRaiseYourWristSwitchButton = sbRaiseYourWristSwitchButton;
    this.title = title;
    this.vSettingLuminance = vSettingLuminance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has nothing to build LayoutParams from, and layout_*
   * attributes on the XML root are not applied.
   */
  @NonNull
  public static ActJ2203DeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActJ2203DeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent in use only for generating LayoutParams, and makes inflate
    // return the new root itself rather than the parent, which bind needs as its argument.
    View root = inflater.inflate(R.layout.act_j2203_device_setting, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a NullPointerException
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated root of this layout and a LinearLayout. The lookups search its
   * descendants, and every id listed below is required.
   */
  @NonNull
  public static ActJ2203DeviceSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported. For example, if both flOnlyAlarmClock and
    // title are absent, id still holds R.id.flOnlyAlarmClock when the break runs, so that is the
    // name in the message.
    missingId: {
      id = R.id.checkTimeSystem;
      CheckBox checkTimeSystem = ViewBindings.findChildViewById(rootView, id);
      if (checkTimeSystem == null) {
        break missingId;
      }

      id = R.id.flJ2203SynchronousData;
      FrameLayout flJ2203SynchronousData = ViewBindings.findChildViewById(rootView, id);
      if (flJ2203SynchronousData == null) {
        break missingId;
      }

      id = R.id.flOnlyAlarmClock;
      FrameLayout flOnlyAlarmClock = ViewBindings.findChildViewById(rootView, id);
      if (flOnlyAlarmClock == null) {
        break missingId;
      }

      id = R.id.flRaiseYourWrist;
      FrameLayout flRaiseYourWrist = ViewBindings.findChildViewById(rootView, id);
      if (flRaiseYourWrist == null) {
        break missingId;
      }

      id = R.id.flSettingLuminance;
      FrameLayout flSettingLuminance = ViewBindings.findChildViewById(rootView, id);
      if (flSettingLuminance == null) {
        break missingId;
      }

      id = R.id.flSettingSedentaryReminder;
      FrameLayout flSettingSedentaryReminder = ViewBindings.findChildViewById(rootView, id);
      if (flSettingSedentaryReminder == null) {
        break missingId;
      }

      id = R.id.flSettingTarget;
      FrameLayout flSettingTarget = ViewBindings.findChildViewById(rootView, id);
      if (flSettingTarget == null) {
        break missingId;
      }

      id = R.id.flTimeSystem;
      FrameLayout flTimeSystem = ViewBindings.findChildViewById(rootView, id);
      if (flTimeSystem == null) {
        break missingId;
      }

      id = R.id.llAiRemind;
      LinearLayout llAiRemind = ViewBindings.findChildViewById(rootView, id);
      if (llAiRemind == null) {
        break missingId;
      }

      id = R.id.sbRaiseYourWristSwitchButton;
      SwitchButton sbRaiseYourWristSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (sbRaiseYourWristSwitchButton == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View and wrapped only after the null check, so that
      // TitleWhiteBarBinding.bind never receives null.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.vSettingLuminance;
      J2203DeviceSettingLuminanceView vSettingLuminance = ViewBindings.findChildViewById(rootView, id);
      if (vSettingLuminance == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActJ2203DeviceSettingBinding((LinearLayout) rootView, checkTimeSystem,
          flJ2203SynchronousData, flOnlyAlarmClock, flRaiseYourWrist, flSettingLuminance,
          flSettingSedentaryReminder, flSettingTarget, flTimeSystem, llAiRemind,
          sbRaiseYourWristSwitchButton, binding_title, vSettingLuminance);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry text, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
