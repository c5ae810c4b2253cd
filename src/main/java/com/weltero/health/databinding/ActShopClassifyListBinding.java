/*
 * Binds the act_shop_classify_list layout, with its search field, delete icon, SmartRefreshLayout,
 * two RecyclerViews and title bar. inflate creates the view tree and hands it to bind. bind
 * resolves the children in field order, wraps the title child in a TitleWhiteBarBinding, and
 * passes everything to the private constructor. Any missing id ends bind with a
 * NullPointerException naming it, so no partly filled instance exists.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

/**
 * Stores references only; it sets up no adapter, listener or refresh behaviour.
 */
public final class ActShopClassifyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivDelete;

  /**
   * A SmartRefreshLayout from the com.scwang library; the lookup result is cast to this type, so a
   * view of another type under this id throws a ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final RecyclerView rvCommodityClassifyList;

  @NonNull
  public final RecyclerView rvCommodityList;

  /**
   * The nested binding for the bar with id title, not a view.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  private ActShopClassifyListBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch,
      @NonNull ImageView ivDelete, @NonNull SmartRefreshLayout mRefresh,
      @NonNull RecyclerView rvCommodityClassifyList, @NonNull RecyclerView rvCommodityList,
      @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivDelete = ivDelete;
    this.mRefresh = mRefresh;
    this.rvCommodityClassifyList = rvCommodityClassifyList;
    this.rvCommodityList = rvCommodityList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActShopClassifyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActShopClassifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout itself; addView attaches it only on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.act_shop_classify_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActShopClassifyListBinding bind(@NonNull View rootView) {
    // Exits the labelled block with the id of the first missing view.
    int id;
    // Resource ids here use underscores (edt_search, iv_delete) while the fields use camel case,
    // so the exception reports the resource name, not the field name.
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      SmartRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.rvCommodityClassifyList;
      RecyclerView rvCommodityClassifyList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommodityClassifyList == null) {
        break missingId;
      }

      id = R.id.rvCommodityList;
      RecyclerView rvCommodityList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommodityList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title check is last, so it is reached only after the other five children have been
      // found.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // The cast requires the view passed to bind to be a LinearLayout.
      return new ActShopClassifyListBinding((LinearLayout) rootView, edtSearch, ivDelete, mRefresh,
          rvCommodityClassifyList, rvCommodityList, binding_title);
    }
    // id still holds the failed lookup, and getResourceName turns it into the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
