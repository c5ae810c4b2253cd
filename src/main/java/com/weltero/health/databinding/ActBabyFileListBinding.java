/*
 * Gives typed access to the act_baby_file_list layout's views: the llBabyFileNoData LinearLayout,
 * a RecyclerView, a SmartRefreshLayout, a title bar binding and a TextView. Both inflate overloads
 * build the layout and pass its root to bind. bind checks the five required children in order and
 * throws, naming the first missing id. Otherwise the resulting object keeps those same instances
 * and returns the top LinearLayout from getRoot.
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
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActBabyFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBabyFileNoData;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  /**
   * A nested binding built from the title bar's root, not a view itself.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvAddBabyFileBtn;

  private ActBabyFileListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBabyFileNoData, @NonNull RecyclerView mRecycle,
      @NonNull SmartRefreshLayout mRefresh, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvAddBabyFileBtn) {
    this.rootView = rootView;
    this.llBabyFileNoData = llBabyFileNoData;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.title = title;
    this.tvAddBabyFileBtn = tvAddBabyFileBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBabyFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBabyFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params while
    // still returning the root itself for bind.
    View root = inflater.inflate(R.layout.act_baby_file_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBabyFileListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Lookup order decides which id is reported: if both mRecycle and tvAddBabyFileBtn are
    // missing, only mRecycle appears in the message.
    missingId: {
      id = R.id.llBabyFileNoData;
      LinearLayout llBabyFileNoData = ViewBindings.findChildViewById(rootView, id);
      if (llBabyFileNoData == null) {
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
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvAddBabyFileBtn;
      TextView tvAddBabyFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBabyFileBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout, matching getRoot.
      return new ActBabyFileListBinding((LinearLayout) rootView, llBabyFileNoData, mRecycle,
          mRefresh, binding_title, tvAddBabyFileBtn);
    }
    // Example: with mRefresh absent, id holds R.id.mRefresh here, so the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
