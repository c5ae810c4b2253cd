/*
 * Binds the layout_invite_one_style layout: a FrameLayout root with nineteen looked-up views,
 * sixteen of which form eight pairs whose ids differ only by a _save suffix. Both inflate
 * overloads route through bind. Bind looks up every child by id in a fixed order, stops at the
 * first absent one and reports its resource name, and only then builds the binding. The
 * constructor is private and fed only by bind, so every public field refers to a view that exists
 * in the inflated tree.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each member of a pair is a distinct view found under its own id, so writing to one leaves the
 * other unchanged.
 */
public final class LayoutInviteOneStyleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clOne;

  @NonNull
  public final ConstraintLayout clOneSave;

  @NonNull
  public final FrameLayout fmOne;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final ImageView imgQrSave;

  @NonNull
  public final View line;

  @NonNull
  public final View lineSave;

  @NonNull
  public final LinearLayout llInvite;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library. Lookup is typed, so the
   * views under mImage and mImage_save must be of that class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView mImage;

  @NonNull
  public final CircleImageView mImageSave;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescSave;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSave;

  @NonNull
  public final TextView tvUserTel;

  @NonNull
  public final TextView tvUserTelSave;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsernameSave;

  /**
   * Parameters follow the same order as the fields, and bind passes them in that order. Adding a
   * view means updating the field, this list and the call together.
   */
  private LayoutInviteOneStyleBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clOne, @NonNull ConstraintLayout clOneSave,
      @NonNull FrameLayout fmOne, @NonNull ImageView imgQr, @NonNull ImageView imgQrSave,
      @NonNull View line, @NonNull View lineSave, @NonNull LinearLayout llInvite,
      @NonNull CircleImageView mImage, @NonNull CircleImageView mImageSave,
      @NonNull TextView tvChange, @NonNull TextView tvDesc, @NonNull TextView tvDescSave,
      @NonNull TextView tvSave, @NonNull TextView tvTitle, @NonNull TextView tvTitleSave,
      @NonNull TextView tvUserTel, @NonNull TextView tvUserTelSave, @NonNull TextView tvUsername,
      @NonNull TextView tvUsernameSave) {
    this.rootView = rootView;
    this.clOne = clOne;
    this.clOneSave = clOneSave;
    this.fmOne = fmOne;
    this.imgQr = imgQr;
    this.imgQrSave = imgQrSave;
    this.line = line;
    this.lineSave = lineSave;
    this.llInvite = llInvite;
    this.mImage = mImage;
    this.mImageSave = mImageSave;
    this.tvChange = tvChange;
    this.tvDesc = tvDesc;
    this.tvDescSave = tvDescSave;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvTitleSave = tvTitleSave;
    this.tvUserTel = tvUserTel;
    this.tvUserTelSave = tvUserTelSave;
    this.tvUsername = tvUsername;
    this.tvUsernameSave = tvUsernameSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInviteOneStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInviteOneStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params. addView attaches when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_invite_one_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInviteOneStyleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. id is overwritten each time, so a break
      // leaves it naming the first missing view.
      id = R.id.cl_one;
      ConstraintLayout clOne = ViewBindings.findChildViewById(rootView, id);
      if (clOne == null) {
        break missingId;
      }

      id = R.id.cl_one_save;
      ConstraintLayout clOneSave = ViewBindings.findChildViewById(rootView, id);
      if (clOneSave == null) {
        break missingId;
      }

      // fmOne is the root view itself, taken by cast since findChildViewById searches only the
      // root's children. No id is set for it, and it is the same FrameLayout that getRoot returns.
      FrameLayout fmOne = (FrameLayout) rootView;

      id = R.id.img_qr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.img_qr_save;
      ImageView imgQrSave = ViewBindings.findChildViewById(rootView, id);
      if (imgQrSave == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_save;
      View lineSave = ViewBindings.findChildViewById(rootView, id);
      if (lineSave == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      LinearLayout llInvite = ViewBindings.findChildViewById(rootView, id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.mImage;
      CircleImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      // Resource ids keep underscores while fields are camelCase. So R.id.mImage_save maps to
      // mImageSave, and R.id.tv_user_tel_save maps to tvUserTelSave.
      id = R.id.mImage_save;
      CircleImageView mImageSave = ViewBindings.findChildViewById(rootView, id);
      if (mImageSave == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_save;
      TextView tvDescSave = ViewBindings.findChildViewById(rootView, id);
      if (tvDescSave == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_save;
      TextView tvTitleSave = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSave == null) {
        break missingId;
      }

      id = R.id.tv_user_tel;
      TextView tvUserTel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTel == null) {
        break missingId;
      }

      id = R.id.tv_user_tel_save;
      TextView tvUserTelSave = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTelSave == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_username_save;
      TextView tvUsernameSave = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameSave == null) {
        break missingId;
      }

      // The root was already cast for fmOne above. A root that is not a FrameLayout therefore
      // fails there, after cl_one and cl_one_save were found, and never reaches this line.
      return new LayoutInviteOneStyleBinding((FrameLayout) rootView, clOne, clOneSave, fmOne,
          imgQr, imgQrSave, line, lineSave, llInvite, mImage, mImageSave, tvChange, tvDesc,
          tvDescSave, tvSave, tvTitle, tvTitleSave, tvUserTel, tvUserTelSave, tvUsername,
          tvUsernameSave);
    }
    // For example, with tv_desc_save absent, the message ends in that id's full resource name as
    // returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
