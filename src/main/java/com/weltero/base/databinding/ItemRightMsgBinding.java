/*
 * Wraps item_right_msg in the same way as the left-message binding. It requires mAudioRightBg,
 * mRightImage, mRightMsg, mRightPhoto and mVideoRightBg in place of their Left counterparts and
 * shares the other nine ids. inflate creates the tree and bind resolves all fourteen children
 * before constructing the instance, so every public field is non-null. Code that fills both row
 * types can share the nine common field names but must branch for the side-specific ones.
 */
package com.weltero.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRightMsgBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same view bind received and cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idRecorderAnim;

  @NonNull
  public final LinearLayout idRecorderLength;

  @NonNull
  public final ConstraintLayout mAudioRightBg;

  @NonNull
  public final TextView mAudioTime;

  @NonNull
  public final CardView mCard;

  @NonNull
  public final Guideline mCenter;

  @NonNull
  public final ConstraintLayout mLin;

  @NonNull
  public final ImageView mPlay;

  @NonNull
  public final CircleImageView mRightImage;

  @NonNull
  public final TextView mRightMsg;

  @NonNull
  public final ImageView mRightPhoto;

  @NonNull
  public final TextView mTime;

  @NonNull
  public final CardView mVideoRightBg;

  @NonNull
  public final View mView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument can be null
   * here.
   */
  private ItemRightMsgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView idRecorderAnim,
      @NonNull LinearLayout idRecorderLength, @NonNull ConstraintLayout mAudioRightBg,
      @NonNull TextView mAudioTime, @NonNull CardView mCard, @NonNull Guideline mCenter,
      @NonNull ConstraintLayout mLin, @NonNull ImageView mPlay,
      @NonNull CircleImageView mRightImage, @NonNull TextView mRightMsg,
      @NonNull ImageView mRightPhoto, @NonNull TextView mTime, @NonNull CardView mVideoRightBg,
      @NonNull View mView) {
    this.rootView = rootView;
    this.idRecorderAnim = idRecorderAnim;
    this.idRecorderLength = idRecorderLength;
    this.mAudioRightBg = mAudioRightBg;
    this.mAudioTime = mAudioTime;
    this.mCard = mCard;
    this.mCenter = mCenter;
    this.mLin = mLin;
    this.mPlay = mPlay;
    this.mRightImage = mRightImage;
    this.mRightMsg = mRightMsg;
    this.mRightPhoto = mRightPhoto;
    this.mTime = mTime;
    this.mVideoRightBg = mVideoRightBg;
    this.mView = mView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRightMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container layout parameters
    // until some caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRightMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the inflated view itself; parent
    // still shapes its layout parameters.
    View root = inflater.inflate(R.layout.item_right_msg, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRightMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go through rootView and its descendants in this order; mLin and mPlay are checked
    // before the mRight views. The first null result breaks out with id still holding that view's
    // id, so only one absent view is ever named.
    missingId: {
      id = R.id.id_recorder_anim;
      ImageView idRecorderAnim = rootView.findViewById(id);
      if (idRecorderAnim == null) {
        break missingId;
      }

      id = R.id.id_recorder_length;
      LinearLayout idRecorderLength = rootView.findViewById(id);
      if (idRecorderLength == null) {
        break missingId;
      }

      id = R.id.mAudioRightBg;
      ConstraintLayout mAudioRightBg = rootView.findViewById(id);
      if (mAudioRightBg == null) {
        break missingId;
      }

      id = R.id.mAudioTime;
      TextView mAudioTime = rootView.findViewById(id);
      if (mAudioTime == null) {
        break missingId;
      }

      id = R.id.mCard;
      CardView mCard = rootView.findViewById(id);
      if (mCard == null) {
        break missingId;
      }

      id = R.id.mCenter;
      Guideline mCenter = rootView.findViewById(id);
      if (mCenter == null) {
        break missingId;
      }

      id = R.id.mLin;
      ConstraintLayout mLin = rootView.findViewById(id);
      if (mLin == null) {
        break missingId;
      }

      id = R.id.mPlay;
      ImageView mPlay = rootView.findViewById(id);
      if (mPlay == null) {
        break missingId;
      }

      id = R.id.mRightImage;
      CircleImageView mRightImage = rootView.findViewById(id);
      if (mRightImage == null) {
        break missingId;
      }

      id = R.id.mRightMsg;
      TextView mRightMsg = rootView.findViewById(id);
      if (mRightMsg == null) {
        break missingId;
      }

      id = R.id.mRightPhoto;
      ImageView mRightPhoto = rootView.findViewById(id);
      if (mRightPhoto == null) {
        break missingId;
      }

      id = R.id.mTime;
      TextView mTime = rootView.findViewById(id);
      if (mTime == null) {
        break missingId;
      }

      id = R.id.mVideoRightBg;
      CardView mVideoRightBg = rootView.findViewById(id);
      if (mVideoRightBg == null) {
        break missingId;
      }

      id = R.id.mView;
      View mView = rootView.findViewById(id);
      if (mView == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; another root type throws
      // ClassCastException here after every child was found.
      return new ItemRightMsgBinding((ConstraintLayout) rootView, idRecorderAnim, idRecorderLength,
          mAudioRightBg, mAudioTime, mCard, mCenter, mLin, mPlay, mRightImage, mRightMsg,
          mRightPhoto, mTime, mVideoRightBg, mView);
    }
    // The message uses the resource name rather than the integer; for example, if mRightMsg were
    // the first absent view it would end in id/mRightMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
