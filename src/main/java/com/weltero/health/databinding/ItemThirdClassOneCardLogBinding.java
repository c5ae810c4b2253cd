/*
 * Binds the item_third_class_one_card_log layout to typed view references. The inflate overloads
 * build the view tree and pass its root to bind, which looks up twelve child views by id and hands
 * them, with the root, to the private constructor. Callers then reach each child through the
 * public final fields and the root through getRoot. If a child id is missing, or the root is not a
 * ConstraintLayout, bind throws, so a returned binding holds every view and no field is null.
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

import com.weltero.health.R;

public final class ItemThirdClassOneCardLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final LinearLayout llOneCard;

  @NonNull
  public final LinearLayout llUploadSuccess;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvExchangeCode;

  /**
   * Holds an ImageView: bind assigns the view found under R.id.tvGoodsIms to an ImageView
   * variable, so that id must name an image view in the layout or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvGoodsIms;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vOrderLine;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check
   * there.
   */
  private ItemThirdClassOneCardLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCopy, @NonNull LinearLayout llOneCard,
      @NonNull LinearLayout llUploadSuccess, @NonNull TextView tvExchange,
      @NonNull TextView tvExchangeCode, @NonNull ImageView tvGoodsIms, @NonNull TextView tvPassword,
      @NonNull TextView tvPrice, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View vOrderLine) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.llOneCard = llOneCard;
    this.llUploadSuccess = llUploadSuccess;
    this.tvExchange = tvExchange;
    this.tvExchangeCode = tvExchangeCode;
    this.tvGoodsIms = tvGoodsIms;
    this.tvPassword = tvPassword;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vOrderLine = vOrderLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThirdClassOneCardLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes have
    // no container to build layout params from, so use the three-argument form when the item goes
    // into a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThirdClassOneCardLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns this layout's root rather than the parent, while the
    // parent is still used to create layout params for that root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_third_class_one_card_log, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThirdClassOneCardLogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups run in this order and the first null breaks out of the labelled block with id still
    // holding the failed id. When several views are missing, only the first in this order is
    // reported; for example, if iv_copy is found but ll_one_card and tv_exchange are absent, the
    // message names ll_one_card.
    missingId: {
      id = R.id.iv_copy;
      ImageView ivCopy = rootView.findViewById(id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ll_one_card;
      LinearLayout llOneCard = rootView.findViewById(id);
      if (llOneCard == null) {
        break missingId;
      }

      id = R.id.llUploadSuccess;
      LinearLayout llUploadSuccess = rootView.findViewById(id);
      if (llUploadSuccess == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tvExchangeCode;
      TextView tvExchangeCode = rootView.findViewById(id);
      if (tvExchangeCode == null) {
        break missingId;
      }

      id = R.id.tvGoodsIms;
      ImageView tvGoodsIms = rootView.findViewById(id);
      if (tvGoodsIms == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vOrderLine;
      View vOrderLine = rootView.findViewById(id);
      if (vOrderLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout, so
      // bind must receive the root of this layout and not some other view.
      return new ItemThirdClassOneCardLogBinding((ConstraintLayout) rootView, ivCopy, llOneCard,
          llUploadSuccess, tvExchange, tvExchangeCode, tvGoodsIms, tvPassword, tvPrice, tvStatus,
          tvTime, tvTitle, vOrderLine);
    }
    // Reached only through a break; getResourceName turns the int id into a name of the form
    // package:id/entry, such as package:id/tv_password, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
