/*
 * Binds the act_health_self_testing_main layout to typed references held in public final fields:
 * recycler views, image views, containers, text views, a NestedScrollView, a SmartRefreshLayout
 * and the root ConstraintLayout. Each inflate overload passes the inflated root to bind, which
 * finds twenty-two children under the root and takes the root itself as coordinatorLayout. The
 * private constructor is called only after every lookup succeeds, so a returned instance never
 * holds a null field. No included layout appears, so no nested binding is built.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.health.R;

public final class ActHealthSelfTestingMainBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; coordinatorLayout refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout categoryContainer;

  @NonNull
  public final RecyclerView clRecyclerView;

  /**
   * Not a separate child: bind assigns the root view here, so coordinatorLayout and getRoot() are
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  /**
   * The three fixed_ fields are views distinct from categoryContainer, clRecyclerView and
   * imgClassify, and each needs its own id in the layout.
   */
  @NonNull
  public final FrameLayout fixedCategoryContainer;

  @NonNull
  public final RecyclerView fixedClRecyclerView;

  @NonNull
  public final ImageView fixedImgClassify;

  @NonNull
  public final FrameLayout fmClassify;

  @NonNull
  public final ImageView imgClassify;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llCustomer;

  /**
   * llStyleOne and llStyleTwo are both required; bind fails if either id is missing from the
   * layout.
   */
  @NonNull
  public final LinearLayout llStyleOne;

  @NonNull
  public final LinearLayout llStyleTwo;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final RecyclerView mRecycle;

  /**
   * Typed as SmartRefreshLayout, so the view under R.id.mRefresh must be that class or a subclass;
   * the generic result of findChildViewById is cast unchecked, so a wrong class fails at the
   * assignment in bind.
   */
  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * bind only finds the RecyclerViews and configures none of them, so adapters and layout managers
   * are left to the caller.
   */
  @NonNull
  public final RecyclerView psyRecyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView selfRecyclerView;

  @NonNull
  public final TextView tvAssess;

  @NonNull
  public final TextView tvPsychology;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded; the argument order follows the field
   * order.
   */
  private ActHealthSelfTestingMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout categoryContainer, @NonNull RecyclerView clRecyclerView,
      @NonNull ConstraintLayout coordinatorLayout,
      @NonNull FrameLayout fixedCategoryContainer, @NonNull RecyclerView fixedClRecyclerView,
      @NonNull ImageView fixedImgClassify, @NonNull FrameLayout fmClassify,
      @NonNull ImageView imgClassify, @NonNull ImageView ivBg, @NonNull LinearLayout llCustomer,
      @NonNull LinearLayout llStyleOne, @NonNull LinearLayout llStyleTwo,
      @NonNull ImageView mIvBack, @NonNull RecyclerView mRecycle,
      @NonNull SmartRefreshLayout mRefresh, @NonNull TextView mTvTitle,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView psyRecyclerView,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView selfRecyclerView,
      @NonNull TextView tvAssess, @NonNull TextView tvPsychology, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.categoryContainer = categoryContainer;
    this.clRecyclerView = clRecyclerView;
    this.coordinatorLayout = coordinatorLayout;
    this.fixedCategoryContainer = fixedCategoryContainer;
    this.fixedClRecyclerView = fixedClRecyclerView;
    this.fixedImgClassify = fixedImgClassify;
    this.fmClassify = fmClassify;
    this.imgClassify = imgClassify;
    this.ivBg = ivBg;
    this.llCustomer = llCustomer;
    this.llStyleOne = llStyleOne;
    this.llStyleTwo = llStyleTwo;
    this.mIvBack = mIvBack;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.mTvTitle = mTvTitle;
    this.nestedScrollView = nestedScrollView;
    this.psyRecyclerView = psyRecyclerView;
    this.rlTitle = rlTitle;
    this.selfRecyclerView = selfRecyclerView;
    this.tvAssess = tvAssess;
    this.tvPsychology = tvPsychology;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHealthSelfTestingMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHealthSelfTestingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is left to the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_health_self_testing_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is what checks the layout, so inflation can succeed and this call can still throw.
    return bind(root);
  }

  @NonNull
  public static ActHealthSelfTestingMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Lookups run alphabetically by field name and the first null wins, so with both ivBg and
      // tvTitle absent the message names iv_bg.
      id = R.id.category_container;
      FrameLayout categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.cl_recyclerView;
      RecyclerView clRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (clRecyclerView == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because findChildViewById searches
      // only the root's children and below; the cast also requires a ConstraintLayout root.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.fixed_category_container;
      FrameLayout fixedCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (fixedCategoryContainer == null) {
        break missingId;
      }

      id = R.id.fixed_cl_recyclerView;
      RecyclerView fixedClRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fixedClRecyclerView == null) {
        break missingId;
      }

      id = R.id.fixed_img_classify;
      ImageView fixedImgClassify = ViewBindings.findChildViewById(rootView, id);
      if (fixedImgClassify == null) {
        break missingId;
      }

      id = R.id.fm_classify;
      FrameLayout fmClassify = ViewBindings.findChildViewById(rootView, id);
      if (fmClassify == null) {
        break missingId;
      }

      id = R.id.img_classify;
      ImageView imgClassify = ViewBindings.findChildViewById(rootView, id);
      if (imgClassify == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_style_one;
      LinearLayout llStyleOne = ViewBindings.findChildViewById(rootView, id);
      if (llStyleOne == null) {
        break missingId;
      }

      id = R.id.ll_style_two;
      LinearLayout llStyleTwo = ViewBindings.findChildViewById(rootView, id);
      if (llStyleTwo == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      // mRecycle and mRefresh are found independently from the root, so neither lookup depends on
      // the RecyclerView sitting inside the refresh layout.
      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      SmartRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.psy_recyclerView;
      RecyclerView psyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (psyRecyclerView == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.self_recyclerView;
      RecyclerView selfRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selfRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_assess;
      TextView tvAssess = ViewBindings.findChildViewById(rootView, id);
      if (tvAssess == null) {
        break missingId;
      }

      id = R.id.tv_psychology;
      TextView tvPsychology = ViewBindings.findChildViewById(rootView, id);
      if (tvPsychology == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; coordinatorLayout was taken from the same
      // cast earlier.
      return new ActHealthSelfTestingMainBinding((ConstraintLayout) rootView, categoryContainer,
          clRecyclerView, coordinatorLayout, fixedCategoryContainer, fixedClRecyclerView,
          fixedImgClassify, fmClassify, imgClassify, ivBg, llCustomer, llStyleOne, llStyleTwo,
          mIvBack, mRecycle, mRefresh, mTvTitle, nestedScrollView, psyRecyclerView, rlTitle,
          selfRecyclerView, tvAssess, tvPsychology, tvTitle);
    }
    // id still holds the id of the failing lookup; getResourceName renders it as package:id/entry,
    // so a missing last view gives a message ending in :id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for every missing view, so callers see the same exception
    // type whichever id is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
