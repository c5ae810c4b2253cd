/*
 * Binds the views of the header_quest_detail layout to typed final fields, from an existing root
 * or after inflating the layout. The inflate overloads lead to bind, which checks eight child ids
 * in order and builds the binding only if all are present. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class HeaderQuestDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChart;

  @NonNull
  public final TextView mDanger;

  @NonNull
  public final TextView mEarly;

  @NonNull
  public final TextView mPrevention;

  @NonNull
  public final TextView mTvStatus;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreMin;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private HeaderQuestDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChart,
      @NonNull TextView mDanger, @NonNull TextView mEarly, @NonNull TextView mPrevention,
      @NonNull TextView mTvStatus, @NonNull TextView tvScore, @NonNull TextView tvScoreMin,
      @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.ivChart = ivChart;
    this.mDanger = mDanger;
    this.mEarly = mEarly;
    this.mPrevention = mPrevention;
    this.mTvStatus = mTvStatus;
    this.tvScore = tvScore;
    this.tvScoreMin = tvScoreMin;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderQuestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderQuestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params; the view is added by hand on the next line,
    // so the return value stays the inflated root.
    View root = inflater.inflate(R.layout.header_quest_detail, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderQuestDetailBinding bind(@NonNull View rootView) {
    // After a break, id still holds the value of the failed lookup, and the error message uses it.
    int id;
    missingId: {
      id = R.id.ivChart;
      ImageView ivChart = (ImageView) rootView.findViewById(id);
      if (ivChart == null) {
        break missingId;
      }

      id = R.id.mDanger;
      TextView mDanger = (TextView) rootView.findViewById(id);
      if (mDanger == null) {
        break missingId;
      }

      id = R.id.mEarly;
      TextView mEarly = (TextView) rootView.findViewById(id);
      if (mEarly == null) {
        break missingId;
      }

      id = R.id.mPrevention;
      TextView mPrevention = (TextView) rootView.findViewById(id);
      if (mPrevention == null) {
        break missingId;
      }

      id = R.id.mTvStatus;
      TextView mTvStatus = (TextView) rootView.findViewById(id);
      if (mTvStatus == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = (TextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScoreMin;
      TextView tvScoreMin = (TextView) rootView.findViewById(id);
      if (tvScoreMin == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      TextView tvTypeTitle = (TextView) rootView.findViewById(id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; a different root type causes a ClassCastException
      // here.
      return new HeaderQuestDetailBinding((LinearLayout) rootView, ivChart, mDanger, mEarly,
          mPrevention, mTvStatus, tvScore, tvScoreMin, tvTypeTitle);
    }
    // For example, if ivChart and mDanger resolve but mEarly does not, the block exits with id
    // equal to R.id.mEarly, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
