/*
 * Gives typed access to the activity_main layout, whose CoordinatorLayout root contains a GIF
 * image view, a bottom navigation bar and a ViewPager2. inflate builds the tree and passes its
 * root to bind. bind resolves three children by id and throws on the first one it cannot find.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.weltero.healthuser.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final GifImageView gifImageVIew;

  @NonNull
  public final CoordinatorLayout homeCoordinatorLayout;

  @NonNull
  public final BottomNavigationView mBottom;

  @NonNull
  public final ViewPager2 mVp2;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull GifImageView gifImageVIew, @NonNull CoordinatorLayout homeCoordinatorLayout,
      @NonNull BottomNavigationView mBottom, @NonNull ViewPager2 mVp2) {
    this.rootView = rootView;
    this.gifImageVIew = gifImageVIew;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.mBottom = mBottom;
    this.mVp2 = mVp2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here leaves attachment to the explicit addView below, so the view is added at most
    // once and a given parent only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gifImageVIew;
      GifImageView gifImageVIew = rootView.findViewById(id);
      if (gifImageVIew == null) {
        break missingId;
      }

      // No lookup is done for this field: it is the root itself, cast to CoordinatorLayout, so
      // homeCoordinatorLayout and getRoot return the same object. A root of any other type fails
      // with ClassCastException here.
      CoordinatorLayout homeCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.mBottom;
      BottomNavigationView mBottom = rootView.findViewById(id);
      if (mBottom == null) {
        break missingId;
      }

      id = R.id.mVp2;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth below the root.
      ViewPager2 mVp2 = rootView.findViewById(id);
      if (mVp2 == null) {
        break missingId;
      }

      return new ActivityMainBinding((CoordinatorLayout) rootView, gifImageVIew,
          homeCoordinatorLayout, mBottom, mVp2);
    }
    // getResourceName turns the numeric id into its full resource name for the message, which is
    // more readable than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
