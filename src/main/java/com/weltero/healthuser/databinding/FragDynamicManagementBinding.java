/*
 * Binds the frag_dynamic_management layout, whose root is a FrameLayout, to fifteen views. Ten are
 * plain views found by id. Five mark included sub-layouts, and each of those is wrapped in its own
 * binding class through that class's bind method. bind resolves every entry in a fixed order and
 * builds the object only when all of them resolve. The nested bindings check their own children,
 * so one failed bind here can come from deep inside an included layout.
 */
package com.weltero.healthuser.databinding;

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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.healthuser.R;

public final class FragDynamicManagementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView mBadge;

  @NonNull
  public final CardView mBadgeCard;

  /**
   * Holds the binding of the included gridding-list layout rather than a view; its root is reached
   * through getRoot.
   */
  @NonNull
  public final FragDynamicManagementGriddingListBinding mGriddingList;

  @NonNull
  public final FragDynamicManagementHeaderBinding mHeader;

  @NonNull
  public final LayoutHealthRankingBinding mHealthRanking;

  @NonNull
  public final FragDynamicManagementHealthReportBinding mHealthReport;

  @NonNull
  public final ImageView mMsg;

  @NonNull
  public final RelativeLayout mMsgLayout;

  @NonNull
  public final RecyclerView mRecycle;

  /**
   * A SmartRefreshLayout from the scwang refresh library, looked up like any other view.
   */
  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final FragRiskCommitBinding mRiskCommit;

  @NonNull
  public final RelativeLayout rxAi;

  @NonNull
  public final LinearLayout statusBar;

  @NonNull
  public final TextView tvAi;

  /**
   * Keeps each argument as given; bind is the only caller and never passes null.
   */
  private FragDynamicManagementBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgIcon,
      @NonNull TextView mBadge, @NonNull CardView mBadgeCard,
      @NonNull FragDynamicManagementGriddingListBinding mGriddingList,
      @NonNull FragDynamicManagementHeaderBinding mHeader,
      @NonNull LayoutHealthRankingBinding mHealthRanking,
      @NonNull FragDynamicManagementHealthReportBinding mHealthReport, @NonNull ImageView mMsg,
      @NonNull RelativeLayout mMsgLayout, @NonNull RecyclerView mRecycle,
      @NonNull SmartRefreshLayout mRefresh, @NonNull FragRiskCommitBinding mRiskCommit,
      @NonNull RelativeLayout rxAi, @NonNull LinearLayout statusBar, @NonNull TextView tvAi) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.mBadge = mBadge;
    this.mBadgeCard = mBadgeCard;
    this.mGriddingList = mGriddingList;
    this.mHeader = mHeader;
    this.mHealthRanking = mHealthRanking;
    this.mHealthReport = mHealthReport;
    this.mMsg = mMsg;
    this.mMsgLayout = mMsgLayout;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.mRiskCommit = mRiskCommit;
    this.rxAi = rxAi;
    this.statusBar = statusBar;
    this.tvAi = tvAi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDynamicManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDynamicManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false leaves attaching to the explicit addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_dynamic_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDynamicManagementBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      // Fifteen lookups follow in a fixed order; if, say, mBadge is absent, the search stops there
      // and the message names mBadge.
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.mBadge;
      TextView mBadge = ViewBindings.findChildViewById(rootView, id);
      if (mBadge == null) {
        break missingId;
      }

      id = R.id.mBadgeCard;
      CardView mBadgeCard = ViewBindings.findChildViewById(rootView, id);
      if (mBadgeCard == null) {
        break missingId;
      }

      id = R.id.mGriddingList;
      // An included layout is found as a plain View first, because only its own binding knows the
      // root type.
      View mGriddingList = ViewBindings.findChildViewById(rootView, id);
      if (mGriddingList == null) {
        break missingId;
      }
      // This nested bind throws its own NullPointerException, naming the sub-layout's missing
      // child, before any later id here is checked.
      FragDynamicManagementGriddingListBinding binding_mGriddingList = FragDynamicManagementGriddingListBinding.bind(mGriddingList);

      id = R.id.mHeader;
      View mHeader = ViewBindings.findChildViewById(rootView, id);
      if (mHeader == null) {
        break missingId;
      }
      FragDynamicManagementHeaderBinding binding_mHeader = FragDynamicManagementHeaderBinding.bind(mHeader);

      id = R.id.mHealthRanking;
      View mHealthRanking = ViewBindings.findChildViewById(rootView, id);
      if (mHealthRanking == null) {
        break missingId;
      }
      LayoutHealthRankingBinding binding_mHealthRanking = LayoutHealthRankingBinding.bind(mHealthRanking);

      id = R.id.mHealthReport;
      View mHealthReport = ViewBindings.findChildViewById(rootView, id);
      if (mHealthReport == null) {
        break missingId;
      }
      // All four nested bindings so far are built before the remaining plain views are checked.
      FragDynamicManagementHealthReportBinding binding_mHealthReport = FragDynamicManagementHealthReportBinding.bind(mHealthReport);

      id = R.id.mMsg;
      ImageView mMsg = ViewBindings.findChildViewById(rootView, id);
      if (mMsg == null) {
        break missingId;
      }

      id = R.id.mMsgLayout;
      RelativeLayout mMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (mMsgLayout == null) {
        break missingId;
      }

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

      id = R.id.mRiskCommit;
      View mRiskCommit = ViewBindings.findChildViewById(rootView, id);
      if (mRiskCommit == null) {
        break missingId;
      }
      // The fifth and last nested binding, for the risk-commit layout.
      FragRiskCommitBinding binding_mRiskCommit = FragRiskCommitBinding.bind(mRiskCommit);

      id = R.id.rx_ai;
      RelativeLayout rxAi = ViewBindings.findChildViewById(rootView, id);
      if (rxAi == null) {
        break missingId;
      }

      id = R.id.statusBar;
      LinearLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      TextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different root type throws ClassCastException.
      return new FragDynamicManagementBinding((FrameLayout) rootView, imgIcon, mBadge, mBadgeCard,
          binding_mGriddingList, binding_mHeader, binding_mHealthRanking, binding_mHealthReport,
          mMsg, mMsgLayout, mRecycle, mRefresh, binding_mRiskCommit, rxAi, statusBar, tvAi);
    }
    // Only reached through break, with id set to the first top-level view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
