/*
 * Binds the item-form layout, a LinearLayout root with a TextView and a plain View, to typed
 * fields. inflate feeds bind, and bind builds the binding only when both children are found.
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

public final class LayoutItemFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLayoutTypeName;

  /**
   * Held as a plain View, so any view class declared under this id passes the lookup in bind
   * without a cast failure.
   */
  @NonNull
  public final View vLayoutShortsLine;

  private LayoutItemFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLayoutTypeName, @NonNull View vLayoutShortsLine) {
    this.rootView = rootView;
    this.tvLayoutTypeName = tvLayoutTypeName;
    this.vLayoutShortsLine = vLayoutShortsLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static LayoutItemFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFormBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // tvLayoutTypeName is checked before vLayoutShortsLine, so if both are missing the exception
    // names tvLayoutTypeName.
    missingId: {
      id = R.id.tvLayoutTypeName;
      TextView tvLayoutTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutTypeName == null) {
        break missingId;
      }

      id = R.id.vLayoutShortsLine;
      View vLayoutShortsLine = ViewBindings.findChildViewById(rootView, id);
      if (vLayoutShortsLine == null) {
        break missingId;
      }

      return new LayoutItemFormBinding((LinearLayout) rootView, tvLayoutTypeName,
          vLayoutShortsLine);
    }
    // getResourceName turns the int id into a readable name for the message. The exception type is
    // NullPointerException, so a caller handling a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
