/*
 * Binds the frag_datamanager_medical layout: a LinearLayout root with a RecyclerView, a
 * SmartRefreshLayout and four TextViews. inflate creates the view tree, and bind resolves the six
 * ids in order. It returns a fully populated instance or throws a NullPointerException naming the
 * first id that was not found.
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
import com.weltero.health.R;

public final class FragDatamanagerMedicalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mAddData;

  @NonNull
  public final TextView mDelete;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TextView mTvManage;

  @NonNull
  public final TextView tvChange;

  /**
   * Called only from bind, after all six lookups have succeeded, so it stores the references
   * without checking them.
   */
  private FragDatamanagerMedicalBinding(@NonNull LinearLayout rootView, @NonNull TextView mAddData,
      @NonNull TextView mDelete, @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh,
      @NonNull TextView mTvManage, @NonNull TextView tvChange) {
    this.rootView = rootView;
    this.mAddData = mAddData;
    this.mDelete = mDelete;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.mTvManage = mTvManage;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDatamanagerMedicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This overload does the work; the one-argument inflate delegates here with a null parent and
   * attachToParent false.
   */
  @NonNull
  public static FragDatamanagerMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The addView call below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_datamanager_medical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDatamanagerMedicalBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up. After a break it identifies the missing one, for
    // example R.id.mRefresh when the first three views are present but the refresh layout is not.
    int id;
    missingId: {
      id = R.id.mAddData;
      TextView mAddData = ViewBindings.findChildViewById(rootView, id);
      if (mAddData == null) {
        break missingId;
      }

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

      id = R.id.mTvManage;
      TextView mTvManage = ViewBindings.findChildViewById(rootView, id);
      if (mTvManage == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, and the cast assumes the
      // layout root is a LinearLayout.
      return new FragDatamanagerMedicalBinding((LinearLayout) rootView, mAddData, mDelete, mRecycle,
          mRefresh, mTvManage, tvChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
