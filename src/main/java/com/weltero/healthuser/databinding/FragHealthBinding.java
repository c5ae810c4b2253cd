/*
 * Binds frag_health, whose LinearLayout root holds a Banner, its CardView, a SmartRefreshLayout, a
 * status-bar LinearLayout and three included sub-layouts. Each included layout is found by its
 * include id and then passed to that sub-layout's own bind method, so mChildView, mCom and
 * mOrganView are nested binding objects rather than plain views. Both inflate methods end in bind.
 * A missing top-level id stops construction with an exception that names it.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.healthuser.R;
import com.youth.banner.Banner;

public final class FragHealthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner mBanner;

  @NonNull
  public final CardView mBannerCard;

  /**
   * A nested binding, so callers reach the included views as mChildView plus a field name instead
   * of looking them up.
   */
  @NonNull
  public final ChildHealtBinding mChildView;

  @NonNull
  public final FragHealthHeaderBinding mCom;

  @NonNull
  public final ChildOrganViewBinding mOrganView;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final LinearLayout statusBar;

  private FragHealthBinding(@NonNull LinearLayout rootView, @NonNull Banner mBanner,
      @NonNull CardView mBannerCard, @NonNull ChildHealtBinding mChildView,
      @NonNull FragHealthHeaderBinding mCom, @NonNull ChildOrganViewBinding mOrganView,
      @NonNull SmartRefreshLayout mRefresh, @NonNull LinearLayout statusBar) {
    this.rootView = rootView;
    this.mBanner = mBanner;
    this.mBannerCard = mBannerCard;
    this.mChildView = mChildView;
    this.mCom = mCom;
    this.mOrganView = mOrganView;
    this.mRefresh = mRefresh;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHealthBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.mBanner;
      Banner mBanner = ViewBindings.findChildViewById(rootView, id);
      if (mBanner == null) {
        break missingId;
      }

      id = R.id.mBannerCard;
      CardView mBannerCard = ViewBindings.findChildViewById(rootView, id);
      if (mBannerCard == null) {
        break missingId;
      }

      id = R.id.mChild_view;
      // Fetched as a plain View, because only the include's root is needed here; the sub-layout's
      // bind deals with the concrete type.
      View mChildView = ViewBindings.findChildViewById(rootView, id);
      if (mChildView == null) {
        break missingId;
      }
      // Runs directly after the null check, so the nested bind is never handed a null view.
      ChildHealtBinding binding_mChildView = ChildHealtBinding.bind(mChildView);

      id = R.id.mCom;
      View mCom = ViewBindings.findChildViewById(rootView, id);
      if (mCom == null) {
        break missingId;
      }
      // The include id mCom supplies the root for FragHealthHeaderBinding, which binds the views
      // inside it.
      FragHealthHeaderBinding binding_mCom = FragHealthHeaderBinding.bind(mCom);

      id = R.id.mOrgan_view;
      View mOrganView = ViewBindings.findChildViewById(rootView, id);
      if (mOrganView == null) {
        break missingId;
      }
      ChildOrganViewBinding binding_mOrganView = ChildOrganViewBinding.bind(mOrganView);

      id = R.id.mRefresh;
      SmartRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.statusBar;
      LinearLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The cast assumes the frag_health root is a LinearLayout; any other root class throws here.
      return new FragHealthBinding((LinearLayout) rootView, mBanner, mBannerCard, binding_mChildView,
          binding_mCom, binding_mOrganView, mRefresh, statusBar);
    }
    // id still holds the value from the lookup that broke out, which may be an include id such as
    // mChild_view, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
