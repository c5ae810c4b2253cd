/*
 * Gives typed, final references to the children of the title_pdf_bar layout, so callers skip
 * repeated lookups. Both inflate methods end in bind, which finds each child by id and passes them
 * all to the private constructor. Each instance is tied to the one view tree it was bound from.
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

public final class TitlePdfBarBinding implements ViewBinding {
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

  private TitlePdfBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvBack,
      @NonNull ImageView mIvReight, @NonNull TextView mTvRight, @NonNull TextView mTvTitle,
      @NonNull View mView) {
    this.rootView = rootView;
    this.mIvBack = mIvBack;
    this.mIvReight = mIvReight;
    this.mTvRight = mTvRight;
    this.mTvTitle = mTvTitle;
    this.mView = mView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlePdfBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and no parent shapes its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlePdfBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root.
    // Attaching is done by the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.title_pdf_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlePdfBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are tried in field order, and the first missing one breaks out with id still holding it.
    // If mTvRight is absent, for example, mTvTitle and mView are never looked up and the error
    // names mTvRight.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TitlePdfBarBinding((ConstraintLayout) rootView, mIvBack, mIvReight, mTvRight,
          mTvTitle, mView);
    }
    // Reached only when a lookup failed. getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
