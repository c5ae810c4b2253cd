/*
 * Binds the item_professional_plan_detail layout to four TextViews under a RelativeLayout root,
 * stored in public final fields. inflate builds the tree and bind finds the children. Construction
 * is all-or-nothing: bind either finds every child or throws, naming the first missing id.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemProfessionalPlanDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvCycleTag;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvProjectName;

  /**
   * Reached only from bind, once every argument has been checked against null.
   */
  private ItemProfessionalPlanDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCycle, @NonNull TextView tvCycleTag, @NonNull TextView tvDesc,
      @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.tvCycle = tvCycle;
    this.tvCycleTag = tvCycleTag;
    this.tvDesc = tvDesc;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfessionalPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation. The root is attached
   * afterwards only if attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemProfessionalPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_professional_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is tvCycle, tvCycleTag, tvDesc, tvProjectName. With tvCycle present and
   * tvCycleTag missing, the exception names tvCycleTag even if tvDesc is also missing.
   */
  @NonNull
  public static ItemProfessionalPlanDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvCycle;
      TextView tvCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tvCycleTag;
      TextView tvCycleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleTag == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      return new ItemProfessionalPlanDetailBinding((RelativeLayout) rootView, tvCycle, tvCycleTag,
          tvDesc, tvProjectName);
    }
    // Only reached via a break, with id left at the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
