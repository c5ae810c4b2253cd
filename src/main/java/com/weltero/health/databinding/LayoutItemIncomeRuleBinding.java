/*
 * Binds the income-rule item layout to typed fields under a LinearLayout root: a LinearLayout
 * container, two TextView fields and a plain View. bind is the only path to the private
 * constructor and requires all four children, so an instance never carries a null field.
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

public final class LayoutItemIncomeRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this field and rootView are LinearLayout. This one is the view found by R.id.llCellLayout
   * in bind, while rootView is the view bind was given.
   */
  @NonNull
  public final LinearLayout llCellLayout;

  @NonNull
  public final TextView tvLayoutValue1;

  @NonNull
  public final TextView tvLayoutValue2;

  @NonNull
  public final View vLayoutLine;

  private LayoutItemIncomeRuleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCellLayout, @NonNull TextView tvLayoutValue1,
      @NonNull TextView tvLayoutValue2, @NonNull View vLayoutLine) {
    this.rootView = rootView;
    this.llCellLayout = llCellLayout;
    this.tvLayoutValue1 = tvLayoutValue1;
    this.tvLayoutValue2 = tvLayoutValue2;
    this.vLayoutLine = vLayoutLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemIncomeRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemIncomeRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the call returns the layout's own
    // root instead of the parent. Attaching, when requested, is done by addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_income_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemIncomeRuleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run in the order llCellLayout, tvLayoutValue1, tvLayoutValue2, vLayoutLine. The
    // first null leaves the block with id still holding that child's id.
    missingId: {
      id = R.id.llCellLayout;
      LinearLayout llCellLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCellLayout == null) {
        break missingId;
      }

      id = R.id.tvLayoutValue1;
      TextView tvLayoutValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutValue1 == null) {
        break missingId;
      }

      id = R.id.tvLayoutValue2;
      TextView tvLayoutValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutValue2 == null) {
        break missingId;
      }

      id = R.id.vLayoutLine;
      View vLayoutLine = ViewBindings.findChildViewById(rootView, id);
      if (vLayoutLine == null) {
        break missingId;
      }

      return new LayoutItemIncomeRuleBinding((LinearLayout) rootView, llCellLayout, tvLayoutValue1,
          tvLayoutValue2, vLayoutLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
