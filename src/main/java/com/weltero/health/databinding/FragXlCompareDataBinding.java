/*
 * Binds the views of the frag_xl_compare_data layout to typed fields so callers can reach them
 * without their own lookups. Both inflate overloads end in bind, which finds each child by ID and
 * hands the results to the private constructor. The root must be a LinearLayout; it is held as
 * rootView and also exposed as homeCoordinatorLayout. Bind fails with an exception when a child is
 * absent, so a binding instance always has every field set.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.weltero.common.weight.tablayout.CommonTabLayout;
import com.weltero.health.R;

public final class FragXlCompareDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final TextView comprehensiveContent;

  @NonNull
  public final TextView hideTitle;

  /**
   * The same object as the private rootView field, since bind casts the root rather than searching
   * for a child.
   */
  @NonNull
  public final LinearLayout homeCoordinatorLayout;

  @NonNull
  public final BarChart mBarChart;

  @NonNull
  public final LineChart mLineChart;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView showTitle;

  @NonNull
  public final TextView tvHideDate;

  @NonNull
  public final TextView tvShowDate;

  private FragXlCompareDataBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout commonTabLayout, @NonNull TextView comprehensiveContent,
      @NonNull TextView hideTitle, @NonNull LinearLayout homeCoordinatorLayout,
      @NonNull BarChart mBarChart, @NonNull LineChart mLineChart,
      @NonNull RecyclerView mRecycle, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView showTitle, @NonNull TextView tvHideDate, @NonNull TextView tvShowDate) {
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
    this.comprehensiveContent = comprehensiveContent;
    this.hideTitle = hideTitle;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.mBarChart = mBarChart;
    this.mLineChart = mLineChart;
    this.mRecycle = mRecycle;
    this.nestedScrollView = nestedScrollView;
    this.showTitle = showTitle;
    this.tvHideDate = tvHideDate;
    this.tvShowDate = tvShowDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout, which is the view a fragment or activity should display.
    return rootView;
  }

  @NonNull
  public static FragXlCompareDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params generated by a parent, so any layout_
    // attributes on the root element are ignored here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragXlCompareDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true. The parent is still
    // passed so it can generate layout params for the root, and attaching is done by the addView
    // call below. If attachToParent is true and parent is null, that call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.frag_xl_compare_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragXlCompareDataBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break out of this labeled block skips the return, leaving id holding the ID of the lookup
    // that just failed. For example, if only mLineChart is missing, id is R.id.mLineChart when
    // control reaches the error below.
    missingId: {
      id = R.id.commonTabLayout;
      CommonTabLayout commonTabLayout = rootView.findViewById(id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.comprehensiveContent;
      TextView comprehensiveContent = rootView.findViewById(id);
      if (comprehensiveContent == null) {
        break missingId;
      }

      id = R.id.hide_title;
      TextView hideTitle = rootView.findViewById(id);
      if (hideTitle == null) {
        break missingId;
      }

      // There is no lookup or null check for this view because it is the root itself; a root of
      // another type makes this cast throw ClassCastException.
      LinearLayout homeCoordinatorLayout = (LinearLayout) rootView;

      id = R.id.mBarChart;
      BarChart mBarChart = rootView.findViewById(id);
      if (mBarChart == null) {
        break missingId;
      }

      id = R.id.mLineChart;
      LineChart mLineChart = rootView.findViewById(id);
      if (mLineChart == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = rootView.findViewById(id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.show_title;
      TextView showTitle = rootView.findViewById(id);
      if (showTitle == null) {
        break missingId;
      }

      id = R.id.tvHideDate;
      TextView tvHideDate = rootView.findViewById(id);
      if (tvHideDate == null) {
        break missingId;
      }

      id = R.id.tvShowDate;
      TextView tvShowDate = rootView.findViewById(id);
      if (tvShowDate == null) {
        break missingId;
      }

      return new FragXlCompareDataBinding((LinearLayout) rootView, commonTabLayout,
          comprehensiveContent, hideTitle, homeCoordinatorLayout, mBarChart, mLineChart, mRecycle,
          nestedScrollView, showTitle, tvHideDate, tvShowDate);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
