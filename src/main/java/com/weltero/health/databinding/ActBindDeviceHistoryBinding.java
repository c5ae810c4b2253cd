/*
 * Collects the views of the act_bind_device_history layout into one holder. The root is a
 * RelativeLayout holding a bottom bar, a RecyclerView, a SmartRefreshLayout, three text views and
 * a title bar. Inflating goes through bind, which takes the root as homeCoordinatorLayout and
 * looks up the other seven children in a fixed order. The first absent child stops the lookups and
 * raises a NullPointerException naming it, so a returned holder never has a null field.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActBindDeviceHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView; both fields are filled from the one root passed
   * to bind.
   */
  @NonNull
  public final RelativeLayout homeCoordinatorLayout;

  @NonNull
  public final LinearLayout llBottom;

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
  public final TextView tvSelectTime;

  private ActBindDeviceHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout homeCoordinatorLayout, @NonNull LinearLayout llBottom,
      @NonNull TextView mDelete, @NonNull RecyclerView mRecycle,
      @NonNull SmartRefreshLayout mRefresh, @NonNull TextView mTvManage,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvSelectTime) {
    this.rootView = rootView;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.llBottom = llBottom;
    this.mDelete = mDelete;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.mTvManage = mTvManage;
    this.title = title;
    this.tvSelectTime = tvSelectTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBindDeviceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBindDeviceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards still takes layout params from parent
    // while letting bind run on the inflated root; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.act_bind_device_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBindDeviceHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches beneath the root's children and never matches the
      // root itself, so the root is taken by cast instead.
      RelativeLayout homeCoordinatorLayout = (RelativeLayout) rootView;

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mDelete;
      TextView mDelete = ViewBindings.findChildViewById(rootView, id);
      if (mDelete == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      // mRecycle and mRefresh are each looked up from the root independently, so either may sit at
      // any depth below it, not only as a direct child.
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
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvSelectTime;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts refer to the same object, so they succeed
      // or fail together, and the first one already ran before any lookup.
      return new ActBindDeviceHistoryBinding((RelativeLayout) rootView, homeCoordinatorLayout,
          llBottom, mDelete, mRecycle, mRefresh, mTvManage, binding_title, tvSelectTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
