/*
 * Binds the act_yang_lao_device_log layout: a RecyclerView, a SmartRefreshLayout and an included
 * title bar, all under one LinearLayout root. Both inflate overloads inflate the layout and pass
 * its root to bind. bind resolves the three children in that order and builds the binding only
 * when none is missing.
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

public final class ActYangLaoDeviceLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycle;

  /**
   * The lookup in bind casts to SmartRefreshLayout at the assignment, so a view of another type
   * under R.id.mRefresh throws ClassCastException and not the missing-view error.
   */
  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActYangLaoDeviceLogBinding(@NonNull LinearLayout rootView,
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
  public static ActYangLaoDeviceLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActYangLaoDeviceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only lends layout params here; attaching is done in the next step, so
    // the returned view is always the layout's root.
    View root = inflater.inflate(R.layout.act_yang_lao_device_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActYangLaoDeviceLogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mRecycle;
      // If mRecycle is absent, id still holds R.id.mRecycle when the break lands, and that name
      // goes into the exception.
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
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is only checked for presence here; its inner views are resolved by
      // TitleWhiteBarBinding.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      return new ActYangLaoDeviceLogBinding((LinearLayout) rootView, mRecycle, mRefresh,
          binding_title);
    }
    // Names the id set by the last assignment before the break, such as the package-qualified
    // id/mRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
