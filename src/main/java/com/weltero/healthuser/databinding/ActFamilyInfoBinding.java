/*
 * Gives typed access to the views of the act_family_info layout so callers do not have to look
 * each one up. Control runs from either inflate overload into bind, which searches the inflated
 * tree for every required id in a fixed order and then passes all the views to the private
 * constructor. The fields are final and set once, so a binding always refers to the one view tree
 * it was built from. If any required child is absent, bind throws instead of returning a partial
 * binding, and the message names the resource id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.common.weight.CircleView;
import com.weltero.common.weight.MyShowValue;
import com.weltero.healthuser.R;

/**
 * Each public field holds a child view found by the matching R.id entry, and the private rootView
 * holds the layout's top view. Every field is checked for null in bind before construction, so
 * none of them is ever null.
 */
public final class ActFamilyInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so a layout whose top view has another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * mActive, mAll and mDor share the MyShowValue type from the common weight package. Any code
   * that sets values on them must use that class's API, not TextView methods.
   */
  @NonNull
  public final MyShowValue mActive;

  @NonNull
  public final MyShowValue mAll;

  @NonNull
  public final CardView mCom;

  @NonNull
  public final ConstraintLayout mConstTitle;

  @NonNull
  public final TextView mDesc;

  @NonNull
  public final MyShowValue mDor;

  @NonNull
  public final TextView mHealthStatus;

  /**
   * Fields that share a prefix come in sets ending in Corn (an ImageView) and Info, InfoUse,
   * Status and Time (TextViews). The mHxl, mTw, mXd, mXl and mXy sets have all five members. mXya
   * has no InfoUse, and mSm has only Corn, Status and Time.
   */
  @NonNull
  public final ImageView mHxlCorn;

  @NonNull
  public final TextView mHxlInfo;

  @NonNull
  public final TextView mHxlInfoUse;

  @NonNull
  public final TextView mHxlStatus;

  @NonNull
  public final TextView mHxlTime;

  @NonNull
  public final ImageView mIvBack;

  /**
   * Seven ConstraintLayouts, mLine1 to mLine7, each bound from its own id. Adding an eighth row in
   * the layout needs a new field, constructor parameter, lookup and argument here.
   */
  @NonNull
  public final ConstraintLayout mLine1;

  @NonNull
  public final ConstraintLayout mLine2;

  @NonNull
  public final ConstraintLayout mLine3;

  @NonNull
  public final ConstraintLayout mLine4;

  @NonNull
  public final ConstraintLayout mLine5;

  @NonNull
  public final ConstraintLayout mLine6;

  @NonNull
  public final ConstraintLayout mLine7;

  @NonNull
  public final RelativeLayout mRelBg;

  /**
   * Typed as CircleView from the common weight package rather than a platform widget. A view of
   * another class under R.id.mSleep would break bind with a cast error.
   */
  @NonNull
  public final CircleView mSleep;

  @NonNull
  public final ImageView mSmCorn;

  @NonNull
  public final TextView mSmStatus;

  @NonNull
  public final TextView mSmTime;

  @NonNull
  public final TextView mSub;

  @NonNull
  public final TextView mTitelt;

  @NonNull
  public final TextView mTv1;

  @NonNull
  public final TextView mTvHxl;

  @NonNull
  public final TextView mTvSm;

  @NonNull
  public final TextView mTvStatus;

  @NonNull
  public final TextView mTvTw;

  @NonNull
  public final TextView mTvXd;

  @NonNull
  public final TextView mTvXl;

  @NonNull
  public final TextView mTvXy;

  @NonNull
  public final TextView mTvXya;

  @NonNull
  public final ImageView mTwCorn;

  @NonNull
  public final TextView mTwInfo;

  @NonNull
  public final TextView mTwInfoUse;

  @NonNull
  public final TextView mTwStatus;

  @NonNull
  public final TextView mTwTime;

  @NonNull
  public final TextView mUpload;

  /**
   * mView and the field view below are both plain View instances from different ids, R.id.mView
   * and R.id.view. Keep them distinct when editing, because both have the same type and the
   * compiler cannot catch a swap.
   */
  @NonNull
  public final View mView;

  @NonNull
  public final ImageView mXdCorn;

  @NonNull
  public final TextView mXdInfo;

  @NonNull
  public final TextView mXdInfoUse;

  @NonNull
  public final TextView mXdStatus;

  @NonNull
  public final TextView mXdTime;

  @NonNull
  public final ImageView mXlCorn;

  @NonNull
  public final TextView mXlInfo;

  @NonNull
  public final TextView mXlInfoUse;

  @NonNull
  public final TextView mXlStatus;

  @NonNull
  public final TextView mXlTime;

  @NonNull
  public final ImageView mXyCorn;

  @NonNull
  public final TextView mXyInfo;

  @NonNull
  public final TextView mXyInfoUse;

  @NonNull
  public final TextView mXyStatus;

  @NonNull
  public final TextView mXyTime;

  @NonNull
  public final ImageView mXyaCorn;

  @NonNull
  public final TextView mXyaInfo;

  @NonNull
  public final TextView mXyaStatus;

  @NonNull
  public final TextView mXyaTime;

  /**
   * A LinearLayout bound from R.id.statusBar. It is looked up second to last in bind.
   */
  @NonNull
  public final LinearLayout statusBar;

  @NonNull
  public final View view;

  /**
   * Private, so a binding can only come from bind, which guarantees every argument is non-null.
   * The parameter order mirrors the field declarations. Many neighbouring parameters share a type,
   * so a reordered argument list still compiles but wires the wrong views.
   */
  private ActFamilyInfoBinding(@NonNull ConstraintLayout rootView, @NonNull MyShowValue mActive,
      @NonNull MyShowValue mAll, @NonNull CardView mCom,
      @NonNull ConstraintLayout mConstTitle, @NonNull TextView mDesc,
      @NonNull MyShowValue mDor, @NonNull TextView mHealthStatus, @NonNull ImageView mHxlCorn,
      @NonNull TextView mHxlInfo, @NonNull TextView mHxlInfoUse, @NonNull TextView mHxlStatus,
      @NonNull TextView mHxlTime, @NonNull ImageView mIvBack,
      @NonNull ConstraintLayout mLine1, @NonNull ConstraintLayout mLine2,
      @NonNull ConstraintLayout mLine3, @NonNull ConstraintLayout mLine4,
      @NonNull ConstraintLayout mLine5, @NonNull ConstraintLayout mLine6,
      @NonNull ConstraintLayout mLine7, @NonNull RelativeLayout mRelBg,
      @NonNull CircleView mSleep, @NonNull ImageView mSmCorn, @NonNull TextView mSmStatus,
      @NonNull TextView mSmTime, @NonNull TextView mSub, @NonNull TextView mTitelt,
      @NonNull TextView mTv1, @NonNull TextView mTvHxl, @NonNull TextView mTvSm,
      @NonNull TextView mTvStatus, @NonNull TextView mTvTw, @NonNull TextView mTvXd,
      @NonNull TextView mTvXl, @NonNull TextView mTvXy, @NonNull TextView mTvXya,
      @NonNull ImageView mTwCorn, @NonNull TextView mTwInfo, @NonNull TextView mTwInfoUse,
      @NonNull TextView mTwStatus, @NonNull TextView mTwTime, @NonNull TextView mUpload,
      @NonNull View mView, @NonNull ImageView mXdCorn, @NonNull TextView mXdInfo,
      @NonNull TextView mXdInfoUse, @NonNull TextView mXdStatus, @NonNull TextView mXdTime,
      @NonNull ImageView mXlCorn, @NonNull TextView mXlInfo, @NonNull TextView mXlInfoUse,
      @NonNull TextView mXlStatus, @NonNull TextView mXlTime, @NonNull ImageView mXyCorn,
      @NonNull TextView mXyInfo, @NonNull TextView mXyInfoUse, @NonNull TextView mXyStatus,
      @NonNull TextView mXyTime, @NonNull ImageView mXyaCorn, @NonNull TextView mXyaInfo,
      @NonNull TextView mXyaStatus, @NonNull TextView mXyaTime,
      @NonNull LinearLayout statusBar, @NonNull View view) {
    // Stores each view unchanged with no copying or checks. The order of assignments has no effect
    // because no assignment reads another field.
    this.rootView = rootView;
    this.mActive = mActive;
    this.mAll = mAll;
    this.mCom = mCom;
    this.mConstTitle = mConstTitle;
    this.mDesc = mDesc;
    this.mDor = mDor;
    this.mHealthStatus = mHealthStatus;
    this.mHxlCorn = mHxlCorn;
    this.mHxlInfo = mHxlInfo;
    this.mHxlInfoUse = mHxlInfoUse;
    this.mHxlStatus = mHxlStatus;
    this.mHxlTime = mHxlTime;
    this.mIvBack = mIvBack;
    this.mLine1 = mLine1;
    this.mLine2 = mLine2;
    this.mLine3 = mLine3;
    this.mLine4 = mLine4;
    this.mLine5 = mLine5;
    this.mLine6 = mLine6;
    this.mLine7 = mLine7;
    this.mRelBg = mRelBg;
    this.mSleep = mSleep;
    this.mSmCorn = mSmCorn;
    this.mSmStatus = mSmStatus;
    this.mSmTime = mSmTime;
    this.mSub = mSub;
    this.mTitelt = mTitelt;
    this.mTv1 = mTv1;
    this.mTvHxl = mTvHxl;
    this.mTvSm = mTvSm;
    this.mTvStatus = mTvStatus;
    this.mTvTw = mTvTw;
    this.mTvXd = mTvXd;
    this.mTvXl = mTvXl;
    this.mTvXy = mTvXy;
    this.mTvXya = mTvXya;
    this.mTwCorn = mTwCorn;
    this.mTwInfo = mTwInfo;
    this.mTwInfoUse = mTwInfoUse;
    this.mTwStatus = mTwStatus;
    this.mTwTime = mTwTime;
    this.mUpload = mUpload;
    this.mView = mView;
    this.mXdCorn = mXdCorn;
    this.mXdInfo = mXdInfo;
    this.mXdInfoUse = mXdInfoUse;
    this.mXdStatus = mXdStatus;
    this.mXdTime = mXdTime;
    this.mXlCorn = mXlCorn;
    this.mXlInfo = mXlInfo;
    this.mXlInfoUse = mXlInfoUse;
    this.mXlStatus = mXlStatus;
    this.mXlTime = mXlTime;
    this.mXyCorn = mXyCorn;
    this.mXyInfo = mXyInfo;
    this.mXyInfoUse = mXyInfoUse;
    this.mXyStatus = mXyStatus;
    this.mXyTime = mXyTime;
    this.mXyaCorn = mXyaCorn;
    this.mXyaInfo = mXyaInfo;
    this.mXyaStatus = mXyaStatus;
    this.mXyaTime = mXyaTime;
    this.statusBar = statusBar;
    this.view = view;
  }

  /**
   * Returns the same ConstraintLayout that bind received. It is the view to hand to setContentView
   * or add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attach. With a null parent,
   * LayoutInflater does not create layout params from the root's layout_ attributes.
   */
  @NonNull
  public static ActFamilyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * without a check.
   */
  @NonNull
  public static ActFamilyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach even when a parent is given. The parent still supplies
    // LayoutParams for the root, and the explicit addView below does the attaching, so the
    // inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.act_family_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional addView does not change the result, because the search starts at
    // root, not at parent.
    return bind(root);
  }

  /**
   * Fails fast: it returns a complete binding or throws a NullPointerException for the first id,
   * in declaration order, that has no matching child. rootView must be the top view of
   * act_family_info, or of a layout with the same ids and types.
   */
  @NonNull
  public static ActFamilyInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds its resource id.
    int id;
    // The labelled block lets each failed lookup jump to the single error path below the block,
    // without repeating the message code sixty-odd times.
    missingId: {
      // The lookup searches rootView's descendants for the id. Its result type is inferred from
      // the variable, so a child of the wrong class under that id gives a ClassCastException here,
      // not a null.
      id = R.id.mActive;
      MyShowValue mActive = ViewBindings.findChildViewById(rootView, id);
      if (mActive == null) {
        break missingId;
      }

      // Example: if mActive is found but no child has R.id.mAll, id equals R.id.mAll when the
      // break runs. The thrown message then ends with the resource name for mAll.
      id = R.id.mAll;
      MyShowValue mAll = ViewBindings.findChildViewById(rootView, id);
      if (mAll == null) {
        break missingId;
      }

      id = R.id.mCom;
      CardView mCom = ViewBindings.findChildViewById(rootView, id);
      if (mCom == null) {
        break missingId;
      }

      id = R.id.mConstTitle;
      ConstraintLayout mConstTitle = ViewBindings.findChildViewById(rootView, id);
      if (mConstTitle == null) {
        break missingId;
      }

      id = R.id.mDesc;
      TextView mDesc = ViewBindings.findChildViewById(rootView, id);
      if (mDesc == null) {
        break missingId;
      }

      id = R.id.mDor;
      MyShowValue mDor = ViewBindings.findChildViewById(rootView, id);
      if (mDor == null) {
        break missingId;
      }

      id = R.id.mHealthStatus;
      TextView mHealthStatus = ViewBindings.findChildViewById(rootView, id);
      if (mHealthStatus == null) {
        break missingId;
      }

      id = R.id.mHxlCorn;
      ImageView mHxlCorn = ViewBindings.findChildViewById(rootView, id);
      if (mHxlCorn == null) {
        break missingId;
      }

      id = R.id.mHxlInfo;
      TextView mHxlInfo = ViewBindings.findChildViewById(rootView, id);
      if (mHxlInfo == null) {
        break missingId;
      }

      id = R.id.mHxlInfoUse;
      TextView mHxlInfoUse = ViewBindings.findChildViewById(rootView, id);
      if (mHxlInfoUse == null) {
        break missingId;
      }

      id = R.id.mHxlStatus;
      TextView mHxlStatus = ViewBindings.findChildViewById(rootView, id);
      if (mHxlStatus == null) {
        break missingId;
      }

      id = R.id.mHxlTime;
      TextView mHxlTime = ViewBindings.findChildViewById(rootView, id);
      if (mHxlTime == null) {
        break missingId;
      }

      // The lookups run strictly one after another. Moving one earlier or later only changes which
      // missing id is reported when several are absent, not whether bind succeeds.
      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      // Each of mLine1 to mLine7 must exist on its own. A layout that drops any row fails bind,
      // even if the row would be hidden at runtime.
      id = R.id.mLine1;
      ConstraintLayout mLine1 = ViewBindings.findChildViewById(rootView, id);
      if (mLine1 == null) {
        break missingId;
      }

      id = R.id.mLine2;
      ConstraintLayout mLine2 = ViewBindings.findChildViewById(rootView, id);
      if (mLine2 == null) {
        break missingId;
      }

      id = R.id.mLine3;
      ConstraintLayout mLine3 = ViewBindings.findChildViewById(rootView, id);
      if (mLine3 == null) {
        break missingId;
      }

      id = R.id.mLine4;
      ConstraintLayout mLine4 = ViewBindings.findChildViewById(rootView, id);
      if (mLine4 == null) {
        break missingId;
      }

      id = R.id.mLine5;
      ConstraintLayout mLine5 = ViewBindings.findChildViewById(rootView, id);
      if (mLine5 == null) {
        break missingId;
      }

      id = R.id.mLine6;
      ConstraintLayout mLine6 = ViewBindings.findChildViewById(rootView, id);
      if (mLine6 == null) {
        break missingId;
      }

      id = R.id.mLine7;
      ConstraintLayout mLine7 = ViewBindings.findChildViewById(rootView, id);
      if (mLine7 == null) {
        break missingId;
      }

      id = R.id.mRelBg;
      RelativeLayout mRelBg = ViewBindings.findChildViewById(rootView, id);
      if (mRelBg == null) {
        break missingId;
      }

      id = R.id.mSleep;
      CircleView mSleep = ViewBindings.findChildViewById(rootView, id);
      if (mSleep == null) {
        break missingId;
      }

      // The mSm set has no Info or InfoUse lookup, which matches the fields declared for it.
      id = R.id.mSmCorn;
      ImageView mSmCorn = ViewBindings.findChildViewById(rootView, id);
      if (mSmCorn == null) {
        break missingId;
      }

      id = R.id.mSmStatus;
      TextView mSmStatus = ViewBindings.findChildViewById(rootView, id);
      if (mSmStatus == null) {
        break missingId;
      }

      id = R.id.mSmTime;
      TextView mSmTime = ViewBindings.findChildViewById(rootView, id);
      if (mSmTime == null) {
        break missingId;
      }

      id = R.id.mSub;
      TextView mSub = ViewBindings.findChildViewById(rootView, id);
      if (mSub == null) {
        break missingId;
      }

      id = R.id.mTitelt;
      TextView mTitelt = ViewBindings.findChildViewById(rootView, id);
      if (mTitelt == null) {
        break missingId;
      }

      id = R.id.mTv1;
      TextView mTv1 = ViewBindings.findChildViewById(rootView, id);
      if (mTv1 == null) {
        break missingId;
      }

      id = R.id.mTvHxl;
      TextView mTvHxl = ViewBindings.findChildViewById(rootView, id);
      if (mTvHxl == null) {
        break missingId;
      }

      id = R.id.mTvSm;
      TextView mTvSm = ViewBindings.findChildViewById(rootView, id);
      if (mTvSm == null) {
        break missingId;
      }

      id = R.id.mTvStatus;
      TextView mTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTvStatus == null) {
        break missingId;
      }

      id = R.id.mTvTw;
      TextView mTvTw = ViewBindings.findChildViewById(rootView, id);
      if (mTvTw == null) {
        break missingId;
      }

      id = R.id.mTvXd;
      TextView mTvXd = ViewBindings.findChildViewById(rootView, id);
      if (mTvXd == null) {
        break missingId;
      }

      id = R.id.mTvXl;
      TextView mTvXl = ViewBindings.findChildViewById(rootView, id);
      if (mTvXl == null) {
        break missingId;
      }

      id = R.id.mTvXy;
      TextView mTvXy = ViewBindings.findChildViewById(rootView, id);
      if (mTvXy == null) {
        break missingId;
      }

      id = R.id.mTvXya;
      TextView mTvXya = ViewBindings.findChildViewById(rootView, id);
      if (mTvXya == null) {
        break missingId;
      }

      id = R.id.mTwCorn;
      ImageView mTwCorn = ViewBindings.findChildViewById(rootView, id);
      if (mTwCorn == null) {
        break missingId;
      }

      id = R.id.mTwInfo;
      TextView mTwInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTwInfo == null) {
        break missingId;
      }

      id = R.id.mTwInfoUse;
      TextView mTwInfoUse = ViewBindings.findChildViewById(rootView, id);
      if (mTwInfoUse == null) {
        break missingId;
      }

      id = R.id.mTwStatus;
      TextView mTwStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTwStatus == null) {
        break missingId;
      }

      id = R.id.mTwTime;
      TextView mTwTime = ViewBindings.findChildViewById(rootView, id);
      if (mTwTime == null) {
        break missingId;
      }

      id = R.id.mUpload;
      TextView mUpload = ViewBindings.findChildViewById(rootView, id);
      if (mUpload == null) {
        break missingId;
      }

      // Looked up by R.id.mView, separate from the final lookup by R.id.view. Both are typed as
      // plain View, so any widget under these ids is accepted.
      id = R.id.mView;
      View mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      id = R.id.mXdCorn;
      ImageView mXdCorn = ViewBindings.findChildViewById(rootView, id);
      if (mXdCorn == null) {
        break missingId;
      }

      id = R.id.mXdInfo;
      TextView mXdInfo = ViewBindings.findChildViewById(rootView, id);
      if (mXdInfo == null) {
        break missingId;
      }

      id = R.id.mXdInfoUse;
      TextView mXdInfoUse = ViewBindings.findChildViewById(rootView, id);
      if (mXdInfoUse == null) {
        break missingId;
      }

      id = R.id.mXdStatus;
      TextView mXdStatus = ViewBindings.findChildViewById(rootView, id);
      if (mXdStatus == null) {
        break missingId;
      }

      id = R.id.mXdTime;
      TextView mXdTime = ViewBindings.findChildViewById(rootView, id);
      if (mXdTime == null) {
        break missingId;
      }

      id = R.id.mXlCorn;
      ImageView mXlCorn = ViewBindings.findChildViewById(rootView, id);
      if (mXlCorn == null) {
        break missingId;
      }

      id = R.id.mXlInfo;
      TextView mXlInfo = ViewBindings.findChildViewById(rootView, id);
      if (mXlInfo == null) {
        break missingId;
      }

      id = R.id.mXlInfoUse;
      TextView mXlInfoUse = ViewBindings.findChildViewById(rootView, id);
      if (mXlInfoUse == null) {
        break missingId;
      }

      id = R.id.mXlStatus;
      TextView mXlStatus = ViewBindings.findChildViewById(rootView, id);
      if (mXlStatus == null) {
        break missingId;
      }

      id = R.id.mXlTime;
      TextView mXlTime = ViewBindings.findChildViewById(rootView, id);
      if (mXlTime == null) {
        break missingId;
      }

      id = R.id.mXyCorn;
      ImageView mXyCorn = ViewBindings.findChildViewById(rootView, id);
      if (mXyCorn == null) {
        break missingId;
      }

      id = R.id.mXyInfo;
      TextView mXyInfo = ViewBindings.findChildViewById(rootView, id);
      if (mXyInfo == null) {
        break missingId;
      }

      id = R.id.mXyInfoUse;
      TextView mXyInfoUse = ViewBindings.findChildViewById(rootView, id);
      if (mXyInfoUse == null) {
        break missingId;
      }

      id = R.id.mXyStatus;
      TextView mXyStatus = ViewBindings.findChildViewById(rootView, id);
      if (mXyStatus == null) {
        break missingId;
      }

      id = R.id.mXyTime;
      TextView mXyTime = ViewBindings.findChildViewById(rootView, id);
      if (mXyTime == null) {
        break missingId;
      }

      // The mXya set has no InfoUse lookup, which matches its three TextView fields.
      id = R.id.mXyaCorn;
      ImageView mXyaCorn = ViewBindings.findChildViewById(rootView, id);
      if (mXyaCorn == null) {
        break missingId;
      }

      id = R.id.mXyaInfo;
      TextView mXyaInfo = ViewBindings.findChildViewById(rootView, id);
      if (mXyaInfo == null) {
        break missingId;
      }

      id = R.id.mXyaStatus;
      TextView mXyaStatus = ViewBindings.findChildViewById(rootView, id);
      if (mXyaStatus == null) {
        break missingId;
      }

      id = R.id.mXyaTime;
      TextView mXyaTime = ViewBindings.findChildViewById(rootView, id);
      if (mXyaTime == null) {
        break missingId;
      }

      id = R.id.statusBar;
      LinearLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The last lookup. Passing it means all required ids were found, so the constructor below
      // always gets non-null views.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to ConstraintLayout only runs after every child lookup has succeeded. A root of
      // another type therefore raises ClassCastException, not the missing-view error.
      return new ActFamilyInfoBinding((ConstraintLayout) rootView, mActive, mAll, mCom,
          mConstTitle, mDesc, mDor, mHealthStatus, mHxlCorn, mHxlInfo, mHxlInfoUse, mHxlStatus,
          mHxlTime, mIvBack, mLine1, mLine2, mLine3, mLine4, mLine5, mLine6, mLine7, mRelBg, mSleep,
          mSmCorn, mSmStatus, mSmTime, mSub, mTitelt, mTv1, mTvHxl, mTvSm, mTvStatus, mTvTw, mTvXd,
          mTvXl, mTvXy, mTvXya, mTwCorn, mTwInfo, mTwInfoUse, mTwStatus, mTwTime, mUpload, mView,
          mXdCorn, mXdInfo, mXdInfoUse, mXdStatus, mXdTime, mXlCorn, mXlInfo, mXlInfoUse, mXlStatus,
          mXlTime, mXyCorn, mXyInfo, mXyInfoUse, mXyStatus, mXyTime, mXyaCorn, mXyaInfo, mXyaStatus,
          mXyaTime, statusBar, view);
    }
    // Reached only through a break, with id holding the failed lookup's resource. getResourceName
    // gives the package:type/entry form, for example a name ending in id/mUpload.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that catch only other
    // exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
