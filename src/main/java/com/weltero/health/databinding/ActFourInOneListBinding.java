/*
 * Builds a typed view holder for the act_four_in_one_list layout, whose root is a LinearLayout.
 * Its children are a RecyclerView, a SmartRefreshLayout, an included white title bar and two text
 * views, tvAll and tvNumAll. inflate creates the tree, optionally attaches it to a parent, and
 * then calls bind. bind resolves the children in a fixed order and returns a binding only if all
 * five lookups succeed. The first absent child causes a NullPointerException naming its resource.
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

public final class ActFourInOneListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvNumAll;

  private ActFourInOneListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRecycle,
      @NonNull SmartRefreshLayout mRefresh, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvAll, @NonNull TextView tvNumAll) {
    this.rootView = rootView;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.title = title;
    this.tvAll = tvAll;
    this.tvNumAll = tvNumAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFourInOneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFourInOneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies parent's layout params. attachToParent
    // set to true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.act_four_in_one_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFourInOneListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed and is named in the exception.
    int id;
    // The lookups run in declaration order, and a break skips all later ones, so the error always
    // names the earliest absent view.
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
      // The included title is found as a View and then wrapped by TitleWhiteBarBinding.bind before
      // the tvAll lookup continues.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvNumAll;
      TextView tvNumAll = ViewBindings.findChildViewById(rootView, id);
      if (tvNumAll == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all lookups succeed, so a root of the wrong type
      // surfaces here as a ClassCastException, not as a missing-view error.
      return new ActFourInOneListBinding((LinearLayout) rootView, mRecycle, mRefresh, binding_title,
          tvAll, tvNumAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
