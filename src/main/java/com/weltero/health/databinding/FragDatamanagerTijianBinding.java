/*
 * Binds the views of the frag_datamanager_tijian layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind looks up each required child by id in a fixed order and builds the holder only when all
 * nine are found. The root is kept as a LinearLayout and returned by getRoot. A missing view stops
 * construction with an exception that names its resource.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.health.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragDatamanagerTijianBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to LinearLayout, so a root of another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final ImageView ivTestDate;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvNumAll;

  @NonNull
  public final TextView tvTestDate;

  @NonNull
  public final TextView tvUploadDate;

  private FragDatamanagerTijianBinding(@NonNull LinearLayout rootView, @NonNull EditText etDesc,
      @NonNull ImageView ivTestDate, @NonNull ImageView ivUpload, @NonNull RecyclerView mRecycle,
      @NonNull SmartRefreshLayout mRefresh, @NonNull TextView tvAll, @NonNull TextView tvNumAll,
      @NonNull TextView tvTestDate, @NonNull TextView tvUploadDate) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.ivTestDate = ivTestDate;
    this.ivUpload = ivUpload;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.tvAll = tvAll;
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
  public static FragDatamanagerTijianBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created detached and no parent layout params
    // are applied to its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDatamanagerTijianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by inflate itself but added afterwards; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.frag_datamanager_tijian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDatamanagerTijianBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the failed view; for
    // example, if et_desc exists but ivTestDate does not, the second check breaks with id equal to
    // R.id.ivTestDate.
    missingId: {
      id = R.id.et_desc;
      EditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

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

      id = R.id.tvAll;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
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

      // Reached only when all nine lookups return a view.
      return new FragDatamanagerTijianBinding((LinearLayout) rootView, etDesc, ivTestDate, ivUpload,
          mRecycle, mRefresh, tvAll, tvNumAll, tvTestDate, tvUploadDate);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
