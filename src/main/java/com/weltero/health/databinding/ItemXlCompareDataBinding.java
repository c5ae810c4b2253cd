/*
 * Holds final references to the five children of the item_xl_compare_data layout: an ImageView,
 * two or more TextViews and one plain View, all under a LinearLayout root. inflate builds the tree
 * and calls bind. bind looks each child up in the order image, index, line, text1, text2, and
 * throws at the first one that is missing. The private constructor runs only after all five are
 * found.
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

public final class ItemXlCompareDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView index;

  /**
   * Typed as a plain View, so any widget type with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private ItemXlCompareDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView index, @NonNull View line, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.image = image;
    this.index = index;
    this.line = line;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXlCompareDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXlCompareDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get parent-made layout params while the
    // call still returns the layout root.
    View root = inflater.inflate(R.layout.item_xl_compare_data, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXlCompareDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.image;
      // The generic findViewById casts to the declared type, so an id on a view of the wrong type
      // throws ClassCastException rather than returning null.
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = rootView.findViewById(id);
      if (index == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise the cast throws.
      return new ItemXlCompareDataBinding((LinearLayout) rootView, image, index, line, text1,
          text2);
    }
    // Example: if image, index and line are found but text1 is null, id holds R.id.text1 and text2
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
