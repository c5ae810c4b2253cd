/*
 * Wraps the R.layout.dialog_question tree, whose root is a NestedScrollView, and holds its three
 * TextViews as final fields. Inflation runs through the three-argument inflate, which optionally
 * attaches the result to a parent and then calls bind. bind checks mTitle, mTvCancel and mcontent
 * in that order and throws a NullPointerException naming the first one it cannot find, so a
 * returned binding always has all three views.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class DialogQuestionBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns the scrolling container itself rather than a
   * plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mcontent;

  private DialogQuestionBinding(@NonNull NestedScrollView rootView, @NonNull TextView mTitle,
      @NonNull TextView mTvCancel, @NonNull TextView mcontent) {
    this.rootView = rootView;
    this.mTitle = mTitle;
    this.mTvCancel = mTvCancel;
    this.mcontent = mcontent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value equal to the layout root; with
    // attachToRoot true it would be the parent instead.
    View root = inflater.inflate(R.layout.dialog_question, parent, false);
    // parent is nullable in the signature, but this branch dereferences it, so a true flag
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Example: with mTvCancel and mcontent both missing, the break happens at mTvCancel, so only
    // that ID is reported.
    missingId: {
      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mcontent;
      TextView mcontent = ViewBindings.findChildViewById(rootView, id);
      if (mcontent == null) {
        break missingId;
      }

      // The unchecked cast assumes the root view is a NestedScrollView; otherwise
      // ClassCastException is thrown.
      return new DialogQuestionBinding((NestedScrollView) rootView, mTitle, mTvCancel, mcontent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
