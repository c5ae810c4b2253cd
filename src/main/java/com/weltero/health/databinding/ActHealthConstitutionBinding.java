/*
 * Collects the views of the act_health_constitution layout into typed fields, so callers reach
 * them without their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up each required child by id in a fixed order, wraps the title child in its
 * own TitleWhiteBarBinding, and builds the object only when every lookup has succeeded. The root
 * must be a RelativeLayout, because bind casts it.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActHealthConstitutionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  /**
   * Holds the nested binding built from the title child, so the title bar's own views are reached
   * through it rather than through a raw View.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvStartSelfInspection;

  private ActHealthConstitutionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView mRecycle,
      @NonNull SmartRefreshLayout mRefresh, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvStartSelfInspection) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.title = title;
    this.tvStartSelfInspection = tvStartSelfInspection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHealthConstitutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHealthConstitutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets the inflater use parent for the root's layout params.
    // Attaching is then done by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.act_health_constitution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHealthConstitutionBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups stop at the first miss, so if both mRecycle and title are absent, the error names
    // mRecycle.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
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

      id = R.id.tvStartSelfInspection;
      TextView tvStartSelfInspection = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSelfInspection == null) {
        break missingId;
      }

      return new ActHealthConstitutionBinding((RelativeLayout) rootView, llBottom, mRecycle,
          mRefresh, binding_title, tvStartSelfInspection);
    }
    // Only a break reaches this point, and id then holds the id that failed. It is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
