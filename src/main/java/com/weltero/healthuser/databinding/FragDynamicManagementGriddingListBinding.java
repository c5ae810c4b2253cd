/*
 * Binds the frag_dynamic_management_gridding_list layout, whose root is a ConstraintLayout, to
 * nine child views plus the root itself. bind reads the root as clMain without any lookup, so only
 * the nine children can be missing. It then resolves them in order and builds the binding only
 * when all are present. FragDynamicManagementBinding calls this same bind on the view it finds
 * under R.id.mGriddingList, so a missing child here makes that outer bind fail with this file's
 * message.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.view.CustomGridView;
import com.weltero.healthuser.R;

public final class FragDynamicManagementGriddingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object that getRoot returns, because bind passes the root view as both arguments.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final LinearLayout llCompare;

  /**
   * A CustomGridView from the project's base view package, found and cast like the stock widgets.
   */
  @NonNull
  public final CustomGridView mGridView;

  @NonNull
  public final ImageView mIvShrinkage;

  @NonNull
  public final LinearLayout mShrinkageButton;

  @NonNull
  public final LinearLayout mSub;

  @NonNull
  public final TextView mTvShrinkage;

  @NonNull
  public final TextView tvGotoDetail;

  @NonNull
  public final TextView tvHealthRenew;

  @NonNull
  public final TextView tvProfession;

  private FragDynamicManagementGriddingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull LinearLayout llCompare,
      @NonNull CustomGridView mGridView, @NonNull ImageView mIvShrinkage,
      @NonNull LinearLayout mShrinkageButton, @NonNull LinearLayout mSub,
      @NonNull TextView mTvShrinkage, @NonNull TextView tvGotoDetail,
      @NonNull TextView tvHealthRenew, @NonNull TextView tvProfession) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.llCompare = llCompare;
    this.mGridView = mGridView;
    this.mIvShrinkage = mIvShrinkage;
    this.mShrinkageButton = mShrinkageButton;
    this.mSub = mSub;
    this.mTvShrinkage = mTvShrinkage;
    this.tvGotoDetail = tvGotoDetail;
    this.tvHealthRenew = tvHealthRenew;
    this.tvProfession = tvProfession;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDynamicManagementGriddingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDynamicManagementGriddingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the layout parameters; attachToParent true with
    // a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.frag_dynamic_management_gridding_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDynamicManagementGriddingListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      // The root is cast rather than searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before any lookup.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      // id is first set here, so every break happens after it holds a real lookup; with ll_compare
      // found and mGridView absent, the message names mGridView.
      id = R.id.ll_compare;
      LinearLayout llCompare = ViewBindings.findChildViewById(rootView, id);
      if (llCompare == null) {
        break missingId;
      }

      id = R.id.mGridView;
      CustomGridView mGridView = ViewBindings.findChildViewById(rootView, id);
      if (mGridView == null) {
        break missingId;
      }

      id = R.id.mIvShrinkage;
      ImageView mIvShrinkage = ViewBindings.findChildViewById(rootView, id);
      if (mIvShrinkage == null) {
        break missingId;
      }

      id = R.id.mShrinkageButton;
      LinearLayout mShrinkageButton = ViewBindings.findChildViewById(rootView, id);
      if (mShrinkageButton == null) {
        break missingId;
      }

      id = R.id.mSub;
      LinearLayout mSub = ViewBindings.findChildViewById(rootView, id);
      if (mSub == null) {
        break missingId;
      }

      id = R.id.mTvShrinkage;
      TextView mTvShrinkage = ViewBindings.findChildViewById(rootView, id);
      if (mTvShrinkage == null) {
        break missingId;
      }

      id = R.id.tv_goto_detail;
      TextView tvGotoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoDetail == null) {
        break missingId;
      }

      id = R.id.tv_health_renew;
      TextView tvHealthRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthRenew == null) {
        break missingId;
      }

      // tvProfession is the last of the nine lookups, so reaching the constructor means every
      // child was found.
      id = R.id.tvProfession;
      TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, giving the same reference as clMain.
      return new FragDynamicManagementGriddingListBinding((ConstraintLayout) rootView, clMain,
          llCompare, mGridView, mIvShrinkage, mShrinkageButton, mSub, mTvShrinkage, tvGotoDetail,
          tvHealthRenew, tvProfession);
    }
    // Reports only the first missing id; later children are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
