/*
 * Binds the act_xy_data_manage layout, rooted in a LinearLayout, to one public final field per
 * required view. These include tab layouts, bar, line and combined charts, two RecyclerViews, many
 * TextViews and ImageViews, an HIndicator, and two nested bindings built from the title and
 * mOrganView views. The inflate overloads inflate the layout and hand its root to bind, which
 * looks up each id in a fixed order and wraps the two nested views in their own bindings as it
 * reaches them. It then passes everything positionally to the private constructor. The first
 * missing id stops the search with a NullPointerException naming that id, so a constructed
 * instance has every field set.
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.github.mikephil.charting.charts.CombinedChart;
import com.weltero.healthuser.weight.HIndicator;
import com.weltero.common.weight.tablayout.CommonTabLayout;
import com.weltero.health.R;

public final class ActXyDataManageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view that bind searched and cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * commonTabLayout and ctlXueYaTabLayout share the CommonTabLayout type under separate ids, so
   * each must stay wired to its own id in bind.
   */
  @NonNull
  public final CommonTabLayout commonTabLayout;

  /**
   * hideTitle and showTitle are found through the snake_case ids hide_title and show_title.
   * Renaming either id in the layout requires changing the matching lookup in bind, not the field.
   */
  @NonNull
  public final TextView hideTitle;

  @NonNull
  public final ImageView ivDataContrastAvgDiastoleImg;

  @NonNull
  public final ImageView ivDataContrastAvgShrinkageImg;

  @NonNull
  public final LinearLayout llBloodCompareLayout;

  @NonNull
  public final LinearLayout llCompareResult;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final TextView mAddData;

  /**
   * The two BarChart fields, like the three LineChart fields, are told apart only by id. The
   * constructor takes them positionally, so their order in the final call in bind must match the
   * parameter order.
   */
  @NonNull
  public final BarChart mBarChart;

  @NonNull
  public final BarChart mBarChartTwo;

  @NonNull
  public final LinearLayout mConstBottom;

  @NonNull
  public final LineChart mLineChart;

  @NonNull
  public final LineChart mLineChartList;

  @NonNull
  public final LineChart mLineChartTwo;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView showTitle;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Typed as the title bar's binding rather than a view; the raw view found under R.id.title is
   * passed to TitleWhiteBarBinding.bind and not stored.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvCompareContent;

  @NonNull
  public final TextView tvContrastAvgDiastoleData;

  @NonNull
  public final TextView tvContrastAvgShrinkageData;

  @NonNull
  public final TextView tvDataContrastList;

  @NonNull
  public final TextView tvDataTile;

  @NonNull
  public final TextView tvHideDate;

  @NonNull
  public final TextView tvSelectAvgDiastoleData;

  @NonNull
  public final TextView tvSelectAvgShrinkageData;

  @NonNull
  public final TextView tvShowDate;

  @NonNull
  public final TextView tvTendencyComparisonDate;

  @NonNull
  public final TextView tvTendencyComparisonTitle;

  @NonNull
  public final TextView tvTendencySelectDate;

  @NonNull
  public final TextView tvTendencySelectTitle;

  @NonNull
  public final View vDataLine;

  @NonNull
  public final CombinedChart ccKCChart;

  @NonNull
  public final CommonTabLayout ctlXueYaTabLayout;

  /**
   * Uses HIndicator from the com.weltero.healthuser.weight package, so the layout's view under
   * this id must be that class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final HIndicator hiMeasurePlanIndicator;

  @NonNull
  public final ImageView ivDataContrastImg1;

  @NonNull
  public final ImageView ivDataContrastImg2;

  /**
   * llBarDot and llLineDot are held as LinearLayout containers. The binding keeps the containers
   * and none of their children.
   */
  @NonNull
  public final LinearLayout llBarDot;

  @NonNull
  public final LinearLayout llLineDot;

  @NonNull
  public final LinearLayout llMeasurePlan;

  /**
   * Holds an OrganViewBinding; the raw view under R.id.mOrganView is only handed to
   * OrganViewBinding.bind and is not kept.
   */
  @NonNull
  public final OrganViewBinding mOrganView;

  @NonNull
  public final TextView mTvMeasureUpload;

  @NonNull
  public final RecyclerView rvMeasurePlan;

  @NonNull
  public final TextView tvChangeValue1;

  @NonNull
  public final TextView tvChangeValue2;

  @NonNull
  public final TextView tvSeeMoreMeasurePlan;

  @NonNull
  public final TextView tvXueYaDataManageMeasuringStatus;

  @NonNull
  public final TextView tvXueYaDataManageMeasuringTime;

  @NonNull
  public final TextView tvXueYaDataManageMore;

  @NonNull
  public final TextView tvXueYaDataManageNewestUnit;

  @NonNull
  public final TextView tvXueYaDataManageNewestValue;

  @NonNull
  public final TextView tvXueYaSelectTime;

  @NonNull
  public final TextView zhexianTv;

  @NonNull
  public final TextView zhuzhuanTv;

  private ActXyDataManageBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout commonTabLayout, @NonNull TextView hideTitle,
      @NonNull ImageView ivDataContrastAvgDiastoleImg,
      @NonNull ImageView ivDataContrastAvgShrinkageImg,
      @NonNull LinearLayout llBloodCompareLayout, @NonNull LinearLayout llCompareResult,
      @NonNull LinearLayout llResult, @NonNull TextView mAddData, @NonNull BarChart mBarChart,
      @NonNull BarChart mBarChartTwo, @NonNull LinearLayout mConstBottom,
      @NonNull LineChart mLineChart, @NonNull LineChart mLineChartList,
      @NonNull LineChart mLineChartTwo, @NonNull RecyclerView mRecycle,
      @NonNull TextView showTitle, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvCompareContent,
      @NonNull TextView tvContrastAvgDiastoleData, @NonNull TextView tvContrastAvgShrinkageData,
      @NonNull TextView tvDataContrastList, @NonNull TextView tvDataTile,
      @NonNull TextView tvHideDate, @NonNull TextView tvSelectAvgDiastoleData,
      @NonNull TextView tvSelectAvgShrinkageData, @NonNull TextView tvShowDate,
      @NonNull TextView tvTendencyComparisonDate, @NonNull TextView tvTendencyComparisonTitle,
      @NonNull TextView tvTendencySelectDate, @NonNull TextView tvTendencySelectTitle,
      @NonNull View vDataLine, @NonNull CombinedChart ccKCChart, @NonNull CommonTabLayout ctlXueYaTabLayout, @NonNull HIndicator hiMeasurePlanIndicator, @NonNull ImageView ivDataContrastImg1, @NonNull ImageView ivDataContrastImg2, @NonNull LinearLayout llBarDot, @NonNull LinearLayout llLineDot, @NonNull LinearLayout llMeasurePlan, @NonNull OrganViewBinding mOrganView, @NonNull TextView mTvMeasureUpload, @NonNull RecyclerView rvMeasurePlan, @NonNull TextView tvChangeValue1, @NonNull TextView tvChangeValue2, @NonNull TextView tvSeeMoreMeasurePlan, @NonNull TextView tvXueYaDataManageMeasuringStatus, @NonNull TextView tvXueYaDataManageMeasuringTime, @NonNull TextView tvXueYaDataManageMore, @NonNull TextView tvXueYaDataManageNewestUnit, @NonNull TextView tvXueYaDataManageNewestValue, @NonNull TextView tvXueYaSelectTime, @NonNull TextView zhexianTv, @NonNull TextView zhuzhuanTv) {
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
    this.hideTitle = hideTitle;
    this.ivDataContrastAvgDiastoleImg = ivDataContrastAvgDiastoleImg;
    this.ivDataContrastAvgShrinkageImg = ivDataContrastAvgShrinkageImg;
    this.llBloodCompareLayout = llBloodCompareLayout;
    this.llCompareResult = llCompareResult;
    this.llResult = llResult;
    this.mAddData = mAddData;
    this.mBarChart = mBarChart;
    this.mBarChartTwo = mBarChartTwo;
    this.mConstBottom = mConstBottom;
    this.mLineChart = mLineChart;
    this.mLineChartList = mLineChartList;
    this.mLineChartTwo = mLineChartTwo;
    this.mRecycle = mRecycle;
    this.showTitle = showTitle;
    this.text1 = text1;
    this.text2 = text2;
    this.title = title;
    this.tvCompareContent = tvCompareContent;
    this.tvContrastAvgDiastoleData = tvContrastAvgDiastoleData;
    this.tvContrastAvgShrinkageData = tvContrastAvgShrinkageData;
    this.tvDataContrastList = tvDataContrastList;
    this.tvDataTile = tvDataTile;
    this.tvHideDate = tvHideDate;
    this.tvSelectAvgDiastoleData = tvSelectAvgDiastoleData;
    this.tvSelectAvgShrinkageData = tvSelectAvgShrinkageData;
    this.tvShowDate = tvShowDate;
    this.tvTendencyComparisonDate = tvTendencyComparisonDate;
    this.tvTendencyComparisonTitle = tvTendencyComparisonTitle;
    this.tvTendencySelectDate = tvTendencySelectDate;
    this.tvTendencySelectTitle = tvTendencySelectTitle;
    this.vDataLine = vDataLine;
    this.ccKCChart = ccKCChart;
    this.ctlXueYaTabLayout = ctlXueYaTabLayout;
    this.hiMeasurePlanIndicator = hiMeasurePlanIndicator;
    this.ivDataContrastImg1 = ivDataContrastImg1;
    this.ivDataContrastImg2 = ivDataContrastImg2;
    this.llBarDot = llBarDot;
    this.llLineDot = llLineDot;
    this.llMeasurePlan = llMeasurePlan;
    this.mOrganView = mOrganView;
    this.mTvMeasureUpload = mTvMeasureUpload;
    this.rvMeasurePlan = rvMeasurePlan;
    this.tvChangeValue1 = tvChangeValue1;
    this.tvChangeValue2 = tvChangeValue2;
    this.tvSeeMoreMeasurePlan = tvSeeMoreMeasurePlan;
    this.tvXueYaDataManageMeasuringStatus = tvXueYaDataManageMeasuringStatus;
    this.tvXueYaDataManageMeasuringTime = tvXueYaDataManageMeasuringTime;
    this.tvXueYaDataManageMore = tvXueYaDataManageMore;
    this.tvXueYaDataManageNewestUnit = tvXueYaDataManageNewestUnit;
    this.tvXueYaDataManageNewestValue = tvXueYaDataManageNewestValue;
    this.tvXueYaSelectTime = tvXueYaSelectTime;
    this.zhexianTv = zhexianTv;
    this.zhuzhuanTv = zhuzhuanTv;
  }

  /**
   * Returns the same LinearLayout that bind searched, so attaching it shows every bound view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActXyDataManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false. The root's layout_ attributes are then
    // not turned into LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActXyDataManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added afterwards only on request.
    // A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.act_xy_data_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws while the root is already inside the
    // parent.
    return bind(root);
  }

  /**
   * Accepts the root of an act_xy_data_manage hierarchy. A view whose subtree lacks one of the
   * ids, or whose own class is not LinearLayout, makes this throw instead of returning.
   */
  @NonNull
  public static ActXyDataManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step assigns id before calling findViewById, so at a break id still holds the id that
    // failed. For example, if only tvShowDate is missing, every earlier lookup succeeds and the
    // exception names tvShowDate's id.
    missingId: {
      id = R.id.commonTabLayout;
      // findViewById searches the root and its descendants and casts to the assigned type. A view
      // of another class under this id therefore throws ClassCastException rather than taking the
      // missing-id path.
      CommonTabLayout commonTabLayout = rootView.findViewById(id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.hide_title;
      TextView hideTitle = rootView.findViewById(id);
      if (hideTitle == null) {
        break missingId;
      }

      id = R.id.ivDataContrastAvgDiastoleImg;
      ImageView ivDataContrastAvgDiastoleImg = rootView.findViewById(id);
      if (ivDataContrastAvgDiastoleImg == null) {
        break missingId;
      }

      id = R.id.ivDataContrastAvgShrinkageImg;
      ImageView ivDataContrastAvgShrinkageImg = rootView.findViewById(id);
      if (ivDataContrastAvgShrinkageImg == null) {
        break missingId;
      }

      id = R.id.llBloodCompareLayout;
      LinearLayout llBloodCompareLayout = rootView.findViewById(id);
      if (llBloodCompareLayout == null) {
        break missingId;
      }

      id = R.id.llCompareResult;
      LinearLayout llCompareResult = rootView.findViewById(id);
      if (llCompareResult == null) {
        break missingId;
      }

      id = R.id.llResult;
      LinearLayout llResult = rootView.findViewById(id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.mAddData;
      TextView mAddData = rootView.findViewById(id);
      if (mAddData == null) {
        break missingId;
      }

      // mBarChart and mBarChartTwo are both BarChart, so the compiler cannot catch their ids being
      // exchanged. The id on each lookup line alone decides which chart a field wraps.
      id = R.id.mBarChart;
      BarChart mBarChart = rootView.findViewById(id);
      if (mBarChart == null) {
        break missingId;
      }

      id = R.id.mBarChartTwo;
      BarChart mBarChartTwo = rootView.findViewById(id);
      if (mBarChartTwo == null) {
        break missingId;
      }

      id = R.id.mConstBottom;
      LinearLayout mConstBottom = rootView.findViewById(id);
      if (mConstBottom == null) {
        break missingId;
      }

      id = R.id.mLineChart;
      LineChart mLineChart = rootView.findViewById(id);
      if (mLineChart == null) {
        break missingId;
      }

      id = R.id.mLineChartList;
      LineChart mLineChartList = rootView.findViewById(id);
      if (mLineChartList == null) {
        break missingId;
      }

      id = R.id.mLineChartTwo;
      LineChart mLineChartTwo = rootView.findViewById(id);
      if (mLineChartTwo == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = rootView.findViewById(id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.show_title;
      TextView showTitle = rootView.findViewById(id);
      if (showTitle == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // TitleWhiteBarBinding.bind runs as soon as the title view is found, before the later ids
      // are checked. An exception from inside that call escapes before any later missing id is
      // reported.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvCompareContent;
      TextView tvCompareContent = rootView.findViewById(id);
      if (tvCompareContent == null) {
        break missingId;
      }

      id = R.id.tvContrastAvgDiastoleData;
      TextView tvContrastAvgDiastoleData = rootView.findViewById(id);
      if (tvContrastAvgDiastoleData == null) {
        break missingId;
      }

      id = R.id.tvContrastAvgShrinkageData;
      TextView tvContrastAvgShrinkageData = rootView.findViewById(id);
      if (tvContrastAvgShrinkageData == null) {
        break missingId;
      }

      id = R.id.tvDataContrastList;
      TextView tvDataContrastList = rootView.findViewById(id);
      if (tvDataContrastList == null) {
        break missingId;
      }

      id = R.id.tvDataTile;
      TextView tvDataTile = rootView.findViewById(id);
      if (tvDataTile == null) {
        break missingId;
      }

      id = R.id.tvHideDate;
      TextView tvHideDate = rootView.findViewById(id);
      if (tvHideDate == null) {
        break missingId;
      }

      id = R.id.tvSelectAvgDiastoleData;
      TextView tvSelectAvgDiastoleData = rootView.findViewById(id);
      if (tvSelectAvgDiastoleData == null) {
        break missingId;
      }

      id = R.id.tvSelectAvgShrinkageData;
      TextView tvSelectAvgShrinkageData = rootView.findViewById(id);
      if (tvSelectAvgShrinkageData == null) {
        break missingId;
      }

      id = R.id.tvShowDate;
      TextView tvShowDate = rootView.findViewById(id);
      if (tvShowDate == null) {
        break missingId;
      }

      // The four tv_tendency_ ids use the same snake_case pattern as hide_title and show_title and
      // are mapped to camelCase locals and fields.
      id = R.id.tv_tendency_comparison_date;
      TextView tvTendencyComparisonDate = rootView.findViewById(id);
      if (tvTendencyComparisonDate == null) {
        break missingId;
      }

      id = R.id.tv_tendency_comparison_title;
      TextView tvTendencyComparisonTitle = rootView.findViewById(id);
      if (tvTendencyComparisonTitle == null) {
        break missingId;
      }

      id = R.id.tv_tendency_select_date;
      TextView tvTendencySelectDate = rootView.findViewById(id);
      if (tvTendencySelectDate == null) {
        break missingId;
      }

      id = R.id.tv_tendency_select_title;
      TextView tvTendencySelectTitle = rootView.findViewById(id);
      if (tvTendencySelectTitle == null) {
        break missingId;
      }

      // Looked up as plain View, so any view class is accepted under this id; only its absence can
      // fail.
      id = R.id.vDataLine;
      View vDataLine = rootView.findViewById(id);
      if (vDataLine == null) {
        break missingId;
      }

      // Lookup order only decides which missing id is reported first. The order that must match
      // the constructor is the argument order in the final call.
      id = R.id.ccKCChart;
      CombinedChart ccKCChart = rootView.findViewById(id);
      if (ccKCChart == null) {
        break missingId;
      }

      id = R.id.ctlXueYaTabLayout;
      CommonTabLayout ctlXueYaTabLayout = rootView.findViewById(id);
      if (ctlXueYaTabLayout == null) {
        break missingId;
      }

      id = R.id.hiMeasurePlanIndicator;
      HIndicator hiMeasurePlanIndicator = rootView.findViewById(id);
      if (hiMeasurePlanIndicator == null) {
        break missingId;
      }

      id = R.id.ivDataContrastImg1;
      ImageView ivDataContrastImg1 = rootView.findViewById(id);
      if (ivDataContrastImg1 == null) {
        break missingId;
      }

      id = R.id.ivDataContrastImg2;
      ImageView ivDataContrastImg2 = rootView.findViewById(id);
      if (ivDataContrastImg2 == null) {
        break missingId;
      }

      id = R.id.llBarDot;
      LinearLayout llBarDot = rootView.findViewById(id);
      if (llBarDot == null) {
        break missingId;
      }

      id = R.id.llLineDot;
      LinearLayout llLineDot = rootView.findViewById(id);
      if (llLineDot == null) {
        break missingId;
      }

      id = R.id.llMeasurePlan;
      LinearLayout llMeasurePlan = rootView.findViewById(id);
      if (llMeasurePlan == null) {
        break missingId;
      }

      id = R.id.mOrganView;
      View mOrganView = rootView.findViewById(id);
      if (mOrganView == null) {
        break missingId;
      }
      // Like the title bar, this nested bind receives the found view. Any exception it throws
      // escapes before the ids from mTvMeasureUpload onward are checked.
      OrganViewBinding binding_mOrganView = OrganViewBinding.bind(mOrganView);

      id = R.id.mTvMeasureUpload;
      TextView mTvMeasureUpload = rootView.findViewById(id);
      if (mTvMeasureUpload == null) {
        break missingId;
      }

      // A second RecyclerView beside mRecycle; each one is tied to its field only by the id used
      // in its lookup.
      id = R.id.rvMeasurePlan;
      RecyclerView rvMeasurePlan = rootView.findViewById(id);
      if (rvMeasurePlan == null) {
        break missingId;
      }

      id = R.id.tvChangeValue1;
      TextView tvChangeValue1 = rootView.findViewById(id);
      if (tvChangeValue1 == null) {
        break missingId;
      }

      id = R.id.tvChangeValue2;
      TextView tvChangeValue2 = rootView.findViewById(id);
      if (tvChangeValue2 == null) {
        break missingId;
      }

      id = R.id.tvSeeMoreMeasurePlan;
      TextView tvSeeMoreMeasurePlan = rootView.findViewById(id);
      if (tvSeeMoreMeasurePlan == null) {
        break missingId;
      }

      id = R.id.tvXueYaDataManageMeasuringStatus;
      TextView tvXueYaDataManageMeasuringStatus = rootView.findViewById(id);
      if (tvXueYaDataManageMeasuringStatus == null) {
        break missingId;
      }

      id = R.id.tvXueYaDataManageMeasuringTime;
      TextView tvXueYaDataManageMeasuringTime = rootView.findViewById(id);
      if (tvXueYaDataManageMeasuringTime == null) {
        break missingId;
      }

      id = R.id.tvXueYaDataManageMore;
      TextView tvXueYaDataManageMore = rootView.findViewById(id);
      if (tvXueYaDataManageMore == null) {
        break missingId;
      }

      id = R.id.tvXueYaDataManageNewestUnit;
      TextView tvXueYaDataManageNewestUnit = rootView.findViewById(id);
      if (tvXueYaDataManageNewestUnit == null) {
        break missingId;
      }

      id = R.id.tvXueYaDataManageNewestValue;
      TextView tvXueYaDataManageNewestValue = rootView.findViewById(id);
      if (tvXueYaDataManageNewestValue == null) {
        break missingId;
      }

      id = R.id.tvXueYaSelectTime;
      TextView tvXueYaSelectTime = rootView.findViewById(id);
      if (tvXueYaSelectTime == null) {
        break missingId;
      }

      id = R.id.zhexianTv;
      TextView zhexianTv = rootView.findViewById(id);
      if (zhexianTv == null) {
        break missingId;
      }

      // This is the last lookup, so the block reaches the constructor call only after every
      // earlier check has passed.
      id = R.id.zhuzhuanTv;
      TextView zhuzhuanTv = rootView.findViewById(id);
      if (zhuzhuanTv == null) {
        break missingId;
      }

      // Passes binding_title and binding_mOrganView, not the raw title and mOrganView views, into
      // the slots typed TitleWhiteBarBinding and OrganViewBinding. Every other argument must
      // follow the constructor's parameter order one for one.
      return new ActXyDataManageBinding((LinearLayout) rootView, commonTabLayout, hideTitle,
          ivDataContrastAvgDiastoleImg, ivDataContrastAvgShrinkageImg, llBloodCompareLayout,
          llCompareResult, llResult, mAddData, mBarChart, mBarChartTwo, mConstBottom, mLineChart,
          mLineChartList, mLineChartTwo, mRecycle, showTitle, text1, text2, binding_title,
          tvCompareContent, tvContrastAvgDiastoleData, tvContrastAvgShrinkageData,
          tvDataContrastList, tvDataTile, tvHideDate, tvSelectAvgDiastoleData,
          tvSelectAvgShrinkageData, tvShowDate, tvTendencyComparisonDate,
          tvTendencyComparisonTitle, tvTendencySelectDate, tvTendencySelectTitle, vDataLine, ccKCChart, ctlXueYaTabLayout, hiMeasurePlanIndicator, ivDataContrastImg1, ivDataContrastImg2, llBarDot, llLineDot, llMeasurePlan, binding_mOrganView, mTvMeasureUpload, rvMeasurePlan, tvChangeValue1, tvChangeValue2, tvSeeMoreMeasurePlan, tvXueYaDataManageMeasuringStatus, tvXueYaDataManageMeasuringTime, tvXueYaDataManageMore, tvXueYaDataManageNewestUnit, tvXueYaDataManageNewestValue, tvXueYaSelectTime, zhexianTv, zhuzhuanTv);
    }
    // Reached only through a break. getResourceName turns the saved id into package:type/entry
    // form, for example "<package>:id/zhexianTv", and would itself throw
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers that catch it see that type,
    // with the id's name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
