/*
 * Holds typed references to the title, cancel and confirm text views of the dialog_unbind_device
 * layout, whose root is a LinearLayout. Both inflate overloads end in bind, which finds the three
 * views by ID and throws on the first one missing, so a binding is only built with all views
 * present.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class DialogUnbindDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvConfirm;

  private DialogUnbindDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView mTitle,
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
  public static DialogUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and parent is used only for layout params unless
    // attachToParent asks for addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_unbind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnbindDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.mTitle;
      TextView mTitle = rootView.findViewById(id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.mTvCancel;
      TextView mTvCancel = rootView.findViewById(id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = rootView.findViewById(id);
      if (mTvConfirm == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException after the
      // lookups succeed.
      return new DialogUnbindDeviceBinding((LinearLayout) rootView, mTitle, mTvCancel, mTvConfirm);
    }
    // id holds the last ID tried, which is the one whose lookup returned null, so the exception
    // names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
