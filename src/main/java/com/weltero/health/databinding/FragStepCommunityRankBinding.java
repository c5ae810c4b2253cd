/*
 * Binds the frag_step_community_rank layout's card, circular image, RecyclerView and three text
 * views to final fields. Both inflate methods inflate that layout and pass its root to bind, which
 * resolves the six ids in the declared order. bind either builds the binding or throws a
 * NullPointerException naming the first missing id, so no field of a built instance is null. The
 * root must be a RelativeLayout, because bind casts it to that type.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.weltero.health.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragStepCommunityRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RLinearLayout mCard;

  @NonNull
  public final CircleImageView mImage;

  /**
   * The RecyclerView is only found here; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvRankInfo;

  @NonNull
  public final TextView mTvStepInfo;

  private FragStepCommunityRankBinding(@NonNull RelativeLayout rootView,
      @NonNull RLinearLayout mCard, @NonNull CircleImageView mImage,
      @NonNull RecyclerView mRecycle, @NonNull TextView mTvRank, @NonNull TextView mTvRankInfo,
      @NonNull TextView mTvStepInfo) {
    this.rootView = rootView;
    this.mCard = mCard;
    this.mImage = mImage;
    this.mRecycle = mRecycle;
    this.mTvRank = mTvRank;
    this.mTvRankInfo = mTvRankInfo;
    this.mTvStepInfo = mTvStepInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragStepCommunityRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragStepCommunityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens only through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_step_community_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragStepCommunityRankBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.mCard;
      // A view found under this id but not of type RLinearLayout fails the implied cast with
      // ClassCastException rather than reaching the null check.
      RLinearLayout mCard = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.mTvStepInfo;
      TextView mTvStepInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvStepInfo == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException for any root
      // type other than RelativeLayout.
      return new FragStepCommunityRankBinding((RelativeLayout) rootView, mCard, mImage, mRecycle,
          mTvRank, mTvRankInfo, mTvStepInfo);
    }
    // For example, if mTvRankInfo is absent, the four lookups before it succeed, id holds
    // R.id.mTvRankInfo, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
