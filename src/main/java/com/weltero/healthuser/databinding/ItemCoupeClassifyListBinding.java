/*
 * Binds the item_coupe_classify_list layout, a LinearLayout root holding one required text view,
 * tv_item_label_content. Callers either inflate the layout, optionally attaching it to a parent,
 * or bind an existing root. bind returns a binding only if that text view is found, and otherwise
 * throws an exception naming its id.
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

public final class ItemCoupeClassifyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemLabelContent;

  private ItemCoupeClassifyListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemLabelContent) {
    this.rootView = rootView;
    this.tvItemLabelContent = tvItemLabelContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoupeClassifyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoupeClassifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView after inflating, so the parent passed here only shapes layout
    // params; attachToParent true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.item_coupe_classify_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoupeClassifyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_item_label_content;
      TextView tvItemLabelContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLabelContent == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even when the text view exists.
      return new ItemCoupeClassifyListBinding((LinearLayout) rootView, tvItemLabelContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
