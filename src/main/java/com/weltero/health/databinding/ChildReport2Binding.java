/*
 * Gives typed access to the thirteen views with IDs in the child_report_2 layout: one progress
 * view, ten text views and three plain views. The inflate overloads only create the tree and hand
 * it to bind. bind checks each ID in a fixed order and builds the binding only if all are found.
 * Otherwise it throws with the first missing ID's resource name. All references are final and
 * belong to the single tree bind received.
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

import com.weltero.common.weight.MyProgressCircleView;
import com.weltero.health.R;

public final class ChildReport2Binding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts its argument to LinearLayout, so any other root type throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MyProgressCircleView, so the layout must place that class, or a subclass of it, at
   * the mCircle ID for the lookup in bind to succeed.
   */
  @NonNull
  public final MyProgressCircleView mCircle;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvInto;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvSeven;

  @NonNull
  public final TextView tvSix;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  private ChildReport2Binding(@NonNull LinearLayout rootView,
      @NonNull MyProgressCircleView mCircle, @NonNull TextView mTitle, @NonNull TextView tvFive,
      @NonNull TextView tvFour, @NonNull TextView tvInto, @NonNull TextView tvOne,
      @NonNull TextView tvSeven, @NonNull TextView tvSix, @NonNull TextView tvThree,
      @NonNull TextView tvTwo, @NonNull View vLine1, @NonNull View vLine2, @NonNull View vLine3) {
    // Reached only from bind after all thirteen lookups succeed, which is what makes every field
    // safe to treat as non-null.
    this.rootView = rootView;
    this.mCircle = mCircle;
    this.mTitle = mTitle;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvInto = tvInto;
    this.tvOne = tvOne;
    this.tvSeven = tvSeven;
    this.tvSix = tvSix;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildReport2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout_ attributes unresolved, so views that will be
    // placed in a container should use the overload that takes one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildReport2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards keeps the returned view as the
    // layout root, not the parent; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.child_report_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildReport2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of ID name, not in numeric order, so tvFive and tvFour are
    // checked before tvOne. Any null result breaks out of this block with id still holding the ID
    // that failed.
    missingId: {
      id = R.id.mCircle;
      // findChildViewById yields null for an absent ID but throws ClassCastException if the view
      // found is not a MyProgressCircleView.
      MyProgressCircleView mCircle = ViewBindings.findChildViewById(rootView, id);
      if (mCircle == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.tvFive;
      TextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tvFour;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tvInto;
      TextView tvInto = ViewBindings.findChildViewById(rootView, id);
      if (tvInto == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvSeven;
      TextView tvSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvSeven == null) {
        break missingId;
      }

      id = R.id.tvSix;
      TextView tvSix = ViewBindings.findChildViewById(rootView, id);
      if (tvSix == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.vLine3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; the many adjacent
      // TextView parameters would compile even if two of them were swapped.
      return new ChildReport2Binding((LinearLayout) rootView, mCircle, mTitle, tvFive, tvFour,
          tvInto, tvOne, tvSeven, tvSix, tvThree, tvTwo, vLine1, vLine2, vLine3);
    }
    // Because lookups stop at the first miss, the message names only one ID even when several are
    // absent. For example, if both tvSix and vLine2 are missing, only tvSix is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
