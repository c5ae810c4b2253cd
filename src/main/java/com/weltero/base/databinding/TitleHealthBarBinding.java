/*
 * Wraps the title_health_bar layout: inflate creates the tree, and bind finds its five required
 * children by id and builds an instance whose root and public fields callers then read. A missing
 * child stops bind with an exception naming that id, so a constructed binding never holds a null
 * field.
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

public final class TitleHealthBarBinding implements ViewBinding {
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

  private TitleHealthBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvBack,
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
  public static TitleHealthBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleHealthBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; attaching happens below and needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.title_health_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleHealthBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first of mIvBack, mIvReight, mTvRight, mTvTitle and mView that findViewById cannot find
    // in rootView or its descendants ends the block, leaving id set for the error below.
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

      // rootView must be a ConstraintLayout, or this cast throws a ClassCastException after all
      // lookups succeed.
      return new TitleHealthBarBinding((ConstraintLayout) rootView, mIvBack, mIvReight, mTvRight,
          mTvTitle, mView);
    }
    // The message carries the resource name, for example one ending in id/mTvTitle when that view
    // is the first absent, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
