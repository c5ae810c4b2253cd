/*
 * Connects the act_xt_data_manage layout to typed fields so callers reach its tab bars, charts,
 * list, text and image views without repeated id lookups. inflate creates the layout without
 * attaching it, adds it to the parent only on request, and then hands the root to bind. bind looks
 * up each required child in a fixed order and wraps the two included sub-layouts, mOrganView and
 * title, in their own binding classes. It then builds one immutable holder. If any lookup returns
 * null, bind stops at the first missing id and throws an exception that names that resource.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.common.weight.tablayout.CommonTabLayout;
import com.weltero.health.R;

/**
 * All references are final and are fetched once in bind, so a view that is replaced later in the
 * hierarchy is not seen here until bind is called again.
 */
public final class ActXtDataManageBinding implements ViewBinding {
  /**
   * This is kept private and exposed only through getRoot, which returns it typed as LinearLayout,
   * the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final TextView hideTitle;

  @NonNull
  public final TextView index2;

  @NonNull
  public final ImageView ivDataContrastImg;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final TextView mAddData;

  @NonNull
  public final BarChart mBarChart;

  @NonNull
  public final LineChart mLineChart;

  @NonNull
  public final LineChart mLineChartList;

  /**
   * This is not a view but a nested binding built from the root of an included layout, so the
   * views inside that include are reached through its own fields.
   */
  @NonNull
  public final OrganViewXtBinding mOrganView;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView mTvMeasureUpload;

  @NonNull
  public final TextView showTitle;

  @NonNull
  public final CommonTabLayout tendencyCommonTabLayout;

  @NonNull
  public final TextView text1Unit;

