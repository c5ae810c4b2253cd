/*
 * Binds the act_choose_order_project layout: a search field, a list, the refresh container around
 * it, a title bar and an empty-state text view. The inflate overloads build the tree and pass it
 * to bind. bind resolves the five ids in declaration order and constructs the instance only if all
 * of them exist, otherwise it throws with the name of the first missing one.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActChooseOrderProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView mRecycle;

  /**
   * Found by id like any other view; bind does not check how it is nested relative to mRecycle.
   */
  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvChooseNoProject;

  private ActChooseOrderProjectBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh, @NonNull TitleWhiteBarBinding title, @NonNull TextView tvChooseNoProject) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.title = title;
    this.tvChooseNoProject = tvChooseNoProject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChooseOrderProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree; the caller attaches getRoot when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChooseOrderProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout root; the
    // optional addView needs a non-null parent.
    View root = inflater.inflate(R.layout.act_choose_order_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChooseOrderProjectBinding bind(@NonNull View rootView) {
    int id;
    // The searches reach descendants at any depth under rootView, so a list nested inside the
    // refresh container is still found by its id alone.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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
      // Wraps the included title bar in its own binding; its inner views are reached through
      // title.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvChooseNoProject;
      TextView tvChooseNoProject = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseNoProject == null) {
        break missingId;
      }

      // All five views exist at this point, and the cast requires a LinearLayout root.
      return new ActChooseOrderProjectBinding((LinearLayout) rootView, etSearch, mRecycle, mRefresh, binding_title, tvChooseNoProject);
    }
    // Reached only through a break. For example, when etSearch is found but mRecycle is absent, id
    // holds R.id.mRecycle and the message names mRecycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
