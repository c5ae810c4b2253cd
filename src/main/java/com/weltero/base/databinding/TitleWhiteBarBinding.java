/*
 * Gives typed, final references to the children of the title_white_bar layout, including the extra
 * msgTip text view. Both inflate methods end in bind, which finds each child by id and hands them
 * to the private constructor. getRoot returns the same root view that bind received.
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

public final class TitleWhiteBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final ImageView mIvReight;

  @NonNull
  public final TextView mTvRight;

  @NonNull
  public final TextView msgTip;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mView;

  /**
   * msgTip comes last here although its field is declared before mTvTitle. This order matches the
   * argument list that bind passes in.
   */
  private TitleWhiteBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvBack,
      @NonNull ImageView mIvReight, @NonNull TextView mTvRight, @NonNull TextView mTvTitle,
      @NonNull View mView, @NonNull TextView msgTip) {
    this.rootView = rootView;
    this.mIvBack = mIvBack;
    this.mIvReight = mIvReight;
    this.mTvRight = mTvRight;
    this.mTvTitle = mTvTitle;
    this.mView = mView;
    this.msgTip = msgTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleWhiteBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleWhiteBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater size the root's layout params. Attaching happens in the
    // addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.title_white_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleWhiteBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six ids are tried in order, with msgTip last. A layout missing both mView and msgTip
    // therefore reports mView, and msgTip is never looked up.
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

      id = R.id.msgTip;
      TextView msgTip = rootView.findViewById(id);
      if (msgTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TitleWhiteBarBinding((ConstraintLayout) rootView, mIvBack, mIvReight, mTvRight,
          mTvTitle, mView, msgTip);
    }
    // Reached only when a lookup failed. The id left from the last attempt is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
