/*
 * Binds the act_guild layout: a RecyclerView, a SmartRefreshLayout and the included dark title bar
 * are looked up under the root LinearLayout and kept in final public fields. The static inflate
 * overloads create the view tree and pass its root to bind, so every instance comes from bind and
 * all three references are set once construction succeeds.
 */
package com.weltero.server.databinding;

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
import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.server.R;

public final class ActGuildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TitleDarkBarBinding title;

  private ActGuildBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRecycle,
      @NonNull SmartRefreshLayout mRefresh, @NonNull TitleDarkBarBinding title) {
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
  public static ActGuildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGuildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here; adding the root afterwards gives the same placement while
    // letting bind receive the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.act_guild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGuildBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the end of this labelled block means one of the lookups below failed.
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

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      // The cast requires the layout's top element to be a LinearLayout; any other type fails here
      // with a ClassCastException rather than the missing-id error.
      return new ActGuildBinding((LinearLayout) rootView, mRecycle, mRefresh, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
