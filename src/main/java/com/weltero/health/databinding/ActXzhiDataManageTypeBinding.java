/*
 * Holds typed references to the views of the act_xzhi_data_manage_type layout: a RecyclerView, a
 * SmartRefreshLayout, a title bar wrapped in TitleWhiteBarBinding, eight text views and two image
 * views under a LinearLayout root. inflate creates the layout and hands it to bind; bind alone
 * works on a view already inflated from it. bind looks the IDs up in field order and returns a
 * fully filled instance or throws naming the first absent one.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActXzhiDataManageTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTestDate;

  @NonNull
  public final ImageView ivUpload;

  /**
   * mAddData and mRecycle share their IDs with fields in ActXzhiDataManageBinding; each binding
   * searches only under its own root, so the shared names do not clash.
   */
  @NonNull
  public final TextView mAddData;

  @NonNull
  public final TextView mDelete;

  @NonNull
  public final RecyclerView mRecycle;

  /**
   * Typed as SmartRefreshLayout, so the view under R.id.mRefresh must be that class or a subclass,
   * or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TextView mTvManage;

  /**
   * A nested binding built by TitleWhiteBarBinding.bind from the view found under R.id.title, not
   * a view itself.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvNumAll;

  @NonNull
  public final TextView tvTestDate;

  @NonNull
  public final TextView tvUploadDate;

  private ActXzhiDataManageTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTestDate, @NonNull ImageView ivUpload, @NonNull TextView mAddData,
      @NonNull TextView mDelete, @NonNull RecyclerView mRecycle,
      @NonNull SmartRefreshLayout mRefresh, @NonNull TextView mTvManage,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvAll, @NonNull TextView tvChange,
      @NonNull TextView tvNumAll, @NonNull TextView tvTestDate, @NonNull TextView tvUploadDate) {
    this.rootView = rootView;
    this.ivTestDate = ivTestDate;
    this.ivUpload = ivUpload;
    this.mAddData = mAddData;
    this.mDelete = mDelete;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.mTvManage = mTvManage;
    this.title = title;
    this.tvAll = tvAll;
    this.tvChange = tvChange;
    this.tvNumAll = tvNumAll;
    this.tvTestDate = tvTestDate;
    this.tvUploadDate = tvUploadDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActXzhiDataManageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActXzhiDataManageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is what gets bound; attaching is done afterwards
    // by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_xzhi_data_manage_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActXzhiDataManageTypeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.ivTestDate;
      ImageView ivTestDate = rootView.findViewById(id);
      if (ivTestDate == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView ivUpload = rootView.findViewById(id);
      if (ivUpload == null) {
        break missingId;
      }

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

      // Looked up as a plain View because it is only handed to TitleWhiteBarBinding.bind; any
      // failure inside that call propagates before tvAll and the later IDs are checked.
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvAll;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvNumAll;
      TextView tvNumAll = rootView.findViewById(id);
      if (tvNumAll == null) {
        break missingId;
      }

      id = R.id.tvTestDate;
      TextView tvTestDate = rootView.findViewById(id);
      if (tvTestDate == null) {
        break missingId;
      }

      id = R.id.tvUploadDate;
      TextView tvUploadDate = rootView.findViewById(id);
      if (tvUploadDate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException after all thirteen lookups have passed.
      return new ActXzhiDataManageTypeBinding((LinearLayout) rootView, ivTestDate, ivUpload,
          mAddData, mDelete, mRecycle, mRefresh, mTvManage, binding_title, tvAll, tvChange,
          tvNumAll, tvTestDate, tvUploadDate);
    }
    // id holds the ID that returned null, turned into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
