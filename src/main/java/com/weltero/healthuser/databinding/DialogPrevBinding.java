/*
 * Binds the dialog_prev layout to typed references for its root LinearLayout and four TextViews.
 * Callers either inflate the layout through inflate, which can add it to a parent, or pass an
 * already inflated view to bind. Both paths end in bind, which looks up each view by ID and throws
 * as soon as one is absent.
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

import com.weltero.healthuser.R;

public final class DialogPrevBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mAgree;

  @NonNull
  public final TextView mClose;

  @NonNull
  public final TextView mContent;

  @NonNull
  public final TextView mTitle;

  private DialogPrevBinding(@NonNull LinearLayout rootView, @NonNull TextView mAgree,
      @NonNull TextView mClose, @NonNull TextView mContent, @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.mAgree = mAgree;
    this.mClose = mClose;
    this.mContent = mContent;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the only attach is the addView below; passing attachToParent
    // as true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_prev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrevBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up, so after any break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.mAgree;
      TextView mAgree = rootView.findViewById(id);
      if (mAgree == null) {
        break missingId;
      }

      id = R.id.mClose;
      TextView mClose = rootView.findViewById(id);
      if (mClose == null) {
        break missingId;
      }

      id = R.id.mContent;
      TextView mContent = rootView.findViewById(id);
      if (mContent == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = rootView.findViewById(id);
      if (mTitle == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout.
      return new DialogPrevBinding((LinearLayout) rootView, mAgree, mClose, mContent, mTitle);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
