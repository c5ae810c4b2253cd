/*
 * Binds the R.layout.dialog_sign tree, a ConstraintLayout root with two TextViews and a
 * SignatureView, to final fields. inflate creates the tree and hands it to bind, which resolves
 * mTvCancel, mTvSub and mViewSign in that order. The first missing child stops binding with a
 * NullPointerException naming its resource ID, so a returned binding always holds all three
 * children.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.f1reking.signatureview.SignatureView;
import com.weltero.health.R;

public final class DialogSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvSub;

  /**
   * View type from the com.f1reking.signatureview library; the child with ID mViewSign must be
   * that type, or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SignatureView mViewSign;

  private DialogSignBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mTvCancel,
      @NonNull TextView mTvSub, @NonNull SignatureView mViewSign) {
    this.rootView = rootView;
    this.mTvCancel = mTvCancel;
    this.mTvSub = mTvSub;
    this.mViewSign = mViewSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the ConstraintLayout root, and
    // a non-null parent only supplies its layout params.
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Example: with mTvSub and mViewSign both missing, the break happens at mTvSub and mViewSign
    // is not searched.
    missingId: {
      id = R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvSub;
      TextView mTvSub = ViewBindings.findChildViewById(rootView, id);
      if (mTvSub == null) {
        break missingId;
      }

      id = R.id.mViewSign;
      SignatureView mViewSign = ViewBindings.findChildViewById(rootView, id);
      if (mViewSign == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new DialogSignBinding((ConstraintLayout) rootView, mTvCancel, mTvSub, mViewSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
