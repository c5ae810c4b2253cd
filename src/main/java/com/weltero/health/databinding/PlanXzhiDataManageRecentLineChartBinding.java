/*
 * Binds the plan_xzhi_data_manage_recent_line_chart layout: a LinearLayout root holding four
 * LineChart views that callers reach through the public fields. bind finds the four charts by id,
 * and only when all of them exist builds the final binding; otherwise it throws, naming the first
 * missing chart.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.LineChart;
import com.weltero.health.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class PlanXzhiDataManageRecentLineChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart dgcLineChartList;

  @NonNull
  public final LineChart dmdzdbLineChartList;

  @NonNull
  public final LineChart gmdzdbLineChartList;

  @NonNull
  public final LineChart gyszLineChartList;

  private PlanXzhiDataManageRecentLineChartBinding(@NonNull LinearLayout rootView, @NonNull LineChart dgcLineChartList, @NonNull LineChart dmdzdbLineChartList, @NonNull LineChart gmdzdbLineChartList, @NonNull LineChart gyszLineChartList) {
    this.rootView = rootView;
    this.dgcLineChartList = dgcLineChartList;
    this.dmdzdbLineChartList = dmdzdbLineChartList;
    this.gmdzdbLineChartList = gmdzdbLineChartList;
    this.gyszLineChartList = gyszLineChartList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanXzhiDataManageRecentLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanXzhiDataManageRecentLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the return value the inflated root itself, which is the
    // view bind expects, whatever attachToParent says.
    View root = inflater.inflate(R.layout.plan_xzhi_data_manage_recent_line_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanXzhiDataManageRecentLineChartBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit: any null lookup jumps past the constructor call to
    // the throw, with id left at the failed lookup. For instance, a layout lacking
    // gmdzdbLineChartList stops after dgcLineChartList and dmdzdbLineChartList and never searches
    // for gyszLineChartList.
    missingId: {
      id = R.id.dgcLineChartList;
      LineChart dgcLineChartList = ViewBindings.findChildViewById(rootView, id);
      if (dgcLineChartList == null) {
        break missingId;
      }

      id = R.id.dmdzdbLineChartList;
      LineChart dmdzdbLineChartList = ViewBindings.findChildViewById(rootView, id);
      if (dmdzdbLineChartList == null) {
        break missingId;
      }

      id = R.id.gmdzdbLineChartList;
      LineChart gmdzdbLineChartList = ViewBindings.findChildViewById(rootView, id);
      if (gmdzdbLineChartList == null) {
        break missingId;
      }

      id = R.id.gyszLineChartList;
      LineChart gyszLineChartList = ViewBindings.findChildViewById(rootView, id);
      if (gyszLineChartList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException here even when all four charts were found.
      return new PlanXzhiDataManageRecentLineChartBinding((LinearLayout) rootView, dgcLineChartList, dmdzdbLineChartList, gmdzdbLineChartList, gyszLineChartList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never get a binding
    // with absent charts.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
