/*
 * Binds the act_health_main layout: a submit TextView, a ViewPager2, an XTabLayout and a dark
 * title bar under a RelativeLayout root. Either inflate overload ends in bind. bind uses the root
 * itself as homeCoordinatorLayout, looks up the other children in order, and wraps the title in a
 * TitleDarkBarBinding. The first missing id aborts the lookups and is reported by resource name.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.androidkun.xtablayout.XTabLayout;
import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.health.R;

public final class ActHealthMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout homeCoordinatorLayout;

  @NonNull
  public final TextView mSubmit;

  @NonNull
  public final ViewPager2 mVp2;

  @NonNull
  public final TitleDarkBarBinding title;

  @NonNull
  public final XTabLayout xTablayout;

  private ActHealthMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout homeCoordinatorLayout, @NonNull TextView mSubmit,
      @NonNull ViewPager2 mVp2, @NonNull TitleDarkBarBinding title,
      @NonNull XTabLayout xTablayout) {
    this.rootView = rootView;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.mSubmit = mSubmit;
    this.mVp2 = mVp2;
    this.title = title;
    this.xTablayout = xTablayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHealthMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHealthMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_health_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHealthMainBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The root is taken as-is instead of being searched for, so this field can never be the
      // missing view. A root that is not a RelativeLayout throws ClassCastException here, before
      // any lookup.
      RelativeLayout homeCoordinatorLayout = (RelativeLayout) rootView;

      // Lookups run mSubmit, mVp2, title, xTablayout. If mVp2 and xTablayout are both missing, the
      // message names mVp2.
      id = R.id.mSubmit;
      TextView mSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mSubmit == null) {
        break missingId;
      }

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
      // TitleDarkBarBinding, not the white variant, wraps the title child in this layout.
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      id = R.id.xTablayout;
      XTabLayout xTablayout = ViewBindings.findChildViewById(rootView, id);
      if (xTablayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so it is passed twice.
      return new ActHealthMainBinding((RelativeLayout) rootView, homeCoordinatorLayout, mSubmit,
          mVp2, binding_title, xTablayout);
    }
    // id holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
