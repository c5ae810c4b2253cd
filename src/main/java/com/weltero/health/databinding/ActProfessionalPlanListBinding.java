/*
 * Gives typed access to the act_professional_plan_list layout: a LinearLayout root with a tab
 * layout, a ViewPager2 and an included white title bar. inflate builds the layout and hands the
 * root to bind. bind returns a binding only when all three children are found and otherwise throws
 * a NullPointerException naming the first missing ID.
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
import androidx.viewpager2.widget.ViewPager2;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.common.weight.tablayout.CommonTabLayout;
import com.weltero.health.R;

public final class ActProfessionalPlanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final ViewPager2 mViewPager;

  /**
   * A nested binding for the included title; the title bar's children are reached through it, not
   * through this class.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  private ActProfessionalPlanListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout commonTabLayout, @NonNull ViewPager2 mViewPager,
      @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
    this.mViewPager = mViewPager;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActProfessionalPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActProfessionalPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false on the inflater, so a given parent only supplies layout params.
    // addView below attaches the root when asked, and then the parent must not be null.
    View root = inflater.inflate(R.layout.act_professional_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActProfessionalPlanListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run commonTabLayout, mViewPager, title. If mViewPager is missing, commonTabLayout
    // has already been found, id equals R.id.mViewPager, and the break leads to the exception
    // naming it.
    missingId: {
      id = R.id.commonTabLayout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only the title view's presence is checked here; TitleWhiteBarBinding.bind checks that
      // view's own children.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // The cast assumes the root view is a LinearLayout and throws ClassCastException otherwise.
      return new ActProfessionalPlanListBinding((LinearLayout) rootView, commonTabLayout,
          mViewPager, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
