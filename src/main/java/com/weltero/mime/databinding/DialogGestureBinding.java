/*
 * Binds the dialog_gesture layout: a RelativeLayout root with one ConstraintLayout and two
 * TextViews. inflate builds the tree detached, attaches it only on request, then calls bind. bind
 * finds mGesture, mLeft and mRight in that order and throws on the first one missing. Only a fully
 * resolved set reaches the private constructor.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class DialogGestureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout mGesture;

  @NonNull
  public final TextView mLeft;

  @NonNull
  public final TextView mRight;

  /**
   * Only bind calls this, so all three view fields are non-null in every instance.
   */
  private DialogGestureBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout mGesture, @NonNull TextView mLeft, @NonNull TextView mRight) {
    this.rootView = rootView;
    this.mGesture = mGesture;
    this.mLeft = mLeft;
    this.mRight = mRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGestureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root, not the parent. bind relies on
    // receiving that root.
    View root = inflater.inflate(R.layout.dialog_gesture, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGestureBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If mLeft is the first view absent, id is R.id.mLeft when the block exits, and the message
    // names it.
    missingId: {
      id = R.id.mGesture;
      ConstraintLayout mGesture = ViewBindings.findChildViewById(rootView, id);
      if (mGesture == null) {
        break missingId;
      }

      id = R.id.mLeft;
      TextView mLeft = ViewBindings.findChildViewById(rootView, id);
      if (mLeft == null) {
        break missingId;
      }

      id = R.id.mRight;
      TextView mRight = ViewBindings.findChildViewById(rootView, id);
      if (mRight == null) {
        break missingId;
      }

      // ClassCastException arises here if the root handed to bind is not a RelativeLayout.
      return new DialogGestureBinding((RelativeLayout) rootView, mGesture, mLeft, mRight);
    }
    // getResourceName resolves the stored id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
