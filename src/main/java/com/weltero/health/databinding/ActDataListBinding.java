/*
 * Binds the act_data_list layout. It uses a dark title bar binding, a RecyclerView, a
 * SmartRefreshLayout, and three TextViews named mDelete, mTvManage and mTvExitManage. bind
 * resolves all six required items in a fixed order and returns an instance only if every one is
 * found; callers normally reach it through inflate.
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
import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.health.R;

public final class ActDataListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mDelete;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TextView mTvExitManage;

  @NonNull
  public final TextView mTvManage;

  /**
   * Typed TitleDarkBarBinding, so it exposes the dark title bar's children rather than a single
   * view.
   */
  @NonNull
  public final TitleDarkBarBinding title;

  private ActDataListBinding(@NonNull LinearLayout rootView, @NonNull TextView mDelete,
      @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh,
      @NonNull TextView mTvExitManage, @NonNull TextView mTvManage, @NonNull TitleDarkBarBinding title) {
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
  public static ActDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, with the parent used only for layout parameters. The optional
    // addView afterwards is the only place it is attached, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.act_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDataListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups follow the order mDelete, mRecycle, mRefresh, mTvExitManage, mTvManage, title. If
      // both mDelete and mRefresh are missing, the exception names mDelete, because the first
      // failing check breaks out and leaves id at that value.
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
      // This binding is built only after the title view is confirmed non-null, so
      // TitleDarkBarBinding.bind is never handed null.
      TitleDarkBarBinding titleBinding = TitleDarkBarBinding.bind(title);

      return new ActDataListBinding((LinearLayout) rootView, mDelete, mRecycle, mRefresh,
          mTvExitManage, mTvManage, titleBinding);
    }
    // The message is the fixed text followed by the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
