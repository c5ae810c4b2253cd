/*
 * Binds the R.layout.dialog_relation tree, a LinearLayout root with a single RecyclerView child,
 * so callers can reach both without searching the hierarchy. inflate creates the views and hands
 * them to bind, which looks up the RecyclerView and throws a NullPointerException with its
 * resource name if it is absent.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class DialogRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycle;

  private DialogRelationBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRecycle) {
    this.rootView = rootView;
    this.mRecycle = mRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout's own root; a non-null parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_relation, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRelationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // With only one lookup, a failure here can only ever report mRecycle.
    missingId: {
      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new DialogRelationBinding((LinearLayout) rootView, mRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
