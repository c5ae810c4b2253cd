/*
 * Holds typed references to the views of the item_binder_device layout, whose root is a
 * RelativeLayout. Instances come from one of the inflate methods, which end in bind, or from a
 * view handed to bind directly. bind looks up eight children by id in order, stops at the first
 * missing one and throws a NullPointerException with that view's resource name. The rxContent
 * field is not looked up: it is the root view itself, so rxContent and getRoot return the same
 * object.
 */
package com.weltero.health.databinding;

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

import com.weltero.health.R;

public final class ItemBinderDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceStatus;

  @NonNull
  public final ImageView imgBindStatus;

  @NonNull
  public final ImageView imgConnectStatus;

  @NonNull
  public final LinearLayout llBind;

  @NonNull
  public final LinearLayout llConnection;

  /**
   * Holds the same RelativeLayout as rootView, because bind takes it from the root instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout rxContent;

  @NonNull
  public final TextView tvBindStatu;

  /**
   * Private, so instances come only from bind, which has already found every child it passes in.
   */
  private ItemBinderDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deviceImg,
      @NonNull TextView deviceName, @NonNull TextView deviceStatus,
      @NonNull ImageView imgBindStatus, @NonNull ImageView imgConnectStatus,
      @NonNull LinearLayout llBind, @NonNull LinearLayout llConnection,
      @NonNull RelativeLayout rxContent, @NonNull TextView tvBindStatu) {
    this.rootView = rootView;
    this.deviceImg = deviceImg;
    this.deviceName = deviceName;
    this.deviceStatus = deviceStatus;
    this.imgBindStatus = imgBindStatus;
    this.imgConnectStatus = imgConnectStatus;
    this.llBind = llBind;
    this.llConnection = llConnection;
    this.rxContent = rxContent;
    this.tvBindStatu = tvBindStatu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false defers attaching to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_binder_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break jumps to the throw with id holding the failed lookup's id. For example, if ll_bind
    // is missing, the five views before it are found and the message names ll_bind.
    missingId: {
      id = R.id.device_img;
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_status;
      TextView deviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatus == null) {
        break missingId;
      }

      id = R.id.img_bind_status;
      ImageView imgBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgBindStatus == null) {
        break missingId;
      }

      id = R.id.img_connect_status;
      ImageView imgConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgConnectStatus == null) {
        break missingId;
      }

      id = R.id.ll_bind;
      LinearLayout llBind = ViewBindings.findChildViewById(rootView, id);
      if (llBind == null) {
        break missingId;
      }

      id = R.id.ll_connection;
      LinearLayout llConnection = ViewBindings.findChildViewById(rootView, id);
      if (llConnection == null) {
        break missingId;
      }

      // No lookup happens here, so id is left unchanged because this step cannot reach the throw.
      // A root that is not a RelativeLayout fails here with ClassCastException, before
      // tv_bind_statu is looked up.
      RelativeLayout rxContent = (RelativeLayout) rootView;

      id = R.id.tv_bind_statu;
      TextView tvBindStatu = ViewBindings.findChildViewById(rootView, id);
      if (tvBindStatu == null) {
        break missingId;
      }

      // The same root object is passed for both the rootView and rxContent parameters.
      return new ItemBinderDeviceBinding((RelativeLayout) rootView, deviceImg, deviceName,
          deviceStatus, imgBindStatus, imgConnectStatus, llBind, llConnection, rxContent,
          tvBindStatu);
    }
    // Reached only through a break; getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
