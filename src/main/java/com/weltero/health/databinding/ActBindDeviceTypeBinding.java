/*
 * Binds the act_bind_device_type layout, a LinearLayout root with nine required children: three
 * ImageViews, three TextViews and three RelativeLayouts. There is no nested binding, so every view
 * is a plain field. bind looks up all nine in order and stops at the first absent one with a
 * NullPointerException naming its resource. Only once all nine are found does it cast the root and
 * construct the holder.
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

public final class ActBindDeviceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names drop the underscores of their ids: imgOne comes from R.id.img_one, rxWearDevice
   * from R.id.rx_wear_device.
   */
  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final ImageView imgTwo;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final TextView mTvTitle;

  /**
   * The title area is exposed as three separate views, rlTitle, mIvBack and mTvTitle, rather than
   * through a nested binding.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rxInternetDevice;

  @NonNull
  public final RelativeLayout rxWearDevice;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  private ActBindDeviceTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgOne,
      @NonNull ImageView imgTwo, @NonNull ImageView mIvBack, @NonNull TextView mTvTitle,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rxInternetDevice,
      @NonNull RelativeLayout rxWearDevice, @NonNull TextView tvOne, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.imgOne = imgOne;
    this.imgTwo = imgTwo;
    this.mIvBack = mIvBack;
    this.mTvTitle = mTvTitle;
    this.rlTitle = rlTitle;
    this.rxInternetDevice = rxInternetDevice;
    this.rxWearDevice = rxWearDevice;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBindDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBindDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned View is the layout root that bind expects;
    // attaching is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_bind_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBindDeviceTypeBinding bind(@NonNull View rootView) {
    int id;
    // Nothing here touches the root before the lookups, so a wrong root type shows up only at the
    // cast on the return, after all nine children were found.
    missingId: {
      id = R.id.img_one;
      ImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.img_two;
      ImageView imgTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgTwo == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rx_internet_device;
      RelativeLayout rxInternetDevice = ViewBindings.findChildViewById(rootView, id);
      if (rxInternetDevice == null) {
        break missingId;
      }

      id = R.id.rx_wear_device;
      RelativeLayout rxWearDevice = ViewBindings.findChildViewById(rootView, id);
      if (rxWearDevice == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the LinearLayout cast is the last step that
      // can still fail.
      return new ActBindDeviceTypeBinding((LinearLayout) rootView, imgOne, imgTwo, mIvBack,
          mTvTitle, rlTitle, rxInternetDevice, rxWearDevice, tvOne, tvTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
