/*
 * Binds the act_hua_wei_device_setting layout to typed fields: three FrameLayout containers, two
 * SwitchButtons and the shared title bar binding. Callers use inflate to build the view tree or
 * bind to wrap an existing one. Both routes pass through the same ordered id checks, and the
 * object is built only when every view is present.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.mime.R;

public final class ActHuaWeiDeviceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three FrameLayout fields are exposed as containers only. Nothing in this class adds
   * children or listeners to them.
   */
  @NonNull
  public final FrameLayout flBloodOxygenLayout;

  @NonNull
  public final FrameLayout flHeartRateLayout;

  @NonNull
  public final FrameLayout flSettingSedentaryReminder;

  @NonNull
  public final SwitchButton sbRaiseYourWristSwitchButton;

  @NonNull
  public final SwitchButton sbSedentaryReminderSwitch;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActHuaWeiDeviceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBloodOxygenLayout, @NonNull FrameLayout flHeartRateLayout,
      @NonNull FrameLayout flSettingSedentaryReminder,
      @NonNull SwitchButton sbRaiseYourWristSwitchButton,
      @NonNull SwitchButton sbSedentaryReminderSwitch, @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.flBloodOxygenLayout = flBloodOxygenLayout;
    this.flHeartRateLayout = flHeartRateLayout;
    this.flSettingSedentaryReminder = flSettingSedentaryReminder;
    this.sbRaiseYourWristSwitchButton = sbRaiseYourWristSwitchButton;
    this.sbSedentaryReminderSwitch = sbSedentaryReminderSwitch;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHuaWeiDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHuaWeiDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens afterward
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_hua_wei_device_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHuaWeiDeviceSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to search, so a break leaves id pointing at the missing
    // view. With five direct lookups and the title, the first absent one in this order is the one
    // reported. For example, if sbRaiseYourWristSwitchButton is missing, the three FrameLayout
    // lookups pass and the message names that switch's id.
    missingId: {
      id = R.id.flBloodOxygenLayout;
      FrameLayout flBloodOxygenLayout = ViewBindings.findChildViewById(rootView, id);
      if (flBloodOxygenLayout == null) {
        break missingId;
      }

      id = R.id.flHeartRateLayout;
      FrameLayout flHeartRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (flHeartRateLayout == null) {
        break missingId;
      }

      id = R.id.flSettingSedentaryReminder;
      FrameLayout flSettingSedentaryReminder = ViewBindings.findChildViewById(rootView, id);
      if (flSettingSedentaryReminder == null) {
        break missingId;
      }

      id = R.id.sbRaiseYourWristSwitchButton;
      SwitchButton sbRaiseYourWristSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (sbRaiseYourWristSwitchButton == null) {
        break missingId;
      }

      id = R.id.sbSedentaryReminderSwitch;
      SwitchButton sbSedentaryReminderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sbSedentaryReminderSwitch == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Built only after the title view is known to exist. Failures inside the title bar come from
      // TitleWhiteBarBinding.bind, not from this method.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // The cast requires the layout's top element to be a LinearLayout, otherwise a
      // ClassCastException is thrown here.
      return new ActHuaWeiDeviceSettingBinding((LinearLayout) rootView, flBloodOxygenLayout,
          flHeartRateLayout, flSettingSedentaryReminder, sbRaiseYourWristSwitchButton,
          sbSedentaryReminderSwitch, binding_title);
    }
    // Only reached by breaking out of the block. The int id is turned into a readable resource
    // name before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
