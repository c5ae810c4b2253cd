/*
 * Inflates or wraps the view_health_analysis layout and exposes its RLinearLayout root plus twelve
 * looked-up children, including a LineChart, a RadarChart, several TextViews and an RView.
 * healthAnalysisAll is not looked up by id: bind casts the root itself into it, so getRoot and
 * healthAnalysisAll return the same object. Both inflate overloads lead into bind, which resolves
 * the ids in field order and throws for the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RView;
import com.weltero.health.R;

public final class ViewHealthAnalysisBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Holds the same instance as rootView, so changes made through either reference affect the one
   * root view.
   */
  @NonNull
  public final RLinearLayout healthAnalysisAll;

  @NonNull
  public final ImageView ivBody;

  @NonNull
  public final LinearLayout llBodyQuestion;

  @NonNull
  public final LineChart mLineChart;

  @NonNull
  public final RadarChart radarChart;

  @NonNull
  public final TextView tvChartTip;

  @NonNull
  public final TextView tvFSYY;

  @NonNull
  public final TextView tvHBFX;

  @NonNull
  public final TextView tvJQFXTip;

  @NonNull
  public final TextView tvNowJieqi;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZhuYaoBiaoXian;

  @NonNull
  public final RView view;

  private ViewHealthAnalysisBinding(@NonNull RLinearLayout rootView,
      @NonNull RLinearLayout healthAnalysisAll, @NonNull ImageView ivBody,
      @NonNull LinearLayout llBodyQuestion, @NonNull LineChart mLineChart,
      @NonNull RadarChart radarChart, @NonNull TextView tvChartTip, @NonNull TextView tvFSYY,
      @NonNull TextView tvHBFX, @NonNull TextView tvJQFXTip, @NonNull TextView tvNowJieqi,
      @NonNull TextView tvTitle, @NonNull TextView tvZhuYaoBiaoXian, @NonNull RView view) {
    this.rootView = rootView;
    this.healthAnalysisAll = healthAnalysisAll;
    this.ivBody = ivBody;
    this.llBodyQuestion = llBodyQuestion;
    this.mLineChart = mLineChart;
    this.radarChart = radarChart;
    this.tvChartTip = tvChartTip;
    this.tvFSYY = tvFSYY;
    this.tvHBFX = tvHBFX;
    this.tvJQFXTip = tvJQFXTip;
    this.tvNowJieqi = tvNowJieqi;
    this.tvTitle = tvTitle;
    this.tvZhuYaoBiaoXian = tvZhuYaoBiaoXian;
    this.view = view;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHealthAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHealthAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching happens through
    // addView, which needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_health_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHealthAnalysisBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not an RLinearLayout throws
      // ClassCastException even if every child id is present.
      RLinearLayout healthAnalysisAll = (RLinearLayout) rootView;
      id = R.id.ivBody;
      ImageView ivBody = rootView.findViewById(id);
      if (ivBody == null) {
        break missingId;
      }

      id = R.id.llBodyQuestion;
      LinearLayout llBodyQuestion = rootView.findViewById(id);
      if (llBodyQuestion == null) {
        break missingId;
      }

      // Chart lookups are checked like the others; a layout lacking mLineChart reports it only
      // when ivBody and llBodyQuestion were found first.
      id = R.id.mLineChart;
      LineChart mLineChart = rootView.findViewById(id);
      if (mLineChart == null) {
        break missingId;
      }

      id = R.id.radarChart;
      RadarChart radarChart = rootView.findViewById(id);
      if (radarChart == null) {
        break missingId;
      }

      id = R.id.tvChartTip;
      TextView tvChartTip = rootView.findViewById(id);
      if (tvChartTip == null) {
        break missingId;
      }

      id = R.id.tvFSYY;
      TextView tvFSYY = rootView.findViewById(id);
      if (tvFSYY == null) {
        break missingId;
      }

      id = R.id.tvHBFX;
      TextView tvHBFX = rootView.findViewById(id);
      if (tvHBFX == null) {
        break missingId;
      }

      id = R.id.tvJQFXTip;
      TextView tvJQFXTip = rootView.findViewById(id);
      if (tvJQFXTip == null) {
        break missingId;
      }

      id = R.id.tvNowJieqi;
      TextView tvNowJieqi = rootView.findViewById(id);
      if (tvNowJieqi == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvZhuYaoBiaoXian;
      TextView tvZhuYaoBiaoXian = rootView.findViewById(id);
      if (tvZhuYaoBiaoXian == null) {
        break missingId;
      }

      // The last lookup: getting past it means all twelve ids resolved, so no field is null.
      id = R.id.view;
      RView view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast a second time here; this cannot fail, since the same cast already
      // succeeded above.
      return new ViewHealthAnalysisBinding((RLinearLayout) rootView, healthAnalysisAll, ivBody,
          llBodyQuestion, mLineChart, radarChart, tvChartTip, tvFSYY, tvHBFX, tvJQFXTip,
          tvNowJieqi, tvTitle, tvZhuYaoBiaoXian, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
