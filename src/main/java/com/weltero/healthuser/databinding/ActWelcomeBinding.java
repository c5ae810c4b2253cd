/*
 * Holds typed references to the views of the act_welcome layout: a RelativeLayout root with six
 * required children. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each child by id and throws a NullPointerException naming the first absent one, so any
 * binding it returns has every field set.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.weltero.healthuser.R;

public final class ActWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mBg;

  @NonNull
  public final CardView mCard;

  @NonNull
  public final ImageView mImage;

  @NonNull
  public final TextView mJump;

  @NonNull
  public final LinearLayout mLinInfo;

  @NonNull
  public final TextView mTxt;

  private ActWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mBg,
      @NonNull CardView mCard, @NonNull ImageView mImage, @NonNull TextView mJump,
      @NonNull LinearLayout mLinInfo, @NonNull TextView mTxt) {
    this.rootView = rootView;
    this.mBg = mBg;
    this.mCard = mCard;
    this.mImage = mImage;
    this.mJump = mJump;
    this.mLinInfo = mLinInfo;
    this.mTxt = mTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the layout root's layout_ attributes into
    // LayoutParams, so callers that add the view themselves must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the parent only supplies LayoutParams
    // and attachment happens at most once, below.
    View root = inflater.inflate(R.layout.act_welcome, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order. If mBg and mCard are found but mImage is not, id still holds
    // R.id.mImage when the break is taken, so that id is the one reported.
    missingId: {
      id = R.id.mBg;
      ImageView mBg = rootView.findViewById(id);
      if (mBg == null) {
        break missingId;
      }

      id = R.id.mCard;
      CardView mCard = rootView.findViewById(id);
      if (mCard == null) {
        break missingId;
      }

      id = R.id.mImage;
      ImageView mImage = rootView.findViewById(id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mJump;
      TextView mJump = rootView.findViewById(id);
      if (mJump == null) {
        break missingId;
      }

      id = R.id.mLinInfo;
      LinearLayout mLinInfo = rootView.findViewById(id);
      if (mLinInfo == null) {
        break missingId;
      }

      id = R.id.mTxt;
      TextView mTxt = rootView.findViewById(id);
      if (mTxt == null) {
        break missingId;
      }

      // The bound root must be a RelativeLayout; any other root type throws ClassCastException at
      // this cast.
      return new ActWelcomeBinding((RelativeLayout) rootView, mBg, mCard, mImage, mJump, mLinInfo,
          mTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
