/*
 * Holds typed references to the icon and title views of the item_datamantge layout, so callers
 * avoid repeated findViewById lookups. Callers either inflate the layout with an inflate method or
 * wrap an already inflated view with bind. Both paths end in bind, which resolves each child by id
 * and fails fast if one is absent.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class ItemDatamantgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView mTitle;

  private ItemDatamantgeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatamantgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatamantgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that bind receives the layout root itself, and parent only
    // supplies layout params. Attaching happens separately below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_datamantge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatamantgeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = rootView.findViewById(id);
      if (mTitle == null) {
        break missingId;
      }

      return new ItemDatamantgeBinding((LinearLayout) rootView, ivIcon, mTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
