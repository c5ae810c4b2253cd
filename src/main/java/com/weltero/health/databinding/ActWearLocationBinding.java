/*
 * Collects typed references to the act_wear_location views under a RelativeLayout root: a map
 * view, a watch image, five LinearLayout rows, five text views and an included white title bar.
 * Callers reach it through either inflate overload or by passing an inflated root to bind
 * directly. bind performs all thirteen child lookups and returns only when every one succeeds,
 * otherwise it throws, so no field of a built instance is null.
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

import com.amap.api.maps.MapView;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActWearLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWatch;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCable;

  @NonNull
  public final LinearLayout llSignal;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llWatch;

  @NonNull
  public final MapView map;

  /**
   * Binding of the included title layout, not the layout's root view; its own child views are
   * reached through this object.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCable;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHourBefore;

  @NonNull
  public final TextView tvSignal;

  private ActWearLocationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivWatch,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llCable, @NonNull LinearLayout llSignal,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llWatch, @NonNull MapView map,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvAddress, @NonNull TextView tvCable,
      @NonNull TextView tvDate, @NonNull TextView tvHourBefore, @NonNull TextView tvSignal) {
    this.rootView = rootView;
    this.ivWatch = ivWatch;
    this.llAddress = llAddress;
    this.llCable = llCable;
    this.llSignal = llSignal;
    this.llTime = llTime;
    this.llWatch = llWatch;
    this.map = map;
    this.title = title;
    this.tvAddress = tvAddress;
    this.tvCable = tvCable;
    this.tvDate = tvDate;
    this.tvHourBefore = tvHourBefore;
    this.tvSignal = tvSignal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWearLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent-derived layout params and is never attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWearLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens through addView below, which
    // fails with NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.act_wear_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWearLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each assigns id first, so the first absent view ends the
    // block with id still holding its id. For example, if iv_watch and ll_address exist but
    // ll_cable does not, id is R.id.ll_cable and nothing after it is searched.
    missingId: {
      id = R.id.iv_watch;
      ImageView ivWatch = rootView.findViewById(id);
      if (ivWatch == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_cable;
      LinearLayout llCable = rootView.findViewById(id);
      if (llCable == null) {
        break missingId;
      }

      id = R.id.ll_signal;
      LinearLayout llSignal = rootView.findViewById(id);
      if (llSignal == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_watch;
      LinearLayout llWatch = rootView.findViewById(id);
      if (llWatch == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.title;
      // The included title is found as a plain View because only its root carries this id;
      // TitleWhiteBarBinding.bind then resolves the title's own children.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cable;
      TextView tvCable = rootView.findViewById(id);
      if (tvCable == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_hour_before;
      TextView tvHourBefore = rootView.findViewById(id);
      if (tvHourBefore == null) {
        break missingId;
      }

      id = R.id.tv_signal;
      TextView tvSignal = rootView.findViewById(id);
      if (tvSignal == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a layout with a different root type fails here with
      // ClassCastException.
      return new ActWearLocationBinding((RelativeLayout) rootView, ivWatch, llAddress, llCable,
          llSignal, llTime, llWatch, map, binding_title, tvAddress, tvCable, tvDate, tvHourBefore,
          tvSignal);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // exact missing id, such as one ending in id/ll_cable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
