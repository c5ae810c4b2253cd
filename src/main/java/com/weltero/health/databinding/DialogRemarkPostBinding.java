/*
 * Binds the R.layout.dialog_remark_post tree, whose root is a CardView holding an EditText and
 * three TextViews. inflate creates the tree and passes it to bind, which resolves the children in
 * a fixed order and throws a NullPointerException naming the first missing one. The mCardView
 * field is the root itself rather than a looked-up child, so it and getRoot return the same
 * object.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class DialogRemarkPostBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etRemark;

  /**
   * Same object as rootView; bind fills it from the root cast, not from a lookup.
   */
  @NonNull
  public final CardView mCardView;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mUserName;

  private DialogRemarkPostBinding(@NonNull CardView rootView, @NonNull EditText etRemark,
      @NonNull CardView mCardView, @NonNull TextView mTvCancel, @NonNull TextView mTvConfirm,
      @NonNull TextView mUserName) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.mCardView = mCardView;
    this.mTvCancel = mTvCancel;
    this.mTvConfirm = mTvConfirm;
    this.mUserName = mUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemarkPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemarkPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is not the attach target here, so bind receives the inflated CardView root and
    // not the parent.
    View root = inflater.inflate(R.layout.dialog_remark_post, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemarkPostBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Example: if etRemark is absent, the break happens before the CardView cast, so a missing
    // child is reported even when the root type is also wrong.
    missingId: {
      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children, so the root is taken
      // directly; a root that is not a CardView throws ClassCastException at this point.
      CardView mCardView = (CardView) rootView;

      id = R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.mUserName;
      TextView mUserName = ViewBindings.findChildViewById(rootView, id);
      if (mUserName == null) {
        break missingId;
      }

      // Both the first and third arguments are the same root view.
      return new DialogRemarkPostBinding((CardView) rootView, etRemark, mCardView, mTvCancel,
          mTvConfirm, mUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
