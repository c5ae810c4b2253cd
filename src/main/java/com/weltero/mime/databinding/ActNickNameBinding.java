/*
 * Binds the act_nick_name layout to typed fields. Either inflate creates the view tree or bind
 * takes an existing root, and then bind finds six child views by id and keeps them, with the root,
 * in final fields. If any child is missing, construction stops with a NullPointerException that
 * names the first missing id in lookup order.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltero.mime.R;

public final class ActNickNameBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the tree's top view through
   * the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView mCard;

  @NonNull
  public final EditText mEdit;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final TextView mSize;

  @NonNull
  public final TextView mTvComplete;

  @NonNull
  public final View mView;

  private ActNickNameBinding(@NonNull ConstraintLayout rootView, @NonNull CardView mCard,
      @NonNull EditText mEdit, @NonNull ImageView mIvBack, @NonNull TextView mSize,
      @NonNull TextView mTvComplete, @NonNull View mView) {
    this.rootView = rootView;
    this.mCard = mCard;
    this.mEdit = mEdit;
    this.mIvBack = mIvBack;
    this.mSize = mSize;
    this.mTvComplete = mTvComplete;
    this.mView = mView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the inflated root, not the parent, so bind
    // receives the layout's own root; it is then added by hand. A true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.act_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNickNameBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the view that failed;
    // later views are not checked.
    missingId: {
      id = R.id.mCard;
      CardView mCard = rootView.findViewById(R.id.mCard);
      if (mCard == null) {
        break missingId;
      }

      id = R.id.mEdit;
      EditText mEdit = rootView.findViewById(R.id.mEdit);
      if (mEdit == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = rootView.findViewById(R.id.mIvBack);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mSize;
      TextView mSize = rootView.findViewById(R.id.mSize);
      if (mSize == null) {
        break missingId;
      }

      id = R.id.mTvComplete;
      TextView mTvComplete = rootView.findViewById(R.id.mTvComplete);
      if (mTvComplete == null) {
        break missingId;
      }

      id = R.id.mView;
      View mView = rootView.findViewById(R.id.mView);
      if (mView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActNickNameBinding((ConstraintLayout) rootView, mCard, mEdit, mIvBack, mSize,
          mTvComplete, mView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
