/*
 * Holds typed references to the views that the act_health_week_month_hour_report layout must
 * contain, so screen code reads them as fields instead of calling findViewById. Instances come
 * only from the static factories. inflate turns the layout resource into a view tree and hands its
 * root to bind. bind looks up each required ID in a fixed order, wraps three included sub-layouts
 * in their own binding objects, and passes everything to the private constructor. If any lookup
 * returns null, bind stops at that ID and throws with its resource name, so a returned instance
 * has no null looked-up field.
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
import com.github.mikephil.charting.charts.BarChart;
import com.ruffian.library.widget.RConstraintLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;
import com.weltero.health.weight.DayHealthView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. Every field is final
 * and set once in the constructor, so the references never change after bind returns.
 */
public final class ActHealthWeekMonthHourReportBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to FrameLayout, so the layout's
   * top-level element must be a FrameLayout or bind throws ClassCastException. It is exposed only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding of the sub-layout under R.id.child, built by ChildReportBinding.bind on that view.
   * Reach its inner views through this object rather than through the root.
   */
  @NonNull
  public final ChildReportBinding child;

  @NonNull
  public final ConstraintLayout clChartTitle;

  /**
   * Declared with the widget library's RConstraintLayout type, so the layout element under
   * R.id.clStatistics must be that class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final RConstraintLayout clStatistics;

  @NonNull
  public final ConstraintLayout clUserTitle;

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
  public final LinearLayout llDemoTime;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final TextView m1;

  @NonNull
  public final TextView m2;

  @NonNull
  public final TextView mAge;

  /**
   * Chart view from the charting library. bind only finds it and sets no data or styling, so the
   * screen code must fill it before it shows anything.
   */
  @NonNull
  public final BarChart mBar;

  @NonNull
  public final DayHealthView mDayStatus;

  @NonNull
  public final TextView mHeight;

  @NonNull
  public final CircleImageView mImage;

  @NonNull
  public final LinearLayout mLinAllInfo;

  @NonNull
  public final LinearLayout mLinTime;

  @NonNull
  public final TextView mName;

  /**
   * mRecycle, mRecycle1 and mRecycleInfo, plus recyclerViewGridding and recyclerViewList further
   * down, are only located here. No adapter or layout manager is set, so the caller must attach
   * both before any items appear.
   */
  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final RecyclerView mRecycle1;

  @NonNull
  public final RecyclerView mRecycleInfo;

  @NonNull
  public final RelativeLayout mScroll;

  @NonNull
  public final TextView mSleep;

  @NonNull
  public final TextView mTime;

  @NonNull
  public final TextView mTv;

  @NonNull
  public final TextView mTv1;

  @NonNull
  public final TextView mTvDis;

  @NonNull
  public final TextView mTvStatus;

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

  /**
   * Held as a plain View, so any view class may sit under R.id.mView. Code that needs a subtype
   * must cast it itself.
   */
  @NonNull
  public final View mView;

  @NonNull
  public final TextView mWeight;

  /**
   * num0 to num4, numTv0 to numTv4 and status0 to status4 are three groups of five indexed views.
   * bind requires all fifteen and looks each group up in index order.
   */
  @NonNull
  public final LinearLayout num0;

  @NonNull
  public final LinearLayout num1;

  @NonNull
  public final LinearLayout num2;

  @NonNull
  public final LinearLayout num3;

  @NonNull
  public final LinearLayout num4;

  @NonNull
  public final TextView numTv0;

  @NonNull
  public final TextView numTv1;

  @NonNull
  public final TextView numTv2;

  @NonNull
  public final TextView numTv3;

  @NonNull
  public final TextView numTv4;

  @NonNull
  public final RecyclerView recyclerViewGridding;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final RelativeLayout rxAi;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Binding of the sub-layout under R.id.sleepMeasure, built by LayoutSleepMeasureBinding.bind.
   * Its inner views live on this object, not on this class.
   */
  @NonNull
  public final LayoutSleepMeasureBinding sleepMeasure;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView status0;

  @NonNull
  public final TextView status1;

  @NonNull
  public final TextView status2;

  @NonNull
  public final TextView status3;

  @NonNull
  public final TextView status4;

  @NonNull
  public final TextView tipsIcon;

  /**
   * Binding of the title bar sub-layout, whose binding class comes from the com.weltero.base
   * module. It is built the same way as child and sleepMeasure.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvCicleTitle;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvGuid;

  @NonNull
  public final TextView tvStart;

  /**
   * Like mView, kept as a plain View with no cast, so the layout may change this element's class
   * without touching this field.
   */
  @NonNull
  public final View vDemoShow;

  /**
   * Third-party tab layout. bind adds no tabs and no listeners; the caller must do both.
   */
  @NonNull
  public final XTabLayout xTablayout;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument. The
   * constructor does no checks of its own and only stores references. Its parameter order must
   * stay in step with the call in bind.
   */
  private ActHealthWeekMonthHourReportBinding(@NonNull FrameLayout rootView,
      @NonNull ChildReportBinding child, @NonNull ConstraintLayout clChartTitle,
      @NonNull RConstraintLayout clStatistics, @NonNull ConstraintLayout clUserTitle,
      @NonNull ImageView icMale, @NonNull ImageView imgIcon, @NonNull LinearLayout llB,
      @NonNull LinearLayout llC, @NonNull LinearLayout llDataAnalyseTitle,
      @NonNull LinearLayout llDemoTime, @NonNull LinearLayout llNum, @NonNull TextView m1,
      @NonNull TextView m2, @NonNull TextView mAge, @NonNull BarChart mBar,
      @NonNull DayHealthView mDayStatus, @NonNull TextView mHeight, @NonNull CircleImageView mImage,
      @NonNull LinearLayout mLinAllInfo, @NonNull LinearLayout mLinTime, @NonNull TextView mName,
      @NonNull RecyclerView mRecycle, @NonNull RecyclerView mRecycle1,
      @NonNull RecyclerView mRecycleInfo, @NonNull RelativeLayout mScroll,
      @NonNull TextView mSleep, @NonNull TextView mTime, @NonNull TextView mTv,
      @NonNull TextView mTv1, @NonNull TextView mTvDis, @NonNull TextView mTvStatus,
      @NonNull TextView mTvTip, @NonNull TextView mTvTip1, @NonNull TextView mTvb,
      @NonNull TextView mTvc, @NonNull TextView mTvcValue, @NonNull View mView,
      @NonNull TextView mWeight, @NonNull LinearLayout num0, @NonNull LinearLayout num1,
      @NonNull LinearLayout num2, @NonNull LinearLayout num3, @NonNull LinearLayout num4,
      @NonNull TextView numTv0, @NonNull TextView numTv1, @NonNull TextView numTv2,
      @NonNull TextView numTv3, @NonNull TextView numTv4,
      @NonNull RecyclerView recyclerViewGridding, @NonNull RecyclerView recyclerViewList,
      @NonNull RelativeLayout rxAi, @NonNull NestedScrollView scrollView,
      @NonNull LayoutSleepMeasureBinding sleepMeasure, @NonNull TextView state,
      @NonNull TextView status0, @NonNull TextView status1, @NonNull TextView status2,
      @NonNull TextView status3, @NonNull TextView status4, @NonNull TextView tipsIcon,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvAi, @NonNull TextView tvCicleTitle,
      @NonNull TextView tvEnd, @NonNull TextView tvGuid, @NonNull TextView tvStart,
      @NonNull View vDemoShow, @NonNull XTabLayout xTablayout) {
    this.rootView = rootView;
    this.child = child;
    this.clChartTitle = clChartTitle;
    this.clStatistics = clStatistics;
    this.clUserTitle = clUserTitle;
    this.icMale = icMale;
    this.imgIcon = imgIcon;
    this.llB = llB;
    this.llC = llC;
    this.llDataAnalyseTitle = llDataAnalyseTitle;
    this.llDemoTime = llDemoTime;
    this.llNum = llNum;
    this.m1 = m1;
    this.m2 = m2;
    this.mAge = mAge;
    this.mBar = mBar;
    this.mDayStatus = mDayStatus;
    this.mHeight = mHeight;
    this.mImage = mImage;
    this.mLinAllInfo = mLinAllInfo;
    this.mLinTime = mLinTime;
    this.mName = mName;
    this.mRecycle = mRecycle;
    this.mRecycle1 = mRecycle1;
    this.mRecycleInfo = mRecycleInfo;
    this.mScroll = mScroll;
    this.mSleep = mSleep;
    this.mTime = mTime;
    this.mTv = mTv;
    this.mTv1 = mTv1;
    this.mTvDis = mTvDis;
    this.mTvStatus = mTvStatus;
    this.mTvTip = mTvTip;
    this.mTvTip1 = mTvTip1;
    this.mTvb = mTvb;
    this.mTvc = mTvc;
    this.mTvcValue = mTvcValue;
    this.mView = mView;
    this.mWeight = mWeight;
    this.num0 = num0;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.num4 = num4;
    this.numTv0 = numTv0;
    this.numTv1 = numTv1;
    this.numTv2 = numTv2;
    this.numTv3 = numTv3;
    this.numTv4 = numTv4;
    this.recyclerViewGridding = recyclerViewGridding;
    this.recyclerViewList = recyclerViewList;
    this.rxAi = rxAi;
    this.scrollView = scrollView;
    this.sleepMeasure = sleepMeasure;
    this.state = state;
    this.status0 = status0;
    this.status1 = status1;
    this.status2 = status2;
    this.status3 = status3;
    this.status4 = status4;
    this.tipsIcon = tipsIcon;
    this.title = title;
    this.tvAi = tvAi;
    this.tvCicleTitle = tvCicleTitle;
    this.tvEnd = tvEnd;
    this.tvGuid = tvGuid;
    this.tvStart = tvStart;
    this.vDemoShow = vDemoShow;
    this.xTablayout = xTablayout;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, so callers need no cast to use
   * FrameLayout methods on the root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container. Use the
   * three-argument form when the view will be placed into a ViewGroup.
   */
  @NonNull
  public static ActHealthWeekMonthHourReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding over a freshly inflated copy of the layout. Each call creates new views, so
   * two calls never share view objects.
   */
  @NonNull
  public static ActHealthWeekMonthHourReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the layout's own root, not the parent, and bind
    // needs that root. The inflater still uses a non-null parent to build the root's layout
    // params; the actual attach happens below.
    View root = inflater.inflate(R.layout.act_health_week_month_hour_report, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching before bind means the returned binding's root already sits in the parent. bind
    // itself never looks at the parent.
    return bind(root);
  }

  /**
   * Works on any already-built tree, whoever inflated it. The root must be a FrameLayout, and each
   * required ID must appear somewhere beneath it.
   */
  @NonNull
  public static ActHealthWeekMonthHourReportBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being looked up. When a lookup fails, the break leaves id at
    // that value so the code after the block can name it.
    int id;
    // Labeled block used as a single failure exit. Each "break missingId" skips the remaining
    // lookups and the return, landing on the throw after the block.
    missingId: {
      id = R.id.child;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root view itself, and returns null when nothing matches.
      View child = ViewBindings.findChildViewById(rootView, id);
      if (child == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found. Its field holds this binding
      // object, not the raw view.
      ChildReportBinding binding_child = ChildReportBinding.bind(child);

      id = R.id.clChartTitle;
      // findChildViewById is generic, so the cast to the local's declared type happens here. A
      // view of the wrong class under this ID throws ClassCastException rather than taking the
      // missing-ID path.
      ConstraintLayout clChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (clChartTitle == null) {
        break missingId;
      }

      id = R.id.clStatistics;
      RConstraintLayout clStatistics = ViewBindings.findChildViewById(rootView, id);
      if (clStatistics == null) {
        break missingId;
      }

      id = R.id.clUserTitle;
      ConstraintLayout clUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (clUserTitle == null) {
        break missingId;
      }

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

      id = R.id.ll_demo_time;
      LinearLayout llDemoTime = ViewBindings.findChildViewById(rootView, id);
      if (llDemoTime == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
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

      id = R.id.mAge;
      TextView mAge = ViewBindings.findChildViewById(rootView, id);
      if (mAge == null) {
        break missingId;
      }

      id = R.id.mBar;
      BarChart mBar = ViewBindings.findChildViewById(rootView, id);
      if (mBar == null) {
        break missingId;
      }

      id = R.id.mDayStatus;
      DayHealthView mDayStatus = ViewBindings.findChildViewById(rootView, id);
      if (mDayStatus == null) {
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

      id = R.id.mLinTime;
      LinearLayout mLinTime = ViewBindings.findChildViewById(rootView, id);
      if (mLinTime == null) {
        break missingId;
      }

      id = R.id.mName;
      TextView mName = ViewBindings.findChildViewById(rootView, id);
      if (mName == null) {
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

      id = R.id.mRecycleInfo;
      RecyclerView mRecycleInfo = ViewBindings.findChildViewById(rootView, id);
      if (mRecycleInfo == null) {
        break missingId;
      }

      id = R.id.mScroll;
      RelativeLayout mScroll = ViewBindings.findChildViewById(rootView, id);
      if (mScroll == null) {
        break missingId;
      }

      id = R.id.mSleep;
      TextView mSleep = ViewBindings.findChildViewById(rootView, id);
      if (mSleep == null) {
        break missingId;
      }

      id = R.id.mTime;
      TextView mTime = ViewBindings.findChildViewById(rootView, id);
      if (mTime == null) {
        break missingId;
      }

      id = R.id.mTv;
      TextView mTv = ViewBindings.findChildViewById(rootView, id);
      if (mTv == null) {
        break missingId;
      }

      id = R.id.mTv1;
      TextView mTv1 = ViewBindings.findChildViewById(rootView, id);
      if (mTv1 == null) {
        break missingId;
      }

      id = R.id.mTvDis;
      TextView mTvDis = ViewBindings.findChildViewById(rootView, id);
      if (mTvDis == null) {
        break missingId;
      }

      id = R.id.mTvStatus;
      TextView mTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTvStatus == null) {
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

      id = R.id.mView;
      // No cast beyond View is needed, so this lookup can only fail by returning null.
      View mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      id = R.id.mWeight;
      TextView mWeight = ViewBindings.findChildViewById(rootView, id);
      if (mWeight == null) {
        break missingId;
      }

      // The five num_ lookups run in index order. If num_2 and num_3 are both absent, the error
      // names num_2.
      id = R.id.num_0;
      LinearLayout num0 = ViewBindings.findChildViewById(rootView, id);
      if (num0 == null) {
        break missingId;
      }

      id = R.id.num_1;
      LinearLayout num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num_2;
      LinearLayout num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.num_3;
      LinearLayout num3 = ViewBindings.findChildViewById(rootView, id);
      if (num3 == null) {
        break missingId;
      }

      id = R.id.num_4;
      LinearLayout num4 = ViewBindings.findChildViewById(rootView, id);
      if (num4 == null) {
        break missingId;
      }

      id = R.id.num_tv_0;
      TextView numTv0 = ViewBindings.findChildViewById(rootView, id);
      if (numTv0 == null) {
        break missingId;
      }

      id = R.id.num_tv_1;
      TextView numTv1 = ViewBindings.findChildViewById(rootView, id);
      if (numTv1 == null) {
        break missingId;
      }

      id = R.id.num_tv_2;
      TextView numTv2 = ViewBindings.findChildViewById(rootView, id);
      if (numTv2 == null) {
        break missingId;
      }

      id = R.id.num_tv_3;
      TextView numTv3 = ViewBindings.findChildViewById(rootView, id);
      if (numTv3 == null) {
        break missingId;
      }

      id = R.id.num_tv_4;
      TextView numTv4 = ViewBindings.findChildViewById(rootView, id);
      if (numTv4 == null) {
        break missingId;
      }

      id = R.id.recyclerViewGridding;
      RecyclerView recyclerViewGridding = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGridding == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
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

      id = R.id.sleepMeasure;
      // Looked up as a plain View because only its binding is kept. LayoutSleepMeasureBinding.bind
      // treats this view as that sub-layout's root.
      View sleepMeasure = ViewBindings.findChildViewById(rootView, id);
      if (sleepMeasure == null) {
        break missingId;
      }
      // If a later lookup fails, this binding and binding_child are dropped along with the throw,
      // since nothing else refers to them.
      LayoutSleepMeasureBinding binding_sleepMeasure = LayoutSleepMeasureBinding.bind(sleepMeasure);

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.status_0;
      TextView status0 = ViewBindings.findChildViewById(rootView, id);
      if (status0 == null) {
        break missingId;
      }

      id = R.id.status_1;
      TextView status1 = ViewBindings.findChildViewById(rootView, id);
      if (status1 == null) {
        break missingId;
      }

      id = R.id.status_2;
      TextView status2 = ViewBindings.findChildViewById(rootView, id);
      if (status2 == null) {
        break missingId;
      }

      id = R.id.status_3;
      TextView status3 = ViewBindings.findChildViewById(rootView, id);
      if (status3 == null) {
        break missingId;
      }

      id = R.id.status_4;
      TextView status4 = ViewBindings.findChildViewById(rootView, id);
      if (status4 == null) {
        break missingId;
      }

      id = R.id.tips_icon;
      TextView tipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipsIcon == null) {
        break missingId;
      }

      id = R.id.title;
      // Same pattern as sleepMeasure: only the TitleWhiteBarBinding built from this view is
      // stored.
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

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvGuid;
      TextView tvGuid = ViewBindings.findChildViewById(rootView, id);
      if (tvGuid == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.vDemoShow;
      View vDemoShow = ViewBindings.findChildViewById(rootView, id);
      if (vDemoShow == null) {
        break missingId;
      }

      id = R.id.xTablayout;
      // Last lookup in the chain. Passing this check means every required view was found.
      XTabLayout xTablayout = ViewBindings.findChildViewById(rootView, id);
      if (xTablayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. Arguments must follow the constructor's parameter
      // order exactly; many share a type, such as the TextViews, so a swap would compile but wire
      // fields to the wrong views.
      return new ActHealthWeekMonthHourReportBinding((FrameLayout) rootView, binding_child,
          clChartTitle, clStatistics, clUserTitle, icMale, imgIcon, llB, llC, llDataAnalyseTitle,
          llDemoTime, llNum, m1, m2, mAge, mBar, mDayStatus, mHeight, mImage, mLinAllInfo, mLinTime,
          mName, mRecycle, mRecycle1, mRecycleInfo, mScroll, mSleep, mTime, mTv, mTv1, mTvDis,
          mTvStatus, mTvTip, mTvTip1, mTvb, mTvc, mTvcValue, mView, mWeight, num0, num1, num2, num3,
          num4, numTv0, numTv1, numTv2, numTv3, numTv4, recyclerViewGridding, recyclerViewList,
          rxAi, scrollView, binding_sleepMeasure, state, status0, status1, status2, status3,
          status4, tipsIcon, binding_title, tvAi, tvCicleTitle, tvEnd, tvGuid, tvStart, vDemoShow,
          xTablayout);
    }
    // Turns the numeric ID left in id into its resource name, in the package:type/entry form. If
    // mTvc_value is the first missing view, the name ends in id/mTvc_value. Only that first
    // missing ID is reported, because the remaining lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception needs no try/catch at call sites. A layout that lacks a
    // required view fails at bind time, before any field could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
