/*
 * Binds the act_xtang_open_or_renew layout to typed fields for a picture, the open and submit
 * sections with their texts, a free-day text and a dark title bar. inflate creates the layout
 * without attaching it, adds it to the parent only when attachToParent is true, and then calls
 * bind. bind looks up each child in field order, wraps the title include in TitleDarkBarBinding
 * and casts the root to LinearLayout. It stops at the first null lookup and throws an exception
 * naming that id.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.health.R;

public final class ActXtangOpenOrRenewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRenewPicture;

  @NonNull
  public final LinearLayout llOpenLayout;

  @NonNull
  public final LinearLayout llSubmitLayout;

  /**
   * This is a nested binding for the included title bar, built in bind from the include's root
   * view rather than stored as a view.
   */
  @NonNull
  public final TitleDarkBarBinding title;

  @NonNull
  public final TextView tvFreeDay;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so only bind creates instances, after every lookup has returned a non-null view.
   */
  private ActXtangOpenOrRenewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRenewPicture, @NonNull LinearLayout llOpenLayout,
      @NonNull LinearLayout llSubmitLayout, @NonNull TitleDarkBarBinding title,
      @NonNull TextView tvFreeDay, @NonNull TextView tvOpen, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivRenewPicture = ivRenewPicture;
    this.llOpenLayout = llOpenLayout;
    this.llSubmitLayout = llSubmitLayout;
    this.title = title;
    this.tvFreeDay = tvFreeDay;
    this.tvOpen = tvOpen;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActXtangOpenOrRenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActXtangOpenOrRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.act_xtang_open_or_renew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActXtangOpenOrRenewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.ivRenewPicture;
      ImageView ivRenewPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivRenewPicture == null) {
        break missingId;
      }

      id = R.id.llOpenLayout;
      LinearLayout llOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOpenLayout == null) {
        break missingId;
      }

      id = R.id.llSubmitLayout;
      LinearLayout llSubmitLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wrapping happens between lookups, so an exception from the nested bind propagates before
      // tvFreeDay and the later views are checked.
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      id = R.id.tvFreeDay;
      TextView tvFreeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDay == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws a ClassCastException here.
      return new ActXtangOpenOrRenewBinding((LinearLayout) rootView, ivRenewPicture, llOpenLayout,
          llSubmitLayout, binding_title, tvFreeDay, tvOpen, tvSubmit);
    }
    // Reached only after a break, and it reports the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
