/*
 * View binding for dialog_progress_bar. inflate creates the layout and hands its root to bind.
 * bind finds the CircleProgressBar cpbProgressBar and the TextView tvProgressContent by ID. It
 * keeps them with the LinearLayout root that getRoot returns.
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
import com.weltero.base.weight.CircleProgressBar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class DialogProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleProgressBar cpbProgressBar;

  @NonNull
  public final TextView tvProgressContent;

  private DialogProgressBarBinding(@NonNull LinearLayout rootView, @NonNull CircleProgressBar cpbProgressBar, @NonNull TextView tvProgressContent) {
    this.rootView = rootView;
    this.cpbProgressBar = cpbProgressBar;
    this.tvProgressContent = tvProgressContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, because an attaching inflate
    // would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_progress_bar, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the shared error code below, with id
    // still holding the ID that was searched for.
    missingId: {
      id = R.id.cpbProgressBar;
      CircleProgressBar cpbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cpbProgressBar == null) {
        break missingId;
      }

      id = R.id.tvProgressContent;
      TextView tvProgressContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressContent == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a LinearLayout or the cast throws.
      return new DialogProgressBarBinding((LinearLayout) rootView, cpbProgressBar, tvProgressContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
