/*
 * Maps the act_blood_pressure_devices_tab layout onto three public fields: a ViewPager, an
 * XTabLayout and the wrapped title bar. An instance can be built only through bind, which is
 * reached directly or after inflation. If a view is absent, bind throws a NullPointerException
 * naming the first missing id instead of returning a partly filled object.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.androidkun.xtablayout.XTabLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActBloodPressureDevicesTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager mVp2;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final XTabLayout xTablayout;

  private ActBloodPressureDevicesTabBinding(@NonNull LinearLayout rootView, @NonNull ViewPager mVp2, @NonNull TitleWhiteBarBinding title, @NonNull XTabLayout xTablayout) {
    this.rootView = rootView;
    this.mVp2 = mVp2;
    this.title = title;
    this.xTablayout = xTablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBloodPressureDevicesTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that leaves the inflated tree detached, with no parent to derive layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBloodPressureDevicesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only shapes the root's layout params; the false flag keeps the
    // returned view as the layout root whatever attachToParent says.
    View root = inflater.inflate(R.layout.act_blood_pressure_devices_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBloodPressureDevicesTabBinding bind(@NonNull View rootView) {
    int id;
    // The searches run in field order, mVp2, then title, then xTablayout. The first null stops the
    // block and keeps that view's id for the error.
    missingId: {
      id = R.id.mVp2;
      ViewPager mVp2 = ViewBindings.findChildViewById(rootView, id);
      if (mVp2 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The include is bound as its own binding object, so its inner views are reached through
      // title and are not looked up here.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.xTablayout;
      XTabLayout xTablayout = ViewBindings.findChildViewById(rootView, id);
      if (xTablayout == null) {
        break missingId;
      }

      return new ActBloodPressureDevicesTabBinding((LinearLayout) rootView, mVp2, binding_title, xTablayout);
    }
    // Turns the retained id into a readable name such as package:id/xTablayout for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
