/*
 * Holds typed references to the views of the act_blood_calibeation_history layout, with an
 * included title bar wrapped in its own TitleDarkBarBinding. Both inflate overloads end in bind.
 * bind is the one place that looks views up by id and calls the private constructor, so each
 * public field is set once and is non-null once an instance exists.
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

public final class ActBloodCalibeationHistoryBinding implements ViewBinding {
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

  @NonNull
  public final TitleDarkBarBinding title;

  private ActBloodCalibeationHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mDelete, @NonNull RecyclerView mRecycle,
      @NonNull SmartRefreshLayout mRefresh, @NonNull TextView mTvExitManage,
      @NonNull TextView mTvManage, @NonNull TitleDarkBarBinding title) {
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
  public static ActBloodCalibeationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBloodCalibeationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so the inflater returns
    // the layout's own root and not the parent. parent is still passed so the root's layout params
    // are built for it, and the optional addView happens afterwards.
    View root = inflater.inflate(R.layout.act_blood_calibeation_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBloodCalibeationHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      // title is found as a plain View and given to TitleDarkBarBinding.bind, so the field holds
      // that nested binding rather than the view.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActBloodCalibeationHistoryBinding((LinearLayout) rootView, mDelete, mRecycle,
          mRefresh, mTvExitManage, mTvManage, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
