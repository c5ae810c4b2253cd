/*
 * Binds the views of the frag_programme layout, a ConstraintLayout root holding three TextViews.
 * Both inflate overloads build the view tree and end in bind. An already inflated root can also go
 * straight to bind. bind looks up each child by id and builds the holder through the private
 * constructor, so the final fields are filled once per inflation.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class FragProgrammeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mContent;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView mTvHistory;

  private FragProgrammeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mContent,
      @NonNull TextView mTitle, @NonNull TextView mTvHistory) {
    this.rootView = rootView;
    this.mContent = mContent;
    this.mTitle = mTitle;
    this.mTvHistory = mTvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout params. Attaching
    // is done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.frag_programme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragProgrammeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error.
    int id;
    missingId: {
      id = R.id.mContent;
      TextView mContent = rootView.findViewById(id);
      if (mContent == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = rootView.findViewById(id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.mTvHistory;
      TextView mTvHistory = rootView.findViewById(id);
      if (mTvHistory == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type raises a
      // ClassCastException here.
      return new FragProgrammeBinding((ConstraintLayout) rootView, mContent, mTitle, mTvHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
