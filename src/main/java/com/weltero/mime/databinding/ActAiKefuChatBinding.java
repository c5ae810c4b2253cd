/*
 * Holds typed references to the views of the act_ai_kefu_chat layout, whose root is a
 * CoordinatorLayout. Both inflate overloads end in bind, and callers that already have the
 * inflated root can call bind directly. bind resolves every child by id and passes the results to
 * the private constructor, so an instance exists only once all of them were found. The fields are
 * final and are never looked up again, even if the view tree later changes.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.mime.R;

public final class ActAiKefuChatBinding implements ViewBinding {
  /**
   * Kept private and read only through getRoot, which returns it with its concrete
   * CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivJiqiren;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final RecyclerView rvRecommendList;

  /**
   * Filled from the layout id rx_ai_tools, which is spelled differently from this field, so
   * renaming the id in the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final RecyclerView rxAiTools;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final TextView tvFreeNumHint;

  @NonNull
  public final TextView tvFreeNumHintTop;

  @NonNull
  public final TextView tvHi;

  /**
   * Private so that instances come only from bind, which has already rejected every null view
   * before calling it.
   */
  private ActAiKefuChatBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView ivJiqiren, @NonNull LinearLayout llTop, @NonNull ImageView mIvBack,
      @NonNull SmartRefreshLayout mRefresh, @NonNull EditText messageEditText,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvChatList,
      @NonNull RecyclerView rvRecommendList, @NonNull RecyclerView rxAiTools,
      @NonNull ImageView sendButton, @NonNull TextView tvFreeNumHint,
      @NonNull TextView tvFreeNumHintTop, @NonNull TextView tvHi) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivJiqiren = ivJiqiren;
    this.llTop = llTop;
    this.mIvBack = mIvBack;
    this.mRefresh = mRefresh;
    this.messageEditText = messageEditText;
    this.nestedScrollView = nestedScrollView;
    this.rvChatList = rvChatList;
    this.rvRecommendList = rvRecommendList;
    this.rxAiTools = rxAiTools;
    this.sendButton = sendButton;
    this.tvFreeNumHint = tvFreeNumHint;
    this.tvFreeNumHintTop = tvFreeNumHintTop;
    this.tvHi = tvHi;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAiKefuChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout attributes on the XML root have no container to build
    // LayoutParams from, and the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAiKefuChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that inflate returns the layout root rather than
    // the parent; the parent still supplies matching LayoutParams, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.act_ai_kefu_chat, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order, and the first one missing decides the reported id, so
   * with both llTop and tvHi absent the message names llTop. A view that is found under an id but
   * has another class fails at its assignment with a ClassCastException instead of this message.
   */
  @NonNull
  public static ActAiKefuChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches below rootView, so an id placed on the root view itself would
      // not be matched.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ivJiqiren;
      ImageView ivJiqiren = ViewBindings.findChildViewById(rootView, id);
      if (ivJiqiren == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      SmartRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvChatList;
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.rvRecommendList;
      RecyclerView rvRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendList == null) {
        break missingId;
      }

      id = R.id.rx_ai_tools;
      RecyclerView rxAiTools = ViewBindings.findChildViewById(rootView, id);
      if (rxAiTools == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.tvFreeNumHint;
      TextView tvFreeNumHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeNumHint == null) {
        break missingId;
      }

      id = R.id.tvFreeNumHintTop;
      TextView tvFreeNumHintTop = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeNumHintTop == null) {
        break missingId;
      }

      id = R.id.tvHi;
      TextView tvHi = ViewBindings.findChildViewById(rootView, id);
      if (tvHi == null) {
        break missingId;
      }

      // Requires the root to be a CoordinatorLayout; any other root type throws a
      // ClassCastException here, after every lookup has already succeeded.
      return new ActAiKefuChatBinding((CoordinatorLayout) rootView, appBar, ivJiqiren, llTop,
          mIvBack, mRefresh, messageEditText, nestedScrollView, rvChatList, rvRecommendList,
          rxAiTools, sendButton, tvFreeNumHint, tvFreeNumHintTop, tvHi);
    }
    // Worked case: if rvChatList is absent, id still holds R.id.rvChatList, getResourceName turns
    // it into a package:id/rvChatList style name, and the exception reads "Missing required view
    // with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
