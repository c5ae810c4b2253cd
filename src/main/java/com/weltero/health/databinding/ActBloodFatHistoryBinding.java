/*
 * Holds typed references to the views of the act_blood_fat_history layout: a RecyclerView, a
 * SmartRefreshLayout, three TextViews and a title bar bound through TitleWhiteBarBinding. Both
 * inflate overloads end in bind. bind finds every view by id and builds the instance through the
 * private constructor, so no public field is ever null on a returned binding.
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
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActBloodFatHistoryBinding implements ViewBinding {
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
  public final TitleWhiteBarBinding title;

  private ActBloodFatHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView mDelete,
      @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh,
      @NonNull TextView mTvExitManage, @NonNull TextView mTvManage,
      @NonNull TitleWhiteBarBinding title) {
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
  public static ActBloodFatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBloodFatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching, so the returned view is the layout root
    // rather than parent. The attachToParent flag is honoured afterwards by addView.
    View root = inflater.inflate(R.layout.act_blood_fat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBloodFatHistoryBinding bind(@NonNull View rootView) {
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
      // The title is fetched as a plain View and wrapped by TitleWhiteBarBinding.bind, so callers
      // reach the title bar's own views through the nested binding.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActBloodFatHistoryBinding((LinearLayout) rootView, mDelete, mRecycle, mRefresh,
          mTvExitManage, mTvManage, binding_title);
    }
    // The exception carries the resource name of the missing id, not its number, so the failing
    // view can be read from the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
