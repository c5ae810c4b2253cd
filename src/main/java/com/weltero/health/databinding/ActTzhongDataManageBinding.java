/*
 * Binds the act_tzhong_data_manage layout to typed fields: three line charts, a bar chart, a tab
 * layout, a RecyclerView, an included title bar and many text views. inflate builds the layout
 * without attaching it, optionally adds it to a parent, and then calls bind. bind looks up each
 * required id in a fixed order, passes the views to the private constructor, and throws on the
 * first one that is absent. The resulting object only holds references. Screens read and update
 * the views through its public final fields.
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
import com.weltero.common.weight.tablayout.CommonTabLayout;
import com.weltero.health.R;

public final class ActTzhongDataManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hideTitle;

  @NonNull
  public final ImageView ivDataContrastImg;

  @NonNull
  public final TextView mAddData;

  @NonNull
  public final LineChart mBMILineChartList;

  @NonNull
  public final BarChart mBarChart;

  @NonNull
  public final LinearLayout mConstBottom;

  @NonNull
  public final LineChart mLineChart;

  @NonNull
  public final LineChart mLineChartList;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView showTitle;

  /**
   * A CommonTabLayout from the shared weight package, looked up like any other view; it gets no
   * setup here.
   */
  @NonNull
  public final CommonTabLayout tendencyCommonTabLayout;

  /**
   * Built by TitleWhiteBarBinding.bind on the included title view, so the title bar's children are
   * reached through this nested binding.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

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
  public final TextView tvSelectData;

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

  /**
   * Kept as a plain View because bind fetches it without a narrower type; callers needing a
   * subclass must cast it themselves.
   */
  @NonNull
  public final View vDataLine;

  @NonNull
  public final TextView mTvMeasureUpload;
  @NonNull
  public final TextView tvChangeValue;

  /**
   * Parameters are positional and most share the TextView type, so swapping two of them compiles
   * cleanly but wires each field to the other's view; the argument list in bind must follow this
   * exact order.
   */
  private ActTzhongDataManageBinding(@NonNull LinearLayout rootView, @NonNull TextView hideTitle,
      @NonNull ImageView ivDataContrastImg, @NonNull TextView mAddData,
      @NonNull LineChart mBMILineChartList, @NonNull BarChart mBarChart,
      @NonNull LinearLayout mConstBottom, @NonNull LineChart mLineChart,
      @NonNull LineChart mLineChartList, @NonNull RecyclerView mRecycle,
      @NonNull TextView showTitle, @NonNull CommonTabLayout tendencyCommonTabLayout,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvCompareContent,
      @NonNull TextView tvCompareName, @NonNull TextView tvContrastData,
      @NonNull TextView tvDataContrastList, @NonNull TextView tvHideDate,
      @NonNull TextView tvSelectData, @NonNull TextView tvShowDate,
      @NonNull TextView tvTendencyComparisonDate, @NonNull TextView tvTendencyComparisonTitle,
      @NonNull TextView tvTendencySelectDate, @NonNull TextView tvTendencySelectTitle,
      @NonNull View vDataLine, @NonNull TextView mTvMeasureUpload, @NonNull TextView tvChangeValue) {
    // Assignment order does not matter here, since each field is final and set exactly once; only
    // the parameter order is significant.
    this.rootView = rootView;
    this.mTvMeasureUpload = mTvMeasureUpload;
    this.tvChangeValue = tvChangeValue;
    this.hideTitle = hideTitle;
    this.ivDataContrastImg = ivDataContrastImg;
    this.mAddData = mAddData;
    this.mBMILineChartList = mBMILineChartList;
    this.mBarChart = mBarChart;
    this.mConstBottom = mConstBottom;
    this.mLineChart = mLineChart;
    this.mLineChartList = mLineChartList;
    this.mRecycle = mRecycle;
    this.showTitle = showTitle;
    this.tendencyCommonTabLayout = tendencyCommonTabLayout;
    this.title = title;
    this.tvCompareContent = tvCompareContent;
    this.tvCompareName = tvCompareName;
    this.tvContrastData = tvContrastData;
    this.tvDataContrastList = tvDataContrastList;
    this.tvHideDate = tvHideDate;
    this.tvSelectData = tvSelectData;
    this.tvShowDate = tvShowDate;
    this.tvTendencyComparisonDate = tvTendencyComparisonDate;
    this.tvTendencyComparisonTitle = tvTendencyComparisonTitle;
    this.tvTendencySelectDate = tvTendencySelectDate;
    this.tvTendencySelectTitle = tvTendencySelectTitle;
    this.vDataLine = vDataLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTzhongDataManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTzhongDataManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false still gives the root layout params from
    // that parent, yet leaves the decision to attach to the next step.
    View root = inflater.inflate(R.layout.act_tzhong_data_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the inflated and the externally supplied paths meet in bind, so the id checks run the
    // same way whichever entry point is used.
    return bind(root);
  }

  @NonNull
  public static ActTzhongDataManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block is left either by the return at its end, which needs every lookup to
    // succeed, or by a break that skips all later lookups and drops to the throw below.
    missingId: {
      id = R.id.hide_title;
      TextView hideTitle = rootView.findViewById(id);
      if (hideTitle == null) {
        break missingId;
      }

      id = R.id.ivDataContrastImg;
      ImageView ivDataContrastImg = rootView.findViewById(id);
      if (ivDataContrastImg == null) {
        break missingId;
      }

      id = R.id.mAddData;
      TextView mAddData = rootView.findViewById(id);
      if (mAddData == null) {
        break missingId;
      }

      id = R.id.mBMILineChartList;
      LineChart mBMILineChartList = rootView.findViewById(id);
      if (mBMILineChartList == null) {
        break missingId;
      }

      id = R.id.mBarChart;
      BarChart mBarChart = rootView.findViewById(id);
      if (mBarChart == null) {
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

      id = R.id.tendency_commonTabLayout;
      CommonTabLayout tendencyCommonTabLayout = rootView.findViewById(id);
      if (tendencyCommonTabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      // The include is fetched as a generic View because its binding class, not this one, knows
      // the type of its root.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // This runs before the later lookups, so an error inside the title bar's own bind surfaces
      // even if a view further down is also absent.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvCompareContent;
      TextView tvCompareContent = rootView.findViewById(id);
      if (tvCompareContent == null) {
        break missingId;
      }

      id = R.id.tvCompareName;
      TextView tvCompareName = rootView.findViewById(id);
      if (tvCompareName == null) {
        break missingId;
      }

      id = R.id.tvContrastData;
      TextView tvContrastData = rootView.findViewById(id);
      if (tvContrastData == null) {
        break missingId;
      }

      id = R.id.tvDataContrastList;
      TextView tvDataContrastList = rootView.findViewById(id);
      if (tvDataContrastList == null) {
        break missingId;
      }

      id = R.id.tvHideDate;
      TextView tvHideDate = rootView.findViewById(id);
      if (tvHideDate == null) {
        break missingId;
      }

      id = R.id.tvSelectData;
      TextView tvSelectData = rootView.findViewById(id);
      if (tvSelectData == null) {
        break missingId;
      }

      id = R.id.tvShowDate;
      TextView tvShowDate = rootView.findViewById(id);
      if (tvShowDate == null) {
        break missingId;
      }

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

      // vDataLine, mTvMeasureUpload and tvChangeValue are checked last. When several ids are
      // missing, only the first in this sequence is reported; for example, if both mRecycle and
      // vDataLine are absent, the message names mRecycle.
      id = R.id.vDataLine;
      View vDataLine = rootView.findViewById(id);
      if (vDataLine == null) {
        break missingId;
      }

      id = R.id.mTvMeasureUpload;
      TextView mTvMeasureUpload = rootView.findViewById(id);
      if (mTvMeasureUpload == null) {
        break missingId;
      }

      id = R.id.tvChangeValue;
      TextView tvChangeValue = rootView.findViewById(id);
      if (tvChangeValue == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, and the arguments follow
      // the constructor's order, with binding_title standing in for the raw title view.
      return new ActTzhongDataManageBinding((LinearLayout) rootView, hideTitle, ivDataContrastImg,
          mAddData, mBMILineChartList, mBarChart, mConstBottom, mLineChart, mLineChartList, mRecycle,
          showTitle, tendencyCommonTabLayout, binding_title, tvCompareContent, tvCompareName,
          tvContrastData, tvDataContrastList, tvHideDate, tvSelectData, tvShowDate,
          tvTendencyComparisonDate, tvTendencyComparisonTitle, tvTendencySelectDate,
          tvTendencySelectTitle, vDataLine, mTvMeasureUpload, tvChangeValue);
    }
    // id still holds the lookup that broke out of the block, so the message names the view that
    // failed rather than the last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
