/*
 * Holds typed references to the views of the frag_xya layout so callers reach them without
 * repeated id lookups. A caller either inflates the layout through one of the inflate methods,
 * which end in bind, or passes an already inflated root straight to bind. bind looks up each
 * required view by id in a fixed order, wraps the three included sub-layouts in their own binding
 * objects, and hands everything to the private constructor. The first id it cannot find stops the
 * lookup and is reported by resource name in a NullPointerException. The resulting object keeps
 * only final references and no other state.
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
import androidx.cardview.widget.CardView;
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
 * Instances come only from bind, since the constructor is private, so every field points at a view
 * found in the same inflated tree.
 */
public final class FragXyaBinding implements ViewBinding {
  /**
   * Outer view of the layout; bind casts the passed root to RelativeLayout, so a root of any other
   * type throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the included layout with id child, built by ChildXyaLayoutBinding.bind from the
   * view found under that id; that binding's own lookups run in the middle of this class's bind.
   */
  @NonNull
  public final ChildXyaLayoutBinding child;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final TextView compareTv;

  @NonNull
  public final FrameLayout flChartLayout;

  @NonNull
  public final MyShowValue mAvgDbp;

  @NonNull
  public final BarChart mBarChart;

  @NonNull
  public final LinearLayout mCOnst;

  @NonNull
  public final TextView mCardBlood;

  @NonNull
  public final CardView mCardBloodStudy;

  @NonNull
  public final ConstraintLayout mConst;

  @NonNull
  public final LinearLayout mConstBottom;

  /**
   * The four RadioButtons mDay, mWeek, mMonth and mYear are bound as separate fields next to
   * mGroup, so callers reach each button directly rather than through the group.
   */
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
  public final MyShowValue mLowDbp;

  @NonNull
  public final MyShowValue mMaxDbp;

  @NonNull
  public final RadioButton mMonth;

  /**
   * Holds the binding that OrganViewBinding.bind builds from the view with id mOrganView, not the
   * view itself.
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
  public final TextView tvDate;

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
  public final TextView tvXueYaTitle;

  @NonNull
  public final TextView tvXueYaUnit;

  /**
   * Binding for the view with id view_none_data; the field name drops the underscore of the
   * resource id.
   */
  @NonNull
  public final ViewStatementNoneDataBinding viewNoneData;

  @NonNull
  public final ImageView zhexianTv;

  @NonNull
  public final ImageView zhuzhuanTv;

  /**
   * Only stores the references and checks nothing, relying on bind having rejected every null
   * before the call. Arguments are passed positionally, so two of the same type given in swapped
   * order would compile but cross-wire the fields.
   */
  private FragXyaBinding(@NonNull RelativeLayout rootView, @NonNull ChildXyaLayoutBinding child,
      @NonNull CommonTabLayout commonTabLayout, @NonNull TextView compareTv,
      @NonNull FrameLayout flChartLayout, @NonNull MyShowValue mAvgDbp,
      @NonNull BarChart mBarChart, @NonNull LinearLayout mCOnst, @NonNull TextView mCardBlood,
      @NonNull CardView mCardBloodStudy, @NonNull ConstraintLayout mConst,
      @NonNull LinearLayout mConstBottom, @NonNull RadioButton mDay, @NonNull TextView mDescMax,
      @NonNull TextView mDescMin, @NonNull FrameLayout mFl, @NonNull FullCircleInfo mFull,
      @NonNull RadioGroup mGroup, @NonNull LineChart mLineChart, @NonNull MyShowValue mLowDbp,
      @NonNull MyShowValue mMaxDbp, @NonNull RadioButton mMonth, @NonNull OrganViewBinding mOrganView,
      @NonNull TextView mTip, @NonNull TextView mTvTime, @NonNull RadioButton mWeek,
      @NonNull RadioButton mYear, @NonNull TextView tvDate, @NonNull TextView tvHideDate,
      @NonNull TextView tvProfession, @NonNull TextView tvShowDate, @NonNull TextView tvTestTime,
      @NonNull TextView tvXinLv, @NonNull TextView tvXueYaTitle, @NonNull TextView tvXueYaUnit,
      @NonNull ViewStatementNoneDataBinding viewNoneData, @NonNull ImageView zhexianTv,
      @NonNull ImageView zhuzhuanTv) {
    this.rootView = rootView;
    this.child = child;
    this.commonTabLayout = commonTabLayout;
    this.compareTv = compareTv;
    this.flChartLayout = flChartLayout;
    this.mAvgDbp = mAvgDbp;
    this.mBarChart = mBarChart;
    this.mCOnst = mCOnst;
    this.mCardBlood = mCardBlood;
    this.mCardBloodStudy = mCardBloodStudy;
    this.mConst = mConst;
    this.mConstBottom = mConstBottom;
    this.mDay = mDay;
    this.mDescMax = mDescMax;
    this.mDescMin = mDescMin;
    this.mFl = mFl;
    this.mFull = mFull;
    this.mGroup = mGroup;
    this.mLineChart = mLineChart;
    this.mLowDbp = mLowDbp;
    this.mMaxDbp = mMaxDbp;
    this.mMonth = mMonth;
    this.mOrganView = mOrganView;
    this.mTip = mTip;
    this.mTvTime = mTvTime;
    this.mWeek = mWeek;
    this.mYear = mYear;
    this.tvDate = tvDate;
    this.tvHideDate = tvHideDate;
    this.tvProfession = tvProfession;
    this.tvShowDate = tvShowDate;
    this.tvTestTime = tvTestTime;
    this.tvXinLv = tvXinLv;
    this.tvXueYaTitle = tvXueYaTitle;
    this.tvXueYaUnit = tvXueYaUnit;
    this.viewNoneData = viewNoneData;
    this.zhexianTv = zhexianTv;
    this.zhuzhuanTv = zhuzhuanTv;
  }

