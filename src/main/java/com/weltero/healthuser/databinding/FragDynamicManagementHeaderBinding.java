/*
 * Holds typed references to every view that the header layout frag_dynamic_management_header
 * needs, so callers can use fields instead of calling findViewById again and again. A caller
 * either inflates the layout through one of the two inflate methods, both of which end in bind, or
 * passes an already inflated root to bind directly. bind looks up all twenty-five child views by
 * id in a fixed order and hands them to the private constructor, which stores them in final
 * fields. A missing id stops the lookups and throws, so a binding object exists only when every
 * view was found.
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
 * Implements ViewBinding so that generic code can get the layout's root through getRoot without
 * knowing this concrete class.
 */
public final class FragDynamicManagementHeaderBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot. It is the same
   * object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRenew;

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

  /**
   * Typed as the library's CircleImageView, so callers can use its methods without casting.
   */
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

  /**
   * Typed as SimpleMarqueeView from com.weltero.common.marqueen, so the marquee's own methods are
   * available without casting.
   */
  @NonNull
  public final SimpleMarqueeView simpleMarqueeView;

  @NonNull
  public final TextView tvCheckMore;

  @NonNull
  public final TextView tvExpirationTime;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView tvWarningTitle;

  @NonNull
  public final TextView tvWatchLocation;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * constructor just stores the references and does no other work.
   */
  private FragDynamicManagementHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRenew, @NonNull LinearLayout llWarning, @NonNull TextView mBindState,
      @NonNull TextView mBtnBind, @NonNull ConstraintLayout mCard, @NonNull TextView mConnectStatu,
      @NonNull TextView mDesc, @NonNull TextView mDescInfo, @NonNull TextView mDescName,
      @NonNull CircleImageView mHeaderImage, @NonNull ImageView mHealthStatus,
      @NonNull LinearLayout mLayoutResult, @NonNull ConstraintLayout mUserInfoLayout,
      @NonNull TextView mUserName, @NonNull TextView mWatchType, @NonNull TextView mWearInfo,
      @NonNull TextView mWearManager, @NonNull SimpleMarqueeView simpleMarqueeView,
      @NonNull TextView tvCheckMore, @NonNull TextView tvExpirationTime, @NonNull TextView tvExpire,
      @NonNull TextView tvProfession, @NonNull TextView tvWarning, @NonNull TextView tvWarningTitle,
      @NonNull TextView tvWatchLocation) {
    this.rootView = rootView;
    this.llRenew = llRenew;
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
    this.tvExpirationTime = tvExpirationTime;
    this.tvExpire = tvExpire;
    this.tvProfession = tvProfession;
    this.tvWarning = tvWarning;
    this.tvWarningTitle = tvWarningTitle;
    this.tvWatchLocation = tvWatchLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDynamicManagementHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached. The caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDynamicManagementHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so that inflate returns the layout's own root
    // rather than the parent. The parent still supplies layout params, and attaching is done by
    // hand on the next lines.
    View root = inflater.inflate(R.layout.frag_dynamic_management_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so views created here are checked exactly like views
    // passed to bind by other code.
    return bind(root);
  }

  /**
   * Performs no inflation. It only looks up views inside an existing tree, so it can be called on
   * a root that was inflated elsewhere.
   */
  @NonNull
  public static FragDynamicManagementHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // The lookups run in field order, starting with ll_renew. If several views are missing, only
      // the first one in this order is reported: with both mDesc and tv_warning absent, id still
      // holds R.id.mDesc when the break happens, so the message names mDesc.
      id = R.id.ll_renew;
      // findChildViewById searches only below rootView, never rootView itself. The result is cast
      // to the declared type, so a view with this id but a different class fails with
      // ClassCastException rather than returning null.
      LinearLayout llRenew = ViewBindings.findChildViewById(rootView, id);
      if (llRenew == null) {
        break missingId;
      }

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

      id = R.id.tv_expiration_time;
      TextView tvExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationTime == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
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

      id = R.id.tv_watch_location;
      TextView tvWatchLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchLocation == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root class fails here
      // even after every lookup has succeeded.
      return new FragDynamicManagementHeaderBinding((LinearLayout) rootView, llRenew, llWarning,
          mBindState, mBtnBind, mCard, mConnectStatu, mDesc, mDescInfo, mDescName, mHeaderImage,
          mHealthStatus, mLayoutResult, mUserInfoLayout, mUserName, mWatchType, mWearInfo,
          mWearManager, simpleMarqueeView, tvCheckMore, tvExpirationTime, tvExpire, tvProfession,
          tvWarning, tvWarningTitle, tvWatchLocation);
    }
    // Turns the numeric id into its full resource name so that the message identifies the view.
    // Every break follows an assignment to id, so id always holds the failing lookup's id here.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
