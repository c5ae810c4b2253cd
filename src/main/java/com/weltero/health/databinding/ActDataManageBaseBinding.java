/*
 * Binds the act_data_manage_base layout: fourteen public fields covering two ImageViews, eight
 * TextViews, a RecyclerView, a SmartRefreshLayout, a white title bar binding, and the root again
 * as homeCoordinatorLayout. bind performs thirteen lookups in a fixed order. It constructs the
 * instance only after all of them succeed, so a partly bound object is never returned.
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

public final class ActDataManageBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeCoordinatorLayout;

  @NonNull
  public final ImageView ivTestDate;

  @NonNull
  public final ImageView ivUpload;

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

  /**
   * The constructor is private and only stores its arguments. Instances therefore come only from
   * bind, which has already checked that each looked-up argument is non-null.
   */
  private ActDataManageBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeCoordinatorLayout, @NonNull ImageView ivTestDate,
      @NonNull ImageView ivUpload, @NonNull TextView mAddData, @NonNull TextView mDelete,
      @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh,
      @NonNull TextView mTvManage, @NonNull TitleWhiteBarBinding title, @NonNull TextView tvAll,
      @NonNull TextView tvChange, @NonNull TextView tvNumAll, @NonNull TextView tvTestDate,
      @NonNull TextView tvUploadDate) {
    this.rootView = rootView;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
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
  public static ActDataManageBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDataManageBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, so the parent, if any, only supplies layout parameters.
    // attachToParent true requires a non-null parent because addView is then called on it.
    View root = inflater.inflate(R.layout.act_data_manage_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDataManageBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a LinearLayout. It runs before any
      // lookup, so such a layout fails here rather than at the constructor call.
      LinearLayout homeCoordinatorLayout = (LinearLayout) rootView;

      // Thirteen lookups follow in a fixed order, ending with tvUploadDate. Each sets id before
      // searching, so the exception reports the first id for which findViewById returns null. For
      // example, if ivUpload and tvAll are both absent, ivUpload is named.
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

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is made from the title view only after its null check. Later lookups
      // continue on the outer root, not inside the title view.
      TitleWhiteBarBinding titleBinding = TitleWhiteBarBinding.bind(title);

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

      // Reached only when all thirteen lookups returned views. The root is passed twice, as
      // rootView and as homeCoordinatorLayout.
      return new ActDataManageBaseBinding((LinearLayout) rootView, homeCoordinatorLayout,
          ivTestDate, ivUpload, mAddData, mDelete, mRecycle, mRefresh, mTvManage, titleBinding,
          tvAll, tvChange, tvNumAll, tvTestDate, tvUploadDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
