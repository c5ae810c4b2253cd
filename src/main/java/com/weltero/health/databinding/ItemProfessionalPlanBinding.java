/*
 * Binds the item_professional_plan layout to public final fields: a RelativeLayout root holding
 * one LinearLayout, one RecyclerView and ten TextViews. inflate creates the tree from
 * R.layout.item_professional_plan and delegates to bind. bind resolves the twelve children by id
 * in the order they are declared and hands them to the private constructor. Callers read or update
 * the views through the fields, and the binding keeps no other state. If any id is absent from the
 * tree, bind throws instead of returning a partial binding.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemProfessionalPlanBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it is given to
   * RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TextView mState;

  /**
   * This field and the two after it are camel case, but bind looks them up under the snake case
   * ids plan_execute_time, real_finish_time and real_start_time. Searching the layout for the
   * field name will not find them.
   */
  @NonNull
  public final TextView planExecuteTime;

  @NonNull
  public final TextView realFinishTime;

  @NonNull
  public final TextView realStartTime;

  @NonNull
  public final RecyclerView rvTagList;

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
   * Only bind calls this constructor, after checking each argument against null, so every field is
   * non-null.
   */
  private ItemProfessionalPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTag, @NonNull TextView mState, @NonNull TextView planExecuteTime,
      @NonNull TextView realFinishTime, @NonNull TextView realStartTime,
      @NonNull RecyclerView rvTagList, @NonNull TextView tvNameAndPlan, @NonNull TextView tvTiZhiTag,
      @NonNull TextView tvXueTangTag, @NonNull TextView tvXueYaTag, @NonNull TextView tvXueZhiTag,
      @NonNull TextView tvniaoSuanTag) {
    this.rootView = rootView;
    this.llTag = llTag;
    this.mState = mState;
    this.planExecuteTime = planExecuteTime;
    this.realFinishTime = realFinishTime;
    this.realStartTime = realStartTime;
    this.rvTagList = rvTagList;
    this.tvNameAndPlan = tvNameAndPlan;
    this.tvTiZhiTag = tvTiZhiTag;
    this.tvXueTangTag = tvXueTangTag;
    this.tvXueYaTag = tvXueYaTag;
    this.tvXueZhiTag = tvXueZhiTag;
    this.tvniaoSuanTag = tvniaoSuanTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemProfessionalPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to derive layout parameters, then attaches the root manually when
   * asked. A null parent together with attachToParent set to true throws NullPointerException at
   * addView.
   */
  @NonNull
  public static ItemProfessionalPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_professional_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs twelve lookups in the order written. When all of them succeed, the root is cast to
   * RelativeLayout and the instance is returned. If only tvniaoSuanTag is absent, eleven lookups
   * pass and the twelfth break leaves id at R.id.tvniaoSuanTag for the message.
   */
  @NonNull
  public static ItemProfessionalPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llTag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.mState;
      TextView mState = ViewBindings.findChildViewById(rootView, id);
      if (mState == null) {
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

      id = R.id.rvTagList;
      RecyclerView rvTagList = ViewBindings.findChildViewById(rootView, id);
      if (rvTagList == null) {
        break missingId;
      }

      id = R.id.tvNameAndPlan;
      TextView tvNameAndPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndPlan == null) {
        break missingId;
      }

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

      return new ItemProfessionalPlanBinding((RelativeLayout) rootView, llTag, mState,
          planExecuteTime, realFinishTime, realStartTime, rvTagList, tvNameAndPlan, tvTiZhiTag,
          tvXueTangTag, tvXueYaTag, tvXueZhiTag, tvniaoSuanTag);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // text shows which view is missing instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
