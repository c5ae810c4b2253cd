/*
 * Builds a typed view holder for the act_family layout: a RelativeLayout root, an add row (llAdd),
 * a RecyclerView, a SmartRefreshLayout and an included white title bar. inflate creates the tree
 * and delegates to bind, which finds each required child in order. bind constructs the final,
 * immutable binding only when every lookup succeeds; the first absent child aborts it with a
 * NullPointerException that carries the resource name.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActFamilyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child: bind casts rootView to RelativeLayout before any lookup and stores it
   * here too, so a root of another type fails at once.
   */
  @NonNull
  public final RelativeLayout homeCoordinatorLayout;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActFamilyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout homeCoordinatorLayout, @NonNull LinearLayout llAdd,
      @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh,
      @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.llAdd = llAdd;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and the view is attached below when
    // requested.
    View root = inflater.inflate(R.layout.act_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFamilyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed and is named in the exception.
    RelativeLayout homeCoordinatorLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      // The resource id is ll_add while the field is llAdd, and the lookup uses the id alone, so
      // renaming the field does not change which view is found.
      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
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
      // The title is located as a plain View and wrapped by TitleWhiteBarBinding.bind, which is
      // why the field type is a binding.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      return new ActFamilyBinding((RelativeLayout) rootView, homeCoordinatorLayout, llAdd, mRecycle,
          mRefresh, binding_title);
    }
    // getResourceName turns the int id into its package:type/name form, so a missing ll_add is
    // reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
