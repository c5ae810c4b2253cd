/*
 * Gives a screen typed references to the views of the act_health_sky_hour_report layout, so
 * callers read fields instead of searching the view tree themselves. Both inflate overloads turn
 * the layout resource into a view tree and pass its root to bind. bind looks up each id in a fixed
 * order, wraps the two included layouts in their own binding objects, and hands everything to the
 * private constructor. If any lookup returns null, bind stops at that id and throws a
 * NullPointerException naming its resource, so a returned binding always has every field filled.
 */
package com.weltero.health.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidkun.xtablayout.XTabLayout;
import com.ruffian.library.widget.RConstraintLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.common.weight.CircleDayShow;
import com.weltero.health.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every field is final and set exactly once, so a binding keeps pointing at the same view tree for
 * its whole life; inflating again yields a new object rather than refreshing this one.
 */
public final class ActHealthSkyHourReportBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is what a caller hands to setContentView
   * or returns from a fragment's view creation.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clApparatusTitle;

  @NonNull
  public final RConstraintLayout clStatistics;

  @NonNull
  public final ConstraintLayout clUserMessageTitle;

  /**
   * Holds a nested binding rather than a view: the included layout's own children are reached
   * through this object's fields, and its root is available from its getRoot.
   */
  @NonNull
  public final LayoutHealthMonitorReportBinding healthMonitorReport;

  @NonNull
  public final ImageView icMale;

  @NonNull
  public final ImageView imgIcon;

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

  @NonNull
  public final LinearLayout mChildView;

  @NonNull
  public final TextView mHeight;

  @NonNull
  public final CircleImageView mImage;

  @NonNull
  public final LinearLayout mLinAllInfo;

  @NonNull
  public final TextView mName;

  @NonNull
  public final CircleDayShow mOther;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final RecyclerView mRecycleCount;

  @NonNull
  public final RecyclerView mRecycleInfo;

  @NonNull
  public final RecyclerView mRecycleSleep;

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

  @NonNull
  public final RecyclerView recyclerViewGridding;

  @NonNull
  public final RelativeLayout rxAi;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView tipsIcon;

  /**
   * Like healthMonitorReport, this is a nested binding for an included layout, built in bind from
   * the view found under the title id.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvCicleTitle;

  @NonNull
  public final TextView tvGuid;

  /**
   * Typed as plain View because bind looks it up without casting it to a more specific widget
   * class, so only View methods are available here.
   */
  @NonNull
  public final View vDemoShow;

  @NonNull
  public final XTabLayout xTablayout;

  /**
   * Only assigns arguments to fields in the same order they are declared; it does no lookups or
   * checks, since bind has already confirmed that every argument is non-null before calling it.
   */
  private ActHealthSkyHourReportBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout clApparatusTitle, @NonNull RConstraintLayout clStatistics,
      @NonNull ConstraintLayout clUserMessageTitle,
      @NonNull LayoutHealthMonitorReportBinding healthMonitorReport, @NonNull ImageView icMale,
      @NonNull ImageView imgIcon, @NonNull LinearLayout llB, @NonNull LinearLayout llC,
      @NonNull LinearLayout llDataAnalyseTitle, @NonNull LinearLayout llHint, @NonNull TextView m1,
      @NonNull TextView m2, @NonNull TextView m3, @NonNull CircleDayShow mActive,
      @NonNull TextView mAge, @NonNull CircleDayShow mAll, @NonNull LinearLayout mChildView,
      @NonNull TextView mHeight, @NonNull CircleImageView mImage,
      @NonNull LinearLayout mLinAllInfo, @NonNull TextView mName, @NonNull CircleDayShow mOther,
      @NonNull RecyclerView mRecycle, @NonNull RecyclerView mRecycleCount,
      @NonNull RecyclerView mRecycleInfo, @NonNull RecyclerView mRecycleSleep, @NonNull TextView mTv,
      @NonNull TextView mTvDis, @NonNull TextView mTvNotifyMsg, @NonNull TextView mTvOrgan,
      @NonNull TextView mTvStatus, @NonNull TextView mTvTime, @NonNull TextView mTvTip,
      @NonNull TextView mTvTip1, @NonNull TextView mTvb, @NonNull TextView mTvc,
      @NonNull TextView mTvcValue, @NonNull TextView mWeight,
      @NonNull RecyclerView recyclerViewGridding, @NonNull RelativeLayout rxAi,
      @NonNull NestedScrollView scrollView, @NonNull TextView state, @NonNull TextView tipsIcon,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvAi, @NonNull TextView tvCicleTitle,
      @NonNull TextView tvGuid, @NonNull View vDemoShow, @NonNull XTabLayout xTablayout) {
    this.rootView = rootView;
    this.clApparatusTitle = clApparatusTitle;
    this.clStatistics = clStatistics;
    this.clUserMessageTitle = clUserMessageTitle;
    this.healthMonitorReport = healthMonitorReport;
    this.icMale = icMale;
    this.imgIcon = imgIcon;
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
    this.mChildView = mChildView;
    this.mHeight = mHeight;
    this.mImage = mImage;
    this.mLinAllInfo = mLinAllInfo;
    this.mName = mName;
    this.mOther = mOther;
    this.mRecycle = mRecycle;
    this.mRecycleCount = mRecycleCount;
    this.mRecycleInfo = mRecycleInfo;
    this.mRecycleSleep = mRecycleSleep;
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
    this.recyclerViewGridding = recyclerViewGridding;
    this.rxAi = rxAi;
    this.scrollView = scrollView;
    this.state = state;
    this.tipsIcon = tipsIcon;
    this.title = title;
    this.tvAi = tvAi;
    this.tvCicleTitle = tvCicleTitle;
    this.tvGuid = tvGuid;
    this.vDemoShow = vDemoShow;
    this.xTablayout = xTablayout;
  }

  /**
   * Returns the FrameLayout that bind received and cast, i.e. the top of the inflated layout, not
   * any of the child fields.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the root then gets no layout params
   * from a parent, which suits an activity that passes getRoot() to setContentView.
   */
  @NonNull
  public static ActHealthSkyHourReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent given, the layout's root gets layout params generated by that parent even when
   * attachToParent is false; with attachToParent true the root is also added as the parent's last
   * child before binding.
   */
  @NonNull
  public static ActHealthSkyHourReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag handed to the inflater is always false, so attachment is done by the
    // explicit addView below instead. That way the value passed to bind is the layout's own root,
    // not the parent, which is what the FrameLayout cast in bind needs.
    View root = inflater.inflate(R.layout.act_health_sky_hour_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing id throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, whether it came from inflate or from a
   * setContentView or fragment inflation done elsewhere. rootView must be a FrameLayout, or the
   * cast before the constructor call throws ClassCastException, and it must contain every id
   * looked up below.
   */
  @NonNull
  public static ActHealthSkyHourReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives a single exit for all failed lookups: each break jumps past the
    // successful return to the error path at the end, so that path is reached only when a lookup
    // returned null.
    missingId: {
      // id is updated before each lookup so that, after a break, it still holds the id that was
      // just not found. That is the only information the error path uses to name the missing view.
      id = R.id.clApparatusTitle;
      // findChildViewById searches rootView's hierarchy by id and returns null when nothing
      // matches; the result is assigned to the declared type without an explicit cast, so a view
      // of a different class under this id would fail with ClassCastException here.
      LinearLayout clApparatusTitle = ViewBindings.findChildViewById(rootView, id);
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

      // Lookups run strictly in this order and stop at the first null, so when several ids are
      // missing only the earliest one in this sequence is reported; the rest are never checked.
      id = R.id.healthMonitorReport;
      View healthMonitorReport = ViewBindings.findChildViewById(rootView, id);
      if (healthMonitorReport == null) {
        break missingId;
      }
      // The included layout's root is handed to that layout's own bind, which resolves the views
      // inside it, and the resulting nested binding is stored instead of the raw view.
      LayoutHealthMonitorReportBinding binding_healthMonitorReport = LayoutHealthMonitorReportBinding.bind(healthMonitorReport);

      id = R.id.ic_male;
      ImageView icMale = ViewBindings.findChildViewById(rootView, id);
      if (icMale == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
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

      id = R.id.mChildView;
      LinearLayout mChildView = ViewBindings.findChildViewById(rootView, id);
      if (mChildView == null) {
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

      id = R.id.mLinAllInfo;
      LinearLayout mLinAllInfo = ViewBindings.findChildViewById(rootView, id);
      if (mLinAllInfo == null) {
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

      id = R.id.recyclerViewGridding;
      RecyclerView recyclerViewGridding = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGridding == null) {
        break missingId;
      }

      id = R.id.rx_ai;
      RelativeLayout rxAi = ViewBindings.findChildViewById(rootView, id);
      if (rxAi == null) {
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

      // The title include is handled like healthMonitorReport: found as a plain View, checked for
      // null, then wrapped by its own binding class.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tv_ai;
      TextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tvCicleTitle;
      TextView tvCicleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCicleTitle == null) {
        break missingId;
      }

      id = R.id.tvGuid;
      TextView tvGuid = ViewBindings.findChildViewById(rootView, id);
      if (tvGuid == null) {
        break missingId;
      }

      id = R.id.vDemoShow;
      View vDemoShow = ViewBindings.findChildViewById(rootView, id);
      if (vDemoShow == null) {
        break missingId;
      }

      id = R.id.xTablayout;
      XTabLayout xTablayout = ViewBindings.findChildViewById(rootView, id);
      if (xTablayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast relies on rootView being a FrameLayout,
      // matching the type of the private rootView field, and the arguments must follow the
      // constructor's parameter order, since several neighbouring parameters share the same type
      // and a swap would still compile.
      return new ActHealthSkyHourReportBinding((FrameLayout) rootView, clApparatusTitle,
          clStatistics, clUserMessageTitle, binding_healthMonitorReport, icMale, imgIcon, llB, llC,
          llDataAnalyseTitle, llHint, m1, m2, m3, mActive, mAge, mAll, mChildView, mHeight, mImage,
          mLinAllInfo, mName, mOther, mRecycle, mRecycleCount, mRecycleInfo, mRecycleSleep, mTv,
          mTvDis, mTvNotifyMsg, mTvOrgan, mTvStatus, mTvTime, mTvTip, mTvTip1, mTvb, mTvc, mTvcValue,
          mWeight, recyclerViewGridding, rxAi, scrollView, state, tipsIcon, binding_title, tvAi,
          tvCicleTitle, tvGuid, vDemoShow, xTablayout);
    }
    // getResourceName turns the numeric id left over from the failed lookup into its full resource
    // name in the package:type/entry form. For example, if the view with id mTvTime is absent,
    // this yields a name ending in id/mTvTime rather than an unreadable integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly filled binding; the message names the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
