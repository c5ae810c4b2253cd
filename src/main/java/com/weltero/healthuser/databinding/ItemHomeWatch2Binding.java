/*
 * Binds the item_home_watch_2 layout, whose only looked-up child is an included view exposed
 * through its own ChildOrganViewBinding. bind finds that view by id, wraps it, and builds the
 * instance. If the view is absent, bind throws a NullPointerException naming its id.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.healthuser.R;

public final class ItemHomeWatch2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a plain view; callers reach the included layout's children
   * through it.
   */
  @NonNull
  public final ChildOrganViewBinding mOrganView;

  private ItemHomeWatch2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ChildOrganViewBinding mOrganView) {
    this.rootView = rootView;
    this.mOrganView = mOrganView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWatch2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWatch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned to bind. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_watch_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWatch2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field mOrganView is taken from R.id.mOrgan_view.
      id = R.id.mOrgan_view;
      View mOrganView = ViewBindings.findChildViewById(rootView, id);
      if (mOrganView == null) {
        break missingId;
      }
      // Only the child's presence is checked here; any checks on the views inside it are left to
      // ChildOrganViewBinding.bind.
      ChildOrganViewBinding binding_mOrganView = ChildOrganViewBinding.bind(mOrganView);

      return new ItemHomeWatch2Binding((ConstraintLayout) rootView, binding_mOrganView);
    }
    // Reached only when mOrgan_view is missing, so the message always ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
