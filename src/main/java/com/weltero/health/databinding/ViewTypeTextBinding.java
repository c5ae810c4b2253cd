/*
 * Wraps the view_type_text layout: a plain LinearLayout root holding one RTextView, tvContent.
 * inflate creates the tree and hands the root to bind, which finds tvContent and returns the
 * binding, or throws naming that ID when it is absent.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RTextView;
import com.weltero.health.R;

public final class ViewTypeTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView tvContent;

  /**
   * Only bind calls this, so rootView and tvContent are always views already found and cast there.
   */
  private ViewTypeTextBinding(@NonNull LinearLayout rootView, @NonNull RTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTypeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTypeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent is applied by addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_type_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTypeTextBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block and is reported by ID.
    int id;
    missingId: {
      id = R.id.tvContent;
      RTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after tvContent is
      // found.
      return new ViewTypeTextBinding((LinearLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
