/*
 * Binds the views of the frag_xtang layout to typed final fields so calling code can reach each
 * child without looking up ids itself. A caller either inflates the layout through one of the two
 * inflate methods, or passes an already inflated root to bind; both paths end in bind. bind looks
 * up every required id in a fixed order and stops at the first one it cannot find, throwing with
 * that id's resource name. Two of the children are included layouts, and they are wrapped in their
 * own binding classes instead of being stored as plain views.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.weltero.common.weight.FullCircleInfo;
import com.weltero.common.weight.MyShowValue;
import com.weltero.common.weight.tablayout.CommonTabLayout;
import com.weltero.health.R;

/**
 * Once an instance exists, every public field holds a non-null view or nested binding, because
 * bind is the only place that calls the private constructor and it refuses to build one while any
 * lookup result is null.
 */
public final class FragXtangBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final TextView compareTv;

  @NonNull
  public final FrameLayout flChartLayout;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final ImageView ivXtangIntro;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llExpireTime;

  @NonNull
  public final MyShowValue mAvg;

  @NonNull
  public final BarChart mBarChart;

  @NonNull
  public final ConstraintLayout mConst;

  @NonNull
  public final LinearLayout mConstBottom;

  @NonNull
  public final RadioButton mDay;

  @NonNull
  public final TextView mDescMax;

  @NonNull
  public final TextView mDescMin;

  @NonNull
  public final FrameLayout mFl;

  @NonNull
  public final FullCircleInfo mFull;

  @NonNull
  public final RadioGroup mGroup;

  @NonNull
  public final LineChart mLineChart;

  @NonNull
  public final MyShowValue mLow;

  @NonNull
  public final MyShowValue mMax;

  @NonNull
  public final RadioButton mMonth;

  /**
   * This field holds a binding for the included layout found under mOrganView, not the view
   * itself; its children are reached through this object's own fields.
   */
  @NonNull
  public final OrganViewXtBinding mOrganView;

  @NonNull
  public final TextView mTip;

  @NonNull
  public final TextView mTvDynamicBloodSugar;

  @NonNull
  public final TextView mTvExpireTime;

  @NonNull
  public final TextView mTvGlycosylated;

  @NonNull
  public final TextView mTvOper;

  @NonNull
  public final TextView mTvTime;

  @NonNull
  public final RadioButton mWeek;

  @NonNull
  public final RadioButton mYear;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvHideDate;

  @NonNull
  public final TextView tvModelingExplain;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvServiceIntroduction;

  @NonNull
  public final TextView tvShowDate;

  @NonNull
  public final TextView tvTestTime;

  @NonNull
  public final TextView tvXinLv;

  @NonNull
  public final TextView tvXinLvOverdue;

  @NonNull
  public final TextView tvXueTangTitle;

  /**
   * Like mOrganView, this is a nested binding wrapping the view found under view_none_data, so the
   * included layout's children are reached through it.
   */
  @NonNull
  public final ViewStatementNoneDataBinding viewNoneData;

  @NonNull
  public final ImageView zhexianTv;

  @NonNull
  public final ImageView zhuzhuanTv;

  /**
   * The constructor is private and only stores its arguments, so the null and type checks in bind
   * are the only guard on what ends up in these fields.
   */
  private FragXtangBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonTabLayout commonTabLayout, @NonNull TextView compareTv,
      @NonNull FrameLayout flChartLayout, @NonNull ImageView ivPosition,
      @NonNull ImageView ivXtangIntro, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llExpireTime, @NonNull MyShowValue mAvg, @NonNull BarChart mBarChart,
      @NonNull ConstraintLayout mConst, @NonNull LinearLayout mConstBottom,
      @NonNull RadioButton mDay, @NonNull TextView mDescMax, @NonNull TextView mDescMin,
      @NonNull FrameLayout mFl, @NonNull FullCircleInfo mFull, @NonNull RadioGroup mGroup,
      @NonNull LineChart mLineChart, @NonNull MyShowValue mLow, @NonNull MyShowValue mMax,
      @NonNull RadioButton mMonth, @NonNull OrganViewXtBinding mOrganView, @NonNull TextView mTip,
      @NonNull TextView mTvDynamicBloodSugar, @NonNull TextView mTvExpireTime,
      @NonNull TextView mTvGlycosylated, @NonNull TextView mTvOper, @NonNull TextView mTvTime,
      @NonNull RadioButton mWeek, @NonNull RadioButton mYear, @NonNull TextView tvAfter,
      @NonNull TextView tvHideDate, @NonNull TextView tvModelingExplain,
      @NonNull TextView tvOpen, @NonNull TextView tvProfession, @NonNull TextView tvRenew,
      @NonNull TextView tvServiceIntroduction, @NonNull TextView tvShowDate,
      @NonNull TextView tvTestTime, @NonNull TextView tvXinLv, @NonNull TextView tvXinLvOverdue,
      @NonNull TextView tvXueTangTitle, @NonNull ViewStatementNoneDataBinding viewNoneData,
      @NonNull ImageView zhexianTv, @NonNull ImageView zhuzhuanTv) {
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
    this.compareTv = compareTv;
    this.flChartLayout = flChartLayout;
    this.ivPosition = ivPosition;
    this.ivXtangIntro = ivXtangIntro;
    this.llButton = llButton;
    this.llExpireTime = llExpireTime;
    this.mAvg = mAvg;
    this.mBarChart = mBarChart;
    this.mConst = mConst;
    this.mConstBottom = mConstBottom;
    this.mDay = mDay;
    this.mDescMax = mDescMax;
    this.mDescMin = mDescMin;
    this.mFl = mFl;
    this.mFull = mFull;
    this.mGroup = mGroup;
    this.mLineChart = mLineChart;
    this.mLow = mLow;
    this.mMax = mMax;
    this.mMonth = mMonth;
    this.mOrganView = mOrganView;
    this.mTip = mTip;
    this.mTvDynamicBloodSugar = mTvDynamicBloodSugar;
    this.mTvExpireTime = mTvExpireTime;
    this.mTvGlycosylated = mTvGlycosylated;
    this.mTvOper = mTvOper;
    this.mTvTime = mTvTime;
    this.mWeek = mWeek;
    this.mYear = mYear;
    this.tvAfter = tvAfter;
    this.tvHideDate = tvHideDate;
    this.tvModelingExplain = tvModelingExplain;
    this.tvOpen = tvOpen;
    this.tvProfession = tvProfession;
    this.tvRenew = tvRenew;
    this.tvServiceIntroduction = tvServiceIntroduction;
    this.tvShowDate = tvShowDate;
    this.tvTestTime = tvTestTime;
    this.tvXinLv = tvXinLv;
    this.tvXinLvOverdue = tvXinLvOverdue;
    this.tvXueTangTitle = tvXueTangTitle;
    this.viewNoneData = viewNoneData;
    this.zhexianTv = zhexianTv;
    this.zhuzhuanTv = zhuzhuanTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The same root instance is returned on every call; no lookup or inflation happens here.
    return rootView;
  }

  @NonNull
  public static FragXtangBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater has no container to resolve the root's layout_
    // attributes against, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragXtangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent supply layout parameters
    // for the root, while adding the view stays under this method's control in the next step.
    View root = inflater.inflate(R.layout.frag_xtang, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent the addView call
    // below throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish here, so an inflated layout that lacks a required id fails in
    // bind with the same exception as a caller-supplied root.
    return bind(root);
  }

  @NonNull
  public static FragXtangBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return statement and
    // landing on the code after the block, where id still holds the id that was not found. The
    // block is left normally only by the return, so reaching the code after it always means a
    // missing view.
    missingId: {
      // The id is stored before each lookup so that when a break happens, the variable names the
      // view that failed rather than an earlier one that succeeded.
      id = R.id.commonTabLayout;
      // ViewBindings.findChildViewById searches below rootView for a view with this id and returns
      // null when none exists; the result is assigned to the declared type without an explicit
      // cast.
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        // Lookups run in field order and stop at the first null, so if both compare_tv and mTip
        // were missing, only compare_tv would be reported.
        break missingId;
      }

      id = R.id.compare_tv;
      TextView compareTv = ViewBindings.findChildViewById(rootView, id);
      if (compareTv == null) {
        break missingId;
      }

      id = R.id.flChartLayout;
      FrameLayout flChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (flChartLayout == null) {
        break missingId;
      }

      id = R.id.ivPosition;
      ImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.iv_xtang_intro;
      ImageView ivXtangIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivXtangIntro == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llExpireTime;
      LinearLayout llExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (llExpireTime == null) {
        break missingId;
      }

      id = R.id.mAvg;
      MyShowValue mAvg = ViewBindings.findChildViewById(rootView, id);
      if (mAvg == null) {
        break missingId;
      }

      id = R.id.mBarChart;
      BarChart mBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mBarChart == null) {
        break missingId;
      }

      id = R.id.mConst;
      ConstraintLayout mConst = ViewBindings.findChildViewById(rootView, id);
      if (mConst == null) {
        break missingId;
      }

      id = R.id.mConstBottom;
      LinearLayout mConstBottom = ViewBindings.findChildViewById(rootView, id);
      if (mConstBottom == null) {
        break missingId;
      }

      id = R.id.mDay;
      RadioButton mDay = ViewBindings.findChildViewById(rootView, id);
      if (mDay == null) {
        break missingId;
      }

      id = R.id.mDescMax;
      TextView mDescMax = ViewBindings.findChildViewById(rootView, id);
      if (mDescMax == null) {
        break missingId;
      }

      id = R.id.mDescMin;
      TextView mDescMin = ViewBindings.findChildViewById(rootView, id);
      if (mDescMin == null) {
        break missingId;
      }

      id = R.id.mFl;
      FrameLayout mFl = ViewBindings.findChildViewById(rootView, id);
      if (mFl == null) {
        break missingId;
      }

      id = R.id.mFull;
      FullCircleInfo mFull = ViewBindings.findChildViewById(rootView, id);
      if (mFull == null) {
        break missingId;
      }

      id = R.id.mGroup;
      RadioGroup mGroup = ViewBindings.findChildViewById(rootView, id);
      if (mGroup == null) {
        break missingId;
      }

      id = R.id.mLineChart;
      LineChart mLineChart = ViewBindings.findChildViewById(rootView, id);
      if (mLineChart == null) {
        break missingId;
      }

      id = R.id.mLow;
      MyShowValue mLow = ViewBindings.findChildViewById(rootView, id);
      if (mLow == null) {
        break missingId;
      }

      id = R.id.mMax;
      MyShowValue mMax = ViewBindings.findChildViewById(rootView, id);
      if (mMax == null) {
        break missingId;
      }

      id = R.id.mMonth;
      RadioButton mMonth = ViewBindings.findChildViewById(rootView, id);
      if (mMonth == null) {
        break missingId;
      }

      id = R.id.mOrganView;
      // This id points at an included layout, so the lookup only needs a plain View; the typed
      // children come from wrapping it on the next line.
      View mOrganView = ViewBindings.findChildViewById(rootView, id);
      if (mOrganView == null) {
        break missingId;
      }
      // The nested bind call receives the found view as its own root and resolves that layout's
      // children from there.
      OrganViewXtBinding binding_mOrganView = OrganViewXtBinding.bind(mOrganView);

      id = R.id.mTip;
      TextView mTip = ViewBindings.findChildViewById(rootView, id);
      if (mTip == null) {
        break missingId;
      }

      id = R.id.mTvDynamicBloodSugar;
      TextView mTvDynamicBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (mTvDynamicBloodSugar == null) {
        break missingId;
      }

      id = R.id.mTvExpireTime;
      TextView mTvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvExpireTime == null) {
        break missingId;
      }

      id = R.id.mTvGlycosylated;
      TextView mTvGlycosylated = ViewBindings.findChildViewById(rootView, id);
      if (mTvGlycosylated == null) {
        break missingId;
      }

      id = R.id.mTvOper;
      TextView mTvOper = ViewBindings.findChildViewById(rootView, id);
      if (mTvOper == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView mTvTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvTime == null) {
        break missingId;
      }

      id = R.id.mWeek;
      RadioButton mWeek = ViewBindings.findChildViewById(rootView, id);
      if (mWeek == null) {
        break missingId;
      }

      id = R.id.mYear;
      RadioButton mYear = ViewBindings.findChildViewById(rootView, id);
      if (mYear == null) {
        break missingId;
      }

      id = R.id.tvAfter;
      TextView tvAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tvHideDate;
      TextView tvHideDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHideDate == null) {
        break missingId;
      }

      id = R.id.tvModelingExplain;
      TextView tvModelingExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvModelingExplain == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvProfession;
      TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.tvRenew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tvServiceIntroduction;
      TextView tvServiceIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceIntroduction == null) {
        break missingId;
      }

      id = R.id.tvShowDate;
      TextView tvShowDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDate == null) {
        break missingId;
      }

      id = R.id.tvTestTime;
      TextView tvTestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime == null) {
        break missingId;
      }

      id = R.id.tvXinLv;
      TextView tvXinLv = ViewBindings.findChildViewById(rootView, id);
      if (tvXinLv == null) {
        break missingId;
      }

      id = R.id.tvXinLvOverdue;
      TextView tvXinLvOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvXinLvOverdue == null) {
        break missingId;
      }

      id = R.id.tvXueTangTitle;
      TextView tvXueTangTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvXueTangTitle == null) {
        break missingId;
      }

      id = R.id.view_none_data;
      // As with mOrganView, the included layout is fetched as a plain View and handed to its own
      // binding class next.
      View viewNoneData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoneData == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups run, so its own bind work
      // happens even if a later id such as zhuzhuan_tv turns out to be missing.
      ViewStatementNoneDataBinding binding_viewNoneData = ViewStatementNoneDataBinding.bind(viewNoneData);

      id = R.id.zhexian_tv;
      ImageView zhexianTv = ViewBindings.findChildViewById(rootView, id);
      if (zhexianTv == null) {
        break missingId;
      }

      id = R.id.zhuzhuan_tv;
      ImageView zhuzhuanTv = ViewBindings.findChildViewById(rootView, id);
      if (zhuzhuanTv == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView here, so a root of any other type throws
      // ClassCastException even after every child lookup succeeded. The arguments follow the
      // constructor's parameter order, with the nested bindings passed in place of the raw views
      // found for mOrganView and view_none_data.
      return new FragXtangBinding((NestedScrollView) rootView, commonTabLayout, compareTv,
          flChartLayout, ivPosition, ivXtangIntro, llButton, llExpireTime, mAvg, mBarChart, mConst,
          mConstBottom, mDay, mDescMax, mDescMin, mFl, mFull, mGroup, mLineChart, mLow, mMax,
          mMonth, binding_mOrganView, mTip, mTvDynamicBloodSugar, mTvExpireTime, mTvGlycosylated,
          mTvOper, mTvTime, mWeek, mYear, tvAfter, tvHideDate, tvModelingExplain, tvOpen,
          tvProfession, tvRenew, tvServiceIntroduction, tvShowDate, tvTestTime, tvXinLv,
          tvXinLvOverdue, tvXueTangTitle, binding_viewNoneData, zhexianTv, zhuzhuanTv);
    }
    // Converts the numeric ID into its resource name so the message names the view, for example
    // "Missing required view with ID: com.weltero.health:id/mTip".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for a missing view, so a caller that wants to recover from a
    // layout lacking one of these ids has to catch that type around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
