/*
 * Binds the dialog_xuetang_toast layout, whose root is a NestedScrollView, to final references for
 * its three TextViews: mTitle, mTvCancel and tvSugar. The inflate overloads inflate the layout and
 * hand the root to bind. bind looks up each view by ID and throws, naming the first missing one.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class DialogXuetangToastBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView tvSugar;

  private DialogXuetangToastBinding(@NonNull NestedScrollView rootView, @NonNull TextView mTitle,
      @NonNull TextView mTvCancel, @NonNull TextView tvSugar) {
    this.rootView = rootView;
    this.mTitle = mTitle;
    this.mTvCancel = mTvCancel;
    this.tvSugar = tvSugar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXuetangToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXuetangToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but never lets the inflater attach, so root is the inflated
    // NestedScrollView itself. When attachToParent is true, the view is added by hand.
    View root = inflater.inflate(R.layout.dialog_xuetang_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXuetangToastBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id still holds that view's ID, which the code after the block turns into
    // the exception message.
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

      // The resource ID is tv_sugar while the field is tvSugar; the lookup goes by the resource
      // ID, not the field name.
      id = R.id.tv_sugar;
      TextView tvSugar = rootView.findViewById(id);
      if (tvSugar == null) {
        break missingId;
      }

      return new DialogXuetangToastBinding((NestedScrollView) rootView, mTitle, mTvCancel,
          tvSugar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
