/*
 * Wraps the mark_view_compare tree, which has a RelativeLayout root and three text views. Both
 * inflate overloads build the tree and delegate to bind. bind looks up mTvTime, mTvValue and then
 * mTvValueCompare by ID and constructs the binding only if all are found. The first absent view is
 * reported by resource name in a NullPointerException.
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

public final class MarkViewCompareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mTvTime;

  @NonNull
  public final TextView mTvValue;

  @NonNull
  public final TextView mTvValueCompare;

  /**
   * The constructor is private and bind is its only caller, which calls it only after checking
   * that each view is non-null.
   */
  private MarkViewCompareBinding(@NonNull RelativeLayout rootView, @NonNull TextView mTvTime,
      @NonNull TextView mTvValue, @NonNull TextView mTvValueCompare) {
    this.rootView = rootView;
    this.mTvTime = mTvTime;
    this.mTvValue = mTvValue;
    this.mTvValueCompare = mTvValueCompare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkViewCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkViewCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply its layout params while leaving the view detached. A
    // true attachToParent then calls addView, so it requires a non-null parent.
    View root = inflater.inflate(R.layout.mark_view_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkViewCompareBinding bind(@NonNull View rootView) {
    int id;
    // If only mTvValueCompare is missing, id ends as R.id.mTvValueCompare and the message names
    // that view.
    missingId: {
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

      id = R.id.mTvValueCompare;
      TextView mTvValueCompare = rootView.findViewById(id);
      if (mTvValueCompare == null) {
        break missingId;
      }

      return new MarkViewCompareBinding((RelativeLayout) rootView, mTvTime, mTvValue,
          mTvValueCompare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
