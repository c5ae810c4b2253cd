/*
 * Holds typed references to the act_message layout, whose RelativeLayout root holds a dark title
 * bar, a SmartRefreshLayout, a RecyclerView and the ll_delete container. bind resolves these four
 * ids in order and wraps the title in a TitleDarkBarBinding. It then casts the root to
 * RelativeLayout, so this binding fits only a layout whose top-level element is a RelativeLayout.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.mime.R;

public final class ActMessageBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return it without a cast at call sites.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TitleDarkBarBinding title;

  private ActMessageBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llDelete,
      @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh,
      @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attachment happens in the next step.
    View root = inflater.inflate(R.layout.act_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id ll_delete is stored in the field llDelete; an error for it names ll_delete,
      // the resource name, not the field.
      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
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

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      // Reached only when none of the four lookups returned null.
      return new ActMessageBinding((RelativeLayout) rootView, llDelete, mRecycle, mRefresh,
          binding_title);
    }
    // For a missing mRefresh, id equals R.id.mRefresh here and the message ends in id/mRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
