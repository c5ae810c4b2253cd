/*
 * Gives typed access to the views of the child_home_healt layout, so callers need no findViewById
 * calls of their own. Either inflate overload inflates the layout and hands the new root to bind;
 * a caller that already has a root can pass it to bind directly. bind looks up every required id
 * in a fixed order and throws at the first one it cannot find. When all are found, it builds the
 * binding through the private constructor and then assigns ten extra non-final fields. Every
 * reference is required, so a layout that lacks any id, or holds a view of another class under it,
 * fails during binding instead of leaving a null field.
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

import com.weltero.healthuser.R;
import com.weltero.healthuser.weight.HIndicator;

public final class ChildHomeHealtBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind casts the view it receives to
   * LinearLayout to fill this.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the view that bind found under the matching R.id, with the
   * snake-case id written in camel case (btn_bd becomes btnBd, tv_bd_tittle becomes tvBdTittle).
   */
  @NonNull
  public final TextView btnBd;

  @NonNull
  public final TextView btnDk;

  @NonNull
  public final TextView btnFamily;

  /**
   * Declared as the app's HIndicator type, so the view with id hi_indicator must be an HIndicator
   * or a subclass of it.
   */
  @NonNull
  public final HIndicator hiIndicator;

  @NonNull
  public final ImageView icBd;

  @NonNull
  public final ImageView icDk;

  @NonNull
  public final ImageView icFamily;

  @NonNull
  public final ImageView ivDynamicBloodImg;

  @NonNull
  public final ImageView ivTongueDiagnosis;

  @NonNull
  public final ImageView ivWarn1;

  @NonNull
  public final ImageView ivWarn2;

  @NonNull
  public final ImageView ivWarn3;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llBodyFat;

  /**
   * The only ll-prefixed field typed as ConstraintLayout; every other ll field is a LinearLayout,
   * so changing this view's class in the XML means changing the type here and in bind.
   */
  @NonNull
  public final ConstraintLayout llDynamicBloodGlucose;

  @NonNull
  public final LinearLayout llHealthTest;

  @NonNull
  public final LinearLayout llIot;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final LinearLayout llWatch;

  @NonNull
  public final LinearLayout llXuetang;

  @NonNull
  public final LinearLayout llXueya;

  @NonNull
  public final LinearLayout lleach;

  @NonNull
  public final LinearLayout llguide;

  @NonNull
  public final LinearLayout llmanage;

  @NonNull
  public final CardView mEarlyCard;

  @NonNull
  public final CardView mGuidCard;

  /**
   * Found under id mGuide_1, and mGuide4 under mGuide_4, while mGuide2 uses id mGuide2 without an
   * underscore.
   */
  @NonNull
  public final CardView mGuide1;

  @NonNull
  public final CardView mGuide2;

  @NonNull
  public final CardView mGuide4;

  @NonNull
  public final TextView mInter;

  @NonNull
  public final LinearLayout mLinEary;

  @NonNull
  public final LinearLayout mLinThingNet;

  @NonNull
  public final LinearLayout mRecycle;

  @NonNull
  public final CardView mRecyclemCardview;

  @NonNull
  public final LinearLayout mRecyclemInter;

  @NonNull
  public final RelativeLayout mRelInterBD;

  @NonNull
  public final RelativeLayout mRelInterDk;

  @NonNull
  public final RelativeLayout mRelInterFamily;

  @NonNull
  public final CardView mReport;

  @NonNull
  public final CardView mThingNetCard;

  @NonNull
  public final TextView mTvEarly;

  @NonNull
  public final TextView mTvGuid;

  @NonNull
  public final TextView mTvManage;

  @NonNull
  public final TextView mTvThingNet;

  /**
   * Bound to id rlv_health_manage and distinct from rvHealthManageList further down, which is
   * found under its own id; the two are separate RecyclerViews.
   */
  @NonNull
  public final RecyclerView rlvHealthManage;

  @NonNull
  public final RecyclerView rvHealthTestList;

  @NonNull
  public final TextView tvBdContent;

  @NonNull
  public final TextView tvBdTittle;

  @NonNull
  public final TextView tvBodyFatNum;

  @NonNull
  public final TextView tvDkTittle;

  @NonNull
  public final TextView tvDynamicBloodGlucoseValue;

  @NonNull
  public final TextView tvFamilyContent;

  @NonNull
  public final TextView tvFamilyTittle;

  @NonNull
  public final TextView tvWatchBind;

  @NonNull
  public final TextView tvXuetangNum;

  @NonNull
  public final TextView tvXueyaNum;

  /**
   * This field and the nine after it are non-final and are not constructor parameters; bind
   * assigns all ten right after construction, before it returns the binding.
   */
  @NonNull
  public ImageView mIvHealthShrinkage;

  @NonNull
  public TextView mTvHealthShrinkage;

  @NonNull
  public LinearLayout mHealthShrinkageButton;

  @NonNull
  public RecyclerView rvHealthManageList;

  @NonNull
  public LinearLayout llHealthManageLayout;

  @NonNull
  public TextView tvHealthManageTitle;

  @NonNull
  public ConstraintLayout clYangLao;

  @NonNull
  public TextView tvYangLaoNum;

  @NonNull
  public TextView tvHealthReport;

  @NonNull
  public LinearLayout llRedactChartBtn;

  /**
   * Private, so bind is the only place that creates an instance; it takes one view per final
   * field, in declaration order, and stores each one unchanged.
   */
  private ChildHomeHealtBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBd,
      @NonNull TextView btnDk, @NonNull TextView btnFamily, @NonNull HIndicator hiIndicator,
      @NonNull ImageView icBd, @NonNull ImageView icDk, @NonNull ImageView icFamily,
      @NonNull ImageView ivDynamicBloodImg, @NonNull ImageView ivTongueDiagnosis,
      @NonNull ImageView ivWarn1, @NonNull ImageView ivWarn2, @NonNull ImageView ivWarn3,
      @NonNull LinearLayout ll, @NonNull LinearLayout llBodyFat,
      @NonNull ConstraintLayout llDynamicBloodGlucose, @NonNull LinearLayout llHealthTest,
      @NonNull LinearLayout llIot, @NonNull LinearLayout llWarning, @NonNull LinearLayout llWatch,
      @NonNull LinearLayout llXuetang, @NonNull LinearLayout llXueya, @NonNull LinearLayout lleach,
      @NonNull LinearLayout llguide, @NonNull LinearLayout llmanage, @NonNull CardView mEarlyCard,
      @NonNull CardView mGuidCard, @NonNull CardView mGuide1, @NonNull CardView mGuide2,
      @NonNull CardView mGuide4, @NonNull TextView mInter, @NonNull LinearLayout mLinEary,
      @NonNull LinearLayout mLinThingNet, @NonNull LinearLayout mRecycle,
      @NonNull CardView mRecyclemCardview, @NonNull LinearLayout mRecyclemInter,
      @NonNull RelativeLayout mRelInterBD, @NonNull RelativeLayout mRelInterDk,
      @NonNull RelativeLayout mRelInterFamily, @NonNull CardView mReport,
      @NonNull CardView mThingNetCard, @NonNull TextView mTvEarly, @NonNull TextView mTvGuid,
      @NonNull TextView mTvManage, @NonNull TextView mTvThingNet,
      @NonNull RecyclerView rlvHealthManage, @NonNull RecyclerView rvHealthTestList,
      @NonNull TextView tvBdContent, @NonNull TextView tvBdTittle, @NonNull TextView tvBodyFatNum,
      @NonNull TextView tvDkTittle, @NonNull TextView tvDynamicBloodGlucoseValue,
      @NonNull TextView tvFamilyContent, @NonNull TextView tvFamilyTittle,
      @NonNull TextView tvWatchBind, @NonNull TextView tvXuetangNum, @NonNull TextView tvXueyaNum) {
    this.rootView = rootView;
    this.btnBd = btnBd;
    this.btnDk = btnDk;
    this.btnFamily = btnFamily;
    this.hiIndicator = hiIndicator;
    this.icBd = icBd;
    this.icDk = icDk;
    this.icFamily = icFamily;
    this.ivDynamicBloodImg = ivDynamicBloodImg;
    this.ivTongueDiagnosis = ivTongueDiagnosis;
    this.ivWarn1 = ivWarn1;
    this.ivWarn2 = ivWarn2;
    this.ivWarn3 = ivWarn3;
    this.ll = ll;
    this.llBodyFat = llBodyFat;
    this.llDynamicBloodGlucose = llDynamicBloodGlucose;
    this.llHealthTest = llHealthTest;
    this.llIot = llIot;
    this.llWarning = llWarning;
    this.llWatch = llWatch;
    this.llXuetang = llXuetang;
    this.llXueya = llXueya;
    this.lleach = lleach;
    this.llguide = llguide;
    this.llmanage = llmanage;
    this.mEarlyCard = mEarlyCard;
    this.mGuidCard = mGuidCard;
    this.mGuide1 = mGuide1;
    this.mGuide2 = mGuide2;
    this.mGuide4 = mGuide4;
    this.mInter = mInter;
    this.mLinEary = mLinEary;
    this.mLinThingNet = mLinThingNet;
    this.mRecycle = mRecycle;
    this.mRecyclemCardview = mRecyclemCardview;
    this.mRecyclemInter = mRecyclemInter;
    this.mRelInterBD = mRelInterBD;
    this.mRelInterDk = mRelInterDk;
    this.mRelInterFamily = mRelInterFamily;
    this.mReport = mReport;
    this.mThingNetCard = mThingNetCard;
    this.mTvEarly = mTvEarly;
    this.mTvGuid = mTvGuid;
    this.mTvManage = mTvManage;
    this.mTvThingNet = mTvThingNet;
    this.rlvHealthManage = rlvHealthManage;
    this.rvHealthTestList = rvHealthTestList;
    this.tvBdContent = tvBdContent;
    this.tvBdTittle = tvBdTittle;
    this.tvBodyFatNum = tvBodyFatNum;
    this.tvDkTittle = tvDkTittle;
    this.tvDynamicBloodGlucoseValue = tvDynamicBloodGlucoseValue;
    this.tvFamilyContent = tvFamilyContent;
    this.tvFamilyTittle = tvFamilyTittle;
    this.tvWatchBind = tvWatchBind;
    this.tvXuetangNum = tvXuetangNum;
    this.tvXueyaNum = tvXueyaNum;
  }

  /**
   * Satisfies ViewBinding by returning the LinearLayout that bind was given or that inflate
   * created.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * and the root is not attached; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static ChildHomeHealtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildHomeHealtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from its XML, but
    // attachToRoot stays false so that inflate returns the new root, not the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.child_home_healt, parent, false);
    // Attaching is done by hand after inflating; with attachToParent true and a null parent, this
    // throws NullPointerException before any binding takes place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id, so rootView must be the inflated
   * child_home_healt root; a view whose tree lacks any listed id ends in the exception at the
   * bottom.
   */
  @NonNull
  public static ChildHomeHealtBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null, which the error message then names.
    int id;
    // Labeled block: every break missingId skips the return at the end of the block and goes to
    // the error path, and the only normal way out of the block is that return.
    missingId: {
      // Example: if btn_bd exists but btn_dk does not, the first check passes, id becomes
      // R.id.btn_dk, its lookup returns null, and the break reports btn_dk; no later id is
      // checked.
      id = R.id.btn_bd;
      TextView btnBd = rootView.findViewById(id);
      if (btnBd == null) {
        break missingId;
      }

      id = R.id.btn_dk;
      TextView btnDk = rootView.findViewById(id);
      if (btnDk == null) {
        break missingId;
      }

      id = R.id.btn_family;
      TextView btnFamily = rootView.findViewById(id);
      if (btnFamily == null) {
        break missingId;
      }

      id = R.id.hi_indicator;
      // findViewById is generic, so a view under hi_indicator that is not an HIndicator throws
      // ClassCastException at this assignment rather than reaching the null check; the same holds
      // for every typed lookup here.
      HIndicator hiIndicator = rootView.findViewById(id);
      if (hiIndicator == null) {
        break missingId;
      }

      id = R.id.ic_bd;
      ImageView icBd = rootView.findViewById(id);
      if (icBd == null) {
        break missingId;
      }

      id = R.id.ic_dk;
      ImageView icDk = rootView.findViewById(id);
      if (icDk == null) {
        break missingId;
      }

      id = R.id.ic_family;
      ImageView icFamily = rootView.findViewById(id);
      if (icFamily == null) {
        break missingId;
      }

      id = R.id.ivDynamicBloodImg;
      ImageView ivDynamicBloodImg = rootView.findViewById(id);
      if (ivDynamicBloodImg == null) {
        break missingId;
      }

      id = R.id.ivTongueDiagnosis;
      ImageView ivTongueDiagnosis = rootView.findViewById(id);
      if (ivTongueDiagnosis == null) {
        break missingId;
      }

      id = R.id.ivWarn1;
      ImageView ivWarn1 = rootView.findViewById(id);
      if (ivWarn1 == null) {
        break missingId;
      }

      id = R.id.ivWarn2;
      ImageView ivWarn2 = rootView.findViewById(id);
      if (ivWarn2 == null) {
        break missingId;
      }

      id = R.id.ivWarn3;
      ImageView ivWarn3 = rootView.findViewById(id);
      if (ivWarn3 == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llBodyFat;
      LinearLayout llBodyFat = rootView.findViewById(id);
      if (llBodyFat == null) {
        break missingId;
      }

      // Assigned to a ConstraintLayout, so the XML view under this id must be a ConstraintLayout
      // or a subclass of it.
      id = R.id.llDynamicBloodGlucose;
      ConstraintLayout llDynamicBloodGlucose = rootView.findViewById(id);
      if (llDynamicBloodGlucose == null) {
        break missingId;
      }

      id = R.id.llHealthTest;
      LinearLayout llHealthTest = rootView.findViewById(id);
      if (llHealthTest == null) {
        break missingId;
      }

      id = R.id.llIot;
      LinearLayout llIot = rootView.findViewById(id);
      if (llIot == null) {
        break missingId;
      }

      id = R.id.llWarning;
      LinearLayout llWarning = rootView.findViewById(id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.llWatch;
      LinearLayout llWatch = rootView.findViewById(id);
      if (llWatch == null) {
        break missingId;
      }

      id = R.id.llXuetang;
      LinearLayout llXuetang = rootView.findViewById(id);
      if (llXuetang == null) {
        break missingId;
      }

      id = R.id.llXueya;
      LinearLayout llXueya = rootView.findViewById(id);
      if (llXueya == null) {
        break missingId;
      }

      id = R.id.lleach;
      LinearLayout lleach = rootView.findViewById(id);
      if (lleach == null) {
        break missingId;
      }

      id = R.id.llguide;
      LinearLayout llguide = rootView.findViewById(id);
      if (llguide == null) {
        break missingId;
      }

      id = R.id.llmanage;
      LinearLayout llmanage = rootView.findViewById(id);
      if (llmanage == null) {
        break missingId;
      }

      id = R.id.mEarlyCard;
      CardView mEarlyCard = rootView.findViewById(id);
      if (mEarlyCard == null) {
        break missingId;
      }

      id = R.id.mGuidCard;
      CardView mGuidCard = rootView.findViewById(id);
      if (mGuidCard == null) {
        break missingId;
      }

      id = R.id.mGuide_1;
      CardView mGuide1 = rootView.findViewById(id);
      if (mGuide1 == null) {
        break missingId;
      }

      id = R.id.mGuide2;
      CardView mGuide2 = rootView.findViewById(id);
      if (mGuide2 == null) {
        break missingId;
      }

      id = R.id.mGuide_4;
      CardView mGuide4 = rootView.findViewById(id);
      if (mGuide4 == null) {
        break missingId;
      }

      id = R.id.mInter;
      TextView mInter = rootView.findViewById(id);
      if (mInter == null) {
        break missingId;
      }

      id = R.id.mLinEary;
      LinearLayout mLinEary = rootView.findViewById(id);
      if (mLinEary == null) {
        break missingId;
      }

      id = R.id.mLinThingNet;
      LinearLayout mLinThingNet = rootView.findViewById(id);
      if (mLinThingNet == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      LinearLayout mRecycle = rootView.findViewById(id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mRecyclemCardview;
      CardView mRecyclemCardview = rootView.findViewById(id);
      if (mRecyclemCardview == null) {
        break missingId;
      }

      id = R.id.mRecyclemInter;
      LinearLayout mRecyclemInter = rootView.findViewById(id);
      if (mRecyclemInter == null) {
        break missingId;
      }

      id = R.id.mRelInterBD;
      RelativeLayout mRelInterBD = rootView.findViewById(id);
      if (mRelInterBD == null) {
        break missingId;
      }

      id = R.id.mRelInterDk;
      RelativeLayout mRelInterDk = rootView.findViewById(id);
      if (mRelInterDk == null) {
        break missingId;
      }

      id = R.id.mRelInterFamily;
      RelativeLayout mRelInterFamily = rootView.findViewById(id);
      if (mRelInterFamily == null) {
        break missingId;
      }

      id = R.id.mReport;
      CardView mReport = rootView.findViewById(id);
      if (mReport == null) {
        break missingId;
      }

      id = R.id.mThingNetCard;
      CardView mThingNetCard = rootView.findViewById(id);
      if (mThingNetCard == null) {
        break missingId;
      }

      id = R.id.mTvEarly;
      TextView mTvEarly = rootView.findViewById(id);
      if (mTvEarly == null) {
        break missingId;
      }

      id = R.id.mTvGuid;
      TextView mTvGuid = rootView.findViewById(id);
      if (mTvGuid == null) {
        break missingId;
      }

      id = R.id.mTvManage;
      TextView mTvManage = rootView.findViewById(id);
      if (mTvManage == null) {
        break missingId;
      }

      id = R.id.mTvThingNet;
      TextView mTvThingNet = rootView.findViewById(id);
      if (mTvThingNet == null) {
        break missingId;
      }

      id = R.id.rlv_health_manage;
      RecyclerView rlvHealthManage = rootView.findViewById(id);
      if (rlvHealthManage == null) {
        break missingId;
      }

      id = R.id.rvHealthTestList;
      RecyclerView rvHealthTestList = rootView.findViewById(id);
      if (rvHealthTestList == null) {
        break missingId;
      }

      id = R.id.tv_bd_content;
      TextView tvBdContent = rootView.findViewById(id);
      if (tvBdContent == null) {
        break missingId;
      }

      id = R.id.tv_bd_tittle;
      TextView tvBdTittle = rootView.findViewById(id);
      if (tvBdTittle == null) {
        break missingId;
      }

      id = R.id.tvBodyFatNum;
      TextView tvBodyFatNum = rootView.findViewById(id);
      if (tvBodyFatNum == null) {
        break missingId;
      }

      id = R.id.tv_dk_tittle;
      TextView tvDkTittle = rootView.findViewById(id);
      if (tvDkTittle == null) {
        break missingId;
      }

      id = R.id.tvDynamicBloodGlucoseValue;
      TextView tvDynamicBloodGlucoseValue = rootView.findViewById(id);
      if (tvDynamicBloodGlucoseValue == null) {
        break missingId;
      }

      id = R.id.tv_family_content;
      TextView tvFamilyContent = rootView.findViewById(id);
      if (tvFamilyContent == null) {
        break missingId;
      }

      id = R.id.tv_family_tittle;
      TextView tvFamilyTittle = rootView.findViewById(id);
      if (tvFamilyTittle == null) {
        break missingId;
      }

      id = R.id.tvWatchBind;
      TextView tvWatchBind = rootView.findViewById(id);
      if (tvWatchBind == null) {
        break missingId;
      }

      id = R.id.tvXuetangNum;
      TextView tvXuetangNum = rootView.findViewById(id);
      if (tvXuetangNum == null) {
        break missingId;
      }

      id = R.id.tvXueyaNum;
      TextView tvXueyaNum = rootView.findViewById(id);
      if (tvXueyaNum == null) {
        break missingId;
      }

      // The last ten lookups fill the non-final fields and follow the same rule, so a layout
      // without one of them fails just as it would for a constructor view.
      id = R.id.mIvHealthShrinkage;
      ImageView mIvHealthShrinkage = rootView.findViewById(id);
      if (mIvHealthShrinkage == null) {
        break missingId;
      }

      id = R.id.mTvHealthShrinkage;
      TextView mTvHealthShrinkage = rootView.findViewById(id);
      if (mTvHealthShrinkage == null) {
        break missingId;
      }

      id = R.id.mHealthShrinkageButton;
      LinearLayout mHealthShrinkageButton = rootView.findViewById(id);
      if (mHealthShrinkageButton == null) {
        break missingId;
      }

      id = R.id.rvHealthManageList;
      RecyclerView rvHealthManageList = rootView.findViewById(id);
      if (rvHealthManageList == null) {
        break missingId;
      }

      id = R.id.llHealthManageLayout;
      LinearLayout llHealthManageLayout = rootView.findViewById(id);
      if (llHealthManageLayout == null) {
        break missingId;
      }

      id = R.id.tvHealthManageTitle;
      TextView tvHealthManageTitle = rootView.findViewById(id);
      if (tvHealthManageTitle == null) {
        break missingId;
      }

      id = R.id.clYangLao;
      ConstraintLayout clYangLao = rootView.findViewById(id);
      if (clYangLao == null) {
        break missingId;
      }

      id = R.id.tvYangLaoNum;
      TextView tvYangLaoNum = rootView.findViewById(id);
      if (tvYangLaoNum == null) {
        break missingId;
      }

      id = R.id.tvHealthReport;
      TextView tvHealthReport = rootView.findViewById(id);
      if (tvHealthReport == null) {
        break missingId;
      }

      id = R.id.llRedactChartBtn;
      LinearLayout llRedactChartBtn = rootView.findViewById(id);
      if (llRedactChartBtn == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root throws ClassCastException
      // here, even after every lookup has succeeded.
      ChildHomeHealtBinding binding = new ChildHomeHealtBinding((LinearLayout) rootView, btnBd, btnDk, btnFamily,
          hiIndicator, icBd, icDk, icFamily, ivDynamicBloodImg, ivTongueDiagnosis, ivWarn1, ivWarn2,
          ivWarn3, ll, llBodyFat, llDynamicBloodGlucose, llHealthTest, llIot, llWarning, llWatch,
          llXuetang, llXueya, lleach, llguide, llmanage, mEarlyCard, mGuidCard, mGuide1, mGuide2,
          mGuide4, mInter, mLinEary, mLinThingNet, mRecycle, mRecyclemCardview, mRecyclemInter,
          mRelInterBD, mRelInterDk, mRelInterFamily, mReport, mThingNetCard, mTvEarly, mTvGuid,
          mTvManage, mTvThingNet, rlvHealthManage, rvHealthTestList, tvBdContent, tvBdTittle,
          tvBodyFatNum, tvDkTittle, tvDynamicBloodGlucoseValue, tvFamilyContent, tvFamilyTittle,
          tvWatchBind, tvXuetangNum, tvXueyaNum);
      // Assigned directly because these fields are not constructor parameters; the binding escapes
      // only after all ten assignments, so callers never see one of them null.
      binding.mIvHealthShrinkage = mIvHealthShrinkage;
      binding.mTvHealthShrinkage = mTvHealthShrinkage;
      binding.mHealthShrinkageButton = mHealthShrinkageButton;
      binding.rvHealthManageList = rvHealthManageList;
      binding.llHealthManageLayout = llHealthManageLayout;
      binding.tvHealthManageTitle = tvHealthManageTitle;
      binding.clYangLao = clYangLao;
      binding.tvYangLaoNum = tvYangLaoNum;
      binding.tvHealthReport = tvHealthReport;
      binding.llRedactChartBtn = llRedactChartBtn;
      return binding;
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/btn_dk, and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the fixed prefix and the resource name, so only the
    // first missing id appears even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
