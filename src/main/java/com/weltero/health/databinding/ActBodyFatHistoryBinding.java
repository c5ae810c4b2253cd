/*
 * Binds the act_body_fat_history layout, whose RelativeLayout root is also exposed as
 * homeCoordinatorLayout, to typed fields. These cover its list, its SmartRefreshLayout, several
 * text and image views, and the white title bar. bind first casts the root, then looks up eleven
 * ids in order and wraps the title in a TitleWhiteBarBinding. If an id is missing, it throws with
 * the resource name of the first one. The inflate methods only create the layout and pass its root
 * to bind.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActBodyFatHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root itself rather than by
   * id lookup.
   */
  @NonNull
  public final RelativeLayout homeCoordinatorLayout;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView mDelete;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TextView mTvManage;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvNumAll;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvUploadDate;

  private ActBodyFatHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout homeCoordinatorLayout, @NonNull ImageView ivUpload,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llContent, @NonNull TextView mDelete,
      @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh,
      @NonNull TextView mTvManage, @NonNull TitleWhiteBarBinding title, @NonNull TextView tvNumAll,
      @NonNull TextView tvSelectTime, @NonNull TextView tvUploadDate) {
    this.rootView = rootView;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.ivUpload = ivUpload;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.mDelete = mDelete;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.mTvManage = mTvManage;
    this.title = title;
    this.tvNumAll = tvNumAll;
    this.tvSelectTime = tvSelectTime;
    this.tvUploadDate = tvUploadDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBodyFatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBodyFatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root for bind; the parent still sets layout
    // parameters, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.act_body_fat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBodyFatHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup and outside the missing-id path, so a root that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-view message.
      RelativeLayout homeCoordinatorLayout = (RelativeLayout) rootView;
      id = R.id.ivUpload;
      ImageView ivUpload = rootView.findViewById(id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // The resource id here is ll_content though the field is llContent, so a missing view makes
      // the message carry ll_content.
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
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

      // title is reached through TitleWhiteBarBinding, so its inner views are fields of that
      // binding rather than of this class.
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding titleBinding = TitleWhiteBarBinding.bind(title);

      id = R.id.tvNumAll;
      TextView tvNumAll = rootView.findViewById(id);
      if (tvNumAll == null) {
        break missingId;
      }

      id = R.id.tvSelectTime;
      TextView tvSelectTime = rootView.findViewById(id);
      if (tvSelectTime == null) {
        break missingId;
      }

      // If every earlier view is present, this last lookup alone decides between building the
      // object and throwing with tvUploadDate's name.
      id = R.id.tvUploadDate;
      TextView tvUploadDate = rootView.findViewById(id);
      if (tvUploadDate == null) {
        break missingId;
      }

      // rootView is cast a second time here and passed alongside homeCoordinatorLayout, so both
      // constructor arguments are the same root.
      return new ActBodyFatHistoryBinding((RelativeLayout) rootView, homeCoordinatorLayout, ivUpload,
          llBottom, llContent, mDelete, mRecycle, mRefresh, mTvManage, titleBinding, tvNumAll,
          tvSelectTime, tvUploadDate);
    }
    // id holds the value set just before the failing lookup; the root cast above never assigns id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
