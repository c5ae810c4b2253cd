/*
 * Binds the act_guid_detail layout, exposing a text view, a CustomWebView and the included white
 * title bar. Callers either inflate through one of the two inflate methods, which both finish in
 * bind, or call bind directly on a root they already hold; bind checks each required view in turn
 * and fails with the first id it cannot find.
 */
package com.weltero.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.act.CustomWebView;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.server.R;

public final class ActGuidDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mContent;

  @NonNull
  public final CustomWebView mContentWebView;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActGuidDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView mContent,
      @NonNull CustomWebView mContentWebView, @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.mContent = mContent;
    this.mContentWebView = mContentWebView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGuidDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // adds it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGuidDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_guid_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGuidDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mContent;
      TextView mContent = ViewBindings.findChildViewById(rootView, id);
      if (mContent == null) {
        break missingId;
      }

      id = R.id.mContentWebView;
      CustomWebView mContentWebView = ViewBindings.findChildViewById(rootView, id);
      if (mContentWebView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title id points at the root of an included layout, so it is wrapped in its own binding
      // rather than stored as a plain view.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      return new ActGuidDetailBinding((LinearLayout) rootView, mContent, mContentWebView,
          binding_title);
    }
    // getResourceName gives the full name, so the message reads like Missing required view with
    // ID: com.weltero.server:id/mContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
