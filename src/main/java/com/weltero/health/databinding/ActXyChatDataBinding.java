/*
 * Binds the act_xy_chat_data layout, rooted in a LinearLayout, to typed fields holding a line
 * chart, a RecyclerView, a SmartRefreshLayout, two TextViews and the nested title bar binding.
 * Both inflate overloads funnel into bind, which searches the root's hierarchy for each id in
 * order and stops at the first absent one with a NullPointerException naming it. The private
 * constructor runs only when every lookup succeeds.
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

import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActXyChatDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart mLineChartList;

  @NonNull
  public final RecyclerView mRecycle;

  /**
   * Here the view under the mRefresh id must be a SmartRefreshLayout, while the act_xtang_upload
   * binding expects a NestedScrollView under the same id name. findViewById casts to the assigned
   * type, so a view of another class under this id throws ClassCastException in bind.
   */
  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvDataContrastList;

  @NonNull
  public final TextView tvDataTile;

  private ActXyChatDataBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart mLineChartList, @NonNull RecyclerView mRecycle,
      @NonNull SmartRefreshLayout mRefresh, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvDataContrastList, @NonNull TextView tvDataTile) {
    this.rootView = rootView;
    this.mLineChartList = mLineChartList;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.title = title;
    this.tvDataContrastList = tvDataContrastList;
    this.tvDataTile = tvDataTile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActXyChatDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent skips layout-param resolution, so callers attach the returned root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActXyChatDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView, so that flag needs a real
    // container.
    View root = inflater.inflate(R.layout.act_xy_chat_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActXyChatDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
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

      id = R.id.mRefresh;
      SmartRefreshLayout mRefresh = rootView.findViewById(id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The title bar binding is built before tvDataContrastList and tvDataTile are checked. An
      // exception thrown inside TitleWhiteBarBinding.bind therefore escapes before any report
      // about those two later ids.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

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

      // Arguments are positional. tvDataContrastList and tvDataTile are both TextViews, so
      // swapping them here would compile and silently wire each field to the other view.
      return new ActXyChatDataBinding((LinearLayout) rootView, mLineChartList, mRecycle, mRefresh,
          binding_title, tvDataContrastList, tvDataTile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
