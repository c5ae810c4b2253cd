/*
 * Holds typed references to the nine views of the act_lnvitation_message layout, whose root is a
 * LinearLayout, so callers need not search the tree themselves. Each inflate overload builds the
 * view tree and passes its root to bind. bind can also be called on a tree inflated elsewhere. It
 * looks up each child by id in a fixed order and hands them all to the private constructor. The
 * included title bar is kept as a TitleWhiteBarBinding rather than a raw View.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.mime.R;

public final class ActLnvitationMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActivateTime;

  @NonNull
  public final ImageView ivRegisterTime;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvActivateTime;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvNumAll;

  @NonNull
  public final TextView tvRegisterTime;

  private ActLnvitationMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActivateTime, @NonNull ImageView ivRegisterTime,
      @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvActivateTime, @NonNull TextView tvAll,
      @NonNull TextView tvNumAll, @NonNull TextView tvRegisterTime) {
    this.rootView = rootView;
    this.ivActivateTime = ivActivateTime;
    this.ivRegisterTime = ivRegisterTime;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.title = title;
    this.tvActivateTime = tvActivateTime;
    this.tvAll = tvAll;
    this.tvNumAll = tvNumAll;
    this.tvRegisterTime = tvRegisterTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLnvitationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLnvitationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attaching is left false and done by hand below; a null parent with attachToParent true
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.act_lnvitation_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLnvitationMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a check breaks out of this labeled block, id
    // still names the view that was not found; a layout lacking tvAll leaves id equal to
    // R.id.tvAll, and the message below ends in id/tvAll.
    missingId: {
      id = R.id.ivActivateTime;
      ImageView ivActivateTime = ViewBindings.findChildViewById(rootView, id);
      if (ivActivateTime == null) {
        break missingId;
      }

      id = R.id.ivRegisterTime;
      ImageView ivRegisterTime = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterTime == null) {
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
      // The title is an included layout, so it is fetched as a plain View and wrapped by its own
      // binding's bind before the remaining lookups run.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvActivateTime;
      TextView tvActivateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateTime == null) {
        break missingId;
      }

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

      id = R.id.tvRegisterTime;
      TextView tvRegisterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTime == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActLnvitationMessageBinding((LinearLayout) rootView, ivActivateTime,
          ivRegisterTime, mRecycle, mRefresh, binding_title, tvActivateTime, tvAll, tvNumAll,
          tvRegisterTime);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // reports the view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
