/*
 * Binds the act_u66_device_setting layout under a LinearLayout root. Seven LinearLayout rows, four
 * text views, a version text view and an included white title bar each get a public final field.
 * inflate builds the tree and passes it to bind, which resolves all thirteen ids in field order
 * and returns the holder. The first absent id stops binding with a NullPointerException naming it.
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

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.mime.R;

public final class ActU66DeviceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBluetoothDeviceUpgrade;

  @NonNull
  public final LinearLayout llSyncDataBtn;

  @NonNull
  public final LinearLayout mLayoutHeart;

  @NonNull
  public final LinearLayout mLayoutMedicine;

  @NonNull
  public final LinearLayout mLayoutSit;

  /**
   * Unlike the heart, medicine, sit and water layouts, this one has no matching mTv text view
   * among the fields.
   */
  @NonNull
  public final LinearLayout mLayoutTemp;

  @NonNull
  public final LinearLayout mLayoutWater;

  @NonNull
  public final TextView mTvHeart;

  @NonNull
  public final TextView mTvMedicine;

  @NonNull
  public final TextView mTvSit;

  @NonNull
  public final TextView mTvWater;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvBluetoothDeviceVersions;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private ActU66DeviceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBluetoothDeviceUpgrade, @NonNull LinearLayout llSyncDataBtn,
      @NonNull LinearLayout mLayoutHeart, @NonNull LinearLayout mLayoutMedicine,
      @NonNull LinearLayout mLayoutSit, @NonNull LinearLayout mLayoutTemp,
      @NonNull LinearLayout mLayoutWater, @NonNull TextView mTvHeart, @NonNull TextView mTvMedicine,
      @NonNull TextView mTvSit, @NonNull TextView mTvWater, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvBluetoothDeviceVersions) {
    this.rootView = rootView;
    this.llBluetoothDeviceUpgrade = llBluetoothDeviceUpgrade;
    this.llSyncDataBtn = llSyncDataBtn;
    this.mLayoutHeart = mLayoutHeart;
    this.mLayoutMedicine = mLayoutMedicine;
    this.mLayoutSit = mLayoutSit;
    this.mLayoutTemp = mLayoutTemp;
    this.mLayoutWater = mLayoutWater;
    this.mTvHeart = mTvHeart;
    this.mTvMedicine = mTvMedicine;
    this.mTvSit = mTvSit;
    this.mTvWater = mTvWater;
    this.title = title;
    this.tvBluetoothDeviceVersions = tvBluetoothDeviceVersions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActU66DeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActU66DeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which is what
    // bind needs. The explicit addView then attaches it when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.act_u66_device_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActU66DeviceSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Thirteen lookups run in field order, and each null check breaks to the throw below. If only
    // tvBluetoothDeviceVersions is absent, all twelve earlier lookups succeed and the title
    // binding is even built before the break, yet no holder is returned.
    missingId: {
      id = R.id.llBluetoothDeviceUpgrade;
      LinearLayout llBluetoothDeviceUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (llBluetoothDeviceUpgrade == null) {
        break missingId;
      }

      id = R.id.llSyncDataBtn;
      LinearLayout llSyncDataBtn = ViewBindings.findChildViewById(rootView, id);
      if (llSyncDataBtn == null) {
        break missingId;
      }

      id = R.id.mLayoutHeart;
      LinearLayout mLayoutHeart = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutHeart == null) {
        break missingId;
      }

      id = R.id.mLayoutMedicine;
      LinearLayout mLayoutMedicine = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutMedicine == null) {
        break missingId;
      }

      id = R.id.mLayoutSit;
      LinearLayout mLayoutSit = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutSit == null) {
        break missingId;
      }

      id = R.id.mLayoutTemp;
      LinearLayout mLayoutTemp = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutTemp == null) {
        break missingId;
      }

      id = R.id.mLayoutWater;
      LinearLayout mLayoutWater = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutWater == null) {
        break missingId;
      }

      id = R.id.mTvHeart;
      TextView mTvHeart = ViewBindings.findChildViewById(rootView, id);
      if (mTvHeart == null) {
        break missingId;
      }

      id = R.id.mTvMedicine;
      TextView mTvMedicine = ViewBindings.findChildViewById(rootView, id);
      if (mTvMedicine == null) {
        break missingId;
      }

      id = R.id.mTvSit;
      TextView mTvSit = ViewBindings.findChildViewById(rootView, id);
      if (mTvSit == null) {
        break missingId;
      }

      id = R.id.mTvWater;
      TextView mTvWater = ViewBindings.findChildViewById(rootView, id);
      if (mTvWater == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included bar gets its own binding, so its inner views are reached through title rather
      // than through fields of this class.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvBluetoothDeviceVersions;
      TextView tvBluetoothDeviceVersions = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothDeviceVersions == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a LinearLayout; getRoot relies on it
      // to return that type.
      return new ActU66DeviceSettingBinding((LinearLayout) rootView, llBluetoothDeviceUpgrade,
          llSyncDataBtn, mLayoutHeart, mLayoutMedicine, mLayoutSit, mLayoutTemp, mLayoutWater,
          mTvHeart, mTvMedicine, mTvSit, mTvWater, binding_title, tvBluetoothDeviceVersions);
    }
    // Reached only by a break, when id holds the resource that could not be found; getResourceName
    // renders it as a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
