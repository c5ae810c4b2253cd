/*
 * Holds typed references to act_invalid's views: a LinearLayout root holding two included layouts,
 * an empty-state view and a title bar, each exposed as its own binding. bind finds each include's
 * root by ID, wraps it and returns the pair, or throws naming the first ID it could not find.
 * inflate builds the tree and passes it to bind.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.common.databinding.ViewNoneDataBinding;
import com.weltero.health.R;

public final class ActInvalidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewNoneDataBinding empty;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActInvalidBinding(@NonNull LinearLayout rootView, @NonNull ViewNoneDataBinding empty,
      @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.empty = empty;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so bind always gets the layout root; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInvalidBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The empty-state include is wrapped before title is looked up, so a missing title is still
      // reported as id/title after this binding has been built.
      ViewNoneDataBinding binding_empty = ViewNoneDataBinding.bind(empty);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // Needs a LinearLayout root; otherwise this cast throws ClassCastException.
      return new ActInvalidBinding((LinearLayout) rootView, binding_empty, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
