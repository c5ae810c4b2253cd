/*
 * Binds the act_house_keep_info layout, whose root is a ConstraintLayout, to twelve child views
 * plus the included dark title bar. The two inflate methods build the tree and hand its root to
 * bind; bind looks each view up by id in a fixed order and, if every lookup succeeds, passes them
 * all to the private constructor in one call. Callers then read the public fields, which are final
 * and keep the same references after construction.
 */
package com.weltero.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.server.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActHouseKeepInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detail;

  @NonNull
  public final CardView imageCv;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final CardView mCardView;

  @NonNull
  public final TextView mDocName;

  /**
   * A CircleImageView from the de.hdodenhof library, so the photo is drawn clipped to a circle.
   */
  @NonNull
  public final CircleImageView mPhoto;

  @NonNull
  public final TextView mPosition;

  @NonNull
  public final TextView mSex;

  @NonNull
  public final TextView mTvLoc;

  @NonNull
  public final TextView mTvOnLine;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TitleDarkBarBinding title;

  /**
   * Parameters arrive in the same order bind passes them; since many share the TextView type,
   * swapping two of them would still compile but bind the wrong views.
   */
  private ActHouseKeepInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView detail,
      @NonNull CardView imageCv, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull CardView mCardView, @NonNull TextView mDocName, @NonNull CircleImageView mPhoto,
      @NonNull TextView mPosition, @NonNull TextView mSex, @NonNull TextView mTvLoc,
      @NonNull TextView mTvOnLine, @NonNull TextView phone, @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.detail = detail;
    this.imageCv = imageCv;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.mCardView = mCardView;
    this.mDocName = mDocName;
    this.mPhoto = mPhoto;
    this.mPosition = mPosition;
    this.mSex = mSex;
    this.mTvLoc = mTvLoc;
    this.mTvOnLine = mTvOnLine;
    this.phone = phone;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHouseKeepInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving placement of the root to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHouseKeepInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; when attachToParent is true the root is added
    // manually, which requires a non-null parent.
    View root = inflater.inflate(R.layout.act_house_keep_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHouseKeepInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the view it was searching
    // for; with several views missing, only the first in this order is reported, starting from
    // detail.
    missingId: {
      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.image_cv;
      CardView imageCv = ViewBindings.findChildViewById(rootView, id);
      if (imageCv == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.mCardView;
      CardView mCardView = ViewBindings.findChildViewById(rootView, id);
      if (mCardView == null) {
        break missingId;
      }

      id = R.id.mDocName;
      TextView mDocName = ViewBindings.findChildViewById(rootView, id);
      if (mDocName == null) {
        break missingId;
      }

      id = R.id.mPhoto;
      CircleImageView mPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mPhoto == null) {
        break missingId;
      }

      id = R.id.mPosition;
      TextView mPosition = ViewBindings.findChildViewById(rootView, id);
      if (mPosition == null) {
        break missingId;
      }

      id = R.id.mSex;
      TextView mSex = ViewBindings.findChildViewById(rootView, id);
      if (mSex == null) {
        break missingId;
      }

      id = R.id.mTvLoc;
      TextView mTvLoc = ViewBindings.findChildViewById(rootView, id);
      if (mTvLoc == null) {
        break missingId;
      }

      id = R.id.mTvOnLine;
      TextView mTvOnLine = ViewBindings.findChildViewById(rootView, id);
      if (mTvOnLine == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included title layout is found by its include id and then bound by its own binding
      // class to reach its inner views.
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      // The root is cast to ConstraintLayout, matching the return type of getRoot.
      return new ActHouseKeepInfoBinding((ConstraintLayout) rootView, detail, imageCv, llLeft,
          llRight, mCardView, mDocName, mPhoto, mPosition, mSex, mTvLoc, mTvOnLine, phone,
          binding_title);
    }
    // Turns the numeric id into a readable name such as com.weltero.server:id/phone for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
