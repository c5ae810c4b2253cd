/*
 * Binds the act_setting layout, whose root must be a LinearLayout, to fourteen views and a dark
 * title bar binding. Either inflate overload inflates the layout and calls bind, which looks up
 * every required view in a fixed order, wraps the title block in TitleDarkBarBinding, and passes
 * everything to the private constructor. The first id that cannot be found ends the lookups and is
 * reported by name in a NullPointerException, so a returned binding never holds a null field.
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

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.mime.R;

public final class ActSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout, not a text view, so bind's lookup casts to that class; a different view type
   * under this id throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout mDeviceLayout;

  @NonNull
  public final TextView mFeedBack;

  @NonNull
  public final TextView mLogOut;

  @NonNull
  public final TextView mTvAbout;

  @NonNull
  public final TextView mTvDevice;

  @NonNull
  public final TextView mTvNotice;

  @NonNull
  public final TextView mTvPrev;

  @NonNull
  public final TextView mTvRegisterUserNotice;

  @NonNull
  public final TextView mTvSafe;

  @NonNull
  public final TextView mVersion;

  @NonNull
  public final RelativeLayout mVersionList;

  /**
   * Built from the view under the title id by TitleDarkBarBinding.bind, so callers reach the bar's
   * parts through this field rather than through a view.
   */
  @NonNull
  public final TitleDarkBarBinding title;

  @NonNull
  public final TextView tvIsAuthorization;

  @NonNull
  public final TextView tvUnbindDevice;

  @NonNull
  public final TextView tvWatchLocationAuth;

  private ActSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mDeviceLayout, @NonNull TextView mFeedBack, @NonNull TextView mLogOut,
      @NonNull TextView mTvAbout, @NonNull TextView mTvDevice, @NonNull TextView mTvNotice,
      @NonNull TextView mTvPrev, @NonNull TextView mTvRegisterUserNotice,
      @NonNull TextView mTvSafe, @NonNull TextView mVersion,
      @NonNull RelativeLayout mVersionList, @NonNull TitleDarkBarBinding title,
      @NonNull TextView tvIsAuthorization, @NonNull TextView tvUnbindDevice,
      @NonNull TextView tvWatchLocationAuth) {
    this.rootView = rootView;
    this.mDeviceLayout = mDeviceLayout;
    this.mFeedBack = mFeedBack;
    this.mLogOut = mLogOut;
    this.mTvAbout = mTvAbout;
    this.mTvDevice = mTvDevice;
    this.mTvNotice = mTvNotice;
    this.mTvPrev = mTvPrev;
    this.mTvRegisterUserNotice = mTvRegisterUserNotice;
    this.mTvSafe = mTvSafe;
    this.mVersion = mVersion;
    this.mVersionList = mVersionList;
    this.title = title;
    this.tvIsAuthorization = tvIsAuthorization;
    this.tvUnbindDevice = tvUnbindDevice;
    this.tvWatchLocationAuth = tvWatchLocationAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, typed narrower than the View the interface
    // declares.
    return rootView;
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root, not the parent; bind relies
    // on getting that root.
    View root = inflater.inflate(R.layout.act_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order, and id always holds the id of the lookup in progress; e.g.
    // if mTvPrev and mVersion are both absent, the checks stop at mTvPrev and the message ends in
    // id/mTvPrev.
    missingId: {
      id = R.id.mDeviceLayout;
      LinearLayout mDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (mDeviceLayout == null) {
        break missingId;
      }

      id = R.id.mFeedBack;
      TextView mFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (mFeedBack == null) {
        break missingId;
      }

      id = R.id.mLogOut;
      TextView mLogOut = ViewBindings.findChildViewById(rootView, id);
      if (mLogOut == null) {
        break missingId;
      }

      id = R.id.mTvAbout;
      TextView mTvAbout = ViewBindings.findChildViewById(rootView, id);
      if (mTvAbout == null) {
        break missingId;
      }

      id = R.id.mTvDevice;
      TextView mTvDevice = ViewBindings.findChildViewById(rootView, id);
      if (mTvDevice == null) {
        break missingId;
      }

      id = R.id.mTvNotice;
      TextView mTvNotice = ViewBindings.findChildViewById(rootView, id);
      if (mTvNotice == null) {
        break missingId;
      }

      id = R.id.mTvPrev;
      TextView mTvPrev = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrev == null) {
        break missingId;
      }

      id = R.id.mTvRegisterUserNotice;
      TextView mTvRegisterUserNotice = ViewBindings.findChildViewById(rootView, id);
      if (mTvRegisterUserNotice == null) {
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

      id = R.id.mVersionList;
      RelativeLayout mVersionList = ViewBindings.findChildViewById(rootView, id);
      if (mVersionList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      id = R.id.tvIsAuthorization;
      TextView tvIsAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (tvIsAuthorization == null) {
        break missingId;
      }

      // The resource id is snake_case while the local variable and field are camelCase, so
      // searching the layout for an id named tvUnbindDevice finds nothing; the same holds for
      // tv_watch_location_auth below.
      id = R.id.tv_unbind_device;
      TextView tvUnbindDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindDevice == null) {
        break missingId;
      }

      id = R.id.tv_watch_location_auth;
      TextView tvWatchLocationAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchLocationAuth == null) {
        break missingId;
      }

      // All sixteen arguments, root included, are passed by position; the constructor's parameter
      // order must match this call, since most are TextViews and a swap would compile but store
      // the wrong view in a field.
      return new ActSettingBinding((LinearLayout) rootView, mDeviceLayout, mFeedBack, mLogOut,
          mTvAbout, mTvDevice, mTvNotice, mTvPrev, mTvRegisterUserNotice, mTvSafe, mVersion,
          mVersionList, binding_title, tvIsAuthorization, tvUnbindDevice, tvWatchLocationAuth);
    }
    // getResourceName formats the missing id as package:id/entry, and the fixed message is
    // prefixed before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
