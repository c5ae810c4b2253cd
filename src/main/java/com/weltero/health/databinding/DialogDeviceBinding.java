/*
 * Inflates or wraps the R.layout.dialog_device view tree and keeps final references to its
 * LinearLayout root and four TextViews. Both inflate overloads end in bind, which looks up each
 * child ID in a fixed order and builds the holder only once all four are found. A missing child
 * stops binding with a NullPointerException naming the first absent ID, so a caller gets either a
 * complete binding or an exception, never a partly filled one.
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
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class DialogDeviceBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that was handed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView m4Glite;

  @NonNull
  public final TextView mBlue;

  @NonNull
  public final TextView mConfirm;

  @NonNull
  public final TextView mTitle;

  private DialogDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView m4Glite,
      @NonNull TextView mBlue, @NonNull TextView mConfirm, @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.m4Glite = m4Glite;
    this.mBlue = mBlue;
    this.mConfirm = mConfirm;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_device, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Example: with mBlue and mTitle both absent, id still holds R.id.mBlue at the break, so the
    // message names mBlue.
    missingId: {
      id = R.id.m4Glite;
      TextView m4Glite = ViewBindings.findChildViewById(rootView, id);
      if (m4Glite == null) {
        break missingId;
      }

      id = R.id.mBlue;
      TextView mBlue = ViewBindings.findChildViewById(rootView, id);
      if (mBlue == null) {
        break missingId;
      }

      id = R.id.mConfirm;
      TextView mConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mConfirm == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogDeviceBinding((LinearLayout) rootView, m4Glite, mBlue, mConfirm, mTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
