/*
 * Binds the views of the item_commodity_list layout, whose root is a FrameLayout, to typed final
 * fields. A caller either inflates the layout through one of the two inflate overloads or passes
 * an already inflated root to bind. Both paths end in bind. It looks up eighteen child views by id
 * in a fixed order and passes them, with the root, to the private constructor. If any lookup
 * returns null, bind stops at the first missing id and throws a NullPointerException naming that
 * id's resource, so a binding that is returned has every field set.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

/**
 * All fields are final and set once in the constructor, so a binding always refers to the views of
 * the one layout instance it was built from.
 */
public final class ItemCommodityListBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view handed to bind, cast to FrameLayout
   * there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemCommodityPicture;

  @NonNull
  public final ImageView ivItemPointsCommodityPicture;

  @NonNull
  public final LinearLayout llItemCommodityLayout;

  @NonNull
  public final LinearLayout llItemPointsCommodityLayout;

  @NonNull
  public final RelativeLayout rlPoint;

  @NonNull
  public final TextView tvCommodityPoint;

  @NonNull
  public final TextView tvCommodityPoints;

  @NonNull
  public final TextView tvItemCommodityName;

  @NonNull
  public final TextView tvItemCommodityOriginalPrice;

  @NonNull
  public final TextView tvItemCommodityPoints;

  /**
   * Declared as a ProgressBar even though its name starts with the tv prefix, so code using it
   * must treat it as a progress bar, not as text.
   */
  @NonNull
  public final ProgressBar tvItemCommodityPointsMProgress;

  @NonNull
  public final TextView tvItemCommodityPrice;

  @NonNull
  public final TextView tvItemCommodityRemainingPoints;

  @NonNull
  public final TextView tvItemCommodityRetailPrice;

  @NonNull
  public final TextView tvItemPointsCommodityName;

  @NonNull
  public final TextView tvTotalCommodityPoints;

  @NonNull
  public final View vItemCommodityLine;

  @NonNull
  public final View vItemPointsCommodityLine;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ItemCommodityListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemCommodityPicture, @NonNull ImageView ivItemPointsCommodityPicture,
      @NonNull LinearLayout llItemCommodityLayout,
      @NonNull LinearLayout llItemPointsCommodityLayout, @NonNull RelativeLayout rlPoint,
      @NonNull TextView tvCommodityPoint, @NonNull TextView tvCommodityPoints,
      @NonNull TextView tvItemCommodityName, @NonNull TextView tvItemCommodityOriginalPrice,
      @NonNull TextView tvItemCommodityPoints, @NonNull ProgressBar tvItemCommodityPointsMProgress,
      @NonNull TextView tvItemCommodityPrice, @NonNull TextView tvItemCommodityRemainingPoints,
      @NonNull TextView tvItemCommodityRetailPrice, @NonNull TextView tvItemPointsCommodityName,
      @NonNull TextView tvTotalCommodityPoints, @NonNull View vItemCommodityLine,
      @NonNull View vItemPointsCommodityLine) {
    this.rootView = rootView;
    this.ivItemCommodityPicture = ivItemCommodityPicture;
    this.ivItemPointsCommodityPicture = ivItemPointsCommodityPicture;
    this.llItemCommodityLayout = llItemCommodityLayout;
    this.llItemPointsCommodityLayout = llItemPointsCommodityLayout;
    this.rlPoint = rlPoint;
    this.tvCommodityPoint = tvCommodityPoint;
    this.tvCommodityPoints = tvCommodityPoints;
    this.tvItemCommodityName = tvItemCommodityName;
    this.tvItemCommodityOriginalPrice = tvItemCommodityOriginalPrice;
    this.tvItemCommodityPoints = tvItemCommodityPoints;
    this.tvItemCommodityPointsMProgress = tvItemCommodityPointsMProgress;
    this.tvItemCommodityPrice = tvItemCommodityPrice;
    this.tvItemCommodityRemainingPoints = tvItemCommodityRemainingPoints;
    this.tvItemCommodityRetailPrice = tvItemCommodityRetailPrice;
    this.tvItemPointsCommodityName = tvItemPointsCommodityName;
    this.tvTotalCommodityPoints = tvTotalCommodityPoints;
    this.vItemCommodityLine = vItemCommodityLine;
    this.vItemPointsCommodityLine = vItemPointsCommodityLine;
  }

  /**
   * Returns the inflated root; a caller must add it to a parent itself when the binding was
   * inflated without attaching.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater creates no layout params from the root's layout
   * attributes, and the root comes back detached.
   */
  @NonNull
  public static ItemCommodityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from parent without adding the view. Adding is done by hand below, so bind always receives
    // the inflated root rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.item_commodity_list, parent, false);
    // With attachToParent true, a null parent fails here with a NullPointerException, so a parent
    // is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in declaration order and reports only the first one missing. For example, if
   * rl_point is absent, the four earlier lookups succeed, the thirteen later ones never run, and
   * the error names rl_point.
   */
  @NonNull
  public static ItemCommodityListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every null check breaks out of this block to the throw below, so the return inside is
    // reached only when all eighteen views were found.
    missingId: {
      id = R.id.iv_item_commodity_picture;
      ImageView ivItemCommodityPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCommodityPicture == null) {
        break missingId;
      }

      id = R.id.iv_item_points_commodity_picture;
      ImageView ivItemPointsCommodityPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPointsCommodityPicture == null) {
        break missingId;
      }

      id = R.id.ll_item_commodity_layout;
      LinearLayout llItemCommodityLayout = ViewBindings.findChildViewById(rootView, id);
      if (llItemCommodityLayout == null) {
        break missingId;
      }

      id = R.id.ll_item_points_commodity_layout;
      LinearLayout llItemPointsCommodityLayout = ViewBindings.findChildViewById(rootView, id);
      if (llItemPointsCommodityLayout == null) {
        break missingId;
      }

      id = R.id.rl_point;
      RelativeLayout rlPoint = ViewBindings.findChildViewById(rootView, id);
      if (rlPoint == null) {
        break missingId;
      }

      id = R.id.tvCommodityPoint;
      TextView tvCommodityPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityPoint == null) {
        break missingId;
      }

      id = R.id.tv_commodity_points;
      TextView tvCommodityPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityPoints == null) {
        break missingId;
      }

      id = R.id.tv_item_commodity_name;
      TextView tvItemCommodityName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommodityName == null) {
        break missingId;
      }

      id = R.id.tv_item_commodity_original_price;
      TextView tvItemCommodityOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommodityOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_commodity_points;
      TextView tvItemCommodityPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommodityPoints == null) {
        break missingId;
      }

      id = R.id.tv_item_commodity_points_mProgress;
      ProgressBar tvItemCommodityPointsMProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommodityPointsMProgress == null) {
        break missingId;
      }

      id = R.id.tv_item_commodity_price;
      TextView tvItemCommodityPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommodityPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_commodity_remaining_points;
      TextView tvItemCommodityRemainingPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommodityRemainingPoints == null) {
        break missingId;
      }

      id = R.id.tv_item_commodity_retail_price;
      TextView tvItemCommodityRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommodityRetailPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_points_commodity_name;
      TextView tvItemPointsCommodityName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPointsCommodityName == null) {
        break missingId;
      }

      id = R.id.tv_total_commodity_points;
      TextView tvTotalCommodityPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCommodityPoints == null) {
        break missingId;
      }

      id = R.id.v_item_commodity_line;
      View vItemCommodityLine = ViewBindings.findChildViewById(rootView, id);
      if (vItemCommodityLine == null) {
        break missingId;
      }

      id = R.id.v_item_points_commodity_line;
      View vItemPointsCommodityLine = ViewBindings.findChildViewById(rootView, id);
      if (vItemPointsCommodityLine == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a FrameLayout fails
      // with ClassCastException instead of the missing-view error.
      return new ItemCommodityListBinding((FrameLayout) rootView, ivItemCommodityPicture,
          ivItemPointsCommodityPicture, llItemCommodityLayout, llItemPointsCommodityLayout, rlPoint,
          tvCommodityPoint, tvCommodityPoints, tvItemCommodityName, tvItemCommodityOriginalPrice,
          tvItemCommodityPoints, tvItemCommodityPointsMProgress, tvItemCommodityPrice,
          tvItemCommodityRemainingPoints, tvItemCommodityRetailPrice, tvItemPointsCommodityName,
          tvTotalCommodityPoints, vItemCommodityLine, vItemPointsCommodityLine);
    }
    // id still holds the last id tried, which is the one whose lookup returned null;
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
