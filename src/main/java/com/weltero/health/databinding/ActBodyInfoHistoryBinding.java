/*
 * Binds the act_body_info_history layout: a LinearLayout root, a SmartRefreshLayout, a
 * RecyclerView, an included title bar, two image views and eight text views. inflate produces the
 * view tree, and bind collects the children into public final fields. bind either returns a full
 * binding or throws a NullPointerException naming the first id it failed to find. Unlike the other
 * children, homeCoordinatorLayout is not searched for; it is the root itself, so it and getRoot
 * return the same object.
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
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActBodyInfoHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root instead of looking it up by id, so it can
   * never be reported missing.
   */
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

  /**
   * Nested binding for the included title bar view.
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

  private ActBodyInfoHistoryBinding(@NonNull LinearLayout rootView,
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
  public static ActBodyInfoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBodyInfoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so the parent supplies only layout parameters. A true flag with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.act_body_info_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBodyInfoHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break leaves id at the lookup that failed and jumps to the throw after this block.
    missingId: {
      // The root is cast before any lookup, so a non-LinearLayout root fails here with
      // ClassCastException rather than as a missing view. No id is assigned for this step.
      LinearLayout homeCoordinatorLayout = (LinearLayout) rootView;

      // First lookup. If ivTestDate is absent, the message names it and no later id is tried.
      id = R.id.ivTestDate;
      ImageView ivTestDate = ViewBindings.findChildViewById(rootView, id);
      if (ivTestDate == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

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

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Built only after the title view is found to be non-null.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvNumAll;
      TextView tvNumAll = ViewBindings.findChildViewById(rootView, id);
      if (tvNumAll == null) {
        break missingId;
      }

      id = R.id.tvTestDate;
      TextView tvTestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDate == null) {
        break missingId;
      }

      id = R.id.tvUploadDate;
      TextView tvUploadDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadDate == null) {
        break missingId;
      }

      // The first two arguments are the same root, cast twice. Every other argument has passed its
      // null check.
      return new ActBodyInfoHistoryBinding((LinearLayout) rootView, homeCoordinatorLayout,
          ivTestDate, ivUpload, mAddData, mDelete, mRecycle, mRefresh, mTvManage, binding_title,
          tvAll, tvChange, tvNumAll, tvTestDate, tvUploadDate);
    }
    // Turns the failed id into its package:type/entry name. For example, if tvAll is missing after
    // all earlier lookups succeed, the message reports the tvAll entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
