/*
 * Binds the sleep screen layout, rooted in a RelativeLayout, to typed fields: two TextViews, a
 * ViewPager2, a NestedScrollView and a TabLayout. inflate builds the view tree and passes it to
 * bind. bind looks up the five ids in order, compare_tv first and tab_layout last, and constructs
 * the holder only when every lookup succeeds.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.weltero.health.R;

public final class FragSleepNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView compareTv;

  @NonNull
  public final TextView mTime;

  @NonNull
  public final ViewPager2 mVp2;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FragSleepNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView compareTv,
      @NonNull TextView mTime, @NonNull ViewPager2 mVp2, @NonNull NestedScrollView nestedScrollView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.compareTv = compareTv;
    this.mTime = mTime;
    this.mVp2 = mVp2;
    this.nestedScrollView = nestedScrollView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSleepNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSleepNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; adding the view to it is done explicitly below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_sleep_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSleepNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.compare_tv;
      // findViewById searches the whole subtree under rootView, so the TextView may be nested at
      // any depth, not only as a direct child.
      TextView compareTv = rootView.findViewById(id);
      if (compareTv == null) {
        break missingId;
      }

      id = R.id.mTime;
      TextView mTime = rootView.findViewById(id);
      if (mTime == null) {
        break missingId;
      }

      id = R.id.mVp2;
      ViewPager2 mVp2 = rootView.findViewById(id);
      if (mVp2 == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragSleepNewBinding((RelativeLayout) rootView, compareTv, mTime, mVp2,
          nestedScrollView, tabLayout);
    }
    // The lookup stops at the first absent id, so if both mVp2 and tab_layout were missing, only
    // the mVp2 name would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
