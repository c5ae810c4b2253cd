/*
 * Wraps the item_execution_record layout: a LinearLayout root plus ten children, namely four
 * LinearLayouts, one RecyclerView and five TextViews. A call to inflate creates the view tree and
 * hands it to bind, which resolves each child by id in a fixed order and builds the binding
 * through the private constructor. The binding only stores view references: it sets no text,
 * adapter or visibility, so those are left to whoever holds it. Because bind stops at the first id
 * it cannot find, either every field is set or no binding is created.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class ItemExecutionRecordBinding implements ViewBinding {
  /**
   * The inflated root; bind casts the view it receives to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRvPic;

  @NonNull
  public final LinearLayout llSmzx;

  @NonNull
  public final LinearLayout llYcsm;

  @NonNull
  public final LinearLayout llYdzx;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvMealTime;

  @NonNull
  public final TextView tvSmzx;

  @NonNull
  public final TextView tvYcsm;

  @NonNull
  public final TextView tvYdzx;

  private ItemExecutionRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRvPic, @NonNull LinearLayout llSmzx, @NonNull LinearLayout llYcsm,
      @NonNull LinearLayout llYdzx, @NonNull RecyclerView rvPic, @NonNull TextView tvCreateTime,
      @NonNull TextView tvMealTime, @NonNull TextView tvSmzx, @NonNull TextView tvYcsm,
      @NonNull TextView tvYdzx) {
    this.rootView = rootView;
    this.llRvPic = llRvPic;
    this.llSmzx = llSmzx;
    this.llYcsm = llYcsm;
    this.llYdzx = llYdzx;
    this.rvPic = rvPic;
    this.tvCreateTime = tvCreateTime;
    this.tvMealTime = tvMealTime;
    this.tvSmzx = tvSmzx;
    this.tvYcsm = tvYcsm;
    this.tvYdzx = tvYdzx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExecutionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and no attachment; the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExecutionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the view returned is the item's own root; if
    // attaching were left to the inflater, it would return the parent instead.
    View root = inflater.inflate(R.layout.item_execution_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExecutionRecordBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below, which names its id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several children are missing;
      // for example, if both ll_rv_pic and rv_pic are absent, only ll_rv_pic is named.
      id = R.id.ll_rv_pic;
      LinearLayout llRvPic = ViewBindings.findChildViewById(rootView, id);
      if (llRvPic == null) {
        break missingId;
      }

      id = R.id.ll_smzx;
      LinearLayout llSmzx = ViewBindings.findChildViewById(rootView, id);
      if (llSmzx == null) {
        break missingId;
      }

      id = R.id.ll_ycsm;
      LinearLayout llYcsm = ViewBindings.findChildViewById(rootView, id);
      if (llYcsm == null) {
        break missingId;
      }

      id = R.id.ll_ydzx;
      LinearLayout llYdzx = ViewBindings.findChildViewById(rootView, id);
      if (llYdzx == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      // Only the reference is taken; the RecyclerView gets no adapter or layout manager here.
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_meal_time;
      TextView tvMealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMealTime == null) {
        break missingId;
      }

      id = R.id.tv_smzx;
      TextView tvSmzx = ViewBindings.findChildViewById(rootView, id);
      if (tvSmzx == null) {
        break missingId;
      }

      id = R.id.tv_ycsm;
      TextView tvYcsm = ViewBindings.findChildViewById(rootView, id);
      if (tvYcsm == null) {
        break missingId;
      }

      id = R.id.tv_ydzx;
      TextView tvYdzx = ViewBindings.findChildViewById(rootView, id);
      if (tvYdzx == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout, even though
      // every child was found.
      return new ItemExecutionRecordBinding((LinearLayout) rootView, llRvPic, llSmzx, llYcsm,
          llYdzx, rvPic, tvCreateTime, tvMealTime, tvSmzx, tvYcsm, tvYdzx);
    }
    // Yields the full resource name in package:type/entry form, for example
    // "com.weltero.mime:id/tv_ydzx".
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
