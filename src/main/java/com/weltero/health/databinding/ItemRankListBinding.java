/*
 * Binds the item_rank_list layout to typed fields: a LinearLayout row with a circular image from
 * the CircleImageView library, a rank icon and several text views. inflate builds the tree and
 * hands the root to bind, which finds six children in a fixed order. A binding is returned only
 * when all six are present. The first absent one stops the search, and its resource name goes into
 * a NullPointerException.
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
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mAddress;

  @NonNull
  public final CircleImageView mImage;

  @NonNull
  public final ImageView mIvRank;

  @NonNull
  public final TextView mName;

  @NonNull
  public final TextView mRank;

  @NonNull
  public final TextView mTvRank;

  private ItemRankListBinding(@NonNull LinearLayout rootView, @NonNull TextView mAddress,
      @NonNull CircleImageView mImage, @NonNull ImageView mIvRank, @NonNull TextView mName,
      @NonNull TextView mRank, @NonNull TextView mTvRank) {
    this.rootView = rootView;
    this.mAddress = mAddress;
    this.mImage = mImage;
    this.mIvRank = mIvRank;
    this.mName = mName;
    this.mRank = mRank;
    this.mTvRank = mTvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, provides layout parameters only. Adding the root to it is done by
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one leaves the block with its ID.
    int id;
    // For a row where mAddress, mImage and mIvRank exist but mName does not, id holds R.id.mName
    // when the block is left, and the message names that ID.
    missingId: {
      id = R.id.mAddress;
      TextView mAddress = ViewBindings.findChildViewById(rootView, id);
      if (mAddress == null) {
        break missingId;
      }

      id = R.id.mImage;
      CircleImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mIvRank;
      ImageView mIvRank = ViewBindings.findChildViewById(rootView, id);
      if (mIvRank == null) {
        break missingId;
      }

      id = R.id.mName;
      TextView mName = ViewBindings.findChildViewById(rootView, id);
      if (mName == null) {
        break missingId;
      }

      id = R.id.mRank;
      TextView mRank = ViewBindings.findChildViewById(rootView, id);
      if (mRank == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ItemRankListBinding((LinearLayout) rootView, mAddress, mImage, mIvRank, mName,
          mRank, mTvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
