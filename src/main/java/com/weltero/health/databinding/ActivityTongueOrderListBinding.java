/*
 * Binds the activity_tongue_order_list layout, rooted in a LinearLayout, to a RecyclerView, a
 * SmartRefreshLayout and two included layouts. Each included layout is wrapped in its own binding
 * type, one from the base module and one from the common module. Either inflate overload builds
 * the tree and passes its root to bind. bind finds the four ids in order, and for each include it
 * passes the found view to that include's bind before moving on. The private constructor runs only
 * once all four are present.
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
import com.weltero.common.databinding.ViewNoneDataEstimateCheckBinding;
import com.weltero.health.R;

public final class ActivityTongueOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TitleWhiteBarBinding title;

  /**
   * A nested binding from the common module's databinding package, not a View; its inner views are
   * reached through it.
   */
  @NonNull
  public final ViewNoneDataEstimateCheckBinding viewNone;

  private ActivityTongueOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh,
      @NonNull TitleWhiteBarBinding title, @NonNull ViewNoneDataEstimateCheckBinding viewNone) {
    this.rootView = rootView;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.title = title;
    this.viewNone = viewNone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTongueOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTongueOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only shapes layout params. A true
    // attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_tongue_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTongueOrderListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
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

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title binding is created before viewNone is checked, so a missing viewNone discards it
      // and reports R.id.viewNone.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.viewNone;
      View viewNone = ViewBindings.findChildViewById(rootView, id);
      if (viewNone == null) {
        break missingId;
      }
      // Only a null lookup takes the missingId path; anything thrown inside the nested bind call
      // propagates straight out of this method.
      ViewNoneDataEstimateCheckBinding binding_viewNone = ViewNoneDataEstimateCheckBinding.bind(viewNone);

      // The cast requires a LinearLayout root; another root type throws ClassCastException after
      // all lookups pass.
      return new ActivityTongueOrderListBinding((LinearLayout) rootView, mRecycle, mRefresh,
          binding_title, binding_viewNone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
