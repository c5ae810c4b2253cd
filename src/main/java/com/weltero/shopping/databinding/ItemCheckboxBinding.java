/*
 * Binds the checkbox item layout: a LinearLayout root with a single CheckBox child, exposed as the
 * checkBox field. bind checks that one id and wraps both views. The inflate overloads inflate the
 * layout detached, add it to the parent when asked, then call bind.
 */
package com.weltero.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.shopping.R;

public final class ItemCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  private ItemCheckboxBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // This works like the three-argument form with no parent and no attach, so the caller must
    // place the returned root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checkbox, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null, because the
      // inflate call above never attaches on its own.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckboxBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a wrong root type shows up as
      // ClassCastException.
      return new ItemCheckboxBinding((LinearLayout) rootView, checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
