/*
 * Binds the frag_health_home_header layout to a set of typed, non-null view fields. inflate builds
 * the tree from that layout and passes its root to bind. bind resolves each required id beneath
 * the root one after another and only then calls the private constructor. A missing id ends bind
 * with an exception that names it, so no caller ever holds an instance with an unset field. Every
 * field is a view from this one tree, and none wraps another binding.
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

import com.weltero.common.marqueen.SimpleMarqueeView;
import com.weltero.healthuser.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so instances come only from bind. After construction they just hold
 * references and do no further work.
 */
public final class FragHealthHomeHeaderBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the supplied root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llWarning;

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
  public final ImageView mHealthStatus;

  @NonNull
  public final LinearLayout mLayoutResult;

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

  /**
   * Found by id among the root's descendants, so it is a view inside the tree and not rootView
   * itself, even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout viewgroup;

  /**
   * Called only from bind once no lookup has returned null. Each argument is stored as given in
   * the field of the same name.
   */
  private FragHealthHomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llWarning, @NonNull TextView mBindState, @NonNull TextView mBtnBind,
      @NonNull ConstraintLayout mCard, @NonNull TextView mConnectStatu, @NonNull TextView mDesc,
      @NonNull TextView mDescInfo, @NonNull TextView mDescName,
      @NonNull CircleImageView mHeaderImage, @NonNull ImageView mHealthStatus,
      @NonNull LinearLayout mLayoutResult, @NonNull ConstraintLayout mUserInfoLayout,
      @NonNull TextView mUserName, @NonNull TextView mWatchType, @NonNull TextView mWearInfo,
      @NonNull TextView mWearManager, @NonNull SimpleMarqueeView simpleMarqueeView,
      @NonNull TextView tvCheckMore, @NonNull TextView tvProfession, @NonNull TextView tvWarning,
      @NonNull TextView tvWarningTitle, @NonNull ConstraintLayout viewgroup) {
    this.rootView = rootView;
    this.llWarning = llWarning;
    this.mBindState = mBindState;
    this.mBtnBind = mBtnBind;
    this.mCard = mCard;
    this.mConnectStatu = mConnectStatu;
    this.mDesc = mDesc;
    this.mDescInfo = mDescInfo;
    this.mDescName = mDescName;
    this.mHeaderImage = mHeaderImage;
    this.mHealthStatus = mHealthStatus;
    this.mLayoutResult = mLayoutResult;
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

  /**
   * Returns the same view bind was given, typed as the layout's root ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and does not attach, so the root receives no layout params from a
   * parent.
   */
  @NonNull
  public static FragHealthHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies only layout params during inflation. It receives the root afterwards, and
   * only when attachToParent is true, in which case parent must be non-null.
   */
  @NonNull
  public static FragHealthHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the header's own root instead of the parent, and that root is
    // what bind must receive.
    View root = inflater.inflate(R.layout.frag_health_home_header, parent, false);
    // Attaching happens before bind, so a missing id throws after the root is already in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step first stores the id and then searches for it. The lookups run in declaration order,
   * so only the first absent id checked is reported, even when several are missing.
   */
  @NonNull
  public static FragHealthHomeHeaderBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    // Leaving this block without a break is impossible, because it ends in a return.
    missingId: {
      id = R.id.llWarning;
      LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.mBindState;
      TextView mBindState = ViewBindings.findChildViewById(rootView, id);
      if (mBindState == null) {
        break missingId;
      }

      // Example: if llWarning and mBindState are found but this one is not, id holds R.id.mBtnBind
      // at the break, and the error names mBtnBind.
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

      id = R.id.viewgroup;
      ConstraintLayout viewgroup = ViewBindings.findChildViewById(rootView, id);
      if (viewgroup == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException, even after every lookup has succeeded.
      return new FragHealthHomeHeaderBinding((ConstraintLayout) rootView, llWarning, mBindState,
          mBtnBind, mCard, mConnectStatu, mDesc, mDescInfo, mDescName, mHeaderImage, mHealthStatus,
          mLayoutResult, mUserInfoLayout, mUserName, mWatchType, mWearInfo, mWearManager,
          simpleMarqueeView, tvCheckMore, tvProfession, tvWarning, tvWarningTitle, viewgroup);
    }
    // Runs only after a break. id holds the failed lookup's value, and getResourceName converts it
    // to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
