/*
 * Binds the dialog_sign_again layout, whose root is a LinearLayout, to a title view and to cancel
 * and confirm text views. Both inflate overloads end in bind, and bind can also wrap a root that
 * is already inflated, so callers read the fields instead of searching the view tree again.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.healthuser.R;

public final class DialogSignAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvConfirm;

  private DialogSignAgainBinding(@NonNull LinearLayout rootView, @NonNull TextView mTitle,
      @NonNull TextView mTvCancel, @NonNull TextView mTvConfirm) {
    this.rootView = rootView;
    this.mTitle = mTitle;
    this.mTvCancel = mTvCancel;
    this.mTvConfirm = mTvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignAgainBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies layout parameters, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_sign_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignAgainBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogSignAgainBinding((LinearLayout) rootView, mTitle, mTvCancel, mTvConfirm);
    }
    // id still holds the failed lookup, so with mTitle found and mTvCancel absent the message
    // names mTvCancel and mTvConfirm is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
