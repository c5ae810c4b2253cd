/*
 * Collects references to the views of the frag_blood_measure layout: a line chart, a list inside a
 * refresh layout, several text fields and an included no-data view. The inflate overloads create
 * the tree and pass its root to bind. bind checks the IDs in a fixed order and builds the binding
 * only when all of them are found. The no-data include is wrapped in its own ViewNoneDataBinding,
 * while every other field holds the view directly. The first absent ID aborts binding with a
 * NullPointerException that names it.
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

import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.common.databinding.ViewNoneDataBinding;
import com.weltero.health.R;

public final class FragBloodMeasureBinding implements ViewBinding {
  /**
   * Outermost LinearLayout of the layout; it has no separate public field and is reachable only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart mLineChartList;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TextView tvDataContrastList;

  @NonNull
  public final TextView tvDataTile;

  @NonNull
  public final TextView tvXueYaDeviceMore;

  @NonNull
  public final TextView tvXueYaDeviceTime;

  @NonNull
  public final TextView tvXueYaDeviceValue;

  /**
   * Nested binding for the included no-data view; its inner views are reached through this object
   * rather than as fields here.
   */
  @NonNull
  public final ViewNoneDataBinding viewNoneData;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private FragBloodMeasureBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart mLineChartList, @NonNull RecyclerView mRecycle,
      @NonNull SmartRefreshLayout mRefresh, @NonNull TextView tvDataContrastList,
      @NonNull TextView tvDataTile, @NonNull TextView tvXueYaDeviceMore,
      @NonNull TextView tvXueYaDeviceTime, @NonNull TextView tvXueYaDeviceValue,
      @NonNull ViewNoneDataBinding viewNoneData) {
    this.rootView = rootView;
    this.mLineChartList = mLineChartList;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.tvDataContrastList = tvDataContrastList;
    this.tvDataTile = tvDataTile;
    this.tvXueYaDeviceMore = tvXueYaDeviceMore;
    this.tvXueYaDeviceTime = tvXueYaDeviceTime;
    this.tvXueYaDeviceValue = tvXueYaDeviceValue;
    this.viewNoneData = viewNoneData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBloodMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and no attach; the root then gets no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBloodMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here means a true attachToParent is handled by the explicit addView below; in that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.frag_blood_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBloodMeasureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks out with id set to that view's ID, and the code after
    // the block turns it into an error; the lookup order sets which missing view is reported when
    // several are absent.
    missingId: {
      id = R.id.mLineChartList;
      LineChart mLineChartList = ViewBindings.findChildViewById(rootView, id);
      if (mLineChartList == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      SmartRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.tvDataContrastList;
      TextView tvDataContrastList = ViewBindings.findChildViewById(rootView, id);
      if (tvDataContrastList == null) {
        break missingId;
      }

      id = R.id.tvDataTile;
      TextView tvDataTile = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTile == null) {
        break missingId;
      }

      id = R.id.tvXueYaDeviceMore;
      TextView tvXueYaDeviceMore = ViewBindings.findChildViewById(rootView, id);
      if (tvXueYaDeviceMore == null) {
        break missingId;
      }

      id = R.id.tvXueYaDeviceTime;
      TextView tvXueYaDeviceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvXueYaDeviceTime == null) {
        break missingId;
      }

      id = R.id.tvXueYaDeviceValue;
      TextView tvXueYaDeviceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvXueYaDeviceValue == null) {
        break missingId;
      }

      id = R.id.view_none_data;
      // Found as a plain View because the include is handed to ViewNoneDataBinding.bind instead of
      // being stored directly.
      View viewNoneData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoneData == null) {
        break missingId;
      }
      ViewNoneDataBinding binding_viewNoneData = ViewNoneDataBinding.bind(viewNoneData);

      // The root is cast, not looked up, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new FragBloodMeasureBinding((LinearLayout) rootView, mLineChartList, mRecycle,
          mRefresh, tvDataContrastList, tvDataTile, tvXueYaDeviceMore, tvXueYaDeviceTime,
          tvXueYaDeviceValue, binding_viewNoneData);
    }
    // Reached only through a break, so id is the ID that was not found, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
