/*
 * Gives typed access to the frag_xl layout: a RelativeLayout root, 29 child views, and two
 * children wrapped in their own binding classes. Both inflate overloads funnel into bind, which
 * can also be called on a root inflated elsewhere. bind resolves 31 ids in a fixed order and
 * either builds the instance with every field set or throws a NullPointerException naming the
 * first id it could not resolve. For mOrganView and viewNoneData it finds the child by id and
 * wraps it with that class's own bind, so callers reach those parts through the returned binding
 * objects.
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

public final class FragXlBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed RelativeLayout because bind casts the view it is given only
   * after every child lookup passes, so a root of another type raises a ClassCastException at that
   * final step.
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
  public final MyShowValue mMax;

  @NonNull
  public final MyShowValue mMin;

  @NonNull
  public final RadioButton mMonth;

  /**
   * Holds a binding object, not a view. bind finds the child with id mOrganView and passes it to
   * OrganViewBinding.bind, and the result is stored here.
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
  public final TextView tvHideDate;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvShowDate;

  @NonNull
  public final TextView tvTestTime;

  @NonNull
  public final TextView tvXinLv;

  @NonNull
  public final TextView tvXinLvTitle;

  /**
   * Built the same way as mOrganView, from the child with id view_none_data. The field name is the
   * camel-case form of that id.
   */
  @NonNull
  public final ViewStatementNoneDataBinding viewNoneData;

  @NonNull
  public final ImageView zhexianTv;

  @NonNull
  public final ImageView zhuzhuanTv;

  /**
   * Private, and bind is its only caller. Every argument has already been null-checked by then,
   * and the two binding arguments are already wrapped.
   */
  private FragXlBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTabLayout commonTabLayout, @NonNull TextView compareTv,
      @NonNull FrameLayout flChartLayout, @NonNull ImageView ivPosition, @NonNull MyShowValue mAvg,
      @NonNull BarChart mBarChart, @NonNull ConstraintLayout mConst,
      @NonNull LinearLayout mConstBottom, @NonNull RadioButton mDay, @NonNull TextView mDesc,
      @NonNull FrameLayout mFl, @NonNull FullCircleInfo mFull, @NonNull RadioGroup mGroup,
      @NonNull LineChart mLineChart, @NonNull MyShowValue mMax, @NonNull MyShowValue mMin,
      @NonNull RadioButton mMonth, @NonNull OrganViewBinding mOrganView, @NonNull TextView mTip,
      @NonNull TextView mTvTime, @NonNull RadioButton mWeek, @NonNull RadioButton mYear,
      @NonNull TextView tvHideDate, @NonNull TextView tvProfession, @NonNull TextView tvShowDate,
      @NonNull TextView tvTestTime, @NonNull TextView tvXinLv, @NonNull TextView tvXinLvTitle,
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
    this.mMax = mMax;
    this.mMin = mMin;
    this.mMonth = mMonth;
    this.mOrganView = mOrganView;
    this.mTip = mTip;
    this.mTvTime = mTvTime;
    this.mWeek = mWeek;
    this.mYear = mYear;
    this.tvHideDate = tvHideDate;
    this.tvProfession = tvProfession;
    this.tvShowDate = tvShowDate;
    this.tvTestTime = tvTestTime;
    this.tvXinLv = tvXinLv;
    this.tvXinLvTitle = tvXinLvTitle;
    this.viewNoneData = viewNoneData;
    this.zhexianTv = zhexianTv;
    this.zhuzhuanTv = zhuzhuanTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragXlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a container and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragXlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value of inflate as the layout root instead of parent, which
    // bind requires, while parent still provides layout params. Attaching is then done by addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_xl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragXlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    // Leaving this block by break skips the return and reaches the throw, with id holding the id
    // of the lookup that just failed. For example, if mDesc is absent, the nine earlier lookups
    // succeed, id is R.id.mDesc at the break, and the message names that resource.
    missingId: {
      id = R.id.commonTabLayout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      // Several ids here use underscores (compare_tv, view_none_data, zhexian_tv, zhuzhuan_tv)
      // while the fields use camel case. An id renamed in the layout must therefore be renamed in
      // its R.id reference here, or the lookup no longer compiles.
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

      id = R.id.mMax;
      MyShowValue mMax = ViewBindings.findChildViewById(rootView, id);
      if (mMax == null) {
        break missingId;
      }

      id = R.id.mMin;
      MyShowValue mMin = ViewBindings.findChildViewById(rootView, id);
      if (mMin == null) {
        break missingId;
      }

      id = R.id.mMonth;
      RadioButton mMonth = ViewBindings.findChildViewById(rootView, id);
      if (mMonth == null) {
        break missingId;
      }

      id = R.id.mOrganView;
      // Typed as plain View because it is not stored. It goes straight to OrganViewBinding.bind,
      // and only the returned binding reaches the constructor.
      View mOrganView = ViewBindings.findChildViewById(rootView, id);
      if (mOrganView == null) {
        break missingId;
      }
      // Runs in lookup order, before mTip and the later ids are checked. Whatever it returns is
      // the value stored in mOrganView.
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

      id = R.id.tvXinLvTitle;
      TextView tvXinLvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvXinLvTitle == null) {
        break missingId;
      }

      id = R.id.view_none_data;
      View viewNoneData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoneData == null) {
        break missingId;
      }
      // Same wrapping as for mOrganView: only binding_viewNoneData is kept and handed to the
      // constructor as viewNoneData, never the raw view.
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

      // Reached only after all 31 lookups succeed and both nested binds return. The argument order
      // must match the constructor's parameter list, because several neighbours share a type (the
      // four RadioButtons, the three MyShowValue views) and a swap between them would still
      // compile.
      return new FragXlBinding((RelativeLayout) rootView, commonTabLayout, compareTv, flChartLayout,
          ivPosition, mAvg, mBarChart, mConst, mConstBottom, mDay, mDesc, mFl, mFull, mGroup,
          mLineChart, mMax, mMin, mMonth, binding_mOrganView, mTip, mTvTime, mWeek, mYear,
          tvHideDate, tvProfession, tvShowDate, tvTestTime, tvXinLv, tvXinLvTitle,
          binding_viewNoneData, zhexianTv, zhuzhuanTv);
    }
    // getResourceName maps the failed integer id to its full resource name. For example, if only
    // the last lookup fails, the message carries the name of R.id.zhuzhuan_tv rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
