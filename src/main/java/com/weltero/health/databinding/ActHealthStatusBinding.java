/*
 * Binds the act_health_status layout to typed fields so callers can reach its child views without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up every
 * required child by resource ID in a fixed order and wraps the title include in its own
 * TitleHealthBarBinding. Only then does it call the private constructor, so every field of a
 * returned instance is non-null. If any child is absent, bind throws rather than returning a
 * partial binding.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.androidkun.xtablayout.XTabLayout;
import com.weltero.base.databinding.TitleHealthBarBinding;
import com.weltero.common.weight.VisceraView;
import com.weltero.health.R;

/**
 * Holds only final references set once in the constructor, so an instance stays tied to the single
 * view tree it was built from.
 */
public final class ActHealthStatusBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to RelativeLayout, so a layout whose root is another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of several VisceraView fields; each is filled in bind from the resource ID with the same
   * name as the field.
   */
  @NonNull
  public final VisceraView mBladder;

  @NonNull
  public final ImageView mBody;

  @NonNull
  public final ConstraintLayout mChildView;

  @NonNull
  public final LinearLayout mChinese;

  @NonNull
  public final VisceraView mGallbladder;

  @NonNull
  public final TextView mGuid;

  @NonNull
  public final VisceraView mHeart;

  @NonNull
  public final VisceraView mKidney;

  @NonNull
  public final VisceraView mLarge;

  @NonNull
  public final VisceraView mLiver;

  @NonNull
  public final VisceraView mLung;

  @NonNull
  public final VisceraView mLymph;

  @NonNull
  public final VisceraView mPericardium;

  /**
   * mRecycle and mRecycle1 are two distinct RecyclerView children with separate IDs, and each must
   * be matched to its own ID in bind.
   */
  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final RecyclerView mRecycle1;

  @NonNull
  public final NestedScrollView mScroll;

  @NonNull
  public final VisceraView mSmall;

  @NonNull
  public final VisceraView mSpleen;

  @NonNull
  public final VisceraView mStomach;

  @NonNull
  public final TextView mTv;

  @NonNull
  public final TextView mTvStatus;

  @NonNull
  public final TextView mTvTime;

  @NonNull
  public final TextView mWestContent;

  /**
   * Holds the nested binding of the included title bar, built by TitleHealthBarBinding.bind,
   * rather than a plain View.
   */
  @NonNull
  public final TitleHealthBarBinding title;

  @NonNull
  public final XTabLayout xTablayout;

  /**
   * Private so instances come only from bind, which passes every argument after its null check;
   * the parameter order must match the argument list in bind's return statement.
   */
  private ActHealthStatusBinding(@NonNull RelativeLayout rootView, @NonNull VisceraView mBladder,
      @NonNull ImageView mBody, @NonNull ConstraintLayout mChildView,
      @NonNull LinearLayout mChinese, @NonNull VisceraView mGallbladder, @NonNull TextView mGuid,
      @NonNull VisceraView mHeart, @NonNull VisceraView mKidney, @NonNull VisceraView mLarge,
      @NonNull VisceraView mLiver, @NonNull VisceraView mLung, @NonNull VisceraView mLymph,
      @NonNull VisceraView mPericardium, @NonNull RecyclerView mRecycle,
      @NonNull RecyclerView mRecycle1, @NonNull NestedScrollView mScroll,
      @NonNull VisceraView mSmall, @NonNull VisceraView mSpleen, @NonNull VisceraView mStomach,
      @NonNull TextView mTv, @NonNull TextView mTvStatus, @NonNull TextView mTvTime,
      @NonNull TextView mWestContent, @NonNull TitleHealthBarBinding title,
      @NonNull XTabLayout xTablayout) {
    this.rootView = rootView;
    this.mBladder = mBladder;
    this.mBody = mBody;
    this.mChildView = mChildView;
    this.mChinese = mChinese;
    this.mGallbladder = mGallbladder;
    this.mGuid = mGuid;
    this.mHeart = mHeart;
    this.mKidney = mKidney;
    this.mLarge = mLarge;
    this.mLiver = mLiver;
    this.mLung = mLung;
    this.mLymph = mLymph;
    this.mPericardium = mPericardium;
    this.mRecycle = mRecycle;
    this.mRecycle1 = mRecycle1;
    this.mScroll = mScroll;
    this.mSmall = mSmall;
    this.mSpleen = mSpleen;
    this.mStomach = mStomach;
    this.mTv = mTv;
    this.mTvStatus = mTvStatus;
    this.mTvTime = mTvTime;
    this.mWestContent = mWestContent;
    this.title = title;
    this.xTablayout = xTablayout;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the root's concrete type
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHealthStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHealthStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true the inflater returns the parent
    // instead of the layout root, and bind needs the layout root; passing parent still lets the
    // inflater derive layout params from it.
    View root = inflater.inflate(R.layout.act_health_status, parent, false);
    if (attachToParent) {
      // Attaches manually after inflation; parent must be non-null whenever attachToParent is
      // true, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHealthStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception with
    // id still holding the ID that failed; for example, if mBladder and mBody exist but mChildView
    // does not, id is R.id.mChildView when the block exits.
    missingId: {
      // id is assigned before each lookup so the error can name it; because lookups run in this
      // order, only the first missing view is reported.
      id = R.id.mBladder;
      VisceraView mBladder = ViewBindings.findChildViewById(rootView, id);
      if (mBladder == null) {
        break missingId;
      }

      id = R.id.mBody;
      ImageView mBody = ViewBindings.findChildViewById(rootView, id);
      if (mBody == null) {
        break missingId;
      }

      id = R.id.mChildView;
      ConstraintLayout mChildView = ViewBindings.findChildViewById(rootView, id);
      if (mChildView == null) {
        break missingId;
      }

      id = R.id.mChinese;
      LinearLayout mChinese = ViewBindings.findChildViewById(rootView, id);
      if (mChinese == null) {
        break missingId;
      }

      id = R.id.mGallbladder;
      VisceraView mGallbladder = ViewBindings.findChildViewById(rootView, id);
      if (mGallbladder == null) {
        break missingId;
      }

      id = R.id.mGuid;
      TextView mGuid = ViewBindings.findChildViewById(rootView, id);
      if (mGuid == null) {
        break missingId;
      }

      id = R.id.mHeart;
      VisceraView mHeart = ViewBindings.findChildViewById(rootView, id);
      if (mHeart == null) {
        break missingId;
      }

      id = R.id.mKidney;
      VisceraView mKidney = ViewBindings.findChildViewById(rootView, id);
      if (mKidney == null) {
        break missingId;
      }

      id = R.id.mLarge;
      VisceraView mLarge = ViewBindings.findChildViewById(rootView, id);
      if (mLarge == null) {
        break missingId;
      }

      id = R.id.mLiver;
      VisceraView mLiver = ViewBindings.findChildViewById(rootView, id);
      if (mLiver == null) {
        break missingId;
      }

      id = R.id.mLung;
      VisceraView mLung = ViewBindings.findChildViewById(rootView, id);
      if (mLung == null) {
        break missingId;
      }

      id = R.id.mLymph;
      VisceraView mLymph = ViewBindings.findChildViewById(rootView, id);
      if (mLymph == null) {
        break missingId;
      }

      id = R.id.mPericardium;
      VisceraView mPericardium = ViewBindings.findChildViewById(rootView, id);
      if (mPericardium == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mRecycle1;
      RecyclerView mRecycle1 = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle1 == null) {
        break missingId;
      }

      id = R.id.mScroll;
      NestedScrollView mScroll = ViewBindings.findChildViewById(rootView, id);
      if (mScroll == null) {
        break missingId;
      }

      id = R.id.mSmall;
      VisceraView mSmall = ViewBindings.findChildViewById(rootView, id);
      if (mSmall == null) {
        break missingId;
      }

      id = R.id.mSpleen;
      VisceraView mSpleen = ViewBindings.findChildViewById(rootView, id);
      if (mSpleen == null) {
        break missingId;
      }

      id = R.id.mStomach;
      VisceraView mStomach = ViewBindings.findChildViewById(rootView, id);
      if (mStomach == null) {
        break missingId;
      }

      id = R.id.mTv;
      TextView mTv = ViewBindings.findChildViewById(rootView, id);
      if (mTv == null) {
        break missingId;
      }

      id = R.id.mTvStatus;
      TextView mTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTvStatus == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView mTvTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvTime == null) {
        break missingId;
      }

      id = R.id.mWestContent;
      TextView mWestContent = ViewBindings.findChildViewById(rootView, id);
      if (mWestContent == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because it is the root of an included layout, which gets its own
      // binding on the next line.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wraps the included title root in its own binding; the field title stores this wrapper, not
      // the raw view.
      TitleHealthBarBinding binding_title = TitleHealthBarBinding.bind(title);

      id = R.id.xTablayout;
      XTabLayout xTablayout = ViewBindings.findChildViewById(rootView, id);
      if (xTablayout == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded; the cast assumes the layout root is a
      // RelativeLayout.
      return new ActHealthStatusBinding((RelativeLayout) rootView, mBladder, mBody, mChildView,
          mChinese, mGallbladder, mGuid, mHeart, mKidney, mLarge, mLiver, mLung, mLymph,
          mPericardium, mRecycle, mRecycle1, mScroll, mSmall, mSpleen, mStomach, mTv, mTvStatus,
          mTvTime, mWestContent, binding_title, xTablayout);
    }
    // Turns the failed numeric ID back into its full resource name, in package:type/entry form,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edited to drop or rename any listed ID therefore fails at bind time, at the first
    // missing ID, rather than later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
