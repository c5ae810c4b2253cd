/*
 * Binds the views of the layout_invite_two_style layout to typed final fields, so callers reach
 * them without their own findViewById calls. The inflate methods build the view tree and hand its
 * root to bind. Bind looks up each required id in turn and passes the results to the private
 * constructor; the binding keeps no other state. Most views come in pairs whose field names differ
 * only by a Save suffix, and each of the pair is looked up separately. If any required view is
 * absent, bind throws rather than returning a partial binding.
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

import com.weltero.mime.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutInviteTwoStyleBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as fmTwo, since bind casts the root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTwo;

  @NonNull
  public final ConstraintLayout clTwoSave;

  /**
   * Not found by id: bind fills it with the root view itself cast to FrameLayout, so it always
   * equals rootView.
   */
  @NonNull
  public final FrameLayout fmTwo;

  @NonNull
  public final ImageView imgQrTwo;

  @NonNull
  public final ImageView imgQrTwoSave;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final View lineTwoSave;

  @NonNull
  public final LinearLayout llInviteTwo;

  @NonNull
  public final CircleImageView mImageTwo;

  @NonNull
  public final CircleImageView mImageTwoSave;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescSave;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitleTwo;

  @NonNull
  public final TextView tvTitleTwoSave;

  @NonNull
  public final TextView tvUserTelTwo;

  @NonNull
  public final TextView tvUserTelTwoSave;

  @NonNull
  public final TextView tvUsernameTwo;

  @NonNull
  public final TextView tvUsernameTwoSave;

  /**
   * Private, so instances come only from bind, which checks every view for null before calling
   * this.
   */
  private LayoutInviteTwoStyleBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTwo, @NonNull ConstraintLayout clTwoSave,
      @NonNull FrameLayout fmTwo, @NonNull ImageView imgQrTwo, @NonNull ImageView imgQrTwoSave,
      @NonNull View lineTwo, @NonNull View lineTwoSave, @NonNull LinearLayout llInviteTwo,
      @NonNull CircleImageView mImageTwo, @NonNull CircleImageView mImageTwoSave,
      @NonNull TextView tvChange, @NonNull TextView tvDesc, @NonNull TextView tvDescSave,
      @NonNull TextView tvSave, @NonNull TextView tvTitleTwo, @NonNull TextView tvTitleTwoSave,
      @NonNull TextView tvUserTelTwo, @NonNull TextView tvUserTelTwoSave,
      @NonNull TextView tvUsernameTwo, @NonNull TextView tvUsernameTwoSave) {
    this.rootView = rootView;
    this.clTwo = clTwo;
    this.clTwoSave = clTwoSave;
    this.fmTwo = fmTwo;
    this.imgQrTwo = imgQrTwo;
    this.imgQrTwoSave = imgQrTwoSave;
    this.lineTwo = lineTwo;
    this.lineTwoSave = lineTwoSave;
    this.llInviteTwo = llInviteTwo;
    this.mImageTwo = mImageTwo;
    this.mImageTwoSave = mImageTwoSave;
    this.tvChange = tvChange;
    this.tvDesc = tvDesc;
    this.tvDescSave = tvDescSave;
    this.tvSave = tvSave;
    this.tvTitleTwo = tvTitleTwo;
    this.tvTitleTwoSave = tvTitleTwoSave;
    this.tvUserTelTwo = tvUserTelTwo;
    this.tvUserTelTwoSave = tvUserTelTwoSave;
    this.tvUsernameTwo = tvUsernameTwo;
    this.tvUsernameTwoSave = tvUsernameTwoSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInviteTwoStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is returned unattached to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInviteTwoStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root;
    // attaching is done by hand below. That keeps bind working on the root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.layout_invite_two_style, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path, attached or not, ends in bind, so a layout missing a required view fails here at
    // inflate time.
    return bind(root);
  }

  @NonNull
  public static LayoutInviteTwoStyleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Any lookup that returns null breaks out of this block, skipping the return and falling
    // through to the throw below. Lookups run in field order, so only the first missing id is
    // reported; for example, if both tv_desc and tv_save are absent, the message names tv_desc.
    missingId: {
      id = R.id.cl_two;
      ConstraintLayout clTwo = rootView.findViewById(id);
      if (clTwo == null) {
        break missingId;
      }

      id = R.id.cl_two_save;
      ConstraintLayout clTwoSave = rootView.findViewById(id);
      if (clTwoSave == null) {
        break missingId;
      }

      // Unlike the other fields, this needs no lookup. A root that is not a FrameLayout throws
      // ClassCastException here, and only after cl_two and cl_two_save were found.
      FrameLayout fmTwo = (FrameLayout) rootView;

      id = R.id.img_qr_two;
      ImageView imgQrTwo = rootView.findViewById(id);
      if (imgQrTwo == null) {
        break missingId;
      }

      id = R.id.img_qr_two_save;
      ImageView imgQrTwoSave = rootView.findViewById(id);
      if (imgQrTwoSave == null) {
        break missingId;
      }

      id = R.id.line_two;
      View lineTwo = rootView.findViewById(id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.line_two_save;
      View lineTwoSave = rootView.findViewById(id);
      if (lineTwoSave == null) {
        break missingId;
      }

      id = R.id.ll_invite_two;
      LinearLayout llInviteTwo = rootView.findViewById(id);
      if (llInviteTwo == null) {
        break missingId;
      }

      id = R.id.mImage_two;
      CircleImageView mImageTwo = rootView.findViewById(id);
      if (mImageTwo == null) {
        break missingId;
      }

      id = R.id.mImage_two_save;
      CircleImageView mImageTwoSave = rootView.findViewById(id);
      if (mImageTwoSave == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_save;
      TextView tvDescSave = rootView.findViewById(id);
      if (tvDescSave == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title_two;
      TextView tvTitleTwo = rootView.findViewById(id);
      if (tvTitleTwo == null) {
        break missingId;
      }

      id = R.id.tv_title_two_save;
      TextView tvTitleTwoSave = rootView.findViewById(id);
      if (tvTitleTwoSave == null) {
        break missingId;
      }

      id = R.id.tv_user_tel_two;
      TextView tvUserTelTwo = rootView.findViewById(id);
      if (tvUserTelTwo == null) {
        break missingId;
      }

      id = R.id.tv_user_tel_two_save;
      TextView tvUserTelTwoSave = rootView.findViewById(id);
      if (tvUserTelTwoSave == null) {
        break missingId;
      }

      id = R.id.tv_username_two;
      TextView tvUsernameTwo = rootView.findViewById(id);
      if (tvUsernameTwo == null) {
        break missingId;
      }

      id = R.id.tv_username_two_save;
      TextView tvUsernameTwoSave = rootView.findViewById(id);
      if (tvUsernameTwoSave == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view, so every argument is non-null.
      return new LayoutInviteTwoStyleBinding((FrameLayout) rootView, clTwo, clTwoSave, fmTwo,
          imgQrTwo, imgQrTwoSave, lineTwo, lineTwoSave, llInviteTwo, mImageTwo, mImageTwoSave,
          tvChange, tvDesc, tvDescSave, tvSave, tvTitleTwo, tvTitleTwoSave, tvUserTelTwo,
          tvUserTelTwoSave, tvUsernameTwo, tvUsernameTwoSave);
    }
    // Reached only through a break, with id holding the id that failed. getResourceName turns the
    // id into its package:type/name form, so the message shows a readable name rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
