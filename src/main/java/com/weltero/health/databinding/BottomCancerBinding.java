/*
 * Gives typed access to the views of the bottom_cancer layout: a LinearLayout root plus ten
 * children found by ID. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up each child in a fixed order and only builds an instance through the private
 * constructor once all ten are found. If any child is absent, bind throws a NullPointerException
 * that names that ID, so the layout must keep every ID listed here.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class BottomCancerBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; its type is LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout llDuihuan;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final LinearLayout llZhifu;

  @NonNull
  public final TextView tvGouxuanDuihuanma;

  @NonNull
  public final TextView tvGouxuanWeixin;

  @NonNull
  public final TextView tvGouxuanZhifubao;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvZhifu;

  /**
   * Private, so instances come only from bind, after every view has been checked as non-null.
   */
  private BottomCancerBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull ImageView closeButton, @NonNull LinearLayout llDuihuan,
      @NonNull LinearLayout llWeixin, @NonNull LinearLayout llZhifu,
      @NonNull TextView tvGouxuanDuihuanma, @NonNull TextView tvGouxuanWeixin,
      @NonNull TextView tvGouxuanZhifubao, @NonNull TextView tvPrice, @NonNull TextView tvZhifu) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.llDuihuan = llDuihuan;
    this.llWeixin = llWeixin;
    this.llZhifu = llZhifu;
    this.tvGouxuanDuihuanma = tvGouxuanDuihuanma;
    this.tvGouxuanWeixin = tvGouxuanWeixin;
    this.tvGouxuanZhifubao = tvGouxuanZhifubao;
    this.tvPrice = tvPrice;
    this.tvZhifu = tvZhifu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomCancerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container for the layout's root, so root layout
    // parameters are not applied against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomCancerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the view is never attached inside inflate; the parent still supplies layout
    // parameters, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.bottom_cancer, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomCancerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves the missing view's ID
    // there for the error message after the block.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.llDuihuan;
      LinearLayout llDuihuan = rootView.findViewById(id);
      if (llDuihuan == null) {
        break missingId;
      }

      id = R.id.llWeixin;
      LinearLayout llWeixin = rootView.findViewById(id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.llZhifu;
      LinearLayout llZhifu = rootView.findViewById(id);
      if (llZhifu == null) {
        break missingId;
      }

      id = R.id.tv_gouxuan_duihuanma;
      TextView tvGouxuanDuihuanma = rootView.findViewById(id);
      if (tvGouxuanDuihuanma == null) {
        break missingId;
      }

      id = R.id.tv_gouxuan_weixin;
      TextView tvGouxuanWeixin = rootView.findViewById(id);
      if (tvGouxuanWeixin == null) {
        break missingId;
      }

      id = R.id.tv_gouxuan_zhifubao;
      TextView tvGouxuanZhifubao = rootView.findViewById(id);
      if (tvGouxuanZhifubao == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvZhifu;
      TextView tvZhifu = rootView.findViewById(id);
      if (tvZhifu == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a layout with a different root type fails this cast with
      // ClassCastException.
      return new BottomCancerBinding((LinearLayout) rootView, cancelButton, closeButton, llDuihuan,
          llWeixin, llZhifu, tvGouxuanDuihuanma, tvGouxuanWeixin, tvGouxuanZhifubao, tvPrice,
          tvZhifu);
    }
    // getResourceName turns the numeric ID into a readable "package:id/name" string, for example
    // ending in "id/tvZhifu" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
