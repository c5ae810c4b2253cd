/*
 * Turns the act_big_my_interest layout into typed view references. inflate builds the view tree
 * and hands its root to bind, which finds the ViewPager2, the included title bar and the
 * XTabLayout and stores them alongside the root. An instance holds only these final references, so
 * callers use getRoot as the content view and reach the children through the public fields.
 */
package com.weltero.mime.databinding;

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
import com.weltero.mime.R;

public final class ActBigMyInterestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 mVp2;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final XTabLayout xTablayout;

  private ActBigMyInterestBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 mVp2,
      @NonNull TitleWhiteBarBinding title, @NonNull XTabLayout xTablayout) {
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
  public static ActBigMyInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes have nothing to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBigMyInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is not attached by the inflater. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.act_big_my_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBigMyInterestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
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
      // title points at an included layout, so its own binding resolves the views inside it and
      // can throw for ids of its own.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.xTablayout;
      XTabLayout xTablayout = ViewBindings.findChildViewById(rootView, id);
      if (xTablayout == null) {
        break missingId;
      }

      return new ActBigMyInterestBinding((LinearLayout) rootView, mVp2, binding_title, xTablayout);
    }
    // id still holds the last id tried, so only the first missing view is named. For example, if
    // mVp2 is found but title is not, the message names title and xTablayout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
