/*
 * Gives typed, non-null access to the views of the frag_xy layout. Callers either inflate the
 * layout, which hands the new root to bind, or call bind on a root that is already inflated. bind
 * looks up each required id in a fixed order and wraps the two included sub-layouts in their own
 * binding objects. It then passes everything to the private constructor, so a returned instance
 * holds every view, and if any id is absent it throws instead of returning. getRoot returns the
 * RelativeLayout that bind cast the root to.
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.weltero.common.weight.FullCircleInfo;
import com.weltero.common.weight.MyShowValue;
import com.weltero.common.weight.tablayout.CommonTabLayout;
import com.weltero.health.R;

public final class FragXyBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, held as a RelativeLayout; getRoot returns it, and every
   * other field was found by searching below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final TextView compareTv;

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
   * Not a plain view but a binding object, built in bind by passing the view found under id
   * mOrganView to OrganViewBinding.bind.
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

  /**
   * Also a binding object rather than a view, built in bind from the view found under id
   * view_none_data.
   */
  @NonNull
  public final ViewStatementNoneDataBinding viewNoneData;

  @NonNull
  public final ImageView zhexianTv;

  @NonNull
  public final ImageView zhuzhuanTv;

  /**
   * Private, so instances come only from bind, which has null-checked every argument before
   * calling; each final field is assigned exactly once here.
   */
  private FragXyBinding(@NonNull RelativeLayout rootView, @NonNull CommonTabLayout commonTabLayout,
      @NonNull TextView compareTv, @NonNull ImageView ivPosition, @NonNull MyShowValue mAvg,
      @NonNull BarChart mBarChart, @NonNull ConstraintLayout mConst,
      @NonNull LinearLayout mConstBottom, @NonNull RadioButton mDay, @NonNull TextView mDesc,
      @NonNull FrameLayout mFl, @NonNull FullCircleInfo mFull, @NonNull RadioGroup mGroup,
      @NonNull LineChart mLineChart, @NonNull MyShowValue mLow, @NonNull MyShowValue mMax,
      @NonNull RadioButton mMonth, @NonNull OrganViewBinding mOrganView, @NonNull TextView mTip,
      @NonNull TextView mTvTime, @NonNull RadioButton mWeek, @NonNull RadioButton mYear,
      @NonNull TextView tvHideDate, @NonNull TextView tvProfession, @NonNull TextView tvShowDate,
      @NonNull TextView tvTestTime, @NonNull TextView tvXinLv,
      @NonNull ViewStatementNoneDataBinding viewNoneData, @NonNull ImageView zhexianTv,
      @NonNull ImageView zhuzhuanTv) {
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
    this.compareTv = compareTv;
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
   * The return type is narrowed to RelativeLayout, so callers get the concrete root type without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragXyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not build layout params for the root from its layout_
    // attributes, and nothing is attached; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragXyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false and attaches below, so parent is used only to create the root's layout
    // params; when attachToParent is true parent must be non-null, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.frag_xy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown even
    // though the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragXyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before the lookup, so when a check fails, id already names the
    // missing view and no later ids are tried.
    missingId: {
      id = R.id.commonTabLayout;
      CommonTabLayout commonTabLayout = rootView.findViewById(id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.compare_tv;
      TextView compareTv = rootView.findViewById(id);
      if (compareTv == null) {
        break missingId;
      }

      id = R.id.ivPosition;
      ImageView ivPosition = rootView.findViewById(id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.mAvg;
      MyShowValue mAvg = rootView.findViewById(id);
      if (mAvg == null) {
        break missingId;
      }

      id = R.id.mBarChart;
      BarChart mBarChart = rootView.findViewById(id);
      if (mBarChart == null) {
        break missingId;
      }

      id = R.id.mConst;
      ConstraintLayout mConst = rootView.findViewById(id);
      if (mConst == null) {
        break missingId;
      }

      id = R.id.mConstBottom;
      LinearLayout mConstBottom = rootView.findViewById(id);
      if (mConstBottom == null) {
        break missingId;
      }

      id = R.id.mDay;
      RadioButton mDay = rootView.findViewById(id);
      if (mDay == null) {
        break missingId;
      }

      id = R.id.mDesc;
      TextView mDesc = rootView.findViewById(id);
      if (mDesc == null) {
        break missingId;
      }

      id = R.id.mFl;
      FrameLayout mFl = rootView.findViewById(id);
      if (mFl == null) {
        break missingId;
      }

      id = R.id.mFull;
      FullCircleInfo mFull = rootView.findViewById(id);
      if (mFull == null) {
        break missingId;
      }

      id = R.id.mGroup;
      RadioGroup mGroup = rootView.findViewById(id);
      if (mGroup == null) {
        break missingId;
      }

      id = R.id.mLineChart;
      LineChart mLineChart = rootView.findViewById(id);
      if (mLineChart == null) {
        break missingId;
      }

      id = R.id.mLow;
      MyShowValue mLow = rootView.findViewById(id);
      if (mLow == null) {
        break missingId;
      }

      id = R.id.mMax;
      MyShowValue mMax = rootView.findViewById(id);
      if (mMax == null) {
        break missingId;
      }

      id = R.id.mMonth;
      RadioButton mMonth = rootView.findViewById(id);
      if (mMonth == null) {
        break missingId;
      }

      id = R.id.mOrganView;
      View mOrganView = rootView.findViewById(id);
      if (mOrganView == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before the remaining lookups;
      // if a later view is missing, the throw discards it.
      OrganViewBinding binding_mOrganView = OrganViewBinding.bind(mOrganView);

      id = R.id.mTip;
      TextView mTip = rootView.findViewById(id);
      if (mTip == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView mTvTime = rootView.findViewById(id);
      if (mTvTime == null) {
        break missingId;
      }

      id = R.id.mWeek;
      RadioButton mWeek = rootView.findViewById(id);
      if (mWeek == null) {
        break missingId;
      }

      id = R.id.mYear;
      RadioButton mYear = rootView.findViewById(id);
      if (mYear == null) {
        break missingId;
      }

      id = R.id.tvHideDate;
      TextView tvHideDate = rootView.findViewById(id);
      if (tvHideDate == null) {
        break missingId;
      }

      id = R.id.tvProfession;
      TextView tvProfession = rootView.findViewById(id);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.tvShowDate;
      TextView tvShowDate = rootView.findViewById(id);
      if (tvShowDate == null) {
        break missingId;
      }

      id = R.id.tvTestTime;
      TextView tvTestTime = rootView.findViewById(id);
      if (tvTestTime == null) {
        break missingId;
      }

      id = R.id.tvXinLv;
      TextView tvXinLv = rootView.findViewById(id);
      if (tvXinLv == null) {
        break missingId;
      }

      id = R.id.view_none_data;
      View viewNoneData = rootView.findViewById(id);
      if (viewNoneData == null) {
        break missingId;
      }
      ViewStatementNoneDataBinding binding_viewNoneData = ViewStatementNoneDataBinding.bind(viewNoneData);

      id = R.id.zhexian_tv;
      ImageView zhexianTv = rootView.findViewById(id);
      if (zhexianTv == null) {
        break missingId;
      }

      id = R.id.zhuzhuan_tv;
      ImageView zhuzhuanTv = rootView.findViewById(id);
      if (zhuzhuanTv == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed and requires the layout root to be a
      // RelativeLayout, otherwise ClassCastException; arguments follow the constructor's parameter
      // order, with the two nested bindings in place of the raw views.
      return new FragXyBinding((RelativeLayout) rootView, commonTabLayout, compareTv, ivPosition,
          mAvg, mBarChart, mConst, mConstBottom, mDay, mDesc, mFl, mFull, mGroup, mLineChart, mLow,
          mMax, mMonth, binding_mOrganView, mTip, mTvTime, mWeek, mYear, tvHideDate, tvProfession,
          tvShowDate, tvTestTime, tvXinLv, binding_viewNoneData, zhexianTv, zhuzhuanTv);
    }
    // Reached only through a break. Example: if mDay and mDesc were found but mFl was not, id
    // holds R.id.mFl and the message ends with its resource name in package:id/mFl form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
