/*
 * Gives typed access to the views of the act_professional_plan_detail layout. Its LinearLayout
 * root holds, among others, a tab layout, a ViewPager2, a check box, a RecyclerView, an included
 * dark title bar and several text views. inflate builds the hierarchy from that layout and
 * forwards the root to bind, which can also be used on its own. bind looks up sixteen children in
 * the order the fields are declared and builds the binding only after all are found, so a returned
 * binding never holds a null field. The first absent child is reported by resource name in a
 * NullPointerException.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.common.weight.tablayout.CommonTabLayout;
import com.weltero.health.R;

public final class ActProfessionalPlanDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final LinearLayout llTag;

  /**
   * Typed as CheckBox, so callers reach its checked state without a cast.
   */
  @NonNull
  public final CheckBox mState;

  @NonNull
  public final ViewPager2 mViewPager;

  @NonNull
  public final TextView planExecuteTime;

  @NonNull
  public final TextView realFinishTime;

  @NonNull
  public final TextView realStartTime;

  @NonNull
  public final RelativeLayout rlPlan;

  @NonNull
  public final RecyclerView rvTagList;

  /**
   * Wraps the included title view; bind creates it from that view with TitleDarkBarBinding.bind,
   * so the title bar's children are reached through this object.
   */
  @NonNull
  public final TitleDarkBarBinding title;

  @NonNull
  public final TextView tvNameAndPlan;

  @NonNull
  public final TextView tvTiZhiTag;

  @NonNull
  public final TextView tvXueTangTag;

  @NonNull
  public final TextView tvXueYaTag;

  @NonNull
  public final TextView tvXueZhiTag;

  @NonNull
  public final TextView tvniaoSuanTag;

  /**
   * Private, so instances come only from bind, after each argument has been found non-null.
   */
  private ActProfessionalPlanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout commonTabLayout, @NonNull LinearLayout llTag, @NonNull CheckBox mState,
      @NonNull ViewPager2 mViewPager, @NonNull TextView planExecuteTime,
      @NonNull TextView realFinishTime, @NonNull TextView realStartTime,
      @NonNull RelativeLayout rlPlan, @NonNull RecyclerView rvTagList,
      @NonNull TitleDarkBarBinding title, @NonNull TextView tvNameAndPlan,
      @NonNull TextView tvTiZhiTag, @NonNull TextView tvXueTangTag, @NonNull TextView tvXueYaTag,
      @NonNull TextView tvXueZhiTag, @NonNull TextView tvniaoSuanTag) {
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
    this.llTag = llTag;
    this.mState = mState;
    this.mViewPager = mViewPager;
    this.planExecuteTime = planExecuteTime;
    this.realFinishTime = realFinishTime;
    this.realStartTime = realStartTime;
    this.rlPlan = rlPlan;
    this.rvTagList = rvTagList;
    this.title = title;
    this.tvNameAndPlan = tvNameAndPlan;
    this.tvTiZhiTag = tvTiZhiTag;
    this.tvXueTangTag = tvXueTangTag;
    this.tvXueYaTag = tvXueYaTag;
    this.tvXueZhiTag = tvXueZhiTag;
    this.tvniaoSuanTag = tvniaoSuanTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActProfessionalPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActProfessionalPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false on the inflater; a given parent only supplies layout params, and
    // addView below attaches the root when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.act_professional_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActProfessionalPlanDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Every lookup sets id before searching, so a break leaves id on the failing child. For
    // example, if plan_execute_time is missing, the four lookups before it succeed, control jumps
    // past the return, and the message names plan_execute_time. Reordering these steps changes
    // which ID is reported when several are missing.
    missingId: {
      id = R.id.commonTabLayout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.llTag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.mState;
      CheckBox mState = ViewBindings.findChildViewById(rootView, id);
      if (mState == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.plan_execute_time;
      TextView planExecuteTime = ViewBindings.findChildViewById(rootView, id);
      if (planExecuteTime == null) {
        break missingId;
      }

      id = R.id.real_finish_time;
      TextView realFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (realFinishTime == null) {
        break missingId;
      }

      id = R.id.real_start_time;
      TextView realStartTime = ViewBindings.findChildViewById(rootView, id);
      if (realStartTime == null) {
        break missingId;
      }

      id = R.id.rlPlan;
      RelativeLayout rlPlan = ViewBindings.findChildViewById(rootView, id);
      if (rlPlan == null) {
        break missingId;
      }

      id = R.id.rvTagList;
      RecyclerView rvTagList = ViewBindings.findChildViewById(rootView, id);
      if (rvTagList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included view is only checked for presence here; TitleDarkBarBinding.bind performs the
      // checks for its own children.
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      id = R.id.tvNameAndPlan;
      TextView tvNameAndPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndPlan == null) {
        break missingId;
      }

      // The five tag text views are checked one after another in this order; if several are
      // absent, only the first of them is reported.
      id = R.id.tvTiZhiTag;
      TextView tvTiZhiTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTiZhiTag == null) {
        break missingId;
      }

      id = R.id.tvXueTangTag;
      TextView tvXueTangTag = ViewBindings.findChildViewById(rootView, id);
      if (tvXueTangTag == null) {
        break missingId;
      }

      id = R.id.tvXueYaTag;
      TextView tvXueYaTag = ViewBindings.findChildViewById(rootView, id);
      if (tvXueYaTag == null) {
        break missingId;
      }

      id = R.id.tvXueZhiTag;
      TextView tvXueZhiTag = ViewBindings.findChildViewById(rootView, id);
      if (tvXueZhiTag == null) {
        break missingId;
      }

      id = R.id.tvniaoSuanTag;
      TextView tvniaoSuanTag = ViewBindings.findChildViewById(rootView, id);
      if (tvniaoSuanTag == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActProfessionalPlanDetailBinding((LinearLayout) rootView, commonTabLayout, llTag,
          mState, mViewPager, planExecuteTime, realFinishTime, realStartTime, rlPlan, rvTagList,
          binding_title, tvNameAndPlan, tvTiZhiTag, tvXueTangTag, tvXueYaTag, tvXueZhiTag,
          tvniaoSuanTag);
    }
    // getResourceName turns the int ID into its full resource name for the message. The block is
    // left only through a break, so id here is always the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
