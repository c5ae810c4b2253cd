/*
 * Binds the frag_health_self_testing layout and exposes only its RecyclerView and
 * SmartRefreshLayout. inflate builds the tree, and bind looks both up by id, then wraps them
 * together with the LinearLayout root. A missing id stops binding with a NullPointerException
 * naming that id; mRecycle is checked first, then mRefresh.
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
import com.weltero.health.R;

public final class FragHealthSelfTestingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  private FragHealthSelfTestingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh) {
    this.rootView = rootView;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHealthSelfTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHealthSelfTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.frag_health_self_testing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHealthSelfTestingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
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

      // The root cast requires the layout's top view to be a LinearLayout. Otherwise this throws
      // ClassCastException even though both children were found.
      return new FragHealthSelfTestingBinding((LinearLayout) rootView, mRecycle, mRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
