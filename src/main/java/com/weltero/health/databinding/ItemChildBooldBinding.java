/*
 * Gives typed access to the item_child_boold layout: a ConstraintLayout root with two TextView
 * children and six MyShowValue children. Both inflate methods build the tree and pass its root to
 * bind. bind resolves the eight children by id in field order, stopping at the first absent one
 * and throwing a NullPointerException with its resource name. When all are found it returns a
 * holder whose fields never change, so adding a view to the layout means adding a field, a
 * constructor argument and a lookup step together.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.common.weight.MyShowValue;
import com.weltero.health.R;

public final class ItemChildBooldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mBlood1;

  @NonNull
  public final TextView mBlood2;

  @NonNull
  public final MyShowValue mMax1;

  @NonNull
  public final MyShowValue mMax11;

  @NonNull
  public final MyShowValue mMax2;

  @NonNull
  public final MyShowValue mMax22;

  @NonNull
  public final MyShowValue mMax3;

  @NonNull
  public final MyShowValue mMax33;

  private ItemChildBooldBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mBlood1,
      @NonNull TextView mBlood2, @NonNull MyShowValue mMax1, @NonNull MyShowValue mMax11,
      @NonNull MyShowValue mMax2, @NonNull MyShowValue mMax22, @NonNull MyShowValue mMax3,
      @NonNull MyShowValue mMax33) {
    this.rootView = rootView;
    this.mBlood1 = mBlood1;
    this.mBlood2 = mBlood2;
    this.mMax1 = mMax1;
    this.mMax11 = mMax11;
    this.mMax2 = mMax2;
    this.mMax22 = mMax22;
    this.mMax3 = mMax3;
    this.mMax33 = mMax33;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildBooldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildBooldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the optional parent only shapes the root's layout params,
    // and attaching is done by the check below.
    View root = inflater.inflate(R.layout.item_child_boold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildBooldBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return with id still set. For
    // example, a missing mMax22 leaves id at R.id.mMax22 and skips mMax3 and mMax33.
    missingId: {
      id = R.id.mBlood1;
      TextView mBlood1 = ViewBindings.findChildViewById(rootView, id);
      if (mBlood1 == null) {
        break missingId;
      }

      id = R.id.mBlood2;
      TextView mBlood2 = ViewBindings.findChildViewById(rootView, id);
      if (mBlood2 == null) {
        break missingId;
      }

      id = R.id.mMax1;
      // findChildViewById is generic, so each result is assigned straight to MyShowValue; a view
      // with this id of another type fails with ClassCastException at that assignment.
      MyShowValue mMax1 = ViewBindings.findChildViewById(rootView, id);
      if (mMax1 == null) {
        break missingId;
      }

      id = R.id.mMax11;
      MyShowValue mMax11 = ViewBindings.findChildViewById(rootView, id);
      if (mMax11 == null) {
        break missingId;
      }

      id = R.id.mMax2;
      MyShowValue mMax2 = ViewBindings.findChildViewById(rootView, id);
      if (mMax2 == null) {
        break missingId;
      }

      id = R.id.mMax22;
      MyShowValue mMax22 = ViewBindings.findChildViewById(rootView, id);
      if (mMax22 == null) {
        break missingId;
      }

      id = R.id.mMax3;
      MyShowValue mMax3 = ViewBindings.findChildViewById(rootView, id);
      if (mMax3 == null) {
        break missingId;
      }

      id = R.id.mMax33;
      MyShowValue mMax33 = ViewBindings.findChildViewById(rootView, id);
      if (mMax33 == null) {
        break missingId;
      }

      return new ItemChildBooldBinding((ConstraintLayout) rootView, mBlood1, mBlood2, mMax1, mMax11,
          mMax2, mMax22, mMax3, mMax33);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
