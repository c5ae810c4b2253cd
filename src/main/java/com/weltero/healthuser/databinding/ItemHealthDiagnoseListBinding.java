/*
 * Inflates the item_health_diagnose_list layout and holds its root LinearLayout with six
 * descendants, among them a nested ConstraintLayout and a CardView, as typed final fields. inflate
 * only creates the tree and optionally attaches it before handing it to bind. bind does all the
 * lookups and throws on the first one that is not found.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.healthuser.R;

public final class ItemHealthDiagnoseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivItemDiagnoseIcon;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final CardView mCard;

  @NonNull
  public final TextView tvItemDiagnoseName;

  @NonNull
  public final TextView tvItemDiagnoseValue;

  private ItemHealthDiagnoseListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivItemDiagnoseIcon,
      @NonNull ImageView ivNew, @NonNull CardView mCard, @NonNull TextView tvItemDiagnoseName,
      @NonNull TextView tvItemDiagnoseValue) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivItemDiagnoseIcon = ivItemDiagnoseIcon;
    this.ivNew = ivNew;
    this.mCard = mCard;
    this.tvItemDiagnoseName = tvItemDiagnoseName;
    this.tvItemDiagnoseValue = tvItemDiagnoseValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthDiagnoseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthDiagnoseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate hands back the LinearLayout itself rather than parent.
    View root = inflater.inflate(R.layout.item_health_diagnose_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or a NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthDiagnoseListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clItem;
      // Nested containers such as clItem are found by id like any leaf view, so bind fails if the
      // container has no matching id in the layout.
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.ivItemDiagnoseIcon;
      ImageView ivItemDiagnoseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDiagnoseIcon == null) {
        break missingId;
      }

      id = R.id.ivNew;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.mCard;
      CardView mCard = ViewBindings.findChildViewById(rootView, id);
      if (mCard == null) {
        break missingId;
      }

      id = R.id.tvItemDiagnoseName;
      TextView tvItemDiagnoseName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDiagnoseName == null) {
        break missingId;
      }

      id = R.id.tvItemDiagnoseValue;
      TextView tvItemDiagnoseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDiagnoseValue == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, after all six children are found, and throws
      // ClassCastException for any other root type.
      return new ItemHealthDiagnoseListBinding((LinearLayout) rootView, clItem, ivItemDiagnoseIcon,
          ivNew, mCard, tvItemDiagnoseName, tvItemDiagnoseValue);
    }
    // Suppose ivNew is absent: clItem and the icon were already found, mCard and the later ids are
    // skipped, and the message ends with a name like package:id/ivNew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
