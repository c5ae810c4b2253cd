/*
 * Wraps the custom_dialog layout with typed fields for its title, content, cancel and confirm text
 * views. Either inflate overload inflates the layout and delegates to bind. bind checks each id in
 * a fixed order and constructs the holder once all four views are found.
 */
package com.weltero.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.R;

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mContent;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvConfirm;

  /**
   * Private, so instances come only from bind; every public field is set exactly once and is
   * non-null.
   */
  private CustomDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView mContent,
      @NonNull TextView mTitle, @NonNull TextView mTvCancel, @NonNull TextView mTvConfirm) {
    this.rootView = rootView;
    this.mContent = mContent;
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
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is created detached and without layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is mContent, mTitle, mTvCancel, mTvConfirm. This sequence, not the layout's order,
    // decides which id a failure reports.
    missingId: {
      id = R.id.mContent;
      TextView mContent = ViewBindings.findChildViewById(rootView, id);
      if (mContent == null) {
        break missingId;
      }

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

      return new CustomDialogBinding((LinearLayout) rootView, mContent, mTitle, mTvCancel,
          mTvConfirm);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
