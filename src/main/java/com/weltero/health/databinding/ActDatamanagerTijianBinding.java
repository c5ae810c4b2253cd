/*
 * Gives typed access to the views of the act_datamanager_tijian layout, so callers reach them
 * without repeated lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up each required child by id in a fixed order and stops at the first one that is
 * absent, reporting its resource name. The view with id title is wrapped in its own
 * TitleWhiteBarBinding. Every reference is final and set once in the private constructor, so an
 * instance keeps pointing at the tree it was bound to.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActDatamanagerTijianBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final RelativeLayout homeCoordinatorLayout;

  @NonNull
  public final ImageView ivTestDate;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llContent;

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

  /**
   * A nested binding rather than a view; the children of the title bar are reached through it.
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

  private ActDatamanagerTijianBinding(@NonNull RelativeLayout rootView, @NonNull EditText etDesc,
      @NonNull RelativeLayout homeCoordinatorLayout, @NonNull ImageView ivTestDate,
      @NonNull ImageView ivUpload, @NonNull LinearLayout llBottomLayout,
      @NonNull LinearLayout llContent, @NonNull TextView mAddData, @NonNull TextView mDelete,
      @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh,
      @NonNull TextView mTvManage, @NonNull TitleWhiteBarBinding title, @NonNull TextView tvAll,
      @NonNull TextView tvChange, @NonNull TextView tvNumAll, @NonNull TextView tvTestDate,
      @NonNull TextView tvUploadDate) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.ivTestDate = ivTestDate;
    this.ivUpload = ivUpload;
    this.llBottomLayout = llBottomLayout;
    this.llContent = llContent;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDatamanagerTijianBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so LayoutInflater ignores the layout params declared on the root, and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDatamanagerTijianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With attach set to true it would return the parent
    // rather than the inflated layout, and bind needs the layout root.
    View root = inflater.inflate(R.layout.act_datamanager_tijian, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; if attachToParent is true and parent is null, this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDatamanagerTijianBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so after a break it holds the id that failed. For
    // example, if et_desc is found but ivTestDate is not, id equals R.id.ivTestDate when control
    // reaches the error below.
    missingId: {
      id = R.id.et_desc;
      EditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast. A root that is not a RelativeLayout throws
      // ClassCastException before any later child is checked.
      RelativeLayout homeCoordinatorLayout = (RelativeLayout) rootView;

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

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = rootView.findViewById(id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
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
      // The found title view is handed to TitleWhiteBarBinding so its own children are resolved
      // through that binding.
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

      // Reached only when every lookup above returned a view. The root is cast again here to serve
      // as the value returned by getRoot.
      return new ActDatamanagerTijianBinding((RelativeLayout) rootView, etDesc, homeCoordinatorLayout,
          ivTestDate, ivUpload, llBottomLayout, llContent, mAddData, mDelete, mRecycle, mRefresh,
          mTvManage, binding_title, tvAll, tvChange, tvNumAll, tvTestDate, tvUploadDate);
    }
    // Turns the numeric id into its resource name for the message, in the form package:type/entry.
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
