/*
 * Binds the frag_detail_result layout: two text views and eight InputView children, mV1 to mV8,
 * under a NestedScrollView root. inflate builds the tree and passes it to bind. bind looks up
 * every id in the order the fields are declared, then either returns a fully filled instance or
 * throws before any instance is created. As a result, a binding never holds only some of its
 * views.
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

import com.weltero.common.weight.InputView;
import com.weltero.mime.R;

public final class FragDetailResultBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView mTip;

  @NonNull
  public final TextView mTvContent;

  /**
   * mV1 to mV8 all share the InputView type and are resolved one after another in bind, so their
   * order there decides which one is reported when several are missing.
   */
  @NonNull
  public final InputView mV1;

  @NonNull
  public final InputView mV2;

  @NonNull
  public final InputView mV3;

  @NonNull
  public final InputView mV4;

  @NonNull
  public final InputView mV5;

  @NonNull
  public final InputView mV6;

  @NonNull
  public final InputView mV7;

  @NonNull
  public final InputView mV8;

  /**
   * Private, so instances come only from bind, after all ten children have been checked as
   * non-null.
   */
  private FragDetailResultBinding(@NonNull NestedScrollView rootView, @NonNull TextView mTip,
      @NonNull TextView mTvContent, @NonNull InputView mV1, @NonNull InputView mV2,
      @NonNull InputView mV3, @NonNull InputView mV4, @NonNull InputView mV5,
      @NonNull InputView mV6, @NonNull InputView mV7, @NonNull InputView mV8) {
    this.rootView = rootView;
    this.mTip = mTip;
    this.mTvContent = mTvContent;
    this.mV1 = mV1;
    this.mV2 = mV2;
    this.mV3 = mV3;
    this.mV4 = mV4;
    this.mV5 = mV5;
    this.mV6 = mV6;
    this.mV7 = mV7;
    this.mV8 = mV8;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDetailResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params derived from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDetailResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent's layout params apply while leaving
    // attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.frag_detail_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDetailResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.mTip;
      TextView mTip = ViewBindings.findChildViewById(rootView, id);
      if (mTip == null) {
        break missingId;
      }

      id = R.id.mTvContent;
      TextView mTvContent = ViewBindings.findChildViewById(rootView, id);
      if (mTvContent == null) {
        break missingId;
      }

      // Example: if both mV3 and mV7 are absent, the walk breaks at mV3 and the exception names
      // mV3; mV7 is never searched.
      id = R.id.mV1;
      InputView mV1 = ViewBindings.findChildViewById(rootView, id);
      if (mV1 == null) {
        break missingId;
      }

      id = R.id.mV2;
      InputView mV2 = ViewBindings.findChildViewById(rootView, id);
      if (mV2 == null) {
        break missingId;
      }

      id = R.id.mV3;
      InputView mV3 = ViewBindings.findChildViewById(rootView, id);
      if (mV3 == null) {
        break missingId;
      }

      id = R.id.mV4;
      InputView mV4 = ViewBindings.findChildViewById(rootView, id);
      if (mV4 == null) {
        break missingId;
      }

      id = R.id.mV5;
      InputView mV5 = ViewBindings.findChildViewById(rootView, id);
      if (mV5 == null) {
        break missingId;
      }

      id = R.id.mV6;
      InputView mV6 = ViewBindings.findChildViewById(rootView, id);
      if (mV6 == null) {
        break missingId;
      }

      id = R.id.mV7;
      InputView mV7 = ViewBindings.findChildViewById(rootView, id);
      if (mV7 == null) {
        break missingId;
      }

      id = R.id.mV8;
      InputView mV8 = ViewBindings.findChildViewById(rootView, id);
      if (mV8 == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the root is cast to NestedScrollView, so
      // a layout with another root type fails here.
      return new FragDetailResultBinding((NestedScrollView) rootView, mTip, mTvContent, mV1, mV2,
          mV3, mV4, mV5, mV6, mV7, mV8);
    }
    // id still holds the last value assigned before the break, which is exactly the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