  /**
   * Like mOrganView, this is a nested binding that wraps the included title bar's root view, not
   * the view itself.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvChangeValue;

  @NonNull
  public final TextView tvCompareContent;

  @NonNull
  public final TextView tvCompareName;

  @NonNull
  public final TextView tvContrastData;

  @NonNull
  public final TextView tvDataContrastList;

  @NonNull
  public final TextView tvHideDate;

  @NonNull
  public final TextView tvQKHideDate;

  @NonNull
  public final TextView tvQKShowDate;

  @NonNull
  public final TextView tvSelectData;

  @NonNull
  public final TextView tvShowDate;

  @NonNull
  public final TextView tvShuZhi;

  @NonNull
  public final TextView tvTendencyComparisonDate;

  @NonNull
  public final TextView tvTendencyComparisonTitle;

  @NonNull
  public final TextView tvTendencySelectDate;

  @NonNull
  public final TextView tvTendencySelectTitle;

  @NonNull
  public final TextView tvXueTangDataManageMore;

  @NonNull
  public final TextView tvXueTangStatus;

  @NonNull
  public final TextView tvXueTangUnit;

  @NonNull
  public final TextView tvXueYaDataManageMeasuringTime;

  @NonNull
  public final TextView tvXueYaDataManageNewestValue;

  @NonNull
  public final View vDataLine;

  /**
   * The constructor is private, so instances come only from bind, after every argument has passed
   * its null check.
   */
  private ActXtDataManageBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout commonTabLayout, @NonNull TextView hideTitle, @NonNull TextView index2,
      @NonNull ImageView ivDataContrastImg, @NonNull ImageView ivPosition,
      @NonNull TextView mAddData, @NonNull BarChart mBarChart, @NonNull LineChart mLineChart,
      @NonNull LineChart mLineChartList, @NonNull OrganViewXtBinding mOrganView,
      @NonNull RecyclerView mRecycle, @NonNull TextView mTvMeasureUpload,
      @NonNull TextView showTitle, @NonNull CommonTabLayout tendencyCommonTabLayout,
      @NonNull TextView text1Unit, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvChangeValue, @NonNull TextView tvCompareContent,
      @NonNull TextView tvCompareName, @NonNull TextView tvContrastData,
      @NonNull TextView tvDataContrastList, @NonNull TextView tvHideDate,
      @NonNull TextView tvQKHideDate, @NonNull TextView tvQKShowDate,
      @NonNull TextView tvSelectData, @NonNull TextView tvShowDate, @NonNull TextView tvShuZhi,
      @NonNull TextView tvTendencyComparisonDate, @NonNull TextView tvTendencyComparisonTitle,
      @NonNull TextView tvTendencySelectDate, @NonNull TextView tvTendencySelectTitle,
      @NonNull TextView tvXueTangDataManageMore, @NonNull TextView tvXueTangStatus,
      @NonNull TextView tvXueTangUnit, @NonNull TextView tvXueYaDataManageMeasuringTime,
      @NonNull TextView tvXueYaDataManageNewestValue, @NonNull View vDataLine) {
    // Plain assignments in parameter order; the call in bind must pass arguments in the same
    // order, because swapping two TextView arguments would compile but mislabel the fields.
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
    this.hideTitle = hideTitle;
    this.index2 = index2;
    this.ivDataContrastImg = ivDataContrastImg;
    this.ivPosition = ivPosition;
    this.mAddData = mAddData;
    this.mBarChart = mBarChart;
    this.mLineChart = mLineChart;
    this.mLineChartList = mLineChartList;
    this.mOrganView = mOrganView;
    this.mRecycle = mRecycle;
    this.mTvMeasureUpload = mTvMeasureUpload;
    this.showTitle = showTitle;
    this.tendencyCommonTabLayout = tendencyCommonTabLayout;
    this.text1Unit = text1Unit;
    this.title = title;
    this.tvChangeValue = tvChangeValue;
    this.tvCompareContent = tvCompareContent;
    this.tvCompareName = tvCompareName;
    this.tvContrastData = tvContrastData;
    this.tvDataContrastList = tvDataContrastList;
    this.tvHideDate = tvHideDate;
    this.tvQKHideDate = tvQKHideDate;
    this.tvQKShowDate = tvQKShowDate;
    this.tvSelectData = tvSelectData;
    this.tvShowDate = tvShowDate;
    this.tvShuZhi = tvShuZhi;
    this.tvTendencyComparisonDate = tvTendencyComparisonDate;
    this.tvTendencyComparisonTitle = tvTendencyComparisonTitle;
    this.tvTendencySelectDate = tvTendencySelectDate;
    this.tvTendencySelectTitle = tvTendencySelectTitle;
    this.tvXueTangDataManageMore = tvXueTangDataManageMore;
    this.tvXueTangStatus = tvXueTangStatus;
    this.tvXueTangUnit = tvXueTangUnit;
    this.tvXueYaDataManageMeasuringTime = tvXueYaDataManageMeasuringTime;
    this.tvXueYaDataManageNewestValue = tvXueYaDataManageNewestValue;
    this.vDataLine = vDataLine;
  }

  /**
   * Returns the inflated layout root, which is the view to attach or to set as the content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so LayoutInflater has no parent from which to build layout params
   * for the root.
   */
  @NonNull
  public static ActXtDataManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating and attaching are split so that bind always receives the layout's own root rather
   * than the parent.
   */
  @NonNull
  public static ActXtDataManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false makes it return
    // the inflated root itself instead of the parent.
    View root = inflater.inflate(R.layout.act_xt_data_manage, parent, false);
    // parent is marked nullable, but when attachToParent is true it must be non-null or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in the order listed, so when several are missing only the first one found
   * missing is reported.
   */
  @NonNull
  public static ActXtDataManageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A break jumps past the return to the error code, which is therefore reached only when a
    // lookup fails; a successful pass returns from inside the block.
    missingId: {
      // For example, if commonTabLayout is found but hide_title is not, id still holds
      // R.id.hide_title when the break at the hide_title check runs, and the exception names
      // hide_title.
      id = R.id.commonTabLayout;
      // findChildViewById searches the root's descendants and returns a generically typed result,
      // so a view of the wrong class under this id fails with a ClassCastException on assignment
      // rather than returning null.
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.hide_title;
      TextView hideTitle = ViewBindings.findChildViewById(rootView, id);
      if (hideTitle == null) {
        break missingId;
      }

      id = R.id.index2;
      TextView index2 = ViewBindings.findChildViewById(rootView, id);
      if (index2 == null) {
        break missingId;
      }

      id = R.id.ivDataContrastImg;
      ImageView ivDataContrastImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDataContrastImg == null) {
        break missingId;
      }

      id = R.id.ivPosition;
      ImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.mAddData;
      TextView mAddData = ViewBindings.findChildViewById(rootView, id);
      if (mAddData == null) {
        break missingId;
      }

      id = R.id.mBarChart;
      BarChart mBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mBarChart == null) {
        break missingId;
      }

      id = R.id.mLineChart;
      LineChart mLineChart = ViewBindings.findChildViewById(rootView, id);
      if (mLineChart == null) {
        break missingId;
      }

      id = R.id.mLineChartList;
      LineChart mLineChartList = ViewBindings.findChildViewById(rootView, id);
      if (mLineChartList == null) {
        break missingId;
      }

      id = R.id.mOrganView;
      // This is looked up as a plain View because it is the root of an included layout that the
      // nested binding takes over.
      View mOrganView = ViewBindings.findChildViewById(rootView, id);
      if (mOrganView == null) {
        break missingId;
      }
      // The nested bind runs immediately, so any exception it throws propagates before the later
      // ids are checked.
      OrganViewXtBinding binding_mOrganView = OrganViewXtBinding.bind(mOrganView);

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mTvMeasureUpload;
      TextView mTvMeasureUpload = ViewBindings.findChildViewById(rootView, id);
      if (mTvMeasureUpload == null) {
        break missingId;
      }

      id = R.id.show_title;
      TextView showTitle = ViewBindings.findChildViewById(rootView, id);
      if (showTitle == null) {
        break missingId;
      }

      id = R.id.tendency_commonTabLayout;
      CommonTabLayout tendencyCommonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tendencyCommonTabLayout == null) {
        break missingId;
      }

      id = R.id.text1Unit;
      TextView text1Unit = ViewBindings.findChildViewById(rootView, id);
      if (text1Unit == null) {
        break missingId;
      }

      id = R.id.title;
      // Like mOrganView, the title bar include is fetched as a plain View and wrapped next.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvChangeValue;
      TextView tvChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeValue == null) {
        break missingId;
      }

      id = R.id.tvCompareContent;
      TextView tvCompareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareContent == null) {
        break missingId;
      }

      id = R.id.tvCompareName;
      TextView tvCompareName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareName == null) {
        break missingId;
      }

      id = R.id.tvContrastData;
      TextView tvContrastData = ViewBindings.findChildViewById(rootView, id);
      if (tvContrastData == null) {
        break missingId;
      }

      id = R.id.tvDataContrastList;
      TextView tvDataContrastList = ViewBindings.findChildViewById(rootView, id);
      if (tvDataContrastList == null) {
        break missingId;
      }

      id = R.id.tvHideDate;
      TextView tvHideDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHideDate == null) {
        break missingId;
      }

      id = R.id.tvQKHideDate;
      TextView tvQKHideDate = ViewBindings.findChildViewById(rootView, id);
      if (tvQKHideDate == null) {
        break missingId;
      }

      id = R.id.tvQKShowDate;
      TextView tvQKShowDate = ViewBindings.findChildViewById(rootView, id);
      if (tvQKShowDate == null) {
        break missingId;
      }

      id = R.id.tvSelectData;
      TextView tvSelectData = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectData == null) {
        break missingId;
      }

      id = R.id.tvShowDate;
      TextView tvShowDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDate == null) {
        break missingId;
      }

      id = R.id.tvShuZhi;
      TextView tvShuZhi = ViewBindings.findChildViewById(rootView, id);
      if (tvShuZhi == null) {
        break missingId;
      }

      id = R.id.tv_tendency_comparison_date;
      TextView tvTendencyComparisonDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTendencyComparisonDate == null) {
        break missingId;
      }

      id = R.id.tv_tendency_comparison_title;
      TextView tvTendencyComparisonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTendencyComparisonTitle == null) {
        break missingId;
      }

      id = R.id.tv_tendency_select_date;
      TextView tvTendencySelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTendencySelectDate == null) {
        break missingId;
      }

      id = R.id.tv_tendency_select_title;
      TextView tvTendencySelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTendencySelectTitle == null) {
        break missingId;
      }

      id = R.id.tvXueTangDataManageMore;
      TextView tvXueTangDataManageMore = ViewBindings.findChildViewById(rootView, id);
      if (tvXueTangDataManageMore == null) {
        break missingId;
      }

      id = R.id.tvXueTangStatus;
      TextView tvXueTangStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvXueTangStatus == null) {
        break missingId;
      }

      id = R.id.tvXueTangUnit;
      TextView tvXueTangUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvXueTangUnit == null) {
        break missingId;
      }

      id = R.id.tvXueYaDataManageMeasuringTime;
      TextView tvXueYaDataManageMeasuringTime = ViewBindings.findChildViewById(rootView, id);
      if (tvXueYaDataManageMeasuringTime == null) {
        break missingId;
      }

      id = R.id.tvXueYaDataManageNewestValue;
      TextView tvXueYaDataManageNewestValue = ViewBindings.findChildViewById(rootView, id);
      if (tvXueYaDataManageNewestValue == null) {
        break missingId;
      }

      id = R.id.vDataLine;
      View vDataLine = ViewBindings.findChildViewById(rootView, id);
      if (vDataLine == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other root type
      // fails here with a ClassCastException.
      return new ActXtDataManageBinding((LinearLayout) rootView, commonTabLayout, hideTitle, index2,
          ivDataContrastImg, ivPosition, mAddData, mBarChart, mLineChart, mLineChartList,
          binding_mOrganView, mRecycle, mTvMeasureUpload, showTitle, tendencyCommonTabLayout,
          text1Unit, binding_title, tvChangeValue, tvCompareContent, tvCompareName, tvContrastData,
          tvDataContrastList, tvHideDate, tvQKHideDate, tvQKShowDate, tvSelectData, tvShowDate,
          tvShuZhi, tvTendencyComparisonDate, tvTendencyComparisonTitle, tvTendencySelectDate,
          tvTendencySelectTitle, tvXueTangDataManageMore, tvXueTangStatus, tvXueTangUnit,
          tvXueYaDataManageMeasuringTime, tvXueYaDataManageNewestValue, vDataLine);
    }
    // Converts the numeric id into its resource name, in package:type/entry form, so the message
    // identifies which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly built binding is ever returned; a missing view always ends bind with this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
