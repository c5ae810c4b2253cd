/*
 * Binds the act_health_plan layout: five LinearLayout children and a white title bar under a
 * LinearLayout root. Either inflate overload ends in bind. bind takes the root itself as
 * homeCoordinatorLayout, then looks up the five children and the title in a fixed order, wrapping
 * the title in a TitleWhiteBarBinding. It throws a NullPointerException naming the first id it
 * cannot find. The root must be a LinearLayout, or the cast at the start of bind throws.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActHealthPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind hands the cast root in for both.
   */
  @NonNull
  public final LinearLayout homeCoordinatorLayout;

  /**
   * The five ll fields are looked up as LinearLayouts, so each view under those ids must be a
   * LinearLayout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llButlerPlan;

  @NonNull
  public final LinearLayout llDiseasePlan;

  @NonNull
  public final LinearLayout llEatPlan;

  @NonNull
  public final LinearLayout llProPlan;

  @NonNull
  public final LinearLayout llSportPlan;

  /**
   * Nested binding over the title child, built last in bind.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  private ActHealthPlanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeCoordinatorLayout, @NonNull LinearLayout llButlerPlan,
      @NonNull LinearLayout llDiseasePlan, @NonNull LinearLayout llEatPlan,
      @NonNull LinearLayout llProPlan, @NonNull LinearLayout llSportPlan,
      @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.llButlerPlan = llButlerPlan;
    this.llDiseasePlan = llDiseasePlan;
    this.llEatPlan = llEatPlan;
    this.llProPlan = llProPlan;
    this.llSportPlan = llSportPlan;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHealthPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHealthPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.act_health_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHealthPlanBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Cast first and never searched for, so this field cannot be the reported missing view. A
      // root of another class fails here with ClassCastException before any lookup runs.
      LinearLayout homeCoordinatorLayout = (LinearLayout) rootView;

      // Lookups run llButlerPlan, llDiseasePlan, llEatPlan, llProPlan, llSportPlan, then title. If
      // llEatPlan and title are both absent, the message names llEatPlan.
      id = R.id.llButlerPlan;
      LinearLayout llButlerPlan = ViewBindings.findChildViewById(rootView, id);
      if (llButlerPlan == null) {
        break missingId;
      }

      id = R.id.llDiseasePlan;
      LinearLayout llDiseasePlan = ViewBindings.findChildViewById(rootView, id);
      if (llDiseasePlan == null) {
        break missingId;
      }

      id = R.id.llEatPlan;
      LinearLayout llEatPlan = ViewBindings.findChildViewById(rootView, id);
      if (llEatPlan == null) {
        break missingId;
      }

      id = R.id.llProPlan;
      LinearLayout llProPlan = ViewBindings.findChildViewById(rootView, id);
      if (llProPlan == null) {
        break missingId;
      }

      id = R.id.llSportPlan;
      LinearLayout llSportPlan = ViewBindings.findChildViewById(rootView, id);
      if (llSportPlan == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after all five LinearLayouts were found, so the title binding is built just
      // before the constructor call.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      return new ActHealthPlanBinding((LinearLayout) rootView, homeCoordinatorLayout, llButlerPlan,
          llDiseasePlan, llEatPlan, llProPlan, llSportPlan, binding_title);
    }
    // Only a break reaches here. id still holds the id of the failed lookup, which is converted to
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
