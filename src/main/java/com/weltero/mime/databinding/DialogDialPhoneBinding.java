/*
 * Binds the dialog_dial_phone layout: a FrameLayout root holding two CardViews and one TextView.
 * The inflate overloads produce the root and pass it to bind. bind checks the three ids in order
 * and either builds the binding or throws naming the first missing view.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class DialogDialPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvDialogCancel;

  @NonNull
  public final CardView cvDialogPhone;

  @NonNull
  public final TextView tvDialogPhone;

  /**
   * Private, so callers get instances only from bind or inflate, with all three views already
   * checked non-null.
   */
  private DialogDialPhoneBinding(@NonNull FrameLayout rootView, @NonNull CardView cvDialogCancel,
      @NonNull CardView cvDialogPhone, @NonNull TextView tvDialogPhone) {
    this.rootView = rootView;
    this.cvDialogCancel = cvDialogCancel;
    this.cvDialogPhone = cvDialogPhone;
    this.tvDialogPhone = tvDialogPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDialPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDialPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that the result is the FrameLayout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_dial_phone, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDialPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Example: with cvDialogCancel present and cvDialogPhone absent, the block exits with id equal
    // to R.id.cvDialogPhone, and tvDialogPhone is never looked up.
    missingId: {
      id = R.id.cvDialogCancel;
      CardView cvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (cvDialogCancel == null) {
        break missingId;
      }

      id = R.id.cvDialogPhone;
      CardView cvDialogPhone = ViewBindings.findChildViewById(rootView, id);
      if (cvDialogPhone == null) {
        break missingId;
      }

      id = R.id.tvDialogPhone;
      TextView tvDialogPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPhone == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if bind is called on a root of another
      // type.
      return new DialogDialPhoneBinding((FrameLayout) rootView, cvDialogCancel, cvDialogPhone,
          tvDialogPhone);
    }
    // Only a break from the block above gets here, never the successful path, which returns first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
