/*
 * Builds a typed view holder for the act_family_apply_record layout, with a RelativeLayout root, a
 * RecyclerView, a SmartRefreshLayout and an included title bar. The inflate overloads create the
 * view tree and then hand it to bind, and bind can also be called directly on a tree that is
 * already inflated. bind looks up each child in a fixed order and builds the instance only when
 * every one is present. Otherwise it throws, naming the first id that could not be found.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActFamilyApplyRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root to RelativeLayout at its first step and passes
   * that object under both names.
   */
  @NonNull
  public final RelativeLayout homeCoordinatorLayout;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActFamilyApplyRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout homeCoordinatorLayout, @NonNull RecyclerView mRecycle,
      @NonNull SmartRefreshLayout mRefresh, @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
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
  public static ActFamilyApplyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is never attached and its layout params come from the layout's
    // root alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFamilyApplyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attachToParent is false lets the inflater use parent's layout params
    // without adding the view. The add below happens only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_family_apply_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFamilyApplyRecordBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed and is named in the exception.
    RelativeLayout homeCoordinatorLayout = (RelativeLayout) rootView;

    int id;
    // The first null breaks out of the block, so the views after it are never searched.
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
      // The title is fetched as a plain View and wrapped by TitleWhiteBarBinding.bind, so the
      // field exposes that nested binding rather than the view.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      return new ActFamilyApplyRecordBinding((RelativeLayout) rootView, homeCoordinatorLayout,
          mRecycle, mRefresh, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
