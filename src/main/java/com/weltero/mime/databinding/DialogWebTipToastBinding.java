/*
 * Wraps the dialog_web_tip_toast layout so callers reach its web view and confirm text through
 * typed fields instead of repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind resolves both children, then stores them with the NestedScrollView root, and
 * getRoot returns that root for display.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.act.CustomWebView;
import com.weltero.mime.R;

public final class DialogWebTipToastBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Set only by bind, after the lookup succeeded, so it is never null once a binding exists.
   */
  @NonNull
  public final CustomWebView mRule;

  @NonNull
  public final TextView mTvConfirm;

  private DialogWebTipToastBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomWebView mRule, @NonNull TextView mTvConfirm) {
    this.rootView = rootView;
    this.mRule = mRule;
    this.mTvConfirm = mTvConfirm;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebTipToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebTipToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params, then attaches by
    // hand; parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_web_tip_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebTipToastBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.mRule;
      CustomWebView mRule = ViewBindings.findChildViewById(rootView, id);
      if (mRule == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirm == null) {
        break missingId;
      }

      // Assumes the root view is a NestedScrollView; any other root type throws ClassCastException
      // here rather than the missing-view error.
      return new DialogWebTipToastBinding((NestedScrollView) rootView, mRule, mTvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
