/*
 * Binds the act_add_device_choose_type layout. inflate creates the view tree; bind looks up each
 * required child by resource id beneath its LinearLayout root and wraps the title child in a
 * TitleWhiteBarBinding; the private constructor then stores the results in final public fields.
 * The first id not found ends the lookups and is thrown as a NullPointerException carrying that
 * id's resource name. One field is a RadarScanView from the common weight package, so that class
 * must be available wherever this binding is compiled.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.common.weight.RadarScanView;
import com.weltero.health.R;

/**
 * Only bind calls the private constructor, and only after every lookup succeeded, so each instance
 * holds a non-null view in every field.
 */
public final class ActAddDeviceChooseTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id blueBooth_recy. Several ids in this layout use underscores and mixed case,
   * such as ll_4G_scan and tv_permisson_tips, while the fields use camel case, so search the
   * layout by id, not by field name.
   */
  @NonNull
  public final RecyclerView blueBoothRecy;

  @NonNull
  public final ImageView imgBlue;

  @NonNull
  public final LinearLayout ll4GScan;

  @NonNull
  public final LinearLayout ll4GSn;

  @NonNull
  public final LinearLayout llGlucosAdd;

  @NonNull
  public final LinearLayout llHandAdd;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final RadarScanView radarView;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvNoConnect;

  @NonNull
  public final TextView tvPermissonTips;

  @NonNull
  public final TextView tvRescan;

  @NonNull
  public final TextView tvScanBluetooth;

  @NonNull
  public final TextView tvScanWait;

  @NonNull
  public final TextView tvTitleDesc;

  /**
   * Stores arguments in order. The six LinearLayout parameters sit side by side, so a reordering
   * in bind's call would still compile and bind the wrong views.
   */
  private ActAddDeviceChooseTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView blueBoothRecy, @NonNull ImageView imgBlue,
      @NonNull LinearLayout ll4GScan, @NonNull LinearLayout ll4GSn,
      @NonNull LinearLayout llGlucosAdd, @NonNull LinearLayout llHandAdd,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llScan, @NonNull RadarScanView radarView,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvExpand, @NonNull TextView tvNoConnect,
      @NonNull TextView tvPermissonTips, @NonNull TextView tvRescan,
      @NonNull TextView tvScanBluetooth, @NonNull TextView tvScanWait,
      @NonNull TextView tvTitleDesc) {
    this.rootView = rootView;
    this.blueBoothRecy = blueBoothRecy;
    this.imgBlue = imgBlue;
    this.ll4GScan = ll4GScan;
    this.ll4GSn = ll4GSn;
    this.llGlucosAdd = llGlucosAdd;
    this.llHandAdd = llHandAdd;
    this.llMain = llMain;
    this.llScan = llScan;
    this.radarView = radarView;
    this.title = title;
    this.tvExpand = tvExpand;
    this.tvNoConnect = tvNoConnect;
    this.tvPermissonTips = tvPermissonTips;
    this.tvRescan = tvRescan;
    this.tvScanBluetooth = tvScanBluetooth;
    this.tvScanWait = tvScanWait;
    this.tvTitleDesc = tvTitleDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddDeviceChooseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddDeviceChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to derive layout parameters for the root. attachToRoot stays
    // false so the returned view is the layout root. It is then added by hand when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_add_device_choose_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddDeviceChooseTypeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    // Each step sets id before its lookup, so on a break id names the first view not found. For
    // example, a layout lacking both img_blue and radarView reports only img_blue, because
    // img_blue is searched earlier.
    missingId: {
      id = R.id.blueBooth_recy;
      RecyclerView blueBoothRecy = ViewBindings.findChildViewById(rootView, id);
      if (blueBoothRecy == null) {
        break missingId;
      }

      id = R.id.img_blue;
      ImageView imgBlue = ViewBindings.findChildViewById(rootView, id);
      if (imgBlue == null) {
        break missingId;
      }

      id = R.id.ll_4G_scan;
      LinearLayout ll4GScan = ViewBindings.findChildViewById(rootView, id);
      if (ll4GScan == null) {
        break missingId;
      }

      id = R.id.ll_4G_sn;
      LinearLayout ll4GSn = ViewBindings.findChildViewById(rootView, id);
      if (ll4GSn == null) {
        break missingId;
      }

      id = R.id.ll_glucos_add;
      LinearLayout llGlucosAdd = ViewBindings.findChildViewById(rootView, id);
      if (llGlucosAdd == null) {
        break missingId;
      }

      id = R.id.ll_hand_add;
      LinearLayout llHandAdd = ViewBindings.findChildViewById(rootView, id);
      if (llHandAdd == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.radarView;
      // The lookup result is cast to RadarScanView on assignment. A view with this id but of
      // another class would fail here with a ClassCastException, not with the missing-view
      // exception.
      RadarScanView radarView = ViewBindings.findChildViewById(rootView, id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // title is wrapped only after its null check, and before tv_expand and the later text views
      // are searched.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_no_connect;
      TextView tvNoConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvNoConnect == null) {
        break missingId;
      }

      id = R.id.tv_permisson_tips;
      TextView tvPermissonTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissonTips == null) {
        break missingId;
      }

      id = R.id.tv_rescan;
      TextView tvRescan = ViewBindings.findChildViewById(rootView, id);
      if (tvRescan == null) {
        break missingId;
      }

      id = R.id.tv_scan_bluetooth;
      TextView tvScanBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvScanBluetooth == null) {
        break missingId;
      }

      id = R.id.tv_scan_wait;
      TextView tvScanWait = ViewBindings.findChildViewById(rootView, id);
      if (tvScanWait == null) {
        break missingId;
      }

      id = R.id.tv_title_desc;
      TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new ActAddDeviceChooseTypeBinding((LinearLayout) rootView, blueBoothRecy, imgBlue,
          ll4GScan, ll4GSn, llGlucosAdd, llHandAdd, llMain, llScan, radarView, binding_title,
          tvExpand, tvNoConnect, tvPermissonTips, tvRescan, tvScanBluetooth, tvScanWait,
          tvTitleDesc);
    }
    // Converts id to its full resource name for the message, so the log shows, for example, a name
    // ending in id/tv_rescan rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
