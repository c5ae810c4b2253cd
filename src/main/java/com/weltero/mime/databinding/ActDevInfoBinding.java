/*
 * Binds the act_dev_info layout, whose root is a RelativeLayout, to twenty child views plus an
 * included dark title bar binding. inflate creates the view tree and passes it to bind. bind
 * fetches every id in a fixed sequence, converts the title view through its own binding, and
 * builds the instance only after all lookups succeed. Any absent id stops the sequence and raises
 * a NullPointerException that names that id. Instances only carry final references; text,
 * visibility and click handling of these views are set by whoever holds the binding.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.mime.R;

public final class ActDevInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  /**
   * line4 and line5 are held as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Field types come from the layout, not the name prefix: llLookWatchLocation and llRenew are
   * TextViews, while llBottom and llContent are LinearLayouts.
   */
  @NonNull
  public final TextView llLookWatchLocation;

  @NonNull
  public final RelativeLayout llPeriod;

  @NonNull
  public final TextView llRenew;

  @NonNull
  public final TextView mNickName;

  @NonNull
  public final TextView mNum;

  @NonNull
  public final RelativeLayout rxDeviceNo;

  @NonNull
  public final RelativeLayout rxLocaltion;

  @NonNull
  public final TitleDarkBarBinding title;

  @NonNull
  public final TextView tvBindTime;

  @NonNull
  public final TextView tvBinder;

  @NonNull
  public final TextView tvBinderTimeDesc;

  @NonNull
  public final TextView tvDeviceDesc;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvExpirationTime;

  @NonNull
  public final TextView tvUnbindDelete;

  /**
   * Private and fed only by bind, so each argument has been checked non-null before it arrives.
   * The order matches the lookup order below.
   */
  private ActDevInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDevice,
      @NonNull View line4, @NonNull View line5, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llContent, @NonNull TextView llLookWatchLocation,
      @NonNull RelativeLayout llPeriod, @NonNull TextView llRenew, @NonNull TextView mNickName,
      @NonNull TextView mNum, @NonNull RelativeLayout rxDeviceNo,
      @NonNull RelativeLayout rxLocaltion, @NonNull TitleDarkBarBinding title,
      @NonNull TextView tvBindTime, @NonNull TextView tvBinder,
      @NonNull TextView tvBinderTimeDesc, @NonNull TextView tvDeviceDesc,
      @NonNull TextView tvDeviceName, @NonNull TextView tvExpirationTime,
      @NonNull TextView tvUnbindDelete) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.line4 = line4;
    this.line5 = line5;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llLookWatchLocation = llLookWatchLocation;
    this.llPeriod = llPeriod;
    this.llRenew = llRenew;
    this.mNickName = mNickName;
    this.mNum = mNum;
    this.rxDeviceNo = rxDeviceNo;
    this.rxLocaltion = rxLocaltion;
    this.title = title;
    this.tvBindTime = tvBindTime;
    this.tvBinder = tvBinder;
    this.tvBinderTimeDesc = tvBinderTimeDesc;
    this.tvDeviceDesc = tvDeviceDesc;
    this.tvDeviceName = tvDeviceName;
    this.tvExpirationTime = tvExpirationTime;
    this.tvUnbindDelete = tvUnbindDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDevInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so the root's layout attributes are not resolved and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDevInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root params suited to parent while leaving attachment to
    // the branch below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_dev_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDevInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivDevice;
      // findChildViewById searches below rootView only. Its result is cast to ImageView at this
      // assignment, so a different widget under this id throws ClassCastException rather than
      // returning null.
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_look_watch_location;
      // Field names are the ids in camel case, so ll_look_watch_location fills
      // llLookWatchLocation. R.id.tvDeviceName further down is already camel case and keeps its
      // spelling.
      TextView llLookWatchLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLookWatchLocation == null) {
        break missingId;
      }

      id = R.id.ll_period;
      RelativeLayout llPeriod = ViewBindings.findChildViewById(rootView, id);
      if (llPeriod == null) {
        break missingId;
      }

      id = R.id.ll_renew;
      TextView llRenew = ViewBindings.findChildViewById(rootView, id);
      if (llRenew == null) {
        break missingId;
      }

      id = R.id.mNickName;
      TextView mNickName = ViewBindings.findChildViewById(rootView, id);
      if (mNickName == null) {
        break missingId;
      }

      id = R.id.mNum;
      TextView mNum = ViewBindings.findChildViewById(rootView, id);
      if (mNum == null) {
        break missingId;
      }

      id = R.id.rx_device_no;
      RelativeLayout rxDeviceNo = ViewBindings.findChildViewById(rootView, id);
      if (rxDeviceNo == null) {
        break missingId;
      }

      id = R.id.rx_localtion;
      RelativeLayout rxLocaltion = ViewBindings.findChildViewById(rootView, id);
      if (rxLocaltion == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The include's own binding checks the views inside the title bar and can throw for its ids
      // before the later lookups here run.
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      id = R.id.tv_bind_time;
      TextView tvBindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTime == null) {
        break missingId;
      }

      id = R.id.tv_binder;
      TextView tvBinder = ViewBindings.findChildViewById(rootView, id);
      if (tvBinder == null) {
        break missingId;
      }

      id = R.id.tv_binder_time_desc;
      TextView tvBinderTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBinderTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_device_desc;
      TextView tvDeviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDesc == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike its snake_case neighbours; a layout change must
      // keep that exact spelling or this lookup fails.
      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_expiration_time;
      TextView tvExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationTime == null) {
        break missingId;
      }

      id = R.id.tv_unbind_delete;
      TextView tvUnbindDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindDelete == null) {
        break missingId;
      }

      // Reached only after all twenty lookups found a view. The cast requires the root of
      // act_dev_info to be a RelativeLayout.
      return new ActDevInfoBinding((RelativeLayout) rootView, ivDevice, line4, line5, llBottom,
          llContent, llLookWatchLocation, llPeriod, llRenew, mNickName, mNum, rxDeviceNo,
          rxLocaltion, binding_title, tvBindTime, tvBinder, tvBinderTimeDesc, tvDeviceDesc,
          tvDeviceName, tvExpirationTime, tvUnbindDelete);
    }
    // Worked case: if the first six ids are present and ll_period is missing, the seventh check
    // breaks out with id set to ll_period. That name goes into the message, and the thirteen ids
    // after it, from ll_renew to tv_unbind_delete, are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
