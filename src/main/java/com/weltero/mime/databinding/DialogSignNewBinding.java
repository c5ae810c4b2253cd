/*
 * Holds typed references to the dialog_sign_new layout: a LinearLayout root with three text views
 * and a SignatureView. inflate always hands the inflated view to bind. bind resolves mTvCancel,
 * mTvReset, mTvSub and mViewSign in that order and throws a NullPointerException naming the first
 * one that is missing, so a returned binding never has a null field.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.f1reking.signatureview.SignatureView;
import com.weltero.mime.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class DialogSignNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvReset;

  @NonNull
  public final TextView mTvSub;

  @NonNull
  public final SignatureView mViewSign;

  private DialogSignNewBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvCancel, @NonNull TextView mTvReset, @NonNull TextView mTvSub, @NonNull SignatureView mViewSign) {
    this.rootView = rootView;
    this.mTvCancel = mTvCancel;
    this.mTvReset = mTvReset;
    this.mTvSub = mTvSub;
    this.mViewSign = mViewSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added to parent by hand
    // afterwards, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_sign_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvReset;
      TextView mTvReset = ViewBindings.findChildViewById(rootView, id);
      if (mTvReset == null) {
        break missingId;
      }

      id = R.id.mTvSub;
      TextView mTvSub = ViewBindings.findChildViewById(rootView, id);
      if (mTvSub == null) {
        break missingId;
      }

      id = R.id.mViewSign;
      // The lookup result is typed by this assignment, so a view with this id that is not a
      // SignatureView fails with a ClassCastException rather than the missing-view error.
      SignatureView mViewSign = ViewBindings.findChildViewById(rootView, id);
      if (mViewSign == null) {
        break missingId;
      }

      // Casting rootView assumes bind is only given this layout's LinearLayout root; any other
      // root type throws ClassCastException.
      return new DialogSignNewBinding((LinearLayout) rootView, mTvCancel, mTvReset, mTvSub, mViewSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
