/*
 * Gives typed access to the act_add_data_manage_suc screen: its text fields, layout rows, a
 * flexbox area, a divider view and several included sections. Both inflate overloads end in bind,
 * which looks up 24 children in a fixed order and throws on the first one absent. The three item
 * sections are wrapped by the nested binding classes defined below, and the title and both
 * recommendation items are wrapped by their own binding classes. So one call to bind also binds
 * every nested layout. All references are final and are set once by the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActAddDataManageSucBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so this layout's top element has
   * to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flRemark;

  /**
   * A nested binding built by ActAddDataManageSucNiaosuanBinding.bind on the view with id
   * itemNiaosuan. itemTizhi and itemTizhong follow the same pattern, each with its own binding
   * class.
   */
  @NonNull
  public final ActAddDataManageSucNiaosuanBinding itemNiaosuan;

  @NonNull
  public final ActAddDataManageSucTizhiBinding itemTizhi;

  @NonNull
  public final ActAddDataManageSucTizhongBinding itemTizhong;

  /**
   * Typed as a plain View: bind only checks that it exists and casts it to no subclass.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llCommodityLayout;

  @NonNull
  public final LinearLayout llHaveAlreadyUploadedLayout;

  @NonNull
  public final LinearLayout llHavePointLayout;

  @NonNull
  public final LinearLayout llTypeLayout;

  @NonNull
  public final LinearLayout llXueYaLayout;

  @NonNull
  public final TextView mTvSee;

  /**
   * recommendGood and recommendIntegralGood hold bindings for included item layouts, not views.
   * Their bind methods run inside this class's bind, so any failure in them surfaces while this
   * screen is being bound.
   */
  @NonNull
  public final ItemRecommendGoodBinding recommendGood;

  @NonNull
  public final ItemRecommendIntegralGoodBinding recommendIntegralGood;

  /**
   * The field is named rlStatus, but bind finds it through the id rl_status. tvStatus likewise
   * comes from tv_status, so search the layout for the underscored ids.
   */
  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvBloodSugar;

  @NonNull
  public final TextView tvGetPoint;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvPulse;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvShrinkage;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView uploadTime;

  /**
   * Private; bind supplies all 24 values once every lookup has succeeded, with the nested sections
   * already wrapped in their bindings.
   */
  private ActAddDataManageSucBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flRemark, @NonNull ActAddDataManageSucNiaosuanBinding itemNiaosuan,
      @NonNull ActAddDataManageSucTizhiBinding itemTizhi,
      @NonNull ActAddDataManageSucTizhongBinding itemTizhong, @NonNull View lineView,
      @NonNull LinearLayout llCommodityLayout,
      @NonNull LinearLayout llHaveAlreadyUploadedLayout,
      @NonNull LinearLayout llHavePointLayout, @NonNull LinearLayout llTypeLayout,
      @NonNull LinearLayout llXueYaLayout, @NonNull TextView mTvSee,
      @NonNull ItemRecommendGoodBinding recommendGood,
      @NonNull ItemRecommendIntegralGoodBinding recommendIntegralGood,
      @NonNull RelativeLayout rlStatus, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvBloodSugar, @NonNull TextView tvGetPoint, @NonNull TextView tvPressure,
      @NonNull TextView tvPulse, @NonNull TextView tvRemark, @NonNull TextView tvShrinkage,
      @NonNull TextView tvStatus, @NonNull TextView tvType, @NonNull TextView uploadTime) {
    this.rootView = rootView;
    this.flRemark = flRemark;
    this.itemNiaosuan = itemNiaosuan;
    this.itemTizhi = itemTizhi;
    this.itemTizhong = itemTizhong;
    this.lineView = lineView;
    this.llCommodityLayout = llCommodityLayout;
    this.llHaveAlreadyUploadedLayout = llHaveAlreadyUploadedLayout;
    this.llHavePointLayout = llHavePointLayout;
    this.llTypeLayout = llTypeLayout;
    this.llXueYaLayout = llXueYaLayout;
    this.mTvSee = mTvSee;
    this.recommendGood = recommendGood;
    this.recommendIntegralGood = recommendIntegralGood;
    this.rlStatus = rlStatus;
    this.title = title;
    this.tvBloodSugar = tvBloodSugar;
    this.tvGetPoint = tvGetPoint;
    this.tvPressure = tvPressure;
    this.tvPulse = tvPulse;
    this.tvRemark = tvRemark;
    this.tvShrinkage = tvShrinkage;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
    this.uploadTime = uploadTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddDataManageSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddDataManageSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while false leaves
    // attaching to the check below. A true attachToParent needs a non-null parent, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.act_add_data_manage_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened by this point, so a missing view still throws after the root
    // has been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActAddDataManageSucBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is updated before each search, so a break leaves it naming the first absent view. For
    // example, if flRemark is present and itemTizhi and uploadTime are both missing, only
    // itemTizhi is reported.
    missingId: {
      id = R.id.flRemark;
      FlexboxLayout flRemark = ViewBindings.findChildViewById(rootView, id);
      if (flRemark == null) {
        break missingId;
      }

      id = R.id.itemNiaosuan;
      View itemNiaosuan = ViewBindings.findChildViewById(rootView, id);
      if (itemNiaosuan == null) {
        break missingId;
      }
      // If the included layout lacks one of its own views, the nested bind throws an exception
      // that names that inner id. The exception leaves this method directly rather than through
      // the break, and itemTizhi and the later lookups are never tried.
      ActAddDataManageSucNiaosuanBinding binding_itemNiaosuan = ActAddDataManageSucNiaosuanBinding.bind(itemNiaosuan);

      id = R.id.itemTizhi;
      View itemTizhi = ViewBindings.findChildViewById(rootView, id);
      if (itemTizhi == null) {
        break missingId;
      }
      ActAddDataManageSucTizhiBinding binding_itemTizhi = ActAddDataManageSucTizhiBinding.bind(itemTizhi);

      id = R.id.itemTizhong;
      View itemTizhong = ViewBindings.findChildViewById(rootView, id);
      if (itemTizhong == null) {
        break missingId;
      }
      ActAddDataManageSucTizhongBinding binding_itemTizhong = ActAddDataManageSucTizhongBinding.bind(itemTizhong);

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.llCommodityLayout;
      LinearLayout llCommodityLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCommodityLayout == null) {
        break missingId;
      }

      id = R.id.llHaveAlreadyUploadedLayout;
      LinearLayout llHaveAlreadyUploadedLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHaveAlreadyUploadedLayout == null) {
        break missingId;
      }

      id = R.id.llHavePointLayout;
      LinearLayout llHavePointLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHavePointLayout == null) {
        break missingId;
      }

      id = R.id.llTypeLayout;
      LinearLayout llTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTypeLayout == null) {
        break missingId;
      }

      id = R.id.llXueYaLayout;
      LinearLayout llXueYaLayout = ViewBindings.findChildViewById(rootView, id);
      if (llXueYaLayout == null) {
        break missingId;
      }

      id = R.id.mTvSee;
      TextView mTvSee = ViewBindings.findChildViewById(rootView, id);
      if (mTvSee == null) {
        break missingId;
      }

      id = R.id.recommendGood;
      View recommendGood = ViewBindings.findChildViewById(rootView, id);
      if (recommendGood == null) {
        break missingId;
      }
      // Bound straight after the lookup, like every nested section, so a failure inside the item
      // layout stops binding before recommendIntegralGood is looked up.
      ItemRecommendGoodBinding binding_recommendGood = ItemRecommendGoodBinding.bind(recommendGood);

      id = R.id.recommendIntegralGood;
      View recommendIntegralGood = ViewBindings.findChildViewById(rootView, id);
      if (recommendIntegralGood == null) {
        break missingId;
      }
      ItemRecommendIntegralGoodBinding binding_recommendIntegralGood = ItemRecommendIntegralGoodBinding.bind(recommendIntegralGood);

      id = R.id.rl_status;
      RelativeLayout rlStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlStatus == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title bar's binding is built from the found view, and any missing child inside it is
      // reported by that binding class rather than by this method.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvBloodSugar;
      TextView tvBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodSugar == null) {
        break missingId;
      }

      id = R.id.tvGetPoint;
      TextView tvGetPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPoint == null) {
        break missingId;
      }

      id = R.id.tvPressure;
      TextView tvPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvPressure == null) {
        break missingId;
      }

      id = R.id.tvPulse;
      TextView tvPulse = ViewBindings.findChildViewById(rootView, id);
      if (tvPulse == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvShrinkage;
      TextView tvShrinkage = ViewBindings.findChildViewById(rootView, id);
      if (tvShrinkage == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.uploadTime;
      TextView uploadTime = ViewBindings.findChildViewById(rootView, id);
      if (uploadTime == null) {
        break missingId;
      }

      // Only reached once all 24 lookups and the five nested binds have succeeded. The cast
      // requires a LinearLayout root.
      return new ActAddDataManageSucBinding((LinearLayout) rootView, flRemark,
          binding_itemNiaosuan, binding_itemTizhi, binding_itemTizhong, lineView,
          llCommodityLayout, llHaveAlreadyUploadedLayout, llHavePointLayout, llTypeLayout,
          llXueYaLayout, mTvSee, binding_recommendGood, binding_recommendIntegralGood, rlStatus,
          binding_title, tvBloodSugar, tvGetPoint, tvPressure, tvPulse, tvRemark, tvShrinkage,
          tvStatus, tvType, uploadTime);
    }
    // Only a labeled break reaches here. The id is turned into its package:id/name resource name
    // so the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
