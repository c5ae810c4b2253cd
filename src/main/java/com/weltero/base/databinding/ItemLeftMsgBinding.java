/*
 * Wraps the item_left_msg layout. inflate builds the view tree and passes it to bind, which looks
 * up fourteen required child views by id and stores them, with the root, in final fields of a new
 * instance. Callers either inflate fresh views or bind a tree they already hold, then fill content
 * through the public fields. bind throws before construction if any id is absent, so every field
 * of a constructed instance is non-null and needs no later check.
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

public final class ItemLeftMsgBinding implements ViewBinding {
  /**
   * Private and read only through getRoot, which returns this same object on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idRecorderAnim;

  @NonNull
  public final LinearLayout idRecorderLength;

  @NonNull
  public final ConstraintLayout mAudioLeftBg;

  @NonNull
  public final TextView mAudioTime;

  @NonNull
  public final CardView mCard;

  @NonNull
  public final Guideline mCenter;

  @NonNull
  public final CircleImageView mLeftImage;

  @NonNull
  public final TextView mLeftMsg;

  @NonNull
  public final ImageView mLeftPhoto;

  @NonNull
  public final ConstraintLayout mLin;

  @NonNull
  public final ImageView mPlay;

  @NonNull
  public final TextView mTime;

  @NonNull
  public final CardView mVideoLeftBg;

  @NonNull
  public final View mView;

  /**
   * Private, so bind is the only way to get an instance, and bind only calls this after finding
   * every argument in the tree.
   */
  private ItemLeftMsgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView idRecorderAnim,
      @NonNull LinearLayout idRecorderLength, @NonNull ConstraintLayout mAudioLeftBg,
      @NonNull TextView mAudioTime, @NonNull CardView mCard, @NonNull Guideline mCenter,
      @NonNull CircleImageView mLeftImage, @NonNull TextView mLeftMsg,
      @NonNull ImageView mLeftPhoto, @NonNull ConstraintLayout mLin, @NonNull ImageView mPlay,
      @NonNull TextView mTime, @NonNull CardView mVideoLeftBg, @NonNull View mView) {
    this.rootView = rootView;
    this.idRecorderAnim = idRecorderAnim;
    this.idRecorderLength = idRecorderLength;
    this.mAudioLeftBg = mAudioLeftBg;
    this.mAudioTime = mAudioTime;
    this.mCard = mCard;
    this.mCenter = mCenter;
    this.mLeftImage = mLeftImage;
    this.mLeftMsg = mLeftMsg;
    this.mLeftPhoto = mLeftPhoto;
    this.mLin = mLin;
    this.mPlay = mPlay;
    this.mTime = mTime;
    this.mVideoLeftBg = mVideoLeftBg;
    this.mView = mView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeftMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is attached to
    // nothing; use the three-argument form when the target parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeftMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters and the inflater
    // returns the inflated root itself rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_left_msg, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeftMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching rootView and its descendants, so a failed check leaves id
    // naming the absent view when it breaks out. Lookups run in the order listed, so if several
    // views are absent only the first is reported.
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

      id = R.id.mAudioLeftBg;
      ConstraintLayout mAudioLeftBg = rootView.findViewById(id);
      if (mAudioLeftBg == null) {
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

      id = R.id.mLeftImage;
      CircleImageView mLeftImage = rootView.findViewById(id);
      if (mLeftImage == null) {
        break missingId;
      }

      id = R.id.mLeftMsg;
      TextView mLeftMsg = rootView.findViewById(id);
      if (mLeftMsg == null) {
        break missingId;
      }

      id = R.id.mLeftPhoto;
      ImageView mLeftPhoto = rootView.findViewById(id);
      if (mLeftPhoto == null) {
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

      id = R.id.mTime;
      TextView mTime = rootView.findViewById(id);
      if (mTime == null) {
        break missingId;
      }

      id = R.id.mVideoLeftBg;
      CardView mVideoLeftBg = rootView.findViewById(id);
      if (mVideoLeftBg == null) {
        break missingId;
      }

      id = R.id.mView;
      View mView = rootView.findViewById(id);
      if (mView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException even when all fourteen children were found.
      return new ItemLeftMsgBinding((ConstraintLayout) rootView, idRecorderAnim, idRecorderLength,
          mAudioLeftBg, mAudioTime, mCard, mCenter, mLeftImage, mLeftMsg, mLeftPhoto, mLin, mPlay,
          mTime, mVideoLeftBg, mView);
    }
    // getResourceName turns the numeric id into its package:id/name form, so if mCard were the
    // first absent view the message would end in id/mCard instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
