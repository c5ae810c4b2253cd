/*
 * Holds typed references to the views of act_history_xtang under a LinearLayout root: a list with
 * its refresh container, three text views, and the included title bar. The inflate overloads build
 * the tree and call bind. bind looks up the six children by id in a fixed order, wraps the title
 * view in a TitleWhiteBarBinding, and passes everything to the private constructor. If any of them
 * is missing, bind stops with a NullPointerException naming the first id not found.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActHistoryXtangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mDelete;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  /**
   * mTvManage and mTvExitManage are both bound whatever their visibility; switching between them
   * is left to callers.
   */
  @NonNull
  public final TextView mTvExitManage;

  @NonNull
  public final TextView mTvManage;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActHistoryXtangBinding(@NonNull LinearLayout rootView, @NonNull TextView mDelete,
      @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh,
      @NonNull TextView mTvExitManage, @NonNull TextView mTvManage,
      @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.mDelete = mDelete;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.mTvExitManage = mTvExitManage;
    this.mTvManage = mTvManage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHistoryXtangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHistoryXtangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, and only
    // when asked.
    View root = inflater.inflate(R.layout.act_history_xtang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHistoryXtangBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // mDelete is looked up first, so it is the id reported when none of the views can be found.
      id = R.id.mDelete;
      TextView mDelete = ViewBindings.findChildViewById(rootView, id);
      if (mDelete == null) {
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

      id = R.id.mTvExitManage;
      TextView mTvExitManage = ViewBindings.findChildViewById(rootView, id);
      if (mTvExitManage == null) {
        break missingId;
      }

      id = R.id.mTvManage;
      TextView mTvManage = ViewBindings.findChildViewById(rootView, id);
      if (mTvManage == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title bar's own children are resolved by its binding, not by lookups in this class.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // All six lookups have succeeded by here. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ActHistoryXtangBinding((LinearLayout) rootView, mDelete, mRecycle, mRefresh,
          mTvExitManage, mTvManage, binding_title);
    }
    // For example, if only mTvManage is missing, lookups get through mTvExitManage and then stop,
    // so the message names mTvManage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
