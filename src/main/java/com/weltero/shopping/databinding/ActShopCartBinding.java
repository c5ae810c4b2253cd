/*
 * Binds the act_shop_cart layout to typed fields, giving callers direct access to its search
 * input, list, refresh container, bottom bar and text views. inflate inflates the layout without
 * attaching it and passes the root to bind. bind resolves each id in declaration order and throws
 * on the first one that is absent. A returned instance therefore holds every view non-null, with
 * the title kept as a nested TitleWhiteBarBinding.
 */
package com.weltero.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.shopping.R;

public final class ActShopCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  /**
   * Typed TextView, not ImageView, matching the view under ivAllSelected; changing that view's
   * class in the layout means changing this type too.
   */
  @NonNull
  public final TextView ivAllSelected;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llReward;

  /**
   * bind requires the view under mRefresh to be a SmartRefreshLayout from the smart refresh
   * library, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout mRefresh;

  /**
   * Typed LinearLayout, as the view under rlSearch is; casting it to another layout class would
   * fail at runtime.
   */
  @NonNull
  public final LinearLayout rlSearch;

  @NonNull
  public final RecyclerView rvGood;

  /**
   * A nested binding over the view with id title, through which that view's children are reached.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvRewardPoint;

  @NonNull
  public final TextView tvSettlementAndDelete;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvYetCheckGoodCount;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has passed
   * its null check.
   */
  private ActShopCartBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch,
      @NonNull TextView ivAllSelected, @NonNull ImageView ivDelete, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llReward, @NonNull SmartRefreshLayout mRefresh,
      @NonNull LinearLayout rlSearch, @NonNull RecyclerView rvGood,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvManage,
      @NonNull TextView tvRewardPoint, @NonNull TextView tvSettlementAndDelete,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvYetCheckGoodCount) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivAllSelected = ivAllSelected;
    this.ivDelete = ivDelete;
    this.llBottom = llBottom;
    this.llReward = llReward;
    this.mRefresh = mRefresh;
    this.rlSearch = rlSearch;
    this.rvGood = rvGood;
    this.title = title;
    this.tvManage = tvManage;
    this.tvRewardPoint = tvRewardPoint;
    this.tvSettlementAndDelete = tvSettlementAndDelete;
    this.tvTotal = tvTotal;
    this.tvTotalPrice = tvTotalPrice;
    this.tvYetCheckGoodCount = tvYetCheckGoodCount;
  }

  /**
   * Returns the root that bind received, already narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than the parent;
    // attaching, when requested, happens just below.
    View root = inflater.inflate(R.layout.act_shop_cart, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout inflated from act_shop_cart, or the cast at the return fails
   * even after every lookup succeeds.
   */
  @NonNull
  public static ActShopCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so on a break it names the first view not found; checks after
    // that one never run.
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivAllSelected;
      TextView ivAllSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSelected == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llReward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      SmartRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      LinearLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rvGood;
      RecyclerView rvGood = ViewBindings.findChildViewById(rootView, id);
      if (rvGood == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View first, so a missing title breaks out before
      // TitleWhiteBarBinding.bind is reached.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvManage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tvRewardPoint;
      TextView tvRewardPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPoint == null) {
        break missingId;
      }

      id = R.id.tvSettlementAndDelete;
      TextView tvSettlementAndDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlementAndDelete == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvYetCheckGoodCount;
      TextView tvYetCheckGoodCount = ViewBindings.findChildViewById(rootView, id);
      if (tvYetCheckGoodCount == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; several are TextViews, so a swap would
      // compile yet bind the wrong view to a field.
      return new ActShopCartBinding((LinearLayout) rootView, edtSearch, ivAllSelected, ivDelete,
          llBottom, llReward, mRefresh, rlSearch, rvGood, binding_title, tvManage, tvRewardPoint,
          tvSettlementAndDelete, tvTotal, tvTotalPrice, tvYetCheckGoodCount);
    }
    // Worked case: if edt_search is absent, the very first lookup breaks out with id equal to
    // R.id.edt_search, no other id is searched, and the message carries that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
