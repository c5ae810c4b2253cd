/*
 * Binds one item_measure_plan_time row to a holder with six child views, among them two
 * LinearLayout containers and a plain View field. inflate builds the view tree from the layout and
 * passes it to bind, which finds each child by id in declaration order. On success bind returns
 * the holder around the LinearLayout root; the first absent id stops the search and is reported in
 * a NullPointerException.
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
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemMeasurePlanTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llSelectItem;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemMeasurePlanTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull View line, @NonNull LinearLayout llDelete, @NonNull LinearLayout llSelectItem,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.line = line;
    this.llDelete = llDelete;
    this.llSelectItem = llSelectItem;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeasurePlanTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the layout root's own layout_ attributes are not applied
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeasurePlanTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that bind is always given the inflated root
    // itself, which it casts to LinearLayout.
    View root = inflater.inflate(R.layout.item_measure_plan_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeasurePlanTimeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.line;
      // Found by the same descendant search as the others, so an id present anywhere below the
      // root counts, not just among its direct children.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llSelectItem;
      LinearLayout llSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (llSelectItem == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMeasurePlanTimeBinding((LinearLayout) rootView, ivDelete, line, llDelete,
          llSelectItem, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
