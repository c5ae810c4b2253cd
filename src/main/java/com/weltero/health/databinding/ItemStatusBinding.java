/*
 * Binds the item_status layout: a LinearLayout root containing one TextView, mStatus. Both inflate
 * overloads end in bind, which either returns the binding or throws when mStatus cannot be found
 * under the root.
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

public final class ItemStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mStatus;

  private ItemStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView mStatus) {
    this.rootView = rootView;
    this.mStatus = mStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the new root; addView then attaches it,
    // which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatusBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.mStatus;
      TextView mStatus = ViewBindings.findChildViewById(rootView, id);
      // With a single lookup, the break can only mean mStatus is missing, so the message always
      // names that ID.
      if (mStatus == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new ItemStatusBinding((LinearLayout) rootView, mStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
