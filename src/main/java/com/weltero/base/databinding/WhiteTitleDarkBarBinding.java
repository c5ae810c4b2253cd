/*
 * Gives typed, final references to the children of the white_title_dark_bar layout and exposes the
 * root a second time as titleBg. Both inflate methods end in bind, which finds five children by
 * id, takes titleBg straight from the root, and builds the instance through the private
 * constructor.
 */
package com.weltero.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.R;

public final class WhiteTitleDarkBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final ImageView mIvReight;

  @NonNull
  public final TextView mTvRight;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mView;

  /**
   * Set by bind to the root view itself, so titleBg and getRoot() return the same ConstraintLayout
   * object.
   */
  @NonNull
  public final ConstraintLayout titleBg;

  private WhiteTitleDarkBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvBack,
      @NonNull ImageView mIvReight, @NonNull TextView mTvRight, @NonNull TextView mTvTitle,
      @NonNull View mView, @NonNull ConstraintLayout titleBg) {
    this.rootView = rootView;
    this.mIvBack = mIvBack;
    this.mIvReight = mIvReight;
    this.mTvRight = mTvRight;
    this.mTvTitle = mTvTitle;
    this.mView = mView;
    this.titleBg = titleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteTitleDarkBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteTitleDarkBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. The addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.white_title_dark_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteTitleDarkBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five ids are tried in field order. The first missing one breaks out with id still
    // holding it, and later views are skipped.
    missingId: {
      id = R.id.mIvBack;
      ImageView mIvBack = rootView.findViewById(id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mIvReight;
      ImageView mIvReight = rootView.findViewById(id);
      if (mIvReight == null) {
        break missingId;
      }

      id = R.id.mTvRight;
      TextView mTvRight = rootView.findViewById(id);
      if (mTvRight == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mView;
      View mView = rootView.findViewById(id);
      if (mView == null) {
        break missingId;
      }

      // titleBg needs no lookup, because it is the root and cannot be missing. The only way this
      // step can fail is the cast, with a ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout titleBg = (ConstraintLayout) rootView;

      return new WhiteTitleDarkBarBinding((ConstraintLayout) rootView, mIvBack, mIvReight, mTvRight,
          mTvTitle, mView, titleBg);
    }
    // Reached only when a lookup failed. getResourceName turns the id left from the last attempt
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
