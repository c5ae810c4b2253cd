/*
 * Binds the act_submit_report layout: an ImageView, a RecyclerView, a SmartRefreshLayout, a
 * ScrollView and a title bar under a LinearLayout root. inflate creates the view tree, and bind
 * resolves each child in field order, wrapping the title child in a TitleWhiteBarBinding. The
 * private constructor then stores them. If any lookup returns null, bind throws a
 * NullPointerException naming that id instead.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

/**
 * References only; scrolling, refreshing and list content are driven elsewhere through these
 * fields.
 */
public final class ActSubmitReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final ScrollView scroll;

  /**
   * The nested binding for the bar with id title, not a view.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  private ActSubmitReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh,
      @NonNull ScrollView scroll, @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.scroll = scroll;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSubmitReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSubmitReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the layout itself; with attachToParent
    // true, addView attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.act_submit_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSubmitReportBinding bind(@NonNull View rootView) {
    // Exits the labelled block with the id of the first missing view.
    int id;
    // Checks run iv_bg, mRecycle, mRefresh, scroll, title; for example, if both iv_bg and scroll
    // are missing, the message names iv_bg.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      id = R.id.scroll;
      // The result is cast to ScrollView, so a view of another type under this id throws a
      // ClassCastException rather than reaching the null check.
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wraps the found bar view; the bar's own children are resolved inside
      // TitleWhiteBarBinding.bind.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // The cast needs the view passed to bind to be a LinearLayout.
      return new ActSubmitReportBinding((LinearLayout) rootView, ivBg, mRecycle, mRefresh, scroll,
          binding_title);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
