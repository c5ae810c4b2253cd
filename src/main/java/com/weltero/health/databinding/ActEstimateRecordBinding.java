/*
 * Gathers the act_estimate_record layout's list, refresh container, header and second included
 * view into one object. title and viewNone are included layouts, each wrapped in its own binding
 * (TitleWhiteBarBinding and ViewNoneDataEstimateCheckBinding), so their inner views are reached
 * through those objects. inflate builds the tree and passes the root to bind. bind resolves the
 * children in field order and throws a NullPointerException naming the first id it cannot find.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.common.databinding.ViewNoneDataEstimateCheckBinding;
import com.weltero.health.R;

public final class ActEstimateRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycle;

  /**
   * A SmartRefreshLayout from the scwang refresh library; it is found by id like the plain views.
   */
  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final ViewNoneDataEstimateCheckBinding viewNone;

  private ActEstimateRecordBinding(@NonNull LinearLayout rootView,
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
  public static ActEstimateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEstimateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the layout's own root; when attachToParent
    // is true the add happens explicitly afterwards.
    View root = inflater.inflate(R.layout.act_estimate_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEstimateRecordBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.mRecycle;
      // findViewById searches the whole subtree under rootView, so this finds mRecycle even if it
      // is nested inside mRefresh.
      RecyclerView mRecycle = rootView.findViewById(id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      SmartRefreshLayout mRefresh = rootView.findViewById(id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.viewNone;
      View viewNone = rootView.findViewById(id);
      if (viewNone == null) {
        break missingId;
      }
      // Only the container under R.id.viewNone is checked here; the views inside it are resolved
      // by ViewNoneDataEstimateCheckBinding.bind.
      ViewNoneDataEstimateCheckBinding binding_viewNone = ViewNoneDataEstimateCheckBinding.bind(viewNone);

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ActEstimateRecordBinding((LinearLayout) rootView, mRecycle, mRefresh,
          binding_title, binding_viewNone);
    }
    // Reached only through a break, and every break follows an assignment to id, so id names the
    // child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
