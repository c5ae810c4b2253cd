/*
 * Inflates the my_mark_view layout, or wraps one already inflated, and keeps direct references to
 * its root RelativeLayout and three TextViews. Both inflate overloads end in bind, which finds
 * each child by ID before calling the private constructor, so every instance has all fields
 * filled.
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

public final class MyMarkViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mTvStatus;

  @NonNull
  public final TextView mTvTime;

  @NonNull
  public final TextView mTvValue;

  private MyMarkViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView mTvStatus,
      @NonNull TextView mTvTime, @NonNull TextView mTvValue) {
    this.rootView = rootView;
    this.mTvStatus = mTvStatus;
    this.mTvTime = mTvTime;
    this.mTvValue = mTvValue;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMarkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below lets the parent supply layout params without the
    // inflater attaching it. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.my_mark_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMarkViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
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

      // The cast requires the layout's root to be a RelativeLayout, or it throws
      // ClassCastException.
      return new MyMarkViewBinding((RelativeLayout) rootView, mTvStatus, mTvTime, mTvValue);
    }
    // id still holds the first failed lookup. If mTvTime is absent, the message names mTvTime and
    // mTvValue is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
