/*
 * Wraps the frag_datamanager_user_medical layout in an object whose fields hold its six child
 * views by type. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up each child by id and builds the object, or throws naming the first id it cannot find.
 * Fields are set once and never change.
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
import com.weltero.health.R;

public final class FragDatamanagerUserMedicalBinding implements ViewBinding {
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
   * Reached only through bind, which checks every view for null first, so every field holds a real
   * view.
   */
  private FragDatamanagerUserMedicalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mAddData, @NonNull TextView mDelete, @NonNull RecyclerView mRecycle,
      @NonNull SmartRefreshLayout mRefresh, @NonNull TextView mTvManage,
      @NonNull TextView tvChange) {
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
  public static FragDatamanagerUserMedicalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDatamanagerUserMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never inflated straight into the parent, and is added by hand below. When
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.frag_datamanager_user_medical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDatamanagerUserMedicalBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.mAddData;
      TextView mAddData = rootView.findViewById(id);
      if (mAddData == null) {
        break missingId;
      }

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

      id = R.id.mTvManage;
      TextView mTvManage = rootView.findViewById(id);
      if (mTvManage == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new FragDatamanagerUserMedicalBinding((LinearLayout) rootView, mAddData, mDelete,
          mRecycle, mRefresh, mTvManage, tvChange);
    }
    // Turns the number held in id into its readable resource name, such as package:id/mDelete, so
    // the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
