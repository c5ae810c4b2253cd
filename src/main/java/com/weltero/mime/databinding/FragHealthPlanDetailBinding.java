/*
 * Binds frag_health_plan_detail: a RelativeLayout root holding an avatar frame, a CircleImageView,
 * a sex icon, a base-info row, a nested scroll view, a RecyclerView, seven TextView fields and two
 * Guideline fields. inflate builds the tree and passes it to bind. bind resolves the fifteen ids
 * in alphabetical order and stops at the first missing one. The scroll view is a child here, not
 * the root, so getRoot returns the RelativeLayout around it.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragHealthPlanDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fmAvator;

  /**
   * Typed as CircleImageView from the de.hdodenhof library rather than a plain ImageView, so its
   * library-specific API is reachable without a cast.
   */
  @NonNull
  public final CircleImageView imgHeader;

  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final LinearLayout llBaseInfo;

  /**
   * A child NestedScrollView exposed separately from the root, so code can read or change its
   * scroll position directly.
   */
  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Each tv_ field is bound from the id with the matching snake_case name, for example tvBmi from
   * R.id.tv_bmi.
   */
  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBmi;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final Guideline v1;

  @NonNull
  public final Guideline v2;

  /**
   * Private, so instances exist only after bind has confirmed all fifteen children are present.
   */
  private FragHealthPlanDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fmAvator, @NonNull CircleImageView imgHeader, @NonNull ImageView imgSex,
      @NonNull LinearLayout llBaseInfo, @NonNull NestedScrollView nestScrollView,
      @NonNull RecyclerView recycler, @NonNull TextView tvAge, @NonNull TextView tvBmi,
      @NonNull TextView tvDesc, @NonNull TextView tvHeight, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName, @NonNull TextView tvWeight, @NonNull Guideline v1,
      @NonNull Guideline v2) {
    this.rootView = rootView;
    this.fmAvator = fmAvator;
    this.imgHeader = imgHeader;
    this.imgSex = imgSex;
    this.llBaseInfo = llBaseInfo;
    this.nestScrollView = nestScrollView;
    this.recycler = recycler;
    this.tvAge = tvAge;
    this.tvBmi = tvBmi;
    this.tvDesc = tvDesc;
    this.tvHeight = tvHeight;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvWeight = tvWeight;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHealthPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHealthPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so parent only supplies layout params; attachment is
    // done by addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_health_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHealthPlanDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, so fm_avator is reported before
      // anything else when several ids are missing.
      id = R.id.fm_avator;
      FrameLayout fmAvator = ViewBindings.findChildViewById(rootView, id);
      if (fmAvator == null) {
        break missingId;
      }

      id = R.id.img_header;
      CircleImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_sex;
      ImageView imgSex = ViewBindings.findChildViewById(rootView, id);
      if (imgSex == null) {
        break missingId;
      }

      // Mixed-case id ll_baseInfo; renaming the layout id changes this constant and the resource
      // name shown in the error.
      id = R.id.ll_baseInfo;
      LinearLayout llBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfo == null) {
        break missingId;
      }

      // Found as a descendant of the root, which keeps this view distinct from the RelativeLayout
      // returned by getRoot.
      id = R.id.nest_scroll_view;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_bmi;
      TextView tvBmi = ViewBindings.findChildViewById(rootView, id);
      if (tvBmi == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Example: if both tv_userName and tv_weight are absent, the walk breaks at tv_userName and
      // tv_weight is not searched.
      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The two Guideline lookups come last, so a missing one is reported only after every other
      // view was found.
      id = R.id.v1;
      Guideline v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      Guideline v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast to RelativeLayout, so a
      // different root type fails here with ClassCastException.
      return new FragHealthPlanDetailBinding((RelativeLayout) rootView, fmAvator, imgHeader, imgSex,
          llBaseInfo, nestScrollView, recycler, tvAge, tvBmi, tvDesc, tvHeight, tvTitle, tvUserName,
          tvWeight, v1, v2);
    }
    // id holds the value set just before the null lookup, so the message names the id that was
    // actually absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
