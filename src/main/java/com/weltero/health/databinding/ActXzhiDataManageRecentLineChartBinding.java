/*
 * Holds typed references to the four LineChart views of the act_xzhi_data_manage_recent_line_chart
 * layout, one for each of the dgc, dmdzdb, gmdzdb and gysz prefixes, under a LinearLayout root.
 * ActXzhiDataManageBinding.bind creates one from the view it finds under R.id.lineChart, and
 * inflate does the same for a freshly inflated copy of the layout. It holds no nested bindings and
 * no text views.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.weltero.health.R;

public final class ActXzhiDataManageRecentLineChartBinding implements ViewBinding {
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

  private ActXzhiDataManageRecentLineChartBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart dgcLineChartList, @NonNull LineChart dmdzdbLineChartList,
      @NonNull LineChart gmdzdbLineChartList, @NonNull LineChart gyszLineChartList) {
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
  public static ActXzhiDataManageRecentLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActXzhiDataManageRecentLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned and bound; when attachToParent is
    // true, addView attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_xzhi_data_manage_recent_line_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActXzhiDataManageRecentLineChartBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block so its resource ID can be reported.
    int id;
    missingId: {
      // Lookups run in field order, so when several charts are missing only the first, with
      // dgcLineChartList checked before the others, is named in the exception.
      id = R.id.dgcLineChartList;
      LineChart dgcLineChartList = rootView.findViewById(id);
      if (dgcLineChartList == null) {
        break missingId;
      }

      id = R.id.dmdzdbLineChartList;
      LineChart dmdzdbLineChartList = rootView.findViewById(id);
      if (dmdzdbLineChartList == null) {
        break missingId;
      }

      id = R.id.gmdzdbLineChartList;
      LineChart gmdzdbLineChartList = rootView.findViewById(id);
      if (gmdzdbLineChartList == null) {
        break missingId;
      }

      id = R.id.gyszLineChartList;
      LineChart gyszLineChartList = rootView.findViewById(id);
      if (gyszLineChartList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException after all four charts are found.
      return new ActXzhiDataManageRecentLineChartBinding((LinearLayout) rootView, dgcLineChartList,
          dmdzdbLineChartList, gmdzdbLineChartList, gyszLineChartList);
    }
    // Reached only through a break, so id is the chart ID that returned null and the message names
    // it as a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
