/*
 * Binds the blood_fat_view layout, rooted in a LinearLayout, to typed fields. The tree holds a
 * ConstraintLayout, two numbered LinearLayouts, two image views and five text views, arranged as
 * first and second name/value pairs plus one more label. Either inflate overload builds the tree
 * and passes its root to bind. bind makes ten lookups in a fixed order and reaches the private
 * constructor only if all ten succeed, so no field is ever null. The binding adds no behaviour
 * beyond holding these references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class BloodFatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout nested inside the LinearLayout root. Only getRoot exposes the outer layout.
   */
  @NonNull
  public final ConstraintLayout clException;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final LinearLayout layoutOrgan1;

  @NonNull
  public final LinearLayout layoutOrgan2;

  @NonNull
  public final TextView tvBloodName;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvFirstValue;

  @NonNull
  public final TextView tvSecondName;

  @NonNull
  public final TextView tvSecondValue;

  private BloodFatViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clException, @NonNull ImageView ivFirst,
      @NonNull ImageView ivSecond, @NonNull LinearLayout layoutOrgan1,
      @NonNull LinearLayout layoutOrgan2, @NonNull TextView tvBloodName,
      @NonNull TextView tvFirstName, @NonNull TextView tvFirstValue,
      @NonNull TextView tvSecondName, @NonNull TextView tvSecondValue) {
    this.rootView = rootView;
    this.clException = clException;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.layoutOrgan1 = layoutOrgan1;
    this.layoutOrgan2 = layoutOrgan2;
    this.tvBloodName = tvBloodName;
    this.tvFirstName = tvFirstName;
    this.tvFirstValue = tvFirstValue;
    this.tvSecondName = tvSecondName;
    this.tvSecondValue = tvSecondValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BloodFatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no container layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BloodFatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only shapes layout params. With
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.blood_fat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BloodFatViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Ten lookups, from cl_exception to tv_secondValue. Each reassigns id first, so a break leaves
    // id on the failing entry.
    missingId: {
      id = R.id.cl_exception;
      ConstraintLayout clException = ViewBindings.findChildViewById(rootView, id);
      if (clException == null) {
        break missingId;
      }

      id = R.id.iv_first;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_second;
      ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.layout_organ1;
      LinearLayout layoutOrgan1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrgan1 == null) {
        break missingId;
      }

      id = R.id.layout_organ2;
      LinearLayout layoutOrgan2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrgan2 == null) {
        break missingId;
      }

      id = R.id.tv_blood_name;
      TextView tvBloodName = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodName == null) {
        break missingId;
      }

      id = R.id.tv_firstName;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tv_firstValue;
      TextView tvFirstValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstValue == null) {
        break missingId;
      }

      id = R.id.tv_secondName;
      TextView tvSecondName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondName == null) {
        break missingId;
      }

      id = R.id.tv_secondValue;
      TextView tvSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondValue == null) {
        break missingId;
      }

      // The first and second name/value fields are all TextViews, so swapping any of them in this
      // argument list would compile yet wire the wrong views. The cast needs a LinearLayout root,
      // or it throws ClassCastException after every lookup has passed.
      return new BloodFatViewBinding((LinearLayout) rootView, clException, ivFirst, ivSecond,
          layoutOrgan1, layoutOrgan2, tvBloodName, tvFirstName, tvFirstValue, tvSecondName,
          tvSecondValue);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "com.weltero.health:id/tv_secondValue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
