/*
 * Holds typed references to the views of act_health_wulian_new, whose root is a RelativeLayout.
 * The inflate overloads build the tree and call bind. bind finds each required child by id in a
 * fixed order, wraps the included empty-state and title views in their own bindings, and passes
 * everything to the private constructor. bind also accepts a tree inflated elsewhere. A missing id
 * ends binding with a NullPointerException naming it, and a root of any other type fails the cast.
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

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.common.databinding.ViewNoneDataBinding;
import com.weltero.health.R;

public final class ActHealthWulianNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the included empty-state layout, built from the view with id empty; the view
   * itself is not exposed directly.
   */
  @NonNull
  public final ViewNoneDataBinding empty;

  /**
   * Two separate lists are exposed, this one and watchRecyclerView. No adapter or layout manager
   * is set here, so callers must attach them before either list shows items.
   */
  @NonNull
  public final RecyclerView intentRecyclerView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvInternet;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWatch;

  @NonNull
  public final RecyclerView watchRecyclerView;

  private ActHealthWulianNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewNoneDataBinding empty, @NonNull RecyclerView intentRecyclerView,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llData,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvInternet, @NonNull TextView tvTips,
      @NonNull TextView tvWatch, @NonNull RecyclerView watchRecyclerView) {
    this.rootView = rootView;
    this.empty = empty;
    this.intentRecyclerView = intentRecyclerView;
    this.llAdd = llAdd;
    this.llData = llData;
    this.title = title;
    this.tvInternet = tvInternet;
    this.tvTips = tvTips;
    this.tvWatch = tvWatch;
    this.watchRecyclerView = watchRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHealthWulianNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHealthWulianNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the inflater build the root's layout params
    // for that parent. Attaching is done by addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.act_health_wulian_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHealthWulianNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups start with empty and run in this order. The first view not found stops the rest,
      // and id keeps its value for the message below.
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Runs right after the null check, so the nested binding is built only from a view known to
      // exist.
      ViewNoneDataBinding binding_empty = ViewNoneDataBinding.bind(empty);

      id = R.id.intent_recyclerView;
      RecyclerView intentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (intentRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tv_internet;
      TextView tvInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvInternet == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      id = R.id.watch_recyclerView;
      RecyclerView watchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (watchRecyclerView == null) {
        break missingId;
      }

      // All nine children have been found at this point. The root is cast to RelativeLayout here,
      // so a layout with another root type fails with ClassCastException instead of the
      // missing-view error.
      return new ActHealthWulianNewBinding((RelativeLayout) rootView, binding_empty,
          intentRecyclerView, llAdd, llData, binding_title, tvInternet, tvTips, tvWatch,
          watchRecyclerView);
    }
    // For example, if tv_tips is missing, id is R.id.tv_tips and the message ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
