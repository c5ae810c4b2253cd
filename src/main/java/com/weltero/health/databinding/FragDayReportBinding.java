/*
 * Holds typed references to the views of the frag_day_report layout so callers can reach them
 * without repeated lookups. Control enters through one of the two inflate methods or through bind
 * on an already inflated view. Both inflate paths end in bind, which looks up every required child
 * by id in a fixed order. It then either builds an instance through the private constructor or
 * throws as soon as one child is absent. Every field is assigned once and never changes, so a
 * binding stays tied to the single view tree it was built from.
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

import com.ruffian.library.widget.RConstraintLayout;
import com.weltero.common.weight.CircleDayShow;
import com.weltero.common.weight.VisceraView;
import com.weltero.health.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each public field points into the view tree whose top is rootView. None can be null once an
 * instance exists, because the only constructor is private and bind calls it only after every
 * lookup has succeeded.
 */
public final class FragDayReportBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. It is private, so outside code reads it only
   * through the ViewBinding interface method.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of eight TextViews found by the ids analysis_tv1 to analysis_tv8. Each is a required
   * child, so a layout lacking any one of them makes bind throw.
   */
  @NonNull
  public final TextView analysisTv1;

  @NonNull
  public final TextView analysisTv2;

  @NonNull
  public final TextView analysisTv3;

  @NonNull
  public final TextView analysisTv4;

  @NonNull
  public final TextView analysisTv5;

  @NonNull
  public final TextView analysisTv6;

  @NonNull
  public final TextView analysisTv7;

  @NonNull
  public final TextView analysisTv8;

  @NonNull
  public final ConstraintLayout clApparatusTitle;

  /**
   * Typed as RConstraintLayout from an external widget library, not the plain ConstraintLayout
   * used by the two neighbouring fields. The view declared for the id clStatistics must be of that
   * class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RConstraintLayout clStatistics;

  @NonNull
  public final ConstraintLayout clUserMessageTitle;

  @NonNull
  public final ImageView icMale;

  @NonNull
  public final LinearLayout llB;

  @NonNull
  public final LinearLayout llC;

  @NonNull
  public final LinearLayout llDataAnalyseTitle;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final TextView m1;

  @NonNull
  public final TextView m2;

  @NonNull
  public final TextView m3;

  @NonNull
  public final CircleDayShow mActive;

  @NonNull
  public final TextView mAge;

  @NonNull
  public final CircleDayShow mAll;

  /**
   * First of twelve VisceraView fields, each with its own id in bind. Every one must be present,
   * or binding fails before an instance is built.
   */
  @NonNull
  public final VisceraView mBladder;

  @NonNull
  public final ImageView mBody;

  @NonNull
  public final LinearLayout mChildView;

  @NonNull
  public final VisceraView mGallbladder;

  @NonNull
  public final VisceraView mHeart;

  @NonNull
  public final TextView mHeight;

  /**
   * A CircleImageView from the hdodenhof library. Like every other field, it is only located here;
   * no image or data is set on it.
   */
  @NonNull
  public final CircleImageView mImage;

  @NonNull
  public final VisceraView mKidney;

  @NonNull
  public final VisceraView mLarge;

  @NonNull
  public final LinearLayout mLinAllInfo;

  @NonNull
  public final VisceraView mLiver;

  @NonNull
  public final VisceraView mLung;

  @NonNull
  public final VisceraView mLymph;

  @NonNull
  public final TextView mName;

  @NonNull
  public final CircleDayShow mOther;

  @NonNull
  public final VisceraView mPericardium;

  /**
   * One of four RecyclerView fields, with mRecycleCount, mRecycleInfo and mRecycleSleep. They are
   * found but not configured here, so any adapter or layout manager has to be attached by whoever
   * holds the binding.
   */
  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final RecyclerView mRecycleCount;

  @NonNull
  public final RecyclerView mRecycleInfo;

  @NonNull
  public final RecyclerView mRecycleSleep;

  /**
   * Unlike the other fields, mScroll is not looked up by id. bind assigns it the root view itself,
   * so mScroll and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout mScroll;

  @NonNull
  public final VisceraView mSmall;

  @NonNull
  public final VisceraView mSpleen;

  @NonNull
  public final VisceraView mStomach;

  @NonNull
  public final TextView mTv;

  @NonNull
  public final TextView mTvDis;

  @NonNull
  public final TextView mTvNotifyMsg;

  @NonNull
  public final TextView mTvOrgan;

  @NonNull
  public final TextView mTvStatus;

  @NonNull
  public final TextView mTvTime;

  @NonNull
  public final TextView mTvTip;

  @NonNull
  public final TextView mTvTip1;

  @NonNull
  public final TextView mTvb;

  @NonNull
  public final TextView mTvc;

  @NonNull
  public final TextView mTvcValue;

  @NonNull
  public final TextView mWeight;

  /**
   * A NestedScrollView found as a child by its id. It is a different object from mScroll, which is
   * the root RelativeLayout.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView tipsIcon;

  @NonNull
  public final TextView tvCicleTitle;

  /**
   * Private, so bind is the only way to build an instance. Arguments arrive in the same order bind
   * collects them, and every one has already been checked for null.
   */
  private FragDayReportBinding(@NonNull RelativeLayout rootView, @NonNull TextView analysisTv1,
      @NonNull TextView analysisTv2, @NonNull TextView analysisTv3, @NonNull TextView analysisTv4,
      @NonNull TextView analysisTv5, @NonNull TextView analysisTv6, @NonNull TextView analysisTv7,
      @NonNull TextView analysisTv8, @NonNull ConstraintLayout clApparatusTitle,
      @NonNull RConstraintLayout clStatistics, @NonNull ConstraintLayout clUserMessageTitle,
      @NonNull ImageView icMale, @NonNull LinearLayout llB, @NonNull LinearLayout llC,
      @NonNull LinearLayout llDataAnalyseTitle, @NonNull LinearLayout llHint, @NonNull TextView m1,
      @NonNull TextView m2, @NonNull TextView m3, @NonNull CircleDayShow mActive,
      @NonNull TextView mAge, @NonNull CircleDayShow mAll, @NonNull VisceraView mBladder,
      @NonNull ImageView mBody, @NonNull LinearLayout mChildView,
      @NonNull VisceraView mGallbladder, @NonNull VisceraView mHeart, @NonNull TextView mHeight,
      @NonNull CircleImageView mImage, @NonNull VisceraView mKidney, @NonNull VisceraView mLarge,
      @NonNull LinearLayout mLinAllInfo, @NonNull VisceraView mLiver, @NonNull VisceraView mLung,
      @NonNull VisceraView mLymph, @NonNull TextView mName, @NonNull CircleDayShow mOther,
      @NonNull VisceraView mPericardium, @NonNull RecyclerView mRecycle,
      @NonNull RecyclerView mRecycleCount, @NonNull RecyclerView mRecycleInfo,
      @NonNull RecyclerView mRecycleSleep, @NonNull RelativeLayout mScroll,
      @NonNull VisceraView mSmall, @NonNull VisceraView mSpleen, @NonNull VisceraView mStomach,
      @NonNull TextView mTv, @NonNull TextView mTvDis, @NonNull TextView mTvNotifyMsg,
      @NonNull TextView mTvOrgan, @NonNull TextView mTvStatus, @NonNull TextView mTvTime,
      @NonNull TextView mTvTip, @NonNull TextView mTvTip1, @NonNull TextView mTvb,
      @NonNull TextView mTvc, @NonNull TextView mTvcValue, @NonNull TextView mWeight,
      @NonNull NestedScrollView scrollView, @NonNull TextView state, @NonNull TextView tipsIcon,
      @NonNull TextView tvCicleTitle) {
    // Plain field copies with no checks. The non-null guarantee comes entirely from the lookups
    // bind performs before calling this constructor.
    this.rootView = rootView;
    this.analysisTv1 = analysisTv1;
    this.analysisTv2 = analysisTv2;
    this.analysisTv3 = analysisTv3;
    this.analysisTv4 = analysisTv4;
    this.analysisTv5 = analysisTv5;
    this.analysisTv6 = analysisTv6;
    this.analysisTv7 = analysisTv7;
    this.analysisTv8 = analysisTv8;
    this.clApparatusTitle = clApparatusTitle;
    this.clStatistics = clStatistics;
    this.clUserMessageTitle = clUserMessageTitle;
    this.icMale = icMale;
    this.llB = llB;
    this.llC = llC;
    this.llDataAnalyseTitle = llDataAnalyseTitle;
    this.llHint = llHint;
    this.m1 = m1;
    this.m2 = m2;
    this.m3 = m3;
    this.mActive = mActive;
    this.mAge = mAge;
    this.mAll = mAll;
    this.mBladder = mBladder;
    this.mBody = mBody;
    this.mChildView = mChildView;
    this.mGallbladder = mGallbladder;
    this.mHeart = mHeart;
    this.mHeight = mHeight;
    this.mImage = mImage;
    this.mKidney = mKidney;
    this.mLarge = mLarge;
    this.mLinAllInfo = mLinAllInfo;
    this.mLiver = mLiver;
    this.mLung = mLung;
    this.mLymph = mLymph;
    this.mName = mName;
    this.mOther = mOther;
    this.mPericardium = mPericardium;
    this.mRecycle = mRecycle;
    this.mRecycleCount = mRecycleCount;
    this.mRecycleInfo = mRecycleInfo;
    this.mRecycleSleep = mRecycleSleep;
    this.mScroll = mScroll;
    this.mSmall = mSmall;
    this.mSpleen = mSpleen;
    this.mStomach = mStomach;
    this.mTv = mTv;
    this.mTvDis = mTvDis;
    this.mTvNotifyMsg = mTvNotifyMsg;
    this.mTvOrgan = mTvOrgan;
    this.mTvStatus = mTvStatus;
    this.mTvTime = mTvTime;
    this.mTvTip = mTvTip;
    this.mTvTip1 = mTvTip1;
    this.mTvb = mTvb;
    this.mTvc = mTvc;
    this.mTvcValue = mTvcValue;
    this.mWeight = mWeight;
    this.scrollView = scrollView;
    this.state = state;
    this.tipsIcon = tipsIcon;
    this.tvCicleTitle = tvCicleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Every other field is a descendant of this view, except mScroll, which is this same object.
    // The return type narrows ViewBinding's View to RelativeLayout, so callers need no cast.
    return rootView;
  }

  /**
   * Convenience form for when no parent is known; it is equivalent to inflate(inflater, null,
   * false). With no parent, the inflater cannot build layout params for the root, so the root
   * element's layout_ attributes are not applied and the view is not attached anywhere.
   */
  @NonNull
  public static FragDayReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates frag_day_report, attaches the result to parent if asked, then binds it. When
   * attachToParent is true, parent must be non-null, because parent.addView is called directly.
   */
  @NonNull
  public static FragDayReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout params for the root. The call then returns the layout's own top
    // view rather than parent, so bind receives the RelativeLayout it casts to.
    View root = inflater.inflate(R.layout.frag_day_report, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's top view. addView
      // reuses the layout params created during inflation.
      parent.addView(root);
    }
    // Binding runs after any attachment. If bind throws, a root already added to parent stays
    // there.
    return bind(root);
  }

  /**
   * Builds a binding for a view tree that was already inflated from frag_day_report. rootView must
   * be a RelativeLayout, and every listed id must exist below it; otherwise a NullPointerException
   * names the first absent id.
   */
  @NonNull
  public static FragDayReportBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read it once a
    // break has left the block.
    int id;
    // The labeled block works as a forward jump. A failed lookup breaks out to the error path
    // below, while full success returns from inside, so the code after the block runs only after a
    // break.
    missingId: {
      // Each lookup stores its id before searching, which lets the error path name the right view.
      // Order matters: if analysis_tv1 and mTv were both absent, the first check breaks with id =
      // R.id.analysis_tv1, so only that one is reported.
      id = R.id.analysis_tv1;
      // Searches the views under rootView for this id and returns null when none matches. The
      // result is assigned through a generic return type, so a view with the right id but the
      // wrong class throws ClassCastException here rather than yielding null.
      TextView analysisTv1 = ViewBindings.findChildViewById(rootView, id);
      // A null stops all further lookups at once; none of the later views are searched.
      if (analysisTv1 == null) {
        break missingId;
      }

      id = R.id.analysis_tv2;
      TextView analysisTv2 = ViewBindings.findChildViewById(rootView, id);
      if (analysisTv2 == null) {
        break missingId;
      }

      id = R.id.analysis_tv3;
      TextView analysisTv3 = ViewBindings.findChildViewById(rootView, id);
      if (analysisTv3 == null) {
        break missingId;
      }

      id = R.id.analysis_tv4;
      TextView analysisTv4 = ViewBindings.findChildViewById(rootView, id);
      if (analysisTv4 == null) {
        break missingId;
      }

      id = R.id.analysis_tv5;
      TextView analysisTv5 = ViewBindings.findChildViewById(rootView, id);
      if (analysisTv5 == null) {
        break missingId;
      }

      id = R.id.analysis_tv6;
      TextView analysisTv6 = ViewBindings.findChildViewById(rootView, id);
      if (analysisTv6 == null) {
        break missingId;
      }

      id = R.id.analysis_tv7;
      TextView analysisTv7 = ViewBindings.findChildViewById(rootView, id);
      if (analysisTv7 == null) {
        break missingId;
      }

      id = R.id.analysis_tv8;
      TextView analysisTv8 = ViewBindings.findChildViewById(rootView, id);
      if (analysisTv8 == null) {
        break missingId;
      }

      // The same pattern repeats in the order of the constructor's parameters, which matches the
      // order of the fields.
      id = R.id.clApparatusTitle;
      ConstraintLayout clApparatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (clApparatusTitle == null) {
        break missingId;
      }

      id = R.id.clStatistics;
      RConstraintLayout clStatistics = ViewBindings.findChildViewById(rootView, id);
      if (clStatistics == null) {
        break missingId;
      }

      id = R.id.clUserMessageTitle;
      ConstraintLayout clUserMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (clUserMessageTitle == null) {
        break missingId;
      }

      id = R.id.ic_male;
      ImageView icMale = ViewBindings.findChildViewById(rootView, id);
      if (icMale == null) {
        break missingId;
      }

      id = R.id.ll_b;
      LinearLayout llB = ViewBindings.findChildViewById(rootView, id);
      if (llB == null) {
        break missingId;
      }

      id = R.id.ll_c;
      LinearLayout llC = ViewBindings.findChildViewById(rootView, id);
      if (llC == null) {
        break missingId;
      }

      id = R.id.llDataAnalyseTitle;
      LinearLayout llDataAnalyseTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDataAnalyseTitle == null) {
        break missingId;
      }

      id = R.id.llHint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.m1;
      TextView m1 = ViewBindings.findChildViewById(rootView, id);
      if (m1 == null) {
        break missingId;
      }

      id = R.id.m2;
      TextView m2 = ViewBindings.findChildViewById(rootView, id);
      if (m2 == null) {
        break missingId;
      }

      id = R.id.m3;
      TextView m3 = ViewBindings.findChildViewById(rootView, id);
      if (m3 == null) {
        break missingId;
      }

      // CircleDayShow, like VisceraView below, is a custom view type. bind only checks that the
      // view exists with the expected type and sets no data on it.
      id = R.id.mActive;
      CircleDayShow mActive = ViewBindings.findChildViewById(rootView, id);
      if (mActive == null) {
        break missingId;
      }

      id = R.id.mAge;
      TextView mAge = ViewBindings.findChildViewById(rootView, id);
      if (mAge == null) {
        break missingId;
      }

      id = R.id.mAll;
      CircleDayShow mAll = ViewBindings.findChildViewById(rootView, id);
      if (mAll == null) {
        break missingId;
      }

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
      LinearLayout mChildView = ViewBindings.findChildViewById(rootView, id);
      if (mChildView == null) {
        break missingId;
      }

      id = R.id.mGallbladder;
      VisceraView mGallbladder = ViewBindings.findChildViewById(rootView, id);
      if (mGallbladder == null) {
        break missingId;
      }

      id = R.id.mHeart;
      VisceraView mHeart = ViewBindings.findChildViewById(rootView, id);
      if (mHeart == null) {
        break missingId;
      }

      id = R.id.mHeight;
      TextView mHeight = ViewBindings.findChildViewById(rootView, id);
      if (mHeight == null) {
        break missingId;
      }

      id = R.id.mImage;
      CircleImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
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

      id = R.id.mLinAllInfo;
      LinearLayout mLinAllInfo = ViewBindings.findChildViewById(rootView, id);
      if (mLinAllInfo == null) {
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

      id = R.id.mName;
      TextView mName = ViewBindings.findChildViewById(rootView, id);
      if (mName == null) {
        break missingId;
      }

      id = R.id.mOther;
      CircleDayShow mOther = ViewBindings.findChildViewById(rootView, id);
      if (mOther == null) {
        break missingId;
      }

      id = R.id.mPericardium;
      VisceraView mPericardium = ViewBindings.findChildViewById(rootView, id);
      if (mPericardium == null) {
        break missingId;
      }

      // The four RecyclerView lookups run back to back. If any one is absent, binding fails before
      // mScroll or any later view is reached.
      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mRecycleCount;
      RecyclerView mRecycleCount = ViewBindings.findChildViewById(rootView, id);
      if (mRecycleCount == null) {
        break missingId;
      }

      id = R.id.mRecycleInfo;
      RecyclerView mRecycleInfo = ViewBindings.findChildViewById(rootView, id);
      if (mRecycleInfo == null) {
        break missingId;
      }

      id = R.id.mRecycleSleep;
      RecyclerView mRecycleSleep = ViewBindings.findChildViewById(rootView, id);
      if (mRecycleSleep == null) {
        break missingId;
      }

      // No lookup and no id assignment happen here, because the root cannot be missing. The cast
      // still requires a RelativeLayout, so a root of another ViewGroup type that passes the
      // earlier lookups throws ClassCastException here instead of the missing-view error.
      RelativeLayout mScroll = (RelativeLayout) rootView;

      // id is reassigned before this search, so a failure from here on reports mSmall or a later
      // view rather than mRecycleSleep, the last id set before the cast.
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

      id = R.id.mTvDis;
      TextView mTvDis = ViewBindings.findChildViewById(rootView, id);
      if (mTvDis == null) {
        break missingId;
      }

      id = R.id.mTvNotifyMsg;
      TextView mTvNotifyMsg = ViewBindings.findChildViewById(rootView, id);
      if (mTvNotifyMsg == null) {
        break missingId;
      }

      id = R.id.mTvOrgan;
      TextView mTvOrgan = ViewBindings.findChildViewById(rootView, id);
      if (mTvOrgan == null) {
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

      id = R.id.mTvTip;
      TextView mTvTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvTip == null) {
        break missingId;
      }

      id = R.id.mTvTip1;
      TextView mTvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (mTvTip1 == null) {
        break missingId;
      }

      id = R.id.mTvb;
      TextView mTvb = ViewBindings.findChildViewById(rootView, id);
      if (mTvb == null) {
        break missingId;
      }

      id = R.id.mTvc;
      TextView mTvc = ViewBindings.findChildViewById(rootView, id);
      if (mTvc == null) {
        break missingId;
      }

      // The resource is named mTvc_value while the field is mTvcValue. On a miss, the error
      // message uses the resource name, not the field name.
      id = R.id.mTvc_value;
      TextView mTvcValue = ViewBindings.findChildViewById(rootView, id);
      if (mTvcValue == null) {
        break missingId;
      }

      id = R.id.mWeight;
      TextView mWeight = ViewBindings.findChildViewById(rootView, id);
      if (mWeight == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tips_icon;
      TextView tipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipsIcon == null) {
        break missingId;
      }

      // Last required lookup; passing it means every lookup succeeded.
      id = R.id.tvCicleTitle;
      TextView tvCicleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCicleTitle == null) {
        break missingId;
      }

      // Every local passed here is non-null, which backs the @NonNull annotations on the fields.
      // The root is cast again for the rootView parameter, and mScroll receives that same object.
      return new FragDayReportBinding((RelativeLayout) rootView, analysisTv1, analysisTv2,
          analysisTv3, analysisTv4, analysisTv5, analysisTv6, analysisTv7, analysisTv8,
          clApparatusTitle, clStatistics, clUserMessageTitle, icMale, llB, llC, llDataAnalyseTitle,
          llHint, m1, m2, m3, mActive, mAge, mAll, mBladder, mBody, mChildView, mGallbladder, mHeart,
          mHeight, mImage, mKidney, mLarge, mLinAllInfo, mLiver, mLung, mLymph, mName, mOther,
          mPericardium, mRecycle, mRecycleCount, mRecycleInfo, mRecycleSleep, mScroll, mSmall,
          mSpleen, mStomach, mTv, mTvDis, mTvNotifyMsg, mTvOrgan, mTvStatus, mTvTime, mTvTip,
          mTvTip1, mTvb, mTvc, mTvcValue, mWeight, scrollView, state, tipsIcon, tvCicleTitle);
    }
    // Reached only after a break, so id is the first required view that was not found.
    // getResourceName gives the full name in package:type/entry form, for example
    // com.weltero.health:id/mTv.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path. A caller therefore gets either a fully populated binding
    // or this exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
