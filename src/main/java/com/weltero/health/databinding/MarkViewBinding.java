/*
 * Wraps the mark_view tree and exposes three text views under a RelativeLayout root. inflate
 * builds the tree from the resource and passes it to bind. bind finds mTvStatus, mTvTime and
 * mTvValue in that order and returns a binding only when all three are present. Otherwise it
 * throws a NullPointerException naming the first one that is missing.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class MarkViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mTvStatus;

  @NonNull
  public final TextView mTvTime;

  @NonNull
  public final TextView mTvValue;

  private MarkViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView mTvStatus,
      @NonNull TextView mTvTime, @NonNull TextView mTvValue) {
    this.rootView = rootView;
    this.mTvStatus = mTvStatus;
    this.mTvTime = mTvTime;
    this.mTvValue = mTvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. It receives the view below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mark_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, if mTvTime is missing, the break leaves id equal
    // to R.id.mTvTime and mTvValue is never looked up.
    missingId: {
      id = R.id.mTvStatus;
      TextView mTvStatus = rootView.findViewById(id);
      if (mTvStatus == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView mTvTime = rootView.findViewById(id);
      if (mTvTime == null) {
        break missingId;
      }

      id = R.id.mTvValue;
      TextView mTvValue = rootView.findViewById(id);
      if (mTvValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new MarkViewBinding((RelativeLayout) rootView, mTvStatus, mTvTime, mTvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
