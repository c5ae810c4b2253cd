/*
 * Binds the layout_blood_lipid_data_view layout to fifteen typed child views under an outer
 * LinearLayout: a bar chart, two RecyclerViews, two LinearLayout containers and ten TextViews.
 * inflate builds the tree and calls bind, which looks up each child by id in a fixed order. It
 * throws on the first one it does not find, so a binding always holds every view. Each field is
 * final and set once in the private constructor.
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
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.weltero.health.R;

public final class LayoutBloodLipidDataViewBinding implements ViewBinding {
  /**
   * The layout's outer view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comprehensiveContent;

  @NonNull
  public final LinearLayout llCishu;

  @NonNull
  public final LinearLayout llValue;

  /**
   * A chart view from the MPAndroidChart library, held here as a reference only; this class does
   * not configure it.
   */
  @NonNull
  public final BarChart mBarChart;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final RecyclerView mRecycleCishu;

  @NonNull
  public final TextView text1Unit;

  @NonNull
  public final TextView tvChooseDate;

  @NonNull
  public final TextView tvChooseDateTitle;

  @NonNull
  public final TextView tvCishu;

  @NonNull
  public final TextView tvCompareDate;

  @NonNull
  public final TextView tvCompareDateTitle;

  @NonNull
  public final TextView tvShuZhi;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit2;

  /**
   * The argument order must match the call at the end of bind, because several parameters share
   * the type TextView and a swap would still compile.
   */
  private LayoutBloodLipidDataViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView comprehensiveContent, @NonNull LinearLayout llCishu,
      @NonNull LinearLayout llValue, @NonNull BarChart mBarChart, @NonNull RecyclerView mRecycle,
      @NonNull RecyclerView mRecycleCishu, @NonNull TextView text1Unit,
      @NonNull TextView tvChooseDate, @NonNull TextView tvChooseDateTitle,
      @NonNull TextView tvCishu, @NonNull TextView tvCompareDate,
      @NonNull TextView tvCompareDateTitle, @NonNull TextView tvShuZhi,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit2) {
    this.rootView = rootView;
    this.comprehensiveContent = comprehensiveContent;
    this.llCishu = llCishu;
    this.llValue = llValue;
    this.mBarChart = mBarChart;
    this.mRecycle = mRecycle;
    this.mRecycleCishu = mRecycleCishu;
    this.text1Unit = text1Unit;
    this.tvChooseDate = tvChooseDate;
    this.tvChooseDateTitle = tvChooseDateTitle;
    this.tvCishu = tvCishu;
    this.tvCompareDate = tvCompareDate;
    this.tvCompareDateTitle = tvCompareDateTitle;
    this.tvShuZhi = tvShuZhi;
    this.tvTitle = tvTitle;
    this.tvUnit2 = tvUnit2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBloodLipidDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBloodLipidDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutParams come from the parent, and
    // attaching is done separately below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_blood_lipid_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBloodLipidDataViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before the search, so breaking out leaves id set to the first view
    // that was not found. The code after the block uses it to build the error message.
    missingId: {
      id = R.id.comprehensiveContent;
      TextView comprehensiveContent = ViewBindings.findChildViewById(rootView, id);
      if (comprehensiveContent == null) {
        break missingId;
      }

      id = R.id.llCishu;
      LinearLayout llCishu = ViewBindings.findChildViewById(rootView, id);
      if (llCishu == null) {
        break missingId;
      }

      id = R.id.llValue;
      LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.mBarChart;
      BarChart mBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mBarChart == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mRecycleCishu;
      RecyclerView mRecycleCishu = ViewBindings.findChildViewById(rootView, id);
      if (mRecycleCishu == null) {
        break missingId;
      }

      id = R.id.text1Unit;
      TextView text1Unit = ViewBindings.findChildViewById(rootView, id);
      if (text1Unit == null) {
        break missingId;
      }

      id = R.id.tvChooseDate;
      TextView tvChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseDate == null) {
        break missingId;
      }

      id = R.id.tvChooseDateTitle;
      TextView tvChooseDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseDateTitle == null) {
        break missingId;
      }

      id = R.id.tvCishu;
      TextView tvCishu = ViewBindings.findChildViewById(rootView, id);
      if (tvCishu == null) {
        break missingId;
      }

      id = R.id.tvCompareDate;
      TextView tvCompareDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareDate == null) {
        break missingId;
      }

      id = R.id.tvCompareDateTitle;
      TextView tvCompareDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareDateTitle == null) {
        break missingId;
      }

      id = R.id.tvShuZhi;
      TextView tvShuZhi = ViewBindings.findChildViewById(rootView, id);
      if (tvShuZhi == null) {
        break missingId;
      }

      // The XML id here is tv_title while the field is tvTitle.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit2;
      TextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the outer view of the layout is not a LinearLayout.
      return new LayoutBloodLipidDataViewBinding((LinearLayout) rootView, comprehensiveContent,
          llCishu, llValue, mBarChart, mRecycle, mRecycleCishu, text1Unit, tvChooseDate,
          tvChooseDateTitle, tvCishu, tvCompareDate, tvCompareDateTitle, tvShuZhi, tvTitle,
          tvUnit2);
    }
    // Resolves the numeric id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
