/*
 * Wraps an inflated item_health_plan_detail layout and exposes its LinearLayout root plus twelve
 * child views as typed final fields, among them two RecyclerViews and a StandardGSYVideoPlayer.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up every required id
 * in a fixed order and calls the private constructor only after all of them are found, so any
 * instance holds all twelve views. If a view is absent, bind stops at the first missing id and
 * throws a NullPointerException naming that resource instead of returning a partial binding.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.weltero.mime.R;

public final class ItemHealthPlanDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; callers reach it through getRoot, which narrows the
   * ViewBinding return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView goodsRcv;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvAnomalyIndex;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvHasKcal;

  @NonNull
  public final TextView tvHealthAdvice;

  @NonNull
  public final TextView tvNeedKcal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * references as given and checks nothing itself.
   */
  private ItemHealthPlanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView goodsRcv, @NonNull ImageView img, @NonNull ImageView imgType,
      @NonNull LinearLayout llRecommend, @NonNull RecyclerView recycler,
      @NonNull TextView tvAnomalyIndex, @NonNull TextView tvAttention, @NonNull TextView tvHasKcal,
      @NonNull TextView tvHealthAdvice, @NonNull TextView tvNeedKcal, @NonNull TextView tvTitle,
      @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.goodsRcv = goodsRcv;
    this.img = img;
    this.imgType = imgType;
    this.llRecommend = llRecommend;
    this.recycler = recycler;
    this.tvAnomalyIndex = tvAnomalyIndex;
    this.tvAttention = tvAttention;
    this.tvHasKcal = tvHasKcal;
    this.tvHealthAdvice = tvHealthAdvice;
    this.tvNeedKcal = tvNeedKcal;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root (with true, LayoutInflater
    // would return the parent), while a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.item_health_plan_detail, parent, false);
    // Attaching is done by hand after inflating; when attachToParent is true, parent must be
    // non-null or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so an attached root is bound exactly like a detached one.
    return bind(root);
  }

  @NonNull
  public static ItemHealthPlanDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so on any break out of this block id still holds
    // the resource that was not found; for example, if only tv_title is absent, the first ten
    // lookups pass and id equals R.id.tv_title when the message is built.
    missingId: {
      // Lookups search below rootView by id, and this order decides which view is reported when
      // several are missing.
      id = R.id.goods_rcv;
      RecyclerView goodsRcv = ViewBindings.findChildViewById(rootView, id);
      if (goodsRcv == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_anomalyIndex;
      TextView tvAnomalyIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvAnomalyIndex == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_has_kcal;
      TextView tvHasKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvHasKcal == null) {
        break missingId;
      }

      id = R.id.tv_HealthAdvice;
      TextView tvHealthAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthAdvice == null) {
        break missingId;
      }

      id = R.id.tv_need_kcal;
      TextView tvNeedKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedKcal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast assumes the root passed
      // to bind is a LinearLayout.
      return new ItemHealthPlanDetailBinding((LinearLayout) rootView, goodsRcv, img, imgType,
          llRecommend, recycler, tvAnomalyIndex, tvAttention, tvHasKcal, tvHealthAdvice,
          tvNeedKcal, tvTitle, videoPlayer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing an unchecked exception here makes a layout without a required view fail at bind
    // time rather than at the first later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