  /**
   * Returns the RelativeLayout the layout inflated into, which is the view callers place on
   * screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragXyaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent supplies layout params during inflation, while the inflater is always told not
   * to attach, so the call returns the layout's own root rather than parent, which is the view
   * bind expects. When attachToParent is true the root is added with addView afterward, which
   * needs a non-null parent; the returned binding is the same either way.
   */
  @NonNull
  public static FragXyaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_xya, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and each stores its id in id first, so when one returns null
   * the break leaves id naming exactly that view. Example: if compare_tv is absent, child and
   * commonTabLayout succeed, id holds R.id.compare_tv at the break, and the exception message ends
   * with that id's resource name.
   */
  @NonNull
  public static FragXyaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break is the only way to reach the throw below; a full pass returns
    // from inside it.
    missingId: {
      id = R.id.child;
      // Included layouts are looked up as a plain View because their binding classes do their own
      // typing; ChildXyaLayoutBinding.bind can throw for its own missing views before any later id
      // here is checked.
      View child = ViewBindings.findChildViewById(rootView, id);
      if (child == null) {
        break missingId;
      }
      ChildXyaLayoutBinding childBinding = ChildXyaLayoutBinding.bind(child);

      id = R.id.commonTabLayout;
      // Typed lookups rely on the generic return type: the cast to the declared class happens at
      // assignment, so a view of another class under this id throws ClassCastException instead of
      // taking the missing-id path.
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

      id = R.id.mAvgDbp;
      MyShowValue mAvgDbp = ViewBindings.findChildViewById(rootView, id);
      if (mAvgDbp == null) {
        break missingId;
      }

      id = R.id.mBarChart;
      BarChart mBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mBarChart == null) {
        break missingId;
      }

      id = R.id.mCOnst;
      LinearLayout mCOnst = ViewBindings.findChildViewById(rootView, id);
      if (mCOnst == null) {
        break missingId;
      }

      id = R.id.mCardBlood;
      TextView mCardBlood = ViewBindings.findChildViewById(rootView, id);
      if (mCardBlood == null) {
        break missingId;
      }

      id = R.id.mCardBloodStudy;
      CardView mCardBloodStudy = ViewBindings.findChildViewById(rootView, id);
      if (mCardBloodStudy == null) {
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

      id = R.id.mLowDbp;
      MyShowValue mLowDbp = ViewBindings.findChildViewById(rootView, id);
      if (mLowDbp == null) {
        break missingId;
      }

      id = R.id.mMaxDbp;
      MyShowValue mMaxDbp = ViewBindings.findChildViewById(rootView, id);
      if (mMaxDbp == null) {
        break missingId;
      }

      id = R.id.mMonth;
      RadioButton mMonth = ViewBindings.findChildViewById(rootView, id);
      if (mMonth == null) {
        break missingId;
      }

      id = R.id.mOrganView;
      // Same pattern as child: found as a View, then wrapped by OrganViewBinding.bind before the
      // next lookup.
      View mOrganView = ViewBindings.findChildViewById(rootView, id);
      if (mOrganView == null) {
        break missingId;
      }
      OrganViewBinding mOrganViewBinding = OrganViewBinding.bind(mOrganView);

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

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.tvXueYaTitle;
      TextView tvXueYaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvXueYaTitle == null) {
        break missingId;
      }

      id = R.id.tvXueYaUnit;
      TextView tvXueYaUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvXueYaUnit == null) {
        break missingId;
      }

      id = R.id.view_none_data;
      // Found as a View and wrapped in ViewStatementNoneDataBinding, whose bind runs before
      // zhexian_tv and zhuzhuan_tv are looked up.
      View viewNoneData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoneData == null) {
        break missingId;
      }
      ViewStatementNoneDataBinding viewStatementNoneDataBinding = ViewStatementNoneDataBinding.bind(viewNoneData);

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

      // Reached only when every lookup found a view, so no constructor argument is null; the cast
      // of rootView is the one place a wrong root type is caught.
      return new FragXyaBinding((RelativeLayout) rootView, childBinding, commonTabLayout,
          compareTv, flChartLayout, mAvgDbp, mBarChart, mCOnst, mCardBlood, mCardBloodStudy,
          mConst, mConstBottom, mDay, mDescMax, mDescMin, mFl, mFull, mGroup, mLineChart, mLowDbp,
          mMaxDbp, mMonth, mOrganViewBinding, mTip, mTvTime, mWeek, mYear, tvDate, tvHideDate,
          tvProfession, tvShowDate, tvTestTime, tvXinLv, tvXueYaTitle, tvXueYaUnit,
          viewStatementNoneDataBinding, zhexianTv, zhuzhuanTv);
    }
    // getResourceName turns the stored integer id into its package:type/entry name for a readable
    // message; it runs only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type covers any missing view, and no partly bound object is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
