/*
 * Binds the activity_tongue_diagnosis_main layout, whose root is a ConstraintLayout, to typed
 * fields. This layout has no included sub-bindings. Its title area (a RelativeLayout, a back image
 * and a title text) is found directly, like the share row, image views and text views. Either
 * inflate overload builds the tree and passes its root to bind. bind makes eight lookups, and only
 * when all succeed does it call the private constructor. getRoot returns the ConstraintLayout
 * itself, so callers need no cast.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ActivityTongueDiagnosisMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFree;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final TextView mTvTitle;

  /**
   * The container of the title area; mIvBack and mTvTitle are looked up from the root
   * independently, not through this view.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSubmit;

  private ActivityTongueDiagnosisMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFree, @NonNull ImageView ivBg, @NonNull LinearLayout llShare,
      @NonNull ImageView mIvBack, @NonNull TextView mTvTitle, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvRecord, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.imgFree = imgFree;
    this.ivBg = ivBg;
    this.llShare = llShare;
    this.mIvBack = mIvBack;
    this.mTvTitle = mTvTitle;
    this.rlTitle = rlTitle;
    this.tvRecord = tvRecord;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTongueDiagnosisMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTongueDiagnosisMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the parent only supplies layout params. The
    // conditional add below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tongue_diagnosis_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTongueDiagnosisMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Eight lookups, from img_free through tvSubmit. The first one that returns null ends the
    // block with id set to that entry.
    missingId: {
      id = R.id.img_free;
      ImageView imgFree = ViewBindings.findChildViewById(rootView, id);
      if (imgFree == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a LinearLayout root, as used by the other bindings,
      // would throw ClassCastException here.
      return new ActivityTongueDiagnosisMainBinding((ConstraintLayout) rootView, imgFree, ivBg,
          llShare, mIvBack, mTvTitle, rlTitle, tvRecord, tvSubmit);
    }
    // For example, if only tvSubmit were absent, the seven earlier lookups pass, id holds
    // R.id.tvSubmit, and the message ends in "id/tvSubmit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
