/*
 * Binds the act_watch_server_exchange layout to typed fields: two LinearLayouts, two TextViews, an
 * EditText and an included dark title bar. inflate loads the layout and hands its root to bind.
 * bind resolves four children by id, wraps the title include, and passes everything to the private
 * constructor. The homeCoordinatorLayout field is the root view itself rather than a looked-up
 * child, so a binding instance holds the root twice. A missing child makes bind throw a
 * NullPointerException naming that child's id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.health.R;

public final class ActWatchServerExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout homeCoordinatorLayout;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final TextView mConfirm;

  @NonNull
  public final TextView mPrivate;

  /**
   * EditText, unlike the other text fields here, so it accepts typed input.
   */
  @NonNull
  public final EditText mTvActCode;

  @NonNull
  public final TitleDarkBarBinding title;

  private ActWatchServerExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeCoordinatorLayout, @NonNull LinearLayout llScan,
      @NonNull TextView mConfirm, @NonNull TextView mPrivate, @NonNull EditText mTvActCode,
      @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.llScan = llScan;
    this.mConfirm = mConfirm;
    this.mPrivate = mPrivate;
    this.mTvActCode = mTvActCode;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWatchServerExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWatchServerExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets this layout's root; when attachToParent is true,
    // the addView below attaches it instead.
    View root = inflater.inflate(R.layout.act_watch_server_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWatchServerExchangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast rather than searched for. The root carries this role, so it needs no id check and can
      // never trigger the missing-id path; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout homeCoordinatorLayout = (LinearLayout) rootView;

      // From here, lookups follow the labeled-block pattern: id is set first, and a null result
      // breaks out with id still naming the missing child.
      id = R.id.llScan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.mConfirm;
      TextView mConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mConfirm == null) {
        break missingId;
      }

      id = R.id.mPrivate;
      TextView mPrivate = ViewBindings.findChildViewById(rootView, id);
      if (mPrivate == null) {
        break missingId;
      }

      id = R.id.mTvActCode;
      EditText mTvActCode = ViewBindings.findChildViewById(rootView, id);
      if (mTvActCode == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      // The root is passed twice: once as rootView for getRoot and once as homeCoordinatorLayout.
      return new ActWatchServerExchangeBinding((LinearLayout) rootView, homeCoordinatorLayout,
          llScan, mConfirm, mPrivate, mTvActCode, binding_title);
    }
    // For example, if llScan and mConfirm are found but mPrivate is not, id holds R.id.mPrivate,
    // and the message names its package:id/mPrivate resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
