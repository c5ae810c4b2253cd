/*
 * Holds the views of frag_programme_sport, whose root is a RelativeLayout rather than a
 * LinearLayout, together with a RecyclerView and a SmartRefreshLayout. bind checks the
 * RecyclerView first and then the refresh layout, and throws naming whichever one it finds missing
 * first. getRoot returns the RelativeLayout type, so callers get it without casting.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.mime.R;

public final class FragProgrammeSportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  private FragProgrammeSportBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh) {
    this.rootView = rootView;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragProgrammeSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragProgrammeSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the root is returned here; it is added to parent afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frag_programme_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragProgrammeSportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked before mRefresh. If both are absent, the exception names mRecycle, because the
      // block is left at the first failure.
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

      // Requires the root to be a RelativeLayout; a root of any other type throws
      // ClassCastException here.
      return new FragProgrammeSportBinding((RelativeLayout) rootView, mRecycle, mRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
