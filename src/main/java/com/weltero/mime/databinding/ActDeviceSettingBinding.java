/*
 * Binds the act_device_setting layout, rooted in a LinearLayout, to final references for two
 * RelativeLayout rows, two SwitchButtons, eight text views and an included dark title bar. The
 * inflate overloads build the tree and pass the root to bind. bind checks the twelve ids in order
 * and builds the instance only after all of them are found. Unlike the other bindings here, the
 * title is looked up last, so its nested binding runs only after every other view exists.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.mime.R;

public final class ActDeviceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mLight;

  @NonNull
  public final RelativeLayout mRelLocation;

  /**
   * mSmsSwitchBtn and switchButton share the SwitchButton type, so they are told apart only by
   * their ids.
   */
  @NonNull
  public final SwitchButton mSmsSwitchBtn;

  @NonNull
  public final TextView mTheme;

  @NonNull
  public final TextView mTvDont;

  @NonNull
  public final TextView mTvLight;

  @NonNull
  public final TextView mTvMsg;

  @NonNull
  public final TextView mTvOff;

  @NonNull
  public final TextView mTvSafe;

  @NonNull
  public final TextView mVersion;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TitleDarkBarBinding title;

  /**
   * Private, so instances come only from bind. Arguments arrive in the same order the ids are
   * looked up.
   */
  private ActDeviceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout mLight, @NonNull RelativeLayout mRelLocation,
      @NonNull SwitchButton mSmsSwitchBtn, @NonNull TextView mTheme, @NonNull TextView mTvDont,
      @NonNull TextView mTvLight, @NonNull TextView mTvMsg, @NonNull TextView mTvOff,
      @NonNull TextView mTvSafe, @NonNull TextView mVersion, @NonNull SwitchButton switchButton,
      @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.mLight = mLight;
    this.mRelLocation = mRelLocation;
    this.mSmsSwitchBtn = mSmsSwitchBtn;
    this.mTheme = mTheme;
    this.mTvDont = mTvDont;
    this.mTvLight = mTvLight;
    this.mTvMsg = mTvMsg;
    this.mTvOff = mTvOff;
    this.mTvSafe = mTvSafe;
    this.mVersion = mVersion;
    this.switchButton = switchButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller is responsible for adding getRoot
    // to a container or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params only. attachToParent true requires a non-null
    // parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.act_device_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDeviceSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mLight;
      // Each lookup searches under rootView and casts the result at the assignment, so a view of
      // an unexpected type under this id throws ClassCastException instead of returning null.
      RelativeLayout mLight = ViewBindings.findChildViewById(rootView, id);
      if (mLight == null) {
        break missingId;
      }

      id = R.id.mRelLocation;
      RelativeLayout mRelLocation = ViewBindings.findChildViewById(rootView, id);
      if (mRelLocation == null) {
        break missingId;
      }

      id = R.id.mSmsSwitchBtn;
      // The SwitchButton type comes from a third-party widget library; the layout must declare
      // that exact class under this id for the cast to hold.
      SwitchButton mSmsSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (mSmsSwitchBtn == null) {
        break missingId;
      }

      id = R.id.mTheme;
      TextView mTheme = ViewBindings.findChildViewById(rootView, id);
      if (mTheme == null) {
        break missingId;
      }

      id = R.id.mTvDont;
      TextView mTvDont = ViewBindings.findChildViewById(rootView, id);
      if (mTvDont == null) {
        break missingId;
      }

      id = R.id.mTvLight;
      TextView mTvLight = ViewBindings.findChildViewById(rootView, id);
      if (mTvLight == null) {
        break missingId;
      }

      id = R.id.mTvMsg;
      TextView mTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (mTvMsg == null) {
        break missingId;
      }

      id = R.id.mTvOff;
      TextView mTvOff = ViewBindings.findChildViewById(rootView, id);
      if (mTvOff == null) {
        break missingId;
      }

      id = R.id.mTvSafe;
      TextView mTvSafe = ViewBindings.findChildViewById(rootView, id);
      if (mTvSafe == null) {
        break missingId;
      }

      id = R.id.mVersion;
      TextView mVersion = ViewBindings.findChildViewById(rootView, id);
      if (mVersion == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Title binding happens after all eleven plain lookups, so a missing child inside the title
      // bar is reported by its own binding only when the rest of the layout is complete.
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      // The cast assumes the root of act_device_setting is a LinearLayout; bind given any other
      // root throws ClassCastException.
      return new ActDeviceSettingBinding((LinearLayout) rootView, mLight, mRelLocation,
          mSmsSwitchBtn, mTheme, mTvDont, mTvLight, mTvMsg, mTvOff, mTvSafe, mVersion, switchButton,
          binding_title);
    }
    // Example: with the first ten ids present and switchButton missing, id is left at
    // switchButton, which is the name reported. title is never looked up or bound. getResourceName
    // expands the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
