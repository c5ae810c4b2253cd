/*
 * Binds the R.layout.dialog_file_select tree, a LinearLayout root holding three TextViews, into
 * one object with final fields. The one-argument inflate delegates to the three-argument one,
 * which inflates and then calls bind; bind can also be used alone on a view inflated elsewhere.
 * Lookups run in the order tvSelectCancel, tvSelectFile, tvSelectPicture, and the first one that
 * returns null ends binding with a NullPointerException carrying that ID's resource name.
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

public final class DialogFileSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSelectCancel;

  @NonNull
  public final TextView tvSelectFile;

  @NonNull
  public final TextView tvSelectPicture;

  private DialogFileSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSelectCancel, @NonNull TextView tvSelectFile,
      @NonNull TextView tvSelectPicture) {
    this.rootView = rootView;
    this.tvSelectCancel = tvSelectCancel;
    this.tvSelectFile = tvSelectFile;
    this.tvSelectPicture = tvSelectPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container from which to build layout params, so
    // the XML root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is never passed as the attach target here; attaching happens below so that bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_file_select, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Example: if only tvSelectPicture is missing, the first two lookups pass, id becomes
    // R.id.tvSelectPicture, and that name ends up in the exception message.
    missingId: {
      id = R.id.tvSelectCancel;
      TextView tvSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCancel == null) {
        break missingId;
      }

      id = R.id.tvSelectFile;
      TextView tvSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFile == null) {
        break missingId;
      }

      id = R.id.tvSelectPicture;
      TextView tvSelectPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPicture == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other type throws
      // ClassCastException here, after the children were found.
      return new DialogFileSelectBinding((LinearLayout) rootView, tvSelectCancel, tvSelectFile,
          tvSelectPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
