/*
 * Binds the act_datamanage layout: a tab layout, a ViewPager2 and an included title bar, under a
 * LinearLayout root. Inflate builds the tree and calls bind, which checks the views in order and
 * throws on the first missing id.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.common.weight.tablayout.CommonTabLayout;
import com.weltero.health.R;

@SuppressWarnings("rawtypes")
public final class ActDatamanageBinding implements ViewBinding {
  /**
   * homeCoordinatorLayout holds this same object, since bind takes both from the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final LinearLayout homeCoordinatorLayout;

  @NonNull
  public final ViewPager2 mVp2;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActDatamanageBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout commonTabLayout, @NonNull LinearLayout homeCoordinatorLayout,
      @NonNull ViewPager2 mVp2, @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.mVp2 = mVp2;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDatamanageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDatamanageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root keeps the parent's layout params, then added by
    // hand only when asked. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.act_datamanage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDatamanageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.commonTabLayout;
      CommonTabLayout commonTabLayout = rootView.findViewById(id);
      if (commonTabLayout == null) {
        break missingId;
      }

      // Filled from the root without a lookup. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout homeCoordinatorLayout = (LinearLayout) rootView;

      id = R.id.mVp2;
      ViewPager2 mVp2 = rootView.findViewById(id);
      if (mVp2 == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View and wrapped in its own binding below, which is what the title
      // field holds.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      return new ActDatamanageBinding((LinearLayout) rootView, commonTabLayout,
          homeCoordinatorLayout, mVp2, binding_title);
    }
    // Reports the id left by the failed step as its full resource name, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
