/*
 * Gives typed, final access to the views of the act_apply_persionality_project layout, whose root
 * is a RelativeLayout. Inflation through either inflate overload hands the root to bind, which
 * resolves the children by id one after another. It stops at the first one that is missing and
 * constructs the binding only when none is. Callers keep the instance and reach the root through
 * getRoot, for example to set it as the screen content.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class ActApplyPersionalityProjectBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot as a RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from the id et_remark; several ids in this layout use underscores while the fields
   * use camel case, so a rename has to be made in both the layout and bind.
   */
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final TextView mBirthday;

  @NonNull
  public final EditText mGoals;

  @NonNull
  public final TextView mHUnit;

  @NonNull
  public final EditText mHeight;

  @NonNull
  public final TextView mHistoryMedic;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mWUnit;

  @NonNull
  public final EditText mWeight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSex;

  /**
   * Reachable only from bind, after bind has confirmed that every argument is non-null.
   */
  private ActApplyPersionalityProjectBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etRemark, @NonNull ImageView imgAdd, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llRemark, @NonNull TextView mBirthday, @NonNull EditText mGoals,
      @NonNull TextView mHUnit, @NonNull EditText mHeight, @NonNull TextView mHistoryMedic,
      @NonNull ImageView mIvBack, @NonNull TextView mTvTitle, @NonNull TextView mWUnit,
      @NonNull EditText mWeight, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvConfirm, @NonNull TextView tvNum, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.imgAdd = imgAdd;
    this.llBottom = llBottom;
    this.llRemark = llRemark;
    this.mBirthday = mBirthday;
    this.mGoals = mGoals;
    this.mHUnit = mHUnit;
    this.mHeight = mHeight;
    this.mHistoryMedic = mHistoryMedic;
    this.mIvBack = mIvBack;
    this.mTvTitle = mTvTitle;
    this.mWUnit = mWUnit;
    this.mWeight = mWeight;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.tvConfirm = tvConfirm;
    this.tvNum = tvNum;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActApplyPersionalityProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root's layout attributes from XML are not turned
    // into LayoutParams until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActApplyPersionalityProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller wants attachment, because inflate
    // would otherwise return the parent and bind would search the wrong tree; the parent only
    // shapes the LayoutParams.
    View root = inflater.inflate(R.layout.act_apply_persionality_project, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView, so parent is
    // required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed sequence and abandons the block at the first null, so later lookups
   * are never run. For example, with et_remark present but mGoals absent, id is left at
   * R.id.mGoals and the message names mGoals. A view of an unexpected class fails its assignment
   * with a ClassCastException rather than reaching the message.
   */
  @NonNull
  public static ActApplyPersionalityProjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.et_remark;
      // The lookup covers only views below rootView, not rootView itself.
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.mBirthday;
      TextView mBirthday = ViewBindings.findChildViewById(rootView, id);
      if (mBirthday == null) {
        break missingId;
      }

      id = R.id.mGoals;
      EditText mGoals = ViewBindings.findChildViewById(rootView, id);
      if (mGoals == null) {
        break missingId;
      }

      id = R.id.mHUnit;
      TextView mHUnit = ViewBindings.findChildViewById(rootView, id);
      if (mHUnit == null) {
        break missingId;
      }

      id = R.id.mHeight;
      EditText mHeight = ViewBindings.findChildViewById(rootView, id);
      if (mHeight == null) {
        break missingId;
      }

      id = R.id.mHistoryMedic;
      TextView mHistoryMedic = ViewBindings.findChildViewById(rootView, id);
      if (mHistoryMedic == null) {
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

      id = R.id.mWUnit;
      TextView mWUnit = ViewBindings.findChildViewById(rootView, id);
      if (mWUnit == null) {
        break missingId;
      }

      id = R.id.mWeight;
      EditText mWeight = ViewBindings.findChildViewById(rootView, id);
      if (mWeight == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws a
      // ClassCastException here, after all the lookups have passed.
      return new ActApplyPersionalityProjectBinding((RelativeLayout) rootView, etRemark, imgAdd,
          llBottom, llRemark, mBirthday, mGoals, mHUnit, mHeight, mHistoryMedic, mIvBack, mTvTitle,
          mWUnit, mWeight, recyclerView, rlTitle, tvConfirm, tvNum, tvSex);
    }
    // getResourceName yields a package:id/name style string for the failing id, which is appended
    // to the fixed message, giving for example "Missing required view with ID: " followed by the
    // name for tv_sex when that is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
