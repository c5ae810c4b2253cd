/*
 * Wraps the item_viscera layout, a ConstraintLayout root holding two LinearLayouts, two ImageViews
 * and six TextViews, with field names pairing a plain and a Right variant of the image, viscera,
 * message and status views. inflate creates the tree and bind fills all ten fields by id lookup,
 * throwing on the first missing child, so a returned binding holds no null field.
 */
package com.weltero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.common.R;

public final class ItemVisceraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mLeftLin;

  @NonNull
  public final LinearLayout mLin;

  /**
   * The Right-prefixed fields pair with mSrc, mViscera, mVisceraMsg and mTvStatus; each is
   * resolved by its own id, so both halves must exist in the layout.
   */
  @NonNull
  public final ImageView mRightSrc;

  @NonNull
  public final TextView mRightViscera;

  @NonNull
  public final TextView mRightVisceraMsg;

  @NonNull
  public final ImageView mSrc;

  @NonNull
  public final TextView mTvRightStatus;

  @NonNull
  public final TextView mTvStatus;

  @NonNull
  public final TextView mViscera;

  @NonNull
  public final TextView mVisceraMsg;

  private ItemVisceraBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout mLeftLin,
      @NonNull LinearLayout mLin, @NonNull ImageView mRightSrc, @NonNull TextView mRightViscera,
      @NonNull TextView mRightVisceraMsg, @NonNull ImageView mSrc,
      @NonNull TextView mTvRightStatus, @NonNull TextView mTvStatus, @NonNull TextView mViscera,
      @NonNull TextView mVisceraMsg) {
    this.rootView = rootView;
    this.mLeftLin = mLeftLin;
    this.mLin = mLin;
    this.mRightSrc = mRightSrc;
    this.mRightViscera = mRightViscera;
    this.mRightVisceraMsg = mRightVisceraMsg;
    this.mSrc = mSrc;
    this.mTvRightStatus = mTvRightStatus;
    this.mTvStatus = mTvStatus;
    this.mViscera = mViscera;
    this.mVisceraMsg = mVisceraMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisceraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisceraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets a parent supply layout params; attaching only happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_viscera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisceraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in field-declaration order, each updating id first; the first null result
    // breaks out of this block with id still naming that view, and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.mLeftLin;
      LinearLayout mLeftLin = ViewBindings.findChildViewById(rootView, id);
      if (mLeftLin == null) {
        break missingId;
      }

      id = R.id.mLin;
      LinearLayout mLin = ViewBindings.findChildViewById(rootView, id);
      if (mLin == null) {
        break missingId;
      }

      id = R.id.mRightSrc;
      ImageView mRightSrc = ViewBindings.findChildViewById(rootView, id);
      if (mRightSrc == null) {
        break missingId;
      }

      id = R.id.mRightViscera;
      TextView mRightViscera = ViewBindings.findChildViewById(rootView, id);
      if (mRightViscera == null) {
        break missingId;
      }

      id = R.id.mRightVisceraMsg;
      TextView mRightVisceraMsg = ViewBindings.findChildViewById(rootView, id);
      if (mRightVisceraMsg == null) {
        break missingId;
      }

      // If mSrc is the only missing view, the five lookups before it succeed, id becomes
      // R.id.mSrc, and the four after it never run.
      id = R.id.mSrc;
      ImageView mSrc = ViewBindings.findChildViewById(rootView, id);
      if (mSrc == null) {
        break missingId;
      }

      id = R.id.mTvRightStatus;
      TextView mTvRightStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTvRightStatus == null) {
        break missingId;
      }

      id = R.id.mTvStatus;
      TextView mTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTvStatus == null) {
        break missingId;
      }

      id = R.id.mViscera;
      TextView mViscera = ViewBindings.findChildViewById(rootView, id);
      if (mViscera == null) {
        break missingId;
      }

      id = R.id.mVisceraMsg;
      TextView mVisceraMsg = ViewBindings.findChildViewById(rootView, id);
      if (mVisceraMsg == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemVisceraBinding((ConstraintLayout) rootView, mLeftLin, mLin, mRightSrc,
          mRightViscera, mRightVisceraMsg, mSrc, mTvRightStatus, mTvStatus, mViscera, mVisceraMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name from getResourceName, not the
    // raw int id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
