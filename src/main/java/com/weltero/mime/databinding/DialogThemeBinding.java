/*
 * Binds the dialog_theme layout: a LinearLayout root holding a single RecyclerView. inflate builds
 * the tree detached and optionally attaches it, then passes the root to bind. With only one
 * required view, bind checks it directly instead of walking a chain of lookups.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class DialogThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycle;

  /**
   * Private, so mRecycle has always been checked non-null by bind before an instance exists.
   */
  private DialogThemeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRecycle) {
    this.rootView = rootView;
    this.mRecycle = mRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_theme, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemeBinding bind(@NonNull View rootView) {
    int id = R.id.mRecycle;
    RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
    // With a single required view, id never changes, so the message always names mRecycle.
    if (mRecycle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
    return new DialogThemeBinding((LinearLayout) rootView, mRecycle);
  }
}
