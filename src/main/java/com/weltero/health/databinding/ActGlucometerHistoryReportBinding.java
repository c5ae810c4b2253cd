/*
 * Builds a typed view holder for the act_glucometer_history_report layout: a LinearLayout root
 * holding a RecyclerView, a SmartRefreshLayout and an included white title bar. inflate creates
 * the tree and calls bind, which finds the three children in order. bind returns the binding only
 * if all are present and otherwise throws a NullPointerException naming the missing resource.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActGlucometerHistoryReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActGlucometerHistoryReportBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh,
      @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGlucometerHistoryReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGlucometerHistoryReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching, and attachment happens below only on
    // request, with parent then required to be non-null.
    View root = inflater.inflate(R.layout.act_glucometer_history_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGlucometerHistoryReportBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed and is named in the exception.
    int id;
    // The order is mRecycle, mRefresh, then title, and a break skips the remaining lookups.
    missingId: {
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

      id = R.id.title;
      // The title view is turned into a nested TitleWhiteBarBinding, so callers reach its inner
      // views through that field.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // The root is cast to LinearLayout only after every lookup succeeds, so a wrong root type
      // throws ClassCastException here.
      return new ActGlucometerHistoryReportBinding((LinearLayout) rootView, mRecycle, mRefresh,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
