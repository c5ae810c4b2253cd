/*
 * Binds the act_order_detail layout: a root RelativeLayout with a LinearLayout, a RecyclerView, an
 * included title bar wrapped as a TitleWhiteBarBinding, an ImageView and four TextViews. inflate
 * creates the tree and hands it to bind. bind resolves each ID in alphabetical field order and
 * either returns a fully populated binding or throws, naming the first ID it could not find.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActOrderDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llUploadSuccess;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvGoExchange;

  /**
   * Despite the tv prefix, the field is typed ImageView, so only ImageView methods apply to it.
   */
  @NonNull
  public final ImageView tvGoodsIms;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional, and four are TextViews. Swapping any two of them in the call inside
   * bind would compile but bind the wrong views.
   */
  private ActOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llUploadSuccess, @NonNull RecyclerView rvOrderList,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvGoExchange,
      @NonNull ImageView tvGoodsIms, @NonNull TextView tvPrice, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llUploadSuccess = llUploadSuccess;
    this.rvOrderList = rvOrderList;
    this.title = title;
    this.tvGoExchange = tvGoExchange;
    this.tvGoodsIms = tvGoodsIms;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching is done by addView below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOrderDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the exception below.
    int id;
    missingId: {
      id = R.id.llUploadSuccess;
      LinearLayout llUploadSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llUploadSuccess == null) {
        break missingId;
      }

      id = R.id.rvOrderList;
      RecyclerView rvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderList == null) {
        break missingId;
      }

      // The included title is fetched as a plain View and wrapped by TitleWhiteBarBinding.bind;
      // the field keeps that wrapper.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // This ID is written tv_go_exchange while the others here use names like tvGoodsIms. R.id
      // must match the layout's spelling, while the field stays camelCase.
      id = R.id.tv_go_exchange;
      TextView tvGoExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvGoExchange == null) {
        break missingId;
      }

      id = R.id.tvGoodsIms;
      ImageView tvGoodsIms = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsIms == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all eight lookups pass, so a wrong root type fails
      // with ClassCastException.
      return new ActOrderDetailBinding((RelativeLayout) rootView, llUploadSuccess, rvOrderList,
          binding_title, tvGoExchange, tvGoodsIms, tvPrice, tvStatus, tvTitle);
    }
    // getResourceName turns the failing integer ID into a readable package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
