/*
 * Wraps the item_mine_tools layout, a LinearLayout root with an image view and a text view, in
 * typed fields. Both inflate overloads end in bind, which finds each required child by id and
 * either builds the binding or throws an exception that names the missing id.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.healthuser.R;

public final class ItemMineToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTools;

  @NonNull
  public final TextView tvToolsName;

  private ItemMineToolsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTools,
      @NonNull TextView tvToolsName) {
    this.rootView = rootView;
    this.imgTools = imgTools;
    this.tvToolsName = tvToolsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater returns the new layout rather than the parent.
    // Attaching is done by addView instead, which needs parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_mine_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineToolsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to that lookup's id. For example, a layout
    // lacking tv_tools_name yields a message ending in "id/tv_tools_name".
    missingId: {
      id = R.id.img_tools;
      ImageView imgTools = ViewBindings.findChildViewById(rootView, id);
      if (imgTools == null) {
        break missingId;
      }

      id = R.id.tv_tools_name;
      TextView tvToolsName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ItemMineToolsBinding((LinearLayout) rootView, imgTools, tvToolsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
