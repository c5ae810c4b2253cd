/*
 * Holds typed references to the fragment_tongue_report layout, whose root is a ConstraintLayout.
 * Besides plain widgets, it keeps a nested binding object for each of five included sections. bind
 * looks up each child by id in a fixed order. For an included section, bind first finds that
 * section's root view and then hands it to the section's own bind method, so the lookups of that
 * nested binding run in the middle of this sequence. Any missing id stops the process with an
 * exception, so an instance exists only when every view and nested binding was obtained. All
 * fields are final and set once in the private constructor.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidkun.xtablayout.XTabLayout;
import com.weltero.health.R;

public final class FragmentTongueReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final LinearLayout customTabLayout;

  /**
   * Holds a nested binding, not a raw view, so the section's children are reached through its
   * fields, for example healthAnalysis followed by one of its fields.
   */
  @NonNull
  public final ViewHealthAnalysisBinding healthAnalysis;

  @NonNull
  public final ImageView ivIng;

  @NonNull
  public final FrameLayout llReport;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Each tab label appears twice under separate ids, as tabAnalysis and tabAnalysisSticky for
   * example. The binding only stores both pairs and does nothing to keep their text or state in
   * step.
   */
  @NonNull
  public final LinearLayout stickyTabLayout;

  @NonNull
  public final TextView tabAnalysis;

  @NonNull
  public final TextView tabAnalysisSticky;

  @NonNull
  public final TextView tabIdentify;

  @NonNull
  public final TextView tabIdentifySticky;

  @NonNull
  public final TextView tabPlan;

  @NonNull
  public final TextView tabPlanSticky;

  @NonNull
  public final ViewTiaolifanganBinding tiaolifangan;

  @NonNull
  public final ViewTongueIdentifyBinding tongueIdentify;

  @NonNull
  public final TextView tvIng;

  @NonNull
  public final ViewTongueUserinfoBinding userInfo;

  /**
   * Typed as XTabLayout, so the view at this id must be that class or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final XTabLayout xTablayout;

  @NonNull
  public final ViewHealthStateBinding healthState;

  /**
   * Parameters follow the order of the lookups in bind, with healthState last. The nested bindings
   * arrive already bound, so no further lookups happen here.
   */
  private FragmentTongueReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull LinearLayout customTabLayout,
      @NonNull ViewHealthAnalysisBinding healthAnalysis, @NonNull ImageView ivIng,
      @NonNull FrameLayout llReport, @NonNull LinearLayout llShare,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout stickyTabLayout,
      @NonNull TextView tabAnalysis, @NonNull TextView tabAnalysisSticky,
      @NonNull TextView tabIdentify, @NonNull TextView tabIdentifySticky,
      @NonNull TextView tabPlan, @NonNull TextView tabPlanSticky,
      @NonNull ViewTiaolifanganBinding tiaolifangan,
      @NonNull ViewTongueIdentifyBinding tongueIdentify, @NonNull TextView tvIng,
      @NonNull ViewTongueUserinfoBinding userInfo, @NonNull XTabLayout xTablayout,
      @NonNull ViewHealthStateBinding healthState) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.customTabLayout = customTabLayout;
    this.healthAnalysis = healthAnalysis;
    this.ivIng = ivIng;
    this.llReport = llReport;
    this.llShare = llShare;
    this.scrollView = scrollView;
    this.stickyTabLayout = stickyTabLayout;
    this.tabAnalysis = tabAnalysis;
    this.tabAnalysisSticky = tabAnalysisSticky;
    this.tabIdentify = tabIdentify;
    this.tabIdentifySticky = tabIdentifySticky;
    this.tabPlan = tabPlan;
    this.tabPlanSticky = tabPlanSticky;
    this.tiaolifangan = tiaolifangan;
    this.tongueIdentify = tongueIdentify;
    this.tvIng = tvIng;
    this.userInfo = userInfo;
    this.xTablayout = xTablayout;
    this.healthState = healthState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTongueReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout_* attributes are not applied until a container adds
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTongueReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind instead of parent.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_tongue_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTongueReportBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the id that failed; the only normal way out is the
    // return at its end.
    missingId: {
      id = R.id.clEmpty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.customTabLayout;
      LinearLayout customTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (customTabLayout == null) {
        break missingId;
      }

      id = R.id.healthAnalysis;
      // The lookup finds only the root of the included section; its inner views are found by the
      // nested bind below.
      View healthAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (healthAnalysis == null) {
        break missingId;
      }
      // Called right after its root is found, so any exception from the nested bind propagates at
      // once. In that case the later lookups in this method never run, and the error path after
      // the block is not reached.
      ViewHealthAnalysisBinding binding_healthAnalysis = ViewHealthAnalysisBinding.bind(healthAnalysis);

      id = R.id.ivIng;
      ImageView ivIng = ViewBindings.findChildViewById(rootView, id);
      if (ivIng == null) {
        break missingId;
      }

      id = R.id.llReport;
      FrameLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stickyTabLayout;
      LinearLayout stickyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyTabLayout == null) {
        break missingId;
      }

      id = R.id.tabAnalysis;
      TextView tabAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tabAnalysis == null) {
        break missingId;
      }

      id = R.id.tabAnalysisSticky;
      TextView tabAnalysisSticky = ViewBindings.findChildViewById(rootView, id);
      if (tabAnalysisSticky == null) {
        break missingId;
      }

      id = R.id.tabIdentify;
      TextView tabIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tabIdentify == null) {
        break missingId;
      }

      id = R.id.tabIdentifySticky;
      TextView tabIdentifySticky = ViewBindings.findChildViewById(rootView, id);
      if (tabIdentifySticky == null) {
        break missingId;
      }

      id = R.id.tabPlan;
      TextView tabPlan = ViewBindings.findChildViewById(rootView, id);
      if (tabPlan == null) {
        break missingId;
      }

      id = R.id.tabPlanSticky;
      TextView tabPlanSticky = ViewBindings.findChildViewById(rootView, id);
      if (tabPlanSticky == null) {
        break missingId;
      }

      id = R.id.tiaolifangan;
      View tiaolifangan = ViewBindings.findChildViewById(rootView, id);
      if (tiaolifangan == null) {
        break missingId;
      }
      // Runs before tongueIdentify and the later ids are checked, so a failure inside this nested
      // bind hides whether those views exist.
      ViewTiaolifanganBinding binding_tiaolifangan = ViewTiaolifanganBinding.bind(tiaolifangan);

      id = R.id.tongueIdentify;
      View tongueIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tongueIdentify == null) {
        break missingId;
      }
      ViewTongueIdentifyBinding binding_tongueIdentify = ViewTongueIdentifyBinding.bind(tongueIdentify);

      id = R.id.tvIng;
      TextView tvIng = ViewBindings.findChildViewById(rootView, id);
      if (tvIng == null) {
        break missingId;
      }

      id = R.id.userInfo;
      View userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }
      // userInfo becomes a nested binding like the other included sections, so it shares the same
      // all-or-nothing behaviour.
      ViewTongueUserinfoBinding binding_userInfo = ViewTongueUserinfoBinding.bind(userInfo);

      id = R.id.xTablayout;
      XTabLayout xTablayout = ViewBindings.findChildViewById(rootView, id);
      if (xTablayout == null) {
        break missingId;
      }

      id = R.id.healthState;
      // Looked up last of all, so its absence is reported only if every earlier view and nested
      // binding was found.
      View healthState = ViewBindings.findChildViewById(rootView, id);
      if (healthState == null) {
        break missingId;
      }
      ViewHealthStateBinding binding_healthState = ViewHealthStateBinding.bind(healthState);

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException after all lookups succeed.
      return new FragmentTongueReportBinding((ConstraintLayout) rootView, clEmpty, customTabLayout,
          binding_healthAnalysis, ivIng, llReport, llShare, scrollView, stickyTabLayout, tabAnalysis,
          tabAnalysisSticky, tabIdentify, tabIdentifySticky, tabPlan, tabPlanSticky,
          binding_tiaolifangan, binding_tongueIdentify, tvIng, binding_userInfo, xTablayout,
          binding_healthState);
    }
    // Reached only through a break, so id names the first missing child at this level. If both
    // clEmpty and xTablayout are absent, the message ends with ":id/clEmpty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
