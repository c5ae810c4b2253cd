/*
 * Binds the item_step_rank_list layout: a LinearLayout root with six required children, four
 * TextViews, an ImageView and a CircleImageView from de.hdodenhof.circleimageview. Callers inflate
 * it, optionally attaching it to a parent, or wrap an existing view with bind. bind looks up each
 * child by ID in a fixed order and throws a NullPointerException naming the first missing one, so
 * a binding never holds a null field.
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

public final class ItemStepRankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mAddress;

  /**
   * mImage is typed CircleImageView; the view with this ID in the layout must be of that class, or
   * bind fails on assignment.
   */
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

  private ItemStepRankListBinding(@NonNull LinearLayout rootView, @NonNull TextView mAddress,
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
  public static ItemStepRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the item root instead of parent; the explicit addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_step_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepRankListBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // The order is mAddress, mImage, mIvRank, mName, mRank, mTvRank; e.g. with mIvRank and mRank
    // both missing, only mIvRank is reported, because the break happens at the third lookup.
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

      return new ItemStepRankListBinding((LinearLayout) rootView, mAddress, mImage, mIvRank, mName,
          mRank, mTvRank);
    }
    // Converts the stored int ID into its package:type/entry resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
