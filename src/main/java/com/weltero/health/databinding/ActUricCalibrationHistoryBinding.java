/*
 * Binds the act_uric_calibration_history layout to fields that the private constructor fills once.
 * The layout holds a refreshable recycler list, three text views (mDelete, mTvExitManage,
 * mTvManage) and the included title bar. inflate creates the views and calls bind. bind searches
 * the root for each of the six required ids in order and wraps the title container in
 * TitleWhiteBarBinding. The first id that is not found aborts binding with an exception naming it.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActUricCalibrationHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mDelete;

  @NonNull
  public final RecyclerView mRecycle;

  /**
   * Refresh container from the SmartRefreshLayout library. The lookup in bind assigns the found
   * view to this type, so the layout element must be one.
   */
  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TextView mTvExitManage;

  @NonNull
  public final TextView mTvManage;

  @NonNull
  public final TitleWhiteBarBinding title;

  /**
   * mDelete, mTvExitManage and mTvManage are all TextView, so their positions here and in bind's
   * call must match.
   */
  private ActUricCalibrationHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mDelete, @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh,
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
  public static ActUricCalibrationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUricCalibrationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. When attachToParent is true, parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.act_uric_calibration_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUricCalibrationHistoryBinding bind(@NonNull View rootView) {
    int id;
    // For example, if mRefresh is absent, id equals R.id.mRefresh when the block is left, so the
    // message names it, and mTvExitManage, mTvManage and title are never searched.
    missingId: {
      id = R.id.mDelete;
      TextView mDelete = rootView.findViewById(id);
      if (mDelete == null) {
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

      id = R.id.mTvExitManage;
      TextView mTvExitManage = rootView.findViewById(id);
      if (mTvExitManage == null) {
        break missingId;
      }

      id = R.id.mTvManage;
      TextView mTvManage = rootView.findViewById(id);
      if (mTvManage == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding titleBinding = TitleWhiteBarBinding.bind(title);

      // Reached only after all six lookups succeed. A root that is not a LinearLayout fails at
      // this cast.
      return new ActUricCalibrationHistoryBinding((LinearLayout) rootView, mDelete, mRecycle,
          mRefresh, mTvExitManage, mTvManage, titleBinding);
    }
    // The label on the block and this local share a name, which Java allows because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
