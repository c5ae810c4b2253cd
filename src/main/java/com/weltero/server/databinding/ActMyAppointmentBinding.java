/*
 * Binds the act_my_appointment layout: a ViewPager2, an XTabLayout and the included white title
 * bar, plus the root LinearLayout exposed a second time as homeCoordinatorLayout. Both inflate
 * methods funnel into bind, which returns a filled binding or throws naming the first missing id.
 */
package com.weltero.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.androidkun.xtablayout.XTabLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.server.R;

public final class ActMyAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeCoordinatorLayout;

  @NonNull
  public final ViewPager2 mVp2;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final XTabLayout xTablayout;

  private ActMyAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeCoordinatorLayout, @NonNull ViewPager2 mVp2,
      @NonNull TitleWhiteBarBinding title, @NonNull XTabLayout xTablayout) {
    this.rootView = rootView;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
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
  public static ActMyAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and, if asked, added afterwards, so bind always receives the
    // layout's own root view; parent must then be non-null.
    View root = inflater.inflate(R.layout.act_my_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyAppointmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the home coordinator layout
      LinearLayout homeCoordinatorLayout = (LinearLayout) rootView;

      id = R.id.mVp2;
      ViewPager2 mVp2 = ViewBindings.findChildViewById(rootView, id);
      if (mVp2 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Lookups run mVp2, title, then xTablayout; when several are missing, the exception names
      // the earliest in that order.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.xTablayout;
      XTabLayout xTablayout = ViewBindings.findChildViewById(rootView, id);
      if (xTablayout == null) {
        break missingId;
      }

      return new ActMyAppointmentBinding((LinearLayout) rootView, homeCoordinatorLayout, mVp2,
          binding_title, xTablayout);
    }
    // For example a missing pager produces the message Missing required view with ID:
    // com.weltero.server:id/mVp2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
