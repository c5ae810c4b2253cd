/*
 * Wraps the mark_view_compare_line tree and exposes its mTvTime and mTvValue text views under a
 * RelativeLayout root. inflate builds the tree and passes it to bind. bind looks up both views by
 * ID, mTvTime first, and throws a NullPointerException naming the first one not found.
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

public final class MarkViewCompareLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mTvTime;

  @NonNull
  public final TextView mTvValue;

  private MarkViewCompareLineBinding(@NonNull RelativeLayout rootView, @NonNull TextView mTvTime,
      @NonNull TextView mTvValue) {
    this.rootView = rootView;
    this.mTvTime = mTvTime;
    this.mTvValue = mTvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkViewCompareLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkViewCompareLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the view is added to parent in the next step, so parent must
    // not be null. Otherwise the returned root has no parent.
    View root = inflater.inflate(R.layout.mark_view_compare_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkViewCompareLineBinding bind(@NonNull View rootView) {
    int id;
    // When mTvTime is missing, id is still R.id.mTvTime at the break. mTvValue is then never
    // searched and the message names mTvTime.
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

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new MarkViewCompareLineBinding((RelativeLayout) rootView, mTvTime, mTvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
