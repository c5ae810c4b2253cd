/*
 * Holds typed references to the views of the act_data_manage_tendency layout, among them a bar
 * chart, two line charts, a list, a tab layout and many text fields. Either inflate overload
 * builds the view tree and passes its root to bind. Bind can also be used on a tree inflated
 * elsewhere. Bind looks up each required view by id in a fixed order and wraps the included title
 * view in its own binding. It then hands all of them to the private constructor. If any view is
 * absent, bind stops at the first one and throws, naming that id, so a binding never exists with a
 * null field.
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

@SuppressWarnings("rawtypes")
public final class ActDataManageTendencyBinding implements ViewBinding {
  /**
   * Root of the bound tree. Unlike the other bindings here, no second field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hideTitle;

  @NonNull
  public final ImageView ivDataContrastImg;

  @NonNull
  public final TextView mAddData;

  @NonNull
  public final BarChart mBarChart;

  @NonNull
  public final LinearLayout mConstBottom;

  /**
   * mLineChart and mLineChartList are separate LineChart views with different ids, and both must
   * be present for bind to succeed.
   */
  @NonNull
  public final LineChart mLineChart;

  @NonNull
  public final LineChart mLineChartList;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView showTitle;

  /**
   * Looked up by id and cast to CommonTabLayout through findViewById's generic return. If the view
   * under that id has another class, bind fails with ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public final CommonTabLayout tendencyCommonTabLayout;

  /**
   * A nested binding for the included title bar, not a single view. The bar's children are reached
   * through it.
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
   * Typed only as View, so any view class placed under vDataLine in the layout satisfies it.
   */
  @NonNull
  public final View vDataLine;

  private ActDataManageTendencyBinding(@NonNull LinearLayout rootView, @NonNull TextView hideTitle,
      @NonNull ImageView ivDataContrastImg, @NonNull TextView mAddData,
      @NonNull BarChart mBarChart, @NonNull LinearLayout mConstBottom,
      @NonNull LineChart mLineChart, @NonNull LineChart mLineChartList,
      @NonNull RecyclerView mRecycle, @NonNull TextView showTitle,
      @NonNull CommonTabLayout tendencyCommonTabLayout, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvCompareContent, @NonNull TextView tvCompareName,
      @NonNull TextView tvContrastData, @NonNull TextView tvDataContrastList,
      @NonNull TextView tvHideDate, @NonNull TextView tvSelectData, @NonNull TextView tvShowDate,
      @NonNull TextView tvTendencyComparisonDate, @NonNull TextView tvTendencyComparisonTitle,
      @NonNull TextView tvTendencySelectDate, @NonNull TextView tvTendencySelectTitle,
      @NonNull View vDataLine) {
    this.rootView = rootView;
    this.hideTitle = hideTitle;
    this.ivDataContrastImg = ivDataContrastImg;
    this.mAddData = mAddData;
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

  /**
   * Returns the same root that bind received, the top of this binding's view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDataManageTendencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's XML layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDataManageTendencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller wants attaching, so the parent still
    // supplies layout params for the root. The root is then added manually. With true, inflate
    // would return the parent, and bind would look up ids from, and cast, the wrong view.
    View root = inflater.inflate(R.layout.act_data_manage_tendency, parent, false);
    // A true attachToParent with a null parent makes addView throw. The one-argument inflate never
    // hits this because it passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout containing every listed id, searched through the
   * root and all its descendants by findViewById. Because the order is fixed, when several views
   * are missing only the earliest is reported. For example, if both mBarChart and vDataLine are
   * missing, the exception names mBarChart.
   */
  @NonNull
  public static ActDataManageTendencyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id" for the error message.
    int id;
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
      // Fetched as a plain View because only the nested title binding is stored, not the view
      // itself.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The title bar is wrapped here, after its own null check. Later lookups still run against
      // the outer root.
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

      id = R.id.vDataLine;
      // vDataLine is the last lookup, so reaching the constructor call below means every required
      // id was found.
      View vDataLine = rootView.findViewById(id);
      if (vDataLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here. A root of another type that contains all the
      // ids passes every lookup and then fails with ClassCastException at this point.
      return new ActDataManageTendencyBinding((LinearLayout) rootView, hideTitle,
          ivDataContrastImg, mAddData, mBarChart, mConstBottom, mLineChart, mLineChartList,
          mRecycle, showTitle, tendencyCommonTabLayout, binding_title, tvCompareContent,
          tvCompareName, tvContrastData, tvDataContrastList, tvHideDate, tvSelectData,
          tvShowDate, tvTendencyComparisonDate, tvTendencyComparisonTitle, tvTendencySelectDate,
          tvTendencySelectTitle, vDataLine);
    }
    // Converts the id left by the failed step into its resource name in
    // Resources.getResourceName's package:type/entry form, so the message identifies the view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned. The exception is the only outcome once any lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
