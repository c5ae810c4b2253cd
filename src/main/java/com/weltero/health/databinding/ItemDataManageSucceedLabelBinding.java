/*
 * Binds the item_data_manage_succeed_label layout, whose root is a FrameLayout, to two TextView
 * fields, tvItemSucLabel and tvItemSucLabelName. inflate builds the root, optionally adds it to a
 * parent, and calls bind, which looks up the two views in that order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemDataManageSucceedLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvItemSucLabel;

  @NonNull
  public final TextView tvItemSucLabelName;

  private ItemDataManageSucceedLabelBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvItemSucLabel, @NonNull TextView tvItemSucLabelName) {
    this.rootView = rootView;
    this.tvItemSucLabel = tvItemSucLabel;
    this.tvItemSucLabelName = tvItemSucLabelName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataManageSucceedLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataManageSucceedLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, so a null
    // parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_data_manage_succeed_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataManageSucceedLabelBinding bind(@NonNull View rootView) {
    int id;
    // If tvItemSucLabel is missing, the second lookup never runs and the message names
    // tvItemSucLabel; if only tvItemSucLabelName is missing, that one is named.
    missingId: {
      id = R.id.tvItemSucLabel;
      TextView tvItemSucLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSucLabel == null) {
        break missingId;
      }

      id = R.id.tvItemSucLabelName;
      TextView tvItemSucLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSucLabelName == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a FrameLayout for this cast to
      // succeed.
      return new ItemDataManageSucceedLabelBinding((FrameLayout) rootView, tvItemSucLabel,
          tvItemSucLabelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
