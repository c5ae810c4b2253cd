/*
 * Binds the act_rank_list layout: a LinearLayout root, a MyViewPager, an XTabLayout and a title
 * bar binding. The inflate overloads produce the view tree and call bind. bind resolves the pager,
 * the title and the tab layout by id in that order, and throws a NullPointerException naming the
 * first one it cannot find. The root is also exposed a second time under the homeCoordinatorLayout
 * field.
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

import com.androidkun.xtablayout.XTabLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;
import com.weltero.health.weight.MyViewPager;

public final class ActRankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds the root itself rather than a separate child, so it and getRoot() return the
   * same LinearLayout instance.
   */
  @NonNull
  public final LinearLayout homeCoordinatorLayout;

  @NonNull
  public final MyViewPager mVp2;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final XTabLayout xTablayout;

  private ActRankListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeCoordinatorLayout, @NonNull MyViewPager mVp2,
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
  public static ActRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the choice of attaching with the caller; passing
    // true together with a parent adds the root right after inflation.
    View root = inflater.inflate(R.layout.act_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRankListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // homeCoordinatorLayout is taken directly from the root rather than looked up, so it cannot
      // be missing and needs no id recorded before this step.
      LinearLayout homeCoordinatorLayout = (LinearLayout) rootView;

      id = R.id.mVp2;
      MyViewPager mVp2 = ViewBindings.findChildViewById(rootView, id);
      if (mVp2 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // xTablayout is checked last, after the title has already been wrapped in its own binding.
      id = R.id.xTablayout;
      XTabLayout xTablayout = ViewBindings.findChildViewById(rootView, id);
      if (xTablayout == null) {
        break missingId;
      }

      return new ActRankListBinding((LinearLayout) rootView, homeCoordinatorLayout, mVp2,
          binding_title, xTablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
