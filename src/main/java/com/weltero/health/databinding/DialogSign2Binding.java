/*
 * Binds the R.layout.dialog_sign2 tree, a RelativeLayout root holding three TextViews, a
 * SignatureView and a LinearLayout, to final fields. inflate creates the tree and passes it to
 * bind, which looks up the five children in a fixed order. The first missing child ends binding
 * with a NullPointerException carrying its resource name; a found view whose type differs from the
 * field's declared type throws ClassCastException at assignment, because the generic lookup result
 * is cast to that type.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.f1reking.signatureview.SignatureView;
import com.weltero.health.R;

public final class DialogSign2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvSub;

  /**
   * Drawing view from the com.f1reking.signatureview library; the child with ID mViewSign must be
   * of this type.
   */
  @NonNull
  public final SignatureView mViewSign;

  @NonNull
  public final TextView tvRollBackSign;

  /**
   * Declared as a LinearLayout, so the view with ID tvTag must be a LinearLayout in the XML even
   * though the other tv-prefixed fields are TextViews.
   */
  @NonNull
  public final LinearLayout tvTag;

  private DialogSign2Binding(@NonNull RelativeLayout rootView, @NonNull TextView mTvCancel,
      @NonNull TextView mTvSub, @NonNull SignatureView mViewSign,
      @NonNull TextView tvRollBackSign, @NonNull LinearLayout tvTag) {
    this.rootView = rootView;
    this.mTvCancel = mTvCancel;
    this.mTvSub = mTvSub;
    this.mViewSign = mViewSign;
    this.tvRollBackSign = tvRollBackSign;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSign2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSign2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind always receives the RelativeLayout root; attaching, if
    // requested, happens next.
    View root = inflater.inflate(R.layout.dialog_sign2, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSign2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Example: if only tvRollBackSign is missing, the first three lookups pass and the break
    // leaves id at R.id.tvRollBackSign, so tvTag is never looked up and that name is the one
    // reported.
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

      id = R.id.tvRollBackSign;
      TextView tvRollBackSign = ViewBindings.findChildViewById(rootView, id);
      if (tvRollBackSign == null) {
        break missingId;
      }

      id = R.id.tvTag;
      LinearLayout tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five children were found; another root
      // type throws ClassCastException here.
      return new DialogSign2Binding((RelativeLayout) rootView, mTvCancel, mTvSub, mViewSign,
          tvRollBackSign, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
