/*
 * Binds the item_family_name layout, a LinearLayout root with two required text views, mIndiacator
 * and mName. inflate creates the tree and passes the root to bind. bind looks up both ids in that
 * order and returns a binding only if each is found. Otherwise it throws a NullPointerException
 * carrying the first missing id's resource name.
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
import androidx.viewbinding.ViewBindings;

import com.weltero.healthuser.R;

public final class ItemFamilyNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field and the layout id share the spelling mIndiacator, so the id in the layout must match
   * it exactly for bind to find the view.
   */
  @NonNull
  public final TextView mIndiacator;

  @NonNull
  public final TextView mName;

  private ItemFamilyNameBinding(@NonNull LinearLayout rootView, @NonNull TextView mIndiacator,
      @NonNull TextView mName) {
    this.rootView = rootView;
    this.mIndiacator = mIndiacator;
    this.mName = mName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added with addView only when asked, so a binding failure
    // happens after any attach has already been done.
    View root = inflater.inflate(R.layout.item_family_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mIndiacator;
      TextView mIndiacator = ViewBindings.findChildViewById(rootView, id);
      if (mIndiacator == null) {
        break missingId;
      }

      id = R.id.mName;
      TextView mName = ViewBindings.findChildViewById(rootView, id);
      if (mName == null) {
        break missingId;
      }

      return new ItemFamilyNameBinding((LinearLayout) rootView, mIndiacator, mName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
