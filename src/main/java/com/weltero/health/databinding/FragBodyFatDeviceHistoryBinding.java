/*
 * Holds references to the views of the frag_body_fat_device_history layout, whose root is a
 * RelativeLayout. The inflate overloads create the tree and forward its root to bind. bind reuses
 * the root as homeCoordinatorLayout and then looks up the remaining ten views by ID in a fixed
 * order. Every field holds a view directly, with no nested bindings. A single missing ID stops
 * binding with a NullPointerException that names the resource.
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
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.health.R;

public final class FragBodyFatDeviceHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the root itself, not from a child lookup, so it can never be missing.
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
  public final TextView tvNumAll;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvUploadDate;

  /**
   * Private; bind is the only caller, and it reaches this constructor only when all ten lookups
   * have succeeded.
   */
  private FragBodyFatDeviceHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout homeCoordinatorLayout, @NonNull ImageView ivUpload,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llContent, @NonNull TextView mDelete,
      @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh,
      @NonNull TextView mTvManage, @NonNull TextView tvNumAll, @NonNull TextView tvSelectTime,
      @NonNull TextView tvUploadDate) {
    this.rootView = rootView;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.ivUpload = ivUpload;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.mDelete = mDelete;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.mTvManage = mTvManage;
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
  public static FragBodyFatDeviceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root's layout attributes get no parent from
    // which to build LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBodyFatDeviceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the following addView does so only on request, and then a null
    // parent would throw.
    View root = inflater.inflate(R.layout.frag_body_fat_device_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBodyFatDeviceHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break follows an assignment to id, which both satisfies Java's definite-assignment
    // rule for the lookup after the block and makes that lookup name the view that failed.
    missingId: {
      // The cast runs before any ID lookup, so a root of another type throws ClassCastException
      // before any missing child can be reported.
      RelativeLayout homeCoordinatorLayout = (RelativeLayout) rootView;

      id = R.id.ivUpload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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

      id = R.id.tvNumAll;
      TextView tvNumAll = ViewBindings.findChildViewById(rootView, id);
      if (tvNumAll == null) {
        break missingId;
      }

      id = R.id.tvSelectTime;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tvUploadDate;
      TextView tvUploadDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadDate == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as homeCoordinatorLayout, so the two
      // fields always refer to the same view.
      return new FragBodyFatDeviceHistoryBinding((RelativeLayout) rootView, homeCoordinatorLayout,
          ivUpload, llBottom, llContent, mDelete, mRecycle, mRefresh, mTvManage, tvNumAll,
          tvSelectTime, tvUploadDate);
    }
    // getResourceName maps the failing numeric ID back to its resource name; for example, a
    // missing ll_content gives a message ending in id/ll_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
