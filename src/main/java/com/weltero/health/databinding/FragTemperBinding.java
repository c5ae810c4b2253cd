/*
 * Binds the views of the frag_temper layout to final fields: the tab layout, a bar chart and a
 * line chart, four RadioButtons and a RadioGroup, MyShowValue and FullCircleInfo displays, text
 * and image views, and the included no-data layout. The two inflate methods inflate that layout
 * and end in bind, which also accepts a root that was inflated elsewhere. bind resolves the ids
 * one by one in a fixed order and stops at the first missing one with a NullPointerException
 * naming it. Only when every lookup succeeds does it pass all the views to the private
 * constructor, so every field of a built instance is set. Adding a required view therefore needs a
 * matching lookup, field and constructor argument.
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

/**
 * The private constructor makes bind the only way to get an instance; each field is final and
 * assigned once.
 */
public final class FragTemperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final TextView compareTv;

  @NonNull
  public final FrameLayout flChartLayout;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final LinearLayout layoutOrgan;

  /**
   * mAvg, mLow and mMax share the MyShowValue type and differ only by the ids bind used to find
   * them.
   */
  @NonNull
  public final MyShowValue mAvg;

  @NonNull
  public final BarChart mBarChart;

  @NonNull
  public final ConstraintLayout mConst;

  @NonNull
  public final LinearLayout mConstBottom;

  /**
   * mDay, mWeek, mMonth and mYear are separate fields; this class neither links them to mGroup nor
   * checks any of them.
   */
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

  /**
   * Both a BarChart and a LineChart are bound, and this class sets neither one's visibility or
   * data.
   */
  @NonNull
  public final LineChart mLineChart;

  @NonNull
  public final MyShowValue mLow;

  @NonNull
  public final MyShowValue mMax;

  @NonNull
  public final RadioButton mMonth;

  @NonNull
  public final TextView mTip;

  @NonNull
  public final TextView mTvTime;

  @NonNull
  public final RadioButton mWeek;

  @NonNull
  public final RadioButton mYear;

  @NonNull
  public final TextView msgTips;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvFirstValue;

  @NonNull
  public final TextView tvHideDate;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvSecondName;

  @NonNull
  public final TextView tvSecondValue;

  @NonNull
  public final TextView tvShowDate;

  @NonNull
  public final TextView tvTemperTitle;

  @NonNull
  public final TextView tvTestTime;

  @NonNull
  public final TextView tvXinLv;

  /**
   * Typed as the included layout's binding, built from the view found under view_none_data.
   */
  @NonNull
  public final ViewStatementNoneDataBinding viewNoneData;

  @NonNull
  public final ImageView zhexianTv;

  @NonNull
  public final ImageView zhuzhuanTv;

  /**
   * The order of the arguments must match the call in bind exactly. Many parameters share a type
   * (TextView, ImageView, RadioButton, MyShowValue), so a swapped pair still compiles and points a
   * field at the wrong view.
   */
  private FragTemperBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTabLayout commonTabLayout, @NonNull TextView compareTv,
      @NonNull FrameLayout flChartLayout, @NonNull ImageView ivFirst, @NonNull ImageView ivPosition,
      @NonNull ImageView ivSecond, @NonNull LinearLayout layoutOrgan, @NonNull MyShowValue mAvg,
      @NonNull BarChart mBarChart, @NonNull ConstraintLayout mConst,
      @NonNull LinearLayout mConstBottom, @NonNull RadioButton mDay, @NonNull TextView mDesc,
      @NonNull FrameLayout mFl, @NonNull FullCircleInfo mFull, @NonNull RadioGroup mGroup,
      @NonNull LineChart mLineChart, @NonNull MyShowValue mLow, @NonNull MyShowValue mMax,
      @NonNull RadioButton mMonth, @NonNull TextView mTip, @NonNull TextView mTvTime,
      @NonNull RadioButton mWeek, @NonNull RadioButton mYear, @NonNull TextView msgTips,
      @NonNull TextView tvFirstName, @NonNull TextView tvFirstValue,
      @NonNull TextView tvHideDate, @NonNull TextView tvProfession, @NonNull TextView tvSecondName,
      @NonNull TextView tvSecondValue, @NonNull TextView tvShowDate,
      @NonNull TextView tvTemperTitle, @NonNull TextView tvTestTime, @NonNull TextView tvXinLv,
      @NonNull ViewStatementNoneDataBinding viewNoneData, @NonNull ImageView zhexianTv,
      @NonNull ImageView zhuzhuanTv) {
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
    this.compareTv = compareTv;
    this.flChartLayout = flChartLayout;
    this.ivFirst = ivFirst;
    this.ivPosition = ivPosition;
    this.ivSecond = ivSecond;
    this.layoutOrgan = layoutOrgan;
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
    this.mTip = mTip;
    this.mTvTime = mTvTime;
    this.mWeek = mWeek;
    this.mYear = mYear;
    this.msgTips = msgTips;
    this.tvFirstName = tvFirstName;
    this.tvFirstValue = tvFirstValue;
    this.tvHideDate = tvHideDate;
    this.tvProfession = tvProfession;
    this.tvSecondName = tvSecondName;
    this.tvSecondValue = tvSecondValue;
    this.tvShowDate = tvShowDate;
    this.tvTemperTitle = tvTemperTitle;
    this.tvTestTime = tvTestTime;
    this.tvXinLv = tvXinLv;
    this.viewNoneData = viewNoneData;
    this.zhexianTv = zhexianTv;
    this.zhuzhuanTv = zhuzhuanTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root bind was given, typed as RelativeLayout after the cast in bind.
    return rootView;
  }

  @NonNull
  public static FragTemperBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTemperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; a given parent only supplies layout params for
    // the root. With attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.frag_temper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTemperBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // This is the first lookup, so a missing tab layout reports R.id.commonTabLayout and nothing
      // else is searched.
      id = R.id.commonTabLayout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      // Snake-case ids such as compare_tv map to camelCase fields; the lookup must use the R.id
      // name, not the field name.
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

      id = R.id.iv_first;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.ivPosition;
      ImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.iv_second;
      ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.layout_organ;
      LinearLayout layoutOrgan = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrgan == null) {
        break missingId;
      }

      id = R.id.mAvg;
      // Custom types such as MyShowValue are matched by cast, so a view of another type under this
      // id throws ClassCastException on assignment instead of reaching the null check.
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

      id = R.id.msgTips;
      TextView msgTips = ViewBindings.findChildViewById(rootView, id);
      if (msgTips == null) {
        break missingId;
      }

      id = R.id.tv_firstName;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tv_firstValue;
      TextView tvFirstValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstValue == null) {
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

      id = R.id.tv_secondName;
      TextView tvSecondName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondName == null) {
        break missingId;
      }

      id = R.id.tv_secondValue;
      TextView tvSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondValue == null) {
        break missingId;
      }

      id = R.id.tvShowDate;
      TextView tvShowDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDate == null) {
        break missingId;
      }

      id = R.id.tvTemperTitle;
      TextView tvTemperTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperTitle == null) {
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
      View viewNoneData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoneData == null) {
        break missingId;
      }
      // Built as soon as the include's root is found, before zhexian_tv and zhuzhuan_tv are looked
      // up, so anything this nested bind throws surfaces before those two checks.
      ViewStatementNoneDataBinding binding_viewNoneData = ViewStatementNoneDataBinding.bind(viewNoneData);

      // These two lookups follow the include, in field order; a missing zhexian_tv stops the
      // lookups here with id set to R.id.zhexian_tv.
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

      // Reached only after all 38 lookups pass; the cast throws ClassCastException if the layout
      // root is of another type.
      return new FragTemperBinding((RelativeLayout) rootView, commonTabLayout, compareTv,
          flChartLayout, ivFirst, ivPosition, ivSecond, layoutOrgan, mAvg, mBarChart, mConst,
          mConstBottom, mDay, mDesc, mFl, mFull, mGroup, mLineChart, mLow, mMax, mMonth, mTip,
          mTvTime, mWeek, mYear, msgTips, tvFirstName, tvFirstValue, tvHideDate, tvProfession,
          tvSecondName, tvSecondValue, tvShowDate, tvTemperTitle, tvTestTime, tvXinLv,
          binding_viewNoneData, zhexianTv, zhuzhuanTv);
    }
    // id still holds the last id tried, which is the one that failed. For example, if mLineChart
    // is missing, the 16 lookups before it succeed and the message ends with mLineChart's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
