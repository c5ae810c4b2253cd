/*
 * Binds the frag_shop layout to typed references: inflate creates the view tree and passes its
 * root to bind, which looks up every required id in order and builds the binding only when all of
 * them are found. The root must be a RelativeLayout. The first id that cannot be found is reported
 * in a NullPointerException, so callers never receive a binding with a null field.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.healthuser.R;

public final class FragShopBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind; the layout's top element has to be a RelativeLayout, or
   * bind fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivCommodityClassify;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivJifen;

  @NonNull
  public final ImageView ivKefu;

  @NonNull
  public final ImageView ivShopCart;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  /**
   * Declared as plain View, so the lookup accepts a widget of any class at that id.
   */
  @NonNull
  public final View mStatusBar;

  @NonNull
  public final RelativeLayout rlShopTitle;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final TextView tvPointMall;

  @NonNull
  public final TextView tvShopTitle;

  /**
   * Typed as the library's XTabLayout, so the view at xTablayout must be that class or a subclass
   * of it for the assignment in bind to succeed.
   */
  @NonNull
  public final XTabLayout xTablayout;

  /**
   * Private; only bind calls it, after every reference has been checked for null.
   */
  private FragShopBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtSearch,
      @NonNull ImageView ivCommodityClassify, @NonNull ImageView ivDelete,
      @NonNull ImageView ivJifen, @NonNull ImageView ivKefu, @NonNull ImageView ivShopCart,
      @NonNull LinearLayout llTop, @NonNull SmartRefreshLayout mRefresh, @NonNull View mStatusBar,
      @NonNull RelativeLayout rlShopTitle, @NonNull RecyclerView rvShop,
      @NonNull TextView tvPointMall, @NonNull TextView tvShopTitle, @NonNull XTabLayout xTablayout) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivCommodityClassify = ivCommodityClassify;
    this.ivDelete = ivDelete;
    this.ivJifen = ivJifen;
    this.ivKefu = ivKefu;
    this.ivShopCart = ivShopCart;
    this.llTop = llTop;
    this.mRefresh = mRefresh;
    this.mStatusBar = mStatusBar;
    this.rlShopTitle = rlShopTitle;
    this.rvShop = rvShop;
    this.tvPointMall = tvPointMall;
    this.tvShopTitle = tvShopTitle;
    this.xTablayout = xTablayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent layout params and
   * nothing is attached.
   */
  @NonNull
  public static FragShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater; attaching is done separately with
   * addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Updates id before each search; any null result breaks out of the labeled block with id still
   * naming that view.
   */
  @NonNull
  public static FragShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id edt_search maps to the camelCase local edtSearch; the other snake_case ids
      // below follow the same rule.
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivCommodityClassify;
      ImageView ivCommodityClassify = ViewBindings.findChildViewById(rootView, id);
      if (ivCommodityClassify == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_jifen;
      ImageView ivJifen = ViewBindings.findChildViewById(rootView, id);
      if (ivJifen == null) {
        break missingId;
      }

      id = R.id.iv_kefu;
      ImageView ivKefu = ViewBindings.findChildViewById(rootView, id);
      if (ivKefu == null) {
        break missingId;
      }

      id = R.id.ivShopCart;
      ImageView ivShopCart = ViewBindings.findChildViewById(rootView, id);
      if (ivShopCart == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      SmartRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.mStatusBar;
      View mStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (mStatusBar == null) {
        break missingId;
      }

      id = R.id.rl_shop_title;
      RelativeLayout rlShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlShopTitle == null) {
        break missingId;
      }

      id = R.id.rv_shop;
      RecyclerView rvShop = ViewBindings.findChildViewById(rootView, id);
      if (rvShop == null) {
        break missingId;
      }

      id = R.id.tv_point_mall;
      TextView tvPointMall = ViewBindings.findChildViewById(rootView, id);
      if (tvPointMall == null) {
        break missingId;
      }

      id = R.id.tv_shop_title;
      TextView tvShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShopTitle == null) {
        break missingId;
      }

      id = R.id.xTablayout;
      XTabLayout xTablayout = ViewBindings.findChildViewById(rootView, id);
      if (xTablayout == null) {
        break missingId;
      }

      // All fourteen child views were found, so only the cast of the root can still fail here.
      return new FragShopBinding((RelativeLayout) rootView, edtSearch, ivCommodityClassify,
          ivDelete, ivJifen, ivKefu, ivShopCart, llTop, mRefresh, mStatusBar, rlShopTitle, rvShop,
          tvPointMall, tvShopTitle, xTablayout);
    }
    // Example: if edt_search and ivCommodityClassify are found but iv_delete is missing, id holds
    // R.id.iv_delete and the message ends with a name of the form package:id/iv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
