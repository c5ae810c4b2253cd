/*
 * Binds the frag_community_rank layout. inflate inflates it and passes the root to bind, which
 * looks up five required views by id and returns an instance holding them, or throws an exception
 * naming the first id it could not find.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragCommunityRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mCard;

  @NonNull
  public final CircleImageView mImage;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvRankInfo;

  private FragCommunityRankBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout mCard,
      @NonNull CircleImageView mImage, @NonNull RecyclerView mRecycle, @NonNull TextView mTvRank,
      @NonNull TextView mTvRankInfo) {
    this.rootView = rootView;
    this.mCard = mCard;
    this.mImage = mImage;
    this.mRecycle = mRecycle;
    this.mTvRank = mTvRank;
    this.mTvRankInfo = mTvRankInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCommunityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCommunityRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false and then calls addView, which keeps the parent's
    // LayoutParams while attaching by hand. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.frag_community_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks mCard, mImage, mRecycle, mTvRank and mTvRankInfo in that order. Because id is
   * reassigned before each lookup, a layout missing both mImage and mTvRank reports only mImage.
   */
  @NonNull
  public static FragCommunityRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mCard;
      LinearLayout mCard = ViewBindings.findChildViewById(rootView, id);
      if (mCard == null) {
        break missingId;
      }

      id = R.id.mImage;
      CircleImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mTvRankInfo;
      TextView mTvRankInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvRankInfo == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, and the cast requires the inflated root to be
      // a RelativeLayout.
      return new FragCommunityRankBinding((RelativeLayout) rootView, mCard, mImage, mRecycle, mTvRank,
          mTvRankInfo);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
