/*
 * Gives typed access to the views of the act_prevent_cancer layout, whose root is a LinearLayout.
 * The inflate overloads build the hierarchy from that layout and pass its root to bind, and bind
 * can also be called on a view inflated elsewhere. bind finds seven required children in a fixed
 * order and wraps the included title view in a TitleWhiteBarBinding. Only after all of that does
 * it call the private constructor, so every field of a returned binding is set. A missing child
 * ends the call with a NullPointerException naming that child's resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActPreventCancerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llCommodity;

  @NonNull
  public final ConstraintLayout llSoldOut;

  /**
   * A nested binding rather than a view, so the title bar's own children are reached through its
   * fields.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  private ActPreventCancerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivImg, @NonNull LinearLayout llCommodity,
      @NonNull ConstraintLayout llSoldOut, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvPurchase, @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivImg = ivImg;
    this.llCommodity = llCommodity;
    this.llSoldOut = llSoldOut;
    this.title = title;
    this.tvPurchase = tvPurchase;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPreventCancerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPreventCancerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach here; a given parent only supplies layout params. When
    // attaching is requested, addView does it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_prevent_cancer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPreventCancerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just tried. For
    // example, if tv_purchase is absent, the five lookups before it pass, id is R.id.tv_purchase,
    // and the thrown message ends with that ID's resource name.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.llCommodity;
      LinearLayout llCommodity = ViewBindings.findChildViewById(rootView, id);
      if (llCommodity == null) {
        break missingId;
      }

      id = R.id.llSoldOut;
      ConstraintLayout llSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (llSoldOut == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only the included view's presence is checked here; TitleWhiteBarBinding.bind applies its
      // own checks to the title bar's children.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tv_purchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.video_player;
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a view of another type passed to bind
      // fails here with ClassCastException.
      return new ActPreventCancerBinding((LinearLayout) rootView, ivBg, ivImg, llCommodity,
          llSoldOut, binding_title, tvPurchase, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
