/*
 * Binds frag_excution_recode: a RelativeLayout with a RecyclerView, a SmartRefreshLayout and four
 * TextView children, all exposed as final fields. inflate creates the tree and passes it to bind.
 * bind resolves the six ids in a fixed order and returns an instance only when every lookup
 * succeeds; otherwise it throws with the first missing id's resource name.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.mime.R;

public final class FragExcutionRecodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is assigned once in the private constructor and, by the checks in bind, is
   * never null.
   */
  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvRealEndTime;

  @NonNull
  public final TextView tvRealStartTime;

  /**
   * Private, so only bind can create instances, and only after all six children were found.
   */
  private FragExcutionRecodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh, @NonNull TextView tvAdd,
      @NonNull TextView tvFinish, @NonNull TextView tvRealEndTime,
      @NonNull TextView tvRealStartTime) {
    this.rootView = rootView;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.tvAdd = tvAdd;
    this.tvFinish = tvFinish;
    this.tvRealEndTime = tvRealEndTime;
    this.tvRealStartTime = tvRealStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragExcutionRecodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragExcutionRecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; the explicit addView afterwards
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_excution_recode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragExcutionRecodeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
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

      // The text views are checked only after both list views were found, so a missing mRecycle is
      // reported before any missing tv_ id.
      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // Example: with both tv_real_end_time and tv_real_start_time absent, the error names
      // tv_real_end_time because it is looked up first.
      id = R.id.tv_real_end_time;
      TextView tvRealEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRealEndTime == null) {
        break missingId;
      }

      id = R.id.tv_real_start_time;
      TextView tvRealStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRealStartTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another top-level type throws
      // ClassCastException here.
      return new FragExcutionRecodeBinding((RelativeLayout) rootView, mRecycle, mRefresh, tvAdd,
          tvFinish, tvRealEndTime, tvRealStartTime);
    }
    // id still holds the last value assigned before the break, which names the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
