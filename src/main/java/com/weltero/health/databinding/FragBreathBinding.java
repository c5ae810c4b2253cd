/*
 * Holds direct references to every view in the frag_breath layout that has an id, so screen code
 * can reach its charts, tabs, radio buttons and text views without repeated lookups. Callers get
 * an instance through inflate, which inflates the layout and hands the root to bind, or they call
 * bind directly on a view that is already inflated. bind resolves the ids one after another and
 * either returns a fully populated instance or throws, so no field of a returned instance is null.
 * Two included sub-layouts are exposed as binding objects of their own instead of as plain views.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.weltero.common.weight.FullCircleInfo;
import com.weltero.common.weight.MyShowValue;
import com.weltero.common.weight.tablayout.CommonTabLayout;
import com.weltero.health.R;

public final class FragBreathBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it typed as RelativeLayout
   * instead of View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final TextView compareTv;

  @NonNull
  public final FrameLayout flChartLayout;

  @NonNull
  public final ImageView ivPosition;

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
  public final TextView mDesc;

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
   * Holds a binding object rather than a View: bind finds the included layout's root by id and
   * wraps it with OrganViewBinding.bind, so that layout's children are reached through this
   * object.
   */
  @NonNull
  public final OrganViewBinding mOrganView;

  @NonNull
  public final TextView mTip;

  @NonNull
  public final TextView mTvTime;

  @NonNull
  public final RadioButton mWeek;

  @NonNull
  public final RadioButton mYear;

  @NonNull
  public final TextView tvBreathTitle;

  @NonNull
  public final TextView tvHideDate;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvShowDate;

  @NonNull
  public final TextView tvTestTime;

  @NonNull
  public final TextView tvXinLv;

  /**
   * Uses the same pattern as mOrganView: the view found under view_none_data is wrapped in a
   * ViewStatementNoneDataBinding.
   */
  @NonNull
  public final ViewStatementNoneDataBinding viewNoneData;

  @NonNull
  public final ImageView zhexianTv;

  @NonNull
  public final ImageView zhuzhuanTv;

  /**
   * Only stores the references and checks nothing. The non-null guarantee rests on bind, its
   * single caller, which passes the arguments in the same order as the fields are declared.
   */
  private FragBreathBinding(@NonNull RelativeLayout rootView, @NonNull CommonTabLayout commonTabLayout,
      @NonNull TextView compareTv, @NonNull FrameLayout flChartLayout, @NonNull ImageView ivPosition,
      @NonNull MyShowValue mAvg, @NonNull BarChart mBarChart, @NonNull ConstraintLayout mConst,
      @NonNull LinearLayout mConstBottom, @NonNull RadioButton mDay, @NonNull TextView mDesc,
      @NonNull FrameLayout mFl, @NonNull FullCircleInfo mFull, @NonNull RadioGroup mGroup,
      @NonNull LineChart mLineChart, @NonNull MyShowValue mLow, @NonNull MyShowValue mMax,
      @NonNull RadioButton mMonth, @NonNull OrganViewBinding mOrganView, @NonNull TextView mTip,
      @NonNull TextView mTvTime, @NonNull RadioButton mWeek, @NonNull RadioButton mYear,
      @NonNull TextView tvBreathTitle, @NonNull TextView tvHideDate, @NonNull TextView tvProfession,
      @NonNull TextView tvShowDate, @NonNull TextView tvTestTime, @NonNull TextView tvXinLv,
      @NonNull ViewStatementNoneDataBinding viewNoneData, @NonNull ImageView zhexianTv,
      @NonNull ImageView zhuzhuanTv) {
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
    this.compareTv = compareTv;
    this.flChartLayout = flChartLayout;
    this.ivPosition = ivPosition;
    this.mAvg = mAvg;
    this.mBarChart = mBarChart;
    this.mConst = mConst;
    this.mConstBottom = mConstBottom;
    this.mDay = mDay;
    this.mDesc = mDesc;
    this.mFl = mFl;
    this.mFull = mFull;
    this.mGroup = mGroup;
    this.mLineChart = mLineChart;
    this.mLow = mLow;
    this.mMax = mMax;
    this.mMonth = mMonth;
    this.mOrganView = mOrganView;
    this.mTip = mTip;
    this.mTvTime = mTvTime;
    this.mWeek = mWeek;
    this.mYear = mYear;
    this.tvBreathTitle = tvBreathTitle;
    this.tvHideDate = tvHideDate;
    this.tvProfession = tvProfession;
    this.tvShowDate = tvShowDate;
    this.tvTestTime = tvTestTime;
    this.tvXinLv = tvXinLv;
    this.viewNoneData = viewNoneData;
    this.zhexianTv = zhexianTv;
    this.zhuzhuanTv = zhuzhuanTv;
  }

  /**
   * Satisfies ViewBinding, and the RelativeLayout return type lets callers use layout-specific
   * methods without a cast. The same object is returned on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached and the inflater has no container from which to
   * build the root's layout parameters.
   */
  @NonNull
  public static FragBreathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBreathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToParent false even when the caller asks to attach.
    // Passing parent still lets the inflater build LayoutParams for the parent's type, and the
    // explicit addView below does the attaching. When attachToParent is true, parent must not be
    // null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.frag_breath, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required id is missing, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Looks up each required id in a fixed order inside the labeled block. The first lookup that
   * returns null breaks out, skipping the constructor, and falls through to the throw. For
   * example, if mGroup is absent, every id up to mFull is found, id is set to R.id.mGroup, the
   * lookup yields null, and the break leaves id holding that value for the message.
   */
  @NonNull
  public static FragBreathBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last assignment survives the break; this is
    // why each step sets id before its lookup.
    int id;
    missingId: {
      id = R.id.commonTabLayout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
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

      id = R.id.mDesc;
      TextView mDesc = ViewBindings.findChildViewById(rootView, id);
      if (mDesc == null) {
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
      // Fetched as a plain View and wrapped only after the null check, so OrganViewBinding.bind is
      // never given null.
      View mOrganView = ViewBindings.findChildViewById(rootView, id);
      if (mOrganView == null) {
        break missingId;
      }
      OrganViewBinding binding_mOrganView = OrganViewBinding.bind(mOrganView);

      id = R.id.mTip;
      TextView mTip = ViewBindings.findChildViewById(rootView, id);
      if (mTip == null) {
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

      id = R.id.tvBreathTitle;
      TextView tvBreathTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBreathTitle == null) {
        break missingId;
      }

      id = R.id.tvHideDate;
      TextView tvHideDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHideDate == null) {
        break missingId;
      }

      id = R.id.tvProfession;
      TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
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

      id = R.id.view_none_data;
      // Fetched as a plain View and then wrapped in its binding, the same way as mOrganView.
      View viewNoneData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoneData == null) {
        break missingId;
      }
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

      // The RelativeLayout cast comes only after every lookup has succeeded, so a layout with a
      // different root type fails with a ClassCastException only once all ids are present.
      return new FragBreathBinding((RelativeLayout) rootView, commonTabLayout, compareTv, flChartLayout,
          ivPosition, mAvg, mBarChart, mConst, mConstBottom, mDay, mDesc, mFl, mFull, mGroup, mLineChart,
          mLow, mMax, mMonth, binding_mOrganView, mTip, mTvTime, mWeek, mYear, tvBreathTitle, tvHideDate,
          tvProfession, tvShowDate, tvTestTime, tvXinLv, binding_viewNoneData, zhexianTv, zhuzhuanTv);
    }
    // Only the first missing id is reported, because later views were never looked up. The name
    // comes in package:type/entry form, for example "com.weltero.health:id/mDay".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than a null return, so callers never
    // receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
