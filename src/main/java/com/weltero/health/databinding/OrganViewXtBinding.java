/*
 * Inflates organ_view_xt, or wraps an existing view, and holds its LinearLayout root with three
 * ImageViews, three RelativeLayouts and six TextViews. The two inflate overloads both end in bind,
 * which looks up the twelve children in order and only then builds the instance. It resolves the
 * same R.id names as the organ_view binding, so a view usable with this class must declare every
 * one of those IDs. Otherwise bind stops with a NullPointerException naming the first that is
 * absent.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class OrganViewXtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final RelativeLayout layoutOrgan1;

  @NonNull
  public final RelativeLayout layoutOrgan2;

  @NonNull
  public final RelativeLayout layoutOrgan3;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvFirstValue;

  @NonNull
  public final TextView tvSecondName;

  @NonNull
  public final TextView tvSecondValue;

  @NonNull
  public final TextView tvThreeName;

  @NonNull
  public final TextView tvThreeValue;

  /**
   * Reached only from bind, which has already rejected any null child, so these assignments never
   * store null.
   */
  private OrganViewXtBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFirst,
      @NonNull ImageView ivSecond, @NonNull ImageView ivThree,
      @NonNull RelativeLayout layoutOrgan1, @NonNull RelativeLayout layoutOrgan2,
      @NonNull RelativeLayout layoutOrgan3, @NonNull TextView tvFirstName,
      @NonNull TextView tvFirstValue, @NonNull TextView tvSecondName,
      @NonNull TextView tvSecondValue, @NonNull TextView tvThreeName,
      @NonNull TextView tvThreeValue) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThree = ivThree;
    this.layoutOrgan1 = layoutOrgan1;
    this.layoutOrgan2 = layoutOrgan2;
    this.layoutOrgan3 = layoutOrgan3;
    this.tvFirstName = tvFirstName;
    this.tvFirstValue = tvFirstValue;
    this.tvSecondName = tvSecondName;
    this.tvSecondValue = tvSecondValue;
    this.tvThreeName = tvThreeName;
    this.tvThreeValue = tvThreeValue;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganViewXtBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params. The caller adds getRoot() where
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganViewXtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the root is added at most once, by the addView below. A
    // null parent with attachToParent true throws at that call.
    View root = inflater.inflate(R.layout.organ_view_xt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the root whether or not it was attached, so the lookups below behave the same
    // in both cases.
    return bind(root);
  }

  @NonNull
  public static OrganViewXtBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Each lookup overwrites id before testing for null, which keeps the error message tied to the
    // view that was actually missing.
    missingId: {
      id = R.id.iv_first;
      ImageView ivFirst = rootView.findViewById(id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_second;
      ImageView ivSecond = rootView.findViewById(id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView ivThree = rootView.findViewById(id);
      if (ivThree == null) {
        break missingId;
      }

      // The RelativeLayout lookups assume those IDs are on RelativeLayouts. A different widget
      // type with the same ID fails with a ClassCastException, not the missing-view error.
      id = R.id.layout_organ1;
      RelativeLayout layoutOrgan1 = rootView.findViewById(id);
      if (layoutOrgan1 == null) {
        break missingId;
      }

      id = R.id.layout_organ2;
      RelativeLayout layoutOrgan2 = rootView.findViewById(id);
      if (layoutOrgan2 == null) {
        break missingId;
      }

      id = R.id.layout_organ3;
      RelativeLayout layoutOrgan3 = rootView.findViewById(id);
      if (layoutOrgan3 == null) {
        break missingId;
      }

      id = R.id.tv_firstName;
      TextView tvFirstName = rootView.findViewById(id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tv_firstValue;
      TextView tvFirstValue = rootView.findViewById(id);
      if (tvFirstValue == null) {
        break missingId;
      }

      id = R.id.tv_secondName;
      TextView tvSecondName = rootView.findViewById(id);
      if (tvSecondName == null) {
        break missingId;
      }

      id = R.id.tv_secondValue;
      TextView tvSecondValue = rootView.findViewById(id);
      if (tvSecondValue == null) {
        break missingId;
      }

      id = R.id.tv_threeName;
      TextView tvThreeName = rootView.findViewById(id);
      if (tvThreeName == null) {
        break missingId;
      }

      id = R.id.tv_threeValue;
      TextView tvThreeValue = rootView.findViewById(id);
      if (tvThreeValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all twelve lookups
      // have succeeded.
      return new OrganViewXtBinding((LinearLayout) rootView, ivFirst, ivSecond, ivThree,
          layoutOrgan1, layoutOrgan2, layoutOrgan3, tvFirstName, tvFirstValue, tvSecondName,
          tvSecondValue, tvThreeName, tvThreeValue);
    }
    // Example: if iv_three is absent, the loop breaks with id set to R.id.iv_three, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
