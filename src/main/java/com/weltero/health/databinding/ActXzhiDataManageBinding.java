/*
 * Holds typed references to the views of the act_xzhi_data_manage layout, whose root is a
 * LinearLayout. Callers either call an inflate overload, which inflates that layout and passes the
 * root to bind, or call bind directly on a view already inflated from it. bind looks up each
 * required ID in a fixed order and wraps the lineBarChart, lineChart and title subtrees in their
 * own binding objects. It then either returns a fully filled instance or throws on the first
 * absent view, so every final field is set once and never holds null.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActXzhiDataManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view: its own fields reach the charts inside, and it is built
   * by ActXzhiDataManageCompareLineBarChartBinding.bind from the view found under
   * R.id.lineBarChart.
   */
  @NonNull
  public final ActXzhiDataManageCompareLineBarChartBinding lineBarChart;

  @NonNull
  public final ActXzhiDataManageRecentLineChartBinding lineChart;

  @NonNull
  public final TextView mAddData;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final RecyclerView rvCompareConclusionList;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvCompareContent;

  @NonNull
  public final TextView tvDataContrastList;

  /**
   * Bound from R.id.tv_tendency_comparison_date; this field and the three below it use camel-case
   * names for snake_case IDs, so search the layout for the underscored form.
   */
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

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked for null.
   */
  private ActXzhiDataManageBinding(@NonNull LinearLayout rootView,
      @NonNull ActXzhiDataManageCompareLineBarChartBinding lineBarChart,
      @NonNull ActXzhiDataManageRecentLineChartBinding lineChart, @NonNull TextView mAddData,
      @NonNull RecyclerView mRecycle, @NonNull RecyclerView rvCompareConclusionList,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvCompareContent,
      @NonNull TextView tvDataContrastList, @NonNull TextView tvTendencyComparisonDate,
      @NonNull TextView tvTendencyComparisonTitle, @NonNull TextView tvTendencySelectDate,
      @NonNull TextView tvTendencySelectTitle, @NonNull View vDataLine) {
    this.rootView = rootView;
    this.lineBarChart = lineBarChart;
    this.lineChart = lineChart;
    this.mAddData = mAddData;
    this.mRecycle = mRecycle;
    this.rvCompareConclusionList = rvCompareConclusionList;
    this.title = title;
    this.tvCompareContent = tvCompareContent;
    this.tvDataContrastList = tvDataContrastList;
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
  public static ActXzhiDataManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; use the
    // three-argument overload when the view will be placed in one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActXzhiDataManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become layout params, but attachToRoot
    // stays false so the root itself is returned and bound; attaching is done below, and
    // attachToParent true with a null parent makes parent.addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.act_xzhi_data_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActXzhiDataManageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.lineBarChart;
      View lineBarChart = rootView.findViewById(id);
      if (lineBarChart == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, so a view missing inside
      // that nested layout makes its own bind throw before the later IDs here are checked.
      ActXzhiDataManageCompareLineBarChartBinding binding_lineBarChart = ActXzhiDataManageCompareLineBarChartBinding.bind(lineBarChart);

      id = R.id.lineChart;
      View lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }
      ActXzhiDataManageRecentLineChartBinding binding_lineChart = ActXzhiDataManageRecentLineChartBinding.bind(lineChart);

      id = R.id.mAddData;
      TextView mAddData = rootView.findViewById(id);
      if (mAddData == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = rootView.findViewById(id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.rvCompareConclusionList;
      RecyclerView rvCompareConclusionList = rootView.findViewById(id);
      if (rvCompareConclusionList == null) {
        break missingId;
      }

      id = R.id.title;
      // Kept as a plain View because it is only handed to TitleWhiteBarBinding.bind on the next
      // line.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvCompareContent;
      TextView tvCompareContent = rootView.findViewById(id);
      if (tvCompareContent == null) {
        break missingId;
      }

      id = R.id.tvDataContrastList;
      TextView tvDataContrastList = rootView.findViewById(id);
      if (tvDataContrastList == null) {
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

      id = R.id.vDataLine;
      View vDataLine = rootView.findViewById(id);
      if (vDataLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root view throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActXzhiDataManageBinding((LinearLayout) rootView, binding_lineBarChart,
          binding_lineChart, mAddData, mRecycle, rvCompareConclusionList, binding_title,
          tvCompareContent, tvDataContrastList, tvTendencyComparisonDate, tvTendencyComparisonTitle,
          tvTendencySelectDate, tvTendencySelectTitle, vDataLine);
    }
    // id still holds the last ID tried, which is the one that failed; getResourceName turns it
    // into a package:type/entry string, so a missing mRecycle is reported under its id/mRecycle
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
