/*
 * Binds the act_body_fat_detail layout, a FrameLayout root holding plain views plus several
 * included sub-layouts, to one typed object. The inflate methods create the layout and pass its
 * root to bind. bind looks up each required id in a fixed order, wraps every included sub-layout
 * in its own binding class, and builds the object only when all sixteen lookups succeed. A missing
 * id stops the lookups at that point and is reported by resource name in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.databinding.TitleLucencyBarBinding;
import com.weltero.health.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActBodyFatDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding over the included bmiLayout section, so its inner views are reached as that
   * binding's fields rather than by further lookups.
   */
  @NonNull
  public final LayoutBmiBinding bmiLayout;

  @NonNull
  public final LayoutBodyFatBinding bodyFatLayout;

  @NonNull
  public final CircleImageView ivHeadIcon;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final LinearLayout llDetailLayout;

  @NonNull
  public final LinearLayout llNoDataLayout;

  @NonNull
  public final LinearLayout mRule;

  @NonNull
  public final LayoutMuscleBinding muscleLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView rlcDetail;

  /**
   * Named stoneLayout, but holds a LayoutSkeletonBinding bound to the view with id stoneLayout.
   */
  @NonNull
  public final LayoutSkeletonBinding stoneLayout;

  /**
   * Unlike the blood study screens, this title is a TitleLucencyBarBinding, so the included bar
   * must match that binding's expected views.
   */
  @NonNull
  public final TitleLucencyBarBinding title;

  @NonNull
  public final TextView tvStyleDetail;

  @NonNull
  public final TextView tvTestTime;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvstyle;

  /**
   * The constructor is private, so instances only come from bind, after every lookup has
   * succeeded.
   */
  private ActBodyFatDetailBinding(@NonNull FrameLayout rootView, @NonNull LayoutBmiBinding bmiLayout,
      @NonNull LayoutBodyFatBinding bodyFatLayout, @NonNull CircleImageView ivHeadIcon,
      @NonNull ImageView ivHint, @NonNull LinearLayout llDetailLayout,
      @NonNull LinearLayout llNoDataLayout, @NonNull LinearLayout mRule,
      @NonNull LayoutMuscleBinding muscleLayout, @NonNull TextView name,
      @NonNull RecyclerView rlcDetail, @NonNull LayoutSkeletonBinding stoneLayout,
      @NonNull TitleLucencyBarBinding title, @NonNull TextView tvStyleDetail,
      @NonNull TextView tvTestTime, @NonNull TextView tvWeight, @NonNull TextView tvstyle) {
    this.rootView = rootView;
    this.bmiLayout = bmiLayout;
    this.bodyFatLayout = bodyFatLayout;
    this.ivHeadIcon = ivHeadIcon;
    this.ivHint = ivHint;
    this.llDetailLayout = llDetailLayout;
    this.llNoDataLayout = llNoDataLayout;
    this.mRule = mRule;
    this.muscleLayout = muscleLayout;
    this.name = name;
    this.rlcDetail = rlcDetail;
    this.stoneLayout = stoneLayout;
    this.title = title;
    this.tvStyleDetail = tvStyleDetail;
    this.tvTestTime = tvTestTime;
    this.tvWeight = tvWeight;
    this.tvstyle = tvstyle;
  }

  /**
   * Returns the FrameLayout type itself, so callers need no cast to use FrameLayout methods on the
   * root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBodyFatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBodyFatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached so the layout root, not the parent, comes back for bind;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.act_body_fat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBodyFatDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bmiLayout;
      View bmiLayout = rootView.findViewById(id);
      if (bmiLayout == null) {
        break missingId;
      }
      // Wrapping happens before the next lookup, so anything a nested bind throws stops the
      // sequence before later ids are checked.
      LayoutBmiBinding bmiLayoutBinding = LayoutBmiBinding.bind(bmiLayout);

      id = R.id.bodyFatLayout;
      View bodyFatLayout = rootView.findViewById(id);
      if (bodyFatLayout == null) {
        break missingId;
      }
      LayoutBodyFatBinding bodyFatLayoutBinding = LayoutBodyFatBinding.bind(bodyFatLayout);

      id = R.id.ivHeadIcon;
      CircleImageView ivHeadIcon = rootView.findViewById(id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.ivHint;
      ImageView ivHint = rootView.findViewById(id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.llDetailLayout;
      LinearLayout llDetailLayout = rootView.findViewById(id);
      if (llDetailLayout == null) {
        break missingId;
      }

      id = R.id.llNoDataLayout;
      LinearLayout llNoDataLayout = rootView.findViewById(id);
      if (llNoDataLayout == null) {
        break missingId;
      }

      id = R.id.mRule;
      LinearLayout mRule = rootView.findViewById(id);
      if (mRule == null) {
        break missingId;
      }

      id = R.id.muscleLayout;
      View muscleLayout = rootView.findViewById(id);
      if (muscleLayout == null) {
        break missingId;
      }
      LayoutMuscleBinding muscleLayoutBinding = LayoutMuscleBinding.bind(muscleLayout);

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rlcDetail;
      RecyclerView rlcDetail = rootView.findViewById(id);
      if (rlcDetail == null) {
        break missingId;
      }

      // If every view up to rlcDetail is present but stoneLayout is not, the break leaves id at
      // R.id.stoneLayout, and none of the later ids, title through tvstyle, are checked.
      id = R.id.stoneLayout;
      View stoneLayout = rootView.findViewById(id);
      if (stoneLayout == null) {
        break missingId;
      }
      LayoutSkeletonBinding stoneLayoutBinding = LayoutSkeletonBinding.bind(stoneLayout);

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleLucencyBarBinding titleBinding = TitleLucencyBarBinding.bind(title);

      id = R.id.tvStyleDetail;
      TextView tvStyleDetail = rootView.findViewById(id);
      if (tvStyleDetail == null) {
        break missingId;
      }

      id = R.id.tvTestTime;
      TextView tvTestTime = rootView.findViewById(id);
      if (tvTestTime == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tvstyle;
      TextView tvstyle = rootView.findViewById(id);
      if (tvstyle == null) {
        break missingId;
      }

      // All sixteen found views and nested bindings go to the constructor in declaration order;
      // the cast requires a FrameLayout root, matching getRoot's return type.
      return new ActBodyFatDetailBinding((FrameLayout) rootView, bmiLayoutBinding, bodyFatLayoutBinding,
          ivHeadIcon, ivHint, llDetailLayout, llNoDataLayout, mRule, muscleLayoutBinding, name,
          rlcDetail, stoneLayoutBinding, titleBinding, tvStyleDetail, tvTestTime, tvWeight,
          tvstyle);
    }
    // id here is the first missing one, since every break happens right after the assignment that
    // set it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
