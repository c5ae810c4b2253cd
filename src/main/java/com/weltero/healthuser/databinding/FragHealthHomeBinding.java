/*
 * Gives typed, non-null access to the views of the frag_health_home layout, so callers do not look
 * views up by id themselves. Both inflate methods inflate that layout and pass the result to bind.
 * bind looks up every required id below the root in a fixed order, wraps three nested sub-trees in
 * their own binding classes, and hands everything to the private constructor. If any id is not
 * found, bind throws instead of returning a partial object, so every field of a returned instance
 * is set. An instance keeps no other state, and its fields are final and assigned once.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.healthuser.R;
import com.weltero.healthuser.weight.HIndicator;
import com.youth.banner.Banner;

/**
 * The constructor is private, so the static bind is the only way to build an instance, either
 * called directly or reached through inflate.
 */
public final class FragHealthHomeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as LinearLayout because bind casts the root it
   * receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind fills this field from id cl_third_class_one_card. Each field below likewise comes from
   * the id looked up into the local variable of the same name in bind.
   */
  @NonNull
  public final ConstraintLayout clThirdClassOneCard;

  @NonNull
  public final CardView cvTools;

  @NonNull
  public final HIndicator hiHealthDiagnoseIndicator;

  @NonNull
  public final ImageView ivOnecard;

  @NonNull
  public final LinearLayout llCheckCancer;

  @NonNull
  public final LinearLayout llHealthDiagnoseLayout;

  @NonNull
  public final LinearLayout llHealthDiagnoseListLayout;

  @NonNull
  public final LinearLayout llHealthRightsAndInterests;

  @NonNull
  public final LinearLayout llMyInfo;

  @NonNull
  public final LinearLayout llRiskCommit;

  @NonNull
  public final LinearLayout llThirdClassOneCard;

  @NonNull
  public final LinearLayout llTongueDiagnosis;

  @NonNull
  public final TextView mBadge;

  @NonNull
  public final CardView mBadgeCard;

  @NonNull
  public final Banner mBanner;

  @NonNull
  public final CardView mBannerCard;

  /**
   * This is not a View but the binding built from the sub-tree with id mChild_home_view, so that
   * sub-tree's views are reached through this object.
   */
  @NonNull
  public final ChildHomeHealtBinding mChildHomeView;

  /**
   * This field holds the binding wrapped around the sub-tree with id mCom, not the view itself.
   */
  @NonNull
  public final FragDynamicManagementHeaderBinding mCom;

  @NonNull
  public final ImageView mMsg;

  @NonNull
  public final RelativeLayout mMsgLayout;

  /**
   * This field holds the binding wrapped around the sub-tree with id mOrgan_view, not the view
   * itself.
   */
  @NonNull
  public final ChildOrganViewBinding mOrganView;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final CardView myHealthDa;

  @NonNull
  public final CardView myManager;

  @NonNull
  public final RecyclerView rvHealthDiagnoseList;

  @NonNull
  public final LinearLayout statusBar;

  @NonNull
  public final TextView tvCheckCancer;

  @NonNull
  public final TextView tvHealthAcrhiveTitleName;

  @NonNull
  public final TextView tvHealthRightsAndInterests;

  @NonNull
  public final TextView tvHealthRisk;

  @NonNull
  public final TextView tvRiskCommit;

  @NonNull
  public final TextView tvTongueDiagnosis;

  /**
   * Only bind calls this, after every lookup has succeeded. Each argument is stored in the field
   * of the same name, with no checks of its own.
   */
  private FragHealthHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clThirdClassOneCard, @NonNull CardView cvTools,
      @NonNull HIndicator hiHealthDiagnoseIndicator, @NonNull ImageView ivOnecard,
      @NonNull LinearLayout llCheckCancer, @NonNull LinearLayout llHealthDiagnoseLayout,
      @NonNull LinearLayout llHealthDiagnoseListLayout,
      @NonNull LinearLayout llHealthRightsAndInterests, @NonNull LinearLayout llMyInfo,
      @NonNull LinearLayout llRiskCommit, @NonNull LinearLayout llThirdClassOneCard,
      @NonNull LinearLayout llTongueDiagnosis, @NonNull TextView mBadge,
      @NonNull CardView mBadgeCard, @NonNull Banner mBanner, @NonNull CardView mBannerCard,
      @NonNull ChildHomeHealtBinding mChildHomeView, @NonNull FragDynamicManagementHeaderBinding mCom,
      @NonNull ImageView mMsg, @NonNull RelativeLayout mMsgLayout,
      @NonNull ChildOrganViewBinding mOrganView, @NonNull RecyclerView mRecycle,
      @NonNull SmartRefreshLayout mRefresh, @NonNull CardView myHealthDa,
      @NonNull CardView myManager, @NonNull RecyclerView rvHealthDiagnoseList,
      @NonNull LinearLayout statusBar, @NonNull TextView tvCheckCancer,
      @NonNull TextView tvHealthAcrhiveTitleName, @NonNull TextView tvHealthRightsAndInterests,
      @NonNull TextView tvHealthRisk, @NonNull TextView tvRiskCommit,
      @NonNull TextView tvTongueDiagnosis) {
    this.rootView = rootView;
    this.clThirdClassOneCard = clThirdClassOneCard;
    this.cvTools = cvTools;
    this.hiHealthDiagnoseIndicator = hiHealthDiagnoseIndicator;
    this.ivOnecard = ivOnecard;
    this.llCheckCancer = llCheckCancer;
    this.llHealthDiagnoseLayout = llHealthDiagnoseLayout;
    this.llHealthDiagnoseListLayout = llHealthDiagnoseListLayout;
    this.llHealthRightsAndInterests = llHealthRightsAndInterests;
    this.llMyInfo = llMyInfo;
    this.llRiskCommit = llRiskCommit;
    this.llThirdClassOneCard = llThirdClassOneCard;
    this.llTongueDiagnosis = llTongueDiagnosis;
    this.mBadge = mBadge;
    this.mBadgeCard = mBadgeCard;
    this.mBanner = mBanner;
    this.mBannerCard = mBannerCard;
    this.mChildHomeView = mChildHomeView;
    this.mCom = mCom;
    this.mMsg = mMsg;
    this.mMsgLayout = mMsgLayout;
    this.mOrganView = mOrganView;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.myHealthDa = myHealthDa;
    this.myManager = myManager;
    this.rvHealthDiagnoseList = rvHealthDiagnoseList;
    this.statusBar = statusBar;
    this.tvCheckCancer = tvCheckCancer;
    this.tvHealthAcrhiveTitleName = tvHealthAcrhiveTitleName;
    this.tvHealthRightsAndInterests = tvHealthRightsAndInterests;
    this.tvHealthRisk = tvHealthRisk;
    this.tvRiskCommit = tvRiskCommit;
    this.tvTongueDiagnosis = tvTongueDiagnosis;
  }

  /**
   * Returns exactly the view that bind received. It is the view to place in a hierarchy or hand
   * back as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Because there is no parent, the root gets no layout
   * params from one.
   */
  @NonNull
  public static FragHealthHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves only for layout params while inflating. The root is added to it afterwards,
   * and only when attachToParent is true. A true attachToParent therefore needs a non-null parent,
   * since addView is called on it.
   */
  @NonNull
  public static FragHealthHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind and the root cast need.
    View root = inflater.inflate(R.layout.frag_health_home, parent, false);
    // The root is added before bind runs, so if a required id is missing the exception comes after
    // the view is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated copy of the layout. Lookups run in the order written, so when
   * several ids are absent only the first one checked appears in the message.
   */
  @NonNull
  public static FragHealthHomeBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    // The block ends in a return, so the code after it runs only after a break.
    missingId: {
      id = R.id.cl_third_class_one_card;
      ConstraintLayout clThirdClassOneCard = ViewBindings.findChildViewById(rootView, id);
      if (clThirdClassOneCard == null) {
        break missingId;
      }

      // Example: if cl_third_class_one_card is found but cv_tools is not, id still holds
      // R.id.cv_tools when this break fires. The message then names cv_tools.
      id = R.id.cv_tools;
      CardView cvTools = ViewBindings.findChildViewById(rootView, id);
      if (cvTools == null) {
        break missingId;
      }

      id = R.id.hiHealthDiagnoseIndicator;
      HIndicator hiHealthDiagnoseIndicator = ViewBindings.findChildViewById(rootView, id);
      if (hiHealthDiagnoseIndicator == null) {
        break missingId;
      }

      id = R.id.iv_onecard;
      ImageView ivOnecard = ViewBindings.findChildViewById(rootView, id);
      if (ivOnecard == null) {
        break missingId;
      }

      id = R.id.ll_check_cancer;
      LinearLayout llCheckCancer = ViewBindings.findChildViewById(rootView, id);
      if (llCheckCancer == null) {
        break missingId;
      }

      id = R.id.llHealthDiagnoseLayout;
      LinearLayout llHealthDiagnoseLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHealthDiagnoseLayout == null) {
        break missingId;
      }

      id = R.id.llHealthDiagnoseListLayout;
      LinearLayout llHealthDiagnoseListLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHealthDiagnoseListLayout == null) {
        break missingId;
      }

      id = R.id.llHealthRightsAndInterests;
      LinearLayout llHealthRightsAndInterests = ViewBindings.findChildViewById(rootView, id);
      if (llHealthRightsAndInterests == null) {
        break missingId;
      }

      id = R.id.ll_my_info;
      LinearLayout llMyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMyInfo == null) {
        break missingId;
      }

      id = R.id.ll_risk_commit;
      LinearLayout llRiskCommit = ViewBindings.findChildViewById(rootView, id);
      if (llRiskCommit == null) {
        break missingId;
      }

      id = R.id.ll_third_class_one_card;
      LinearLayout llThirdClassOneCard = ViewBindings.findChildViewById(rootView, id);
      if (llThirdClassOneCard == null) {
        break missingId;
      }

      id = R.id.ll_tongue_diagnosis;
      LinearLayout llTongueDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (llTongueDiagnosis == null) {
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

      id = R.id.mChild_home_view;
      // The sub-tree is fetched as a plain View because only its presence is checked here. Its own
      // binding class then wraps it.
      View mChildHomeView = ViewBindings.findChildViewById(rootView, id);
      if (mChildHomeView == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so anything it throws ends this bind
      // before the later ids are checked.
      ChildHomeHealtBinding binding_mChildHomeView = ChildHomeHealtBinding.bind(mChildHomeView);

      id = R.id.mCom;
      View mCom = ViewBindings.findChildViewById(rootView, id);
      if (mCom == null) {
        break missingId;
      }
      // As with mChild_home_view, the field receives this wrapper rather than the View found by
      // id.
      FragDynamicManagementHeaderBinding binding_mCom = FragDynamicManagementHeaderBinding.bind(mCom);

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

      id = R.id.mOrgan_view;
      View mOrganView = ViewBindings.findChildViewById(rootView, id);
      if (mOrganView == null) {
        break missingId;
      }
      // This is the third and last nested binding. Every later lookup is a direct view.
      ChildOrganViewBinding binding_mOrganView = ChildOrganViewBinding.bind(mOrganView);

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

      id = R.id.my_health_da;
      CardView myHealthDa = ViewBindings.findChildViewById(rootView, id);
      if (myHealthDa == null) {
        break missingId;
      }

      id = R.id.my_manager;
      CardView myManager = ViewBindings.findChildViewById(rootView, id);
      if (myManager == null) {
        break missingId;
      }

      id = R.id.rvHealthDiagnoseList;
      RecyclerView rvHealthDiagnoseList = ViewBindings.findChildViewById(rootView, id);
      if (rvHealthDiagnoseList == null) {
        break missingId;
      }

      id = R.id.statusBar;
      LinearLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_check_cancer;
      TextView tvCheckCancer = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCancer == null) {
        break missingId;
      }

      id = R.id.tvHealthAcrhiveTitleName;
      TextView tvHealthAcrhiveTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthAcrhiveTitleName == null) {
        break missingId;
      }

      id = R.id.tvHealthRightsAndInterests;
      TextView tvHealthRightsAndInterests = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthRightsAndInterests == null) {
        break missingId;
      }

      id = R.id.tv_health_risk;
      TextView tvHealthRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthRisk == null) {
        break missingId;
      }

      id = R.id.tv_risk_commit;
      TextView tvRiskCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskCommit == null) {
        break missingId;
      }

      id = R.id.tv_tongue_diagnosis;
      TextView tvTongueDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (tvTongueDiagnosis == null) {
        break missingId;
      }

      // Every argument here is non-null by the checks above. The cast still requires rootView to
      // be a LinearLayout; any other type throws ClassCastException here, after all lookups have
      // passed.
      return new FragHealthHomeBinding((LinearLayout) rootView, clThirdClassOneCard, cvTools,
          hiHealthDiagnoseIndicator, ivOnecard, llCheckCancer, llHealthDiagnoseLayout,
          llHealthDiagnoseListLayout, llHealthRightsAndInterests, llMyInfo, llRiskCommit,
          llThirdClassOneCard, llTongueDiagnosis, mBadge, mBadgeCard, mBanner, mBannerCard,
          binding_mChildHomeView, binding_mCom, mMsg, mMsgLayout, binding_mOrganView, mRecycle,
          mRefresh, myHealthDa, myManager, rvHealthDiagnoseList, statusBar, tvCheckCancer,
          tvHealthAcrhiveTitleName, tvHealthRightsAndInterests, tvHealthRisk, tvRiskCommit,
          tvTongueDiagnosis);
    }
    // Reached only through a break. getResourceName turns the saved numeric id into the resource's
    // full name (package:type/entry), so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException is unchecked, so neither bind nor inflate declares it. A
    // layout lacking a required id shows up only at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
