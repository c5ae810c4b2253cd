/*
 * Holds typed references to the views of act_history_xd under a LinearLayout root: a RecyclerView,
 * a SmartRefreshLayout and the included title bar. The inflate overloads inflate the layout and
 * call bind. bind looks up the three children by id in that order, wraps the title view in a
 * TitleWhiteBarBinding, and builds the binding. The first id not found is reported in a
 * NullPointerException.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActHistoryXdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycle;

  /**
   * The refresh container and the list are bound separately. Nothing here links them, so any
   * nesting between them comes only from the layout.
   */
  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActHistoryXdBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRecycle,
      @NonNull SmartRefreshLayout mRefresh, @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHistoryXdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHistoryXdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build matching layout params; the root is added to it below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.act_history_xd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHistoryXdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // mRecycle is checked first, so if both mRecycle and mRefresh are missing, the message names
      // mRecycle.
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

      // Reached only after all three lookups succeed. The cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new ActHistoryXdBinding((LinearLayout) rootView, mRecycle, mRefresh, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the id that was not found, not its numeric
    // value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
