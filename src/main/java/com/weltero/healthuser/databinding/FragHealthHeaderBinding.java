/*
 * Wraps the frag_health_header layout so callers get typed references to its child views instead
 * of repeated id lookups. Both inflate overloads inflate the layout, optionally add it to a
 * parent, and then hand the root to bind. bind looks up each required child by id and passes them
 * to the private constructor, so a binding exists only when every child was found. If a child is
 * absent, bind throws a NullPointerException naming that child's resource instead of returning a
 * partial binding.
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

import com.weltero.common.marqueen.SimpleMarqueeView;
import com.weltero.healthuser.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, so getRoot exposes the inflated layout's top view. Callers obtain
 * instances only through inflate or bind, because the constructor is private.
 */
public final class FragHealthHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final TextView mBadge;

  @NonNull
  public final CardView mBadgeCard;

  @NonNull
  public final TextView mBindState;

  @NonNull
  public final TextView mBtnBind;

  @NonNull
  public final ConstraintLayout mCard;

  @NonNull
  public final TextView mConnectStatu;

  @NonNull
  public final TextView mDesc;

  @NonNull
  public final TextView mDescInfo;

  @NonNull
  public final TextView mDescName;

  @NonNull
  public final CircleImageView mHeaderImage;

  @NonNull
  public final LinearLayout mHeaderLayout;

  @NonNull
  public final ImageView mHealthStatus;

  @NonNull
  public final LinearLayout mLayoutResult;

  @NonNull
  public final ImageView mMsg;

  @NonNull
  public final RelativeLayout mMsgLayout;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final ConstraintLayout mUserInfoLayout;

  @NonNull
  public final TextView mUserName;

  @NonNull
  public final TextView mWatchType;

  @NonNull
  public final TextView mWearInfo;

  @NonNull
  public final TextView mWearManager;

  @NonNull
  public final SimpleMarqueeView simpleMarqueeView;

  @NonNull
  public final TextView tvCheckMore;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView tvWarningTitle;

  @NonNull
  public final ConstraintLayout viewgroup;

  private FragHealthHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llWarning,
      @NonNull TextView mBadge, @NonNull CardView mBadgeCard, @NonNull TextView mBindState,
      @NonNull TextView mBtnBind, @NonNull ConstraintLayout mCard,
      @NonNull TextView mConnectStatu, @NonNull TextView mDesc, @NonNull TextView mDescInfo,
      @NonNull TextView mDescName, @NonNull CircleImageView mHeaderImage,
      @NonNull LinearLayout mHeaderLayout, @NonNull ImageView mHealthStatus,
      @NonNull LinearLayout mLayoutResult, @NonNull ImageView mMsg,
      @NonNull RelativeLayout mMsgLayout, @NonNull RecyclerView mRecycle,
      @NonNull ConstraintLayout mUserInfoLayout, @NonNull TextView mUserName,
      @NonNull TextView mWatchType, @NonNull TextView mWearInfo, @NonNull TextView mWearManager,
      @NonNull SimpleMarqueeView simpleMarqueeView, @NonNull TextView tvCheckMore,
      @NonNull TextView tvProfession, @NonNull TextView tvWarning, @NonNull TextView tvWarningTitle,
      @NonNull ConstraintLayout viewgroup) {
    this.rootView = rootView;
    this.llWarning = llWarning;
    this.mBadge = mBadge;
    this.mBadgeCard = mBadgeCard;
    this.mBindState = mBindState;
    this.mBtnBind = mBtnBind;
    this.mCard = mCard;
    this.mConnectStatu = mConnectStatu;
    this.mDesc = mDesc;
    this.mDescInfo = mDescInfo;
    this.mDescName = mDescName;
    this.mHeaderImage = mHeaderImage;
    this.mHeaderLayout = mHeaderLayout;
    this.mHealthStatus = mHealthStatus;
    this.mLayoutResult = mLayoutResult;
    this.mMsg = mMsg;
    this.mMsgLayout = mMsgLayout;
    this.mRecycle = mRecycle;
    this.mUserInfoLayout = mUserInfoLayout;
    this.mUserName = mUserName;
    this.mWatchType = mWatchType;
    this.mWearInfo = mWearInfo;
    this.mWearManager = mWearManager;
    this.simpleMarqueeView = simpleMarqueeView;
    this.tvCheckMore = tvCheckMore;
    this.tvProfession = tvProfession;
    this.tvWarning = tvWarning;
    this.tvWarningTitle = tvWarningTitle;
    this.viewgroup = viewgroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHealthHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHealthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout params
    // matching that parent type, and attaching is then done by hand, so the inflated root itself
    // is what reaches bind.
    View root = inflater.inflate(R.layout.frag_health_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the returned binding wraps a view that is already in the
    // parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FragHealthHeaderBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one leaves the block
    // with its id kept for the error message below.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and landing at
    // the error path below with id still holding the identifier that was not found.
    missingId: {
      id = R.id.llWarning;
      // ViewBindings.findChildViewById searches below rootView and returns null when nothing
      // carries the id. That null is what triggers the break.
      LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      // Lookups run in this fixed order, which decides the reported id when several views are
      // missing. If both mBadge and mRecycle were absent, only mBadge would be named.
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

      id = R.id.mBindState;
      TextView mBindState = ViewBindings.findChildViewById(rootView, id);
      if (mBindState == null) {
        break missingId;
      }

      id = R.id.mBtnBind;
      TextView mBtnBind = ViewBindings.findChildViewById(rootView, id);
      if (mBtnBind == null) {
        break missingId;
      }

      id = R.id.mCard;
      ConstraintLayout mCard = ViewBindings.findChildViewById(rootView, id);
      if (mCard == null) {
        break missingId;
      }

      id = R.id.mConnectStatu;
      TextView mConnectStatu = ViewBindings.findChildViewById(rootView, id);
      if (mConnectStatu == null) {
        break missingId;
      }

      id = R.id.mDesc;
      TextView mDesc = ViewBindings.findChildViewById(rootView, id);
      if (mDesc == null) {
        break missingId;
      }

      id = R.id.mDescInfo;
      TextView mDescInfo = ViewBindings.findChildViewById(rootView, id);
      if (mDescInfo == null) {
        break missingId;
      }

      id = R.id.mDescName;
      TextView mDescName = ViewBindings.findChildViewById(rootView, id);
      if (mDescName == null) {
        break missingId;
      }

      id = R.id.mHeaderImage;
      CircleImageView mHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderImage == null) {
        break missingId;
      }

      id = R.id.mHeaderLayout;
      LinearLayout mHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderLayout == null) {
        break missingId;
      }

      id = R.id.mHealthStatus;
      ImageView mHealthStatus = ViewBindings.findChildViewById(rootView, id);
      if (mHealthStatus == null) {
        break missingId;
      }

      id = R.id.mLayoutResult;
      LinearLayout mLayoutResult = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutResult == null) {
        break missingId;
      }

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

      // The RecyclerView is only located here. Its adapter and layout manager must be set by
      // whoever uses the binding.
      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mUserInfoLayout;
      ConstraintLayout mUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.mUserName;
      TextView mUserName = ViewBindings.findChildViewById(rootView, id);
      if (mUserName == null) {
        break missingId;
      }

      id = R.id.mWatchType;
      TextView mWatchType = ViewBindings.findChildViewById(rootView, id);
      if (mWatchType == null) {
        break missingId;
      }

      id = R.id.mWearInfo;
      TextView mWearInfo = ViewBindings.findChildViewById(rootView, id);
      if (mWearInfo == null) {
        break missingId;
      }

      id = R.id.mWearManager;
      TextView mWearManager = ViewBindings.findChildViewById(rootView, id);
      if (mWearManager == null) {
        break missingId;
      }

      // SimpleMarqueeView is a custom view type. Its XML tag must resolve to this class for the
      // generic lookup's inferred type to hold at runtime.
      id = R.id.simpleMarqueeView;
      SimpleMarqueeView simpleMarqueeView = ViewBindings.findChildViewById(rootView, id);
      if (simpleMarqueeView == null) {
        break missingId;
      }

      id = R.id.tvCheckMore;
      TextView tvCheckMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMore == null) {
        break missingId;
      }

      id = R.id.tvProfession;
      TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      // This XML id is tv_warning while the field is tvWarning. The same holds for
      // tv_warning_title, so search the layout for the snake_case names, not the field names.
      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.tv_warning_title;
      TextView tvWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTitle == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means all twenty-eight children were
      // found.
      id = R.id.viewgroup;
      ConstraintLayout viewgroup = ViewBindings.findChildViewById(rootView, id);
      if (viewgroup == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type fails
      // here with ClassCastException rather than with the missing-view error.
      return new FragHealthHeaderBinding((ConstraintLayout) rootView, llWarning, mBadge, mBadgeCard,
          mBindState, mBtnBind, mCard, mConnectStatu, mDesc, mDescInfo, mDescName, mHeaderImage,
          mHeaderLayout, mHealthStatus, mLayoutResult, mMsg, mMsgLayout, mRecycle, mUserInfoLayout,
          mUserName, mWatchType, mWearInfo, mWearManager, simpleMarqueeView, tvCheckMore,
          tvProfession, tvWarning, tvWarningTitle, viewgroup);
    }
    // Turns the numeric id back into its full resource name so the message identifies the layout
    // child. For example, a missing mRecycle is reported by name, not as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the rule that a binding never holds a null child. Callers see the failure at
    // bind time rather than later, on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
