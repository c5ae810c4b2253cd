/*
 * Inflates or wraps the sleep_score_info layout, exposing its LinearLayout root and the mRank,
 * mScore and mText TextViews. bind is the single place where views are resolved; both inflate
 * overloads call it, and it throws instead of returning a binding with a missing view.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class SleepScoreInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mRank;

  @NonNull
  public final TextView mScore;

  @NonNull
  public final TextView mText;

  private SleepScoreInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView mRank,
      @NonNull TextView mScore, @NonNull TextView mText) {
    this.rootView = rootView;
    this.mRank = mRank;
    this.mScore = mScore;
    this.mText = mText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepScoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepScoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here since attachToRoot is false; the addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sleep_score_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepScoreInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    // Checks run mRank, mScore, mText; the first null breaks out with id still set to that view's
    // id, which the message below names.
    missingId: {
      id = R.id.mRank;
      TextView mRank = rootView.findViewById(id);
      if (mRank == null) {
        break missingId;
      }

      id = R.id.mScore;
      TextView mScore = rootView.findViewById(id);
      if (mScore == null) {
        break missingId;
      }

      id = R.id.mText;
      TextView mText = rootView.findViewById(id);
      if (mText == null) {
        break missingId;
      }

      return new SleepScoreInfoBinding((LinearLayout) rootView, mRank, mScore, mText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
