/*
 * Binds item_family_apply_record, a ConstraintLayout root holding a CircleImageView, a
 * LinearLayout and four TextViews, into public final fields. mParent is not looked up; it is the
 * root view itself. Both inflate overloads feed bind, which checks children in order and throws on
 * the first absent ID. If all checks pass, bind builds the binding with the root passed twice,
 * once as the private root and once as mParent.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFamilyApplyRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mAgree;

  @NonNull
  public final LinearLayout mChild;

  @NonNull
  public final CircleImageView mImage;

  @NonNull
  public final TextView mNickName;

  /**
   * This is the same object getRoot() returns, because bind assigns the cast root to both. Layout
   * or listener changes made through either reference affect the one view.
   */
  @NonNull
  public final ConstraintLayout mParent;

  @NonNull
  public final TextView mRefuse;

  @NonNull
  public final TextView tvApplyStatus;

  private ItemFamilyApplyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mAgree, @NonNull LinearLayout mChild, @NonNull CircleImageView mImage,
      @NonNull TextView mNickName, @NonNull ConstraintLayout mParent, @NonNull TextView mRefuse,
      @NonNull TextView tvApplyStatus) {
    this.rootView = rootView;
    this.mAgree = mAgree;
    this.mChild = mChild;
    this.mImage = mImage;
    this.mNickName = mNickName;
    this.mParent = mParent;
    this.mRefuse = mRefuse;
    this.tvApplyStatus = tvApplyStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyApplyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyApplyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes the root's layout params. The branch
    // below calls addView on parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_family_apply_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyApplyRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mAgree;
      TextView mAgree = ViewBindings.findChildViewById(rootView, id);
      if (mAgree == null) {
        break missingId;
      }

      id = R.id.mChild;
      LinearLayout mChild = ViewBindings.findChildViewById(rootView, id);
      if (mChild == null) {
        break missingId;
      }

      id = R.id.mImage;
      CircleImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mNickName;
      TextView mNickName = ViewBindings.findChildViewById(rootView, id);
      if (mNickName == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks among the
      // root's children and their descendants, not at the root itself. The cast runs before
      // mRefuse is checked, so a non-ConstraintLayout root throws ClassCastException here even if
      // later children are missing.
      ConstraintLayout mParent = (ConstraintLayout) rootView;

      id = R.id.mRefuse;
      TextView mRefuse = ViewBindings.findChildViewById(rootView, id);
      if (mRefuse == null) {
        break missingId;
      }

      id = R.id.tvApplyStatus;
      TextView tvApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyStatus == null) {
        break missingId;
      }

      // rootView is cast again here, so the private root and mParent hold the same reference.
      return new ItemFamilyApplyRecordBinding((ConstraintLayout) rootView, mAgree, mChild, mImage,
          mNickName, mParent, mRefuse, tvApplyStatus);
    }
    // The ID left in id is converted to its package:type/name form so the message names the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
