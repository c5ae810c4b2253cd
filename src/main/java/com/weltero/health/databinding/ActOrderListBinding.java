/*
 * Maps the act_order_list layout onto typed, final view references: inflate builds the tree and
 * passes its root to bind, which looks up the list, the refresh container and the included title
 * bar by ID and throws if any of them is absent.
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

public final class ActOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActOrderListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRecycle,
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
  public static ActOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrderListBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply the root's layout parameters while the
    // attaching happens below; attachToParent true needs a non-null parent, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.act_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOrderListBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out with id still naming that view, e.g. mRecycle found but mRefresh
    // absent leaves id at R.id.mRefresh for the message.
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
      // Wraps the included title root in its own binding, so its children are reached through
      // title.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActOrderListBinding((LinearLayout) rootView, mRecycle, mRefresh, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
