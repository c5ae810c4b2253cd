/*
 * Binds the order-confirmation goods row: a LinearLayout root holding a rounded image view, a
 * plain view, a LinearLayout and four text views, each exposed as a final field. bind looks up the
 * seven child ids in a fixed order and builds the instance only when all of them resolve. The
 * inflate overloads inflate the layout detached, add it to the parent when asked, and hand the
 * root to bind.
 */
package com.weltero.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;
import com.weltero.shopping.R;

public final class ItemConfirmOrderGoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView ivGoodPic;

  @NonNull
  public final View line;

  /**
   * Bound as a LinearLayout, so the ll_tag view must be one. tvGoodTag is looked up by its own id
   * under the root and is not taken from this container.
   */
  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodTag;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpecifications;

  private ItemConfirmOrderGoodBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView ivGoodPic, @NonNull View line, @NonNull LinearLayout llTag,
      @NonNull TextView tvGoodName, @NonNull TextView tvGoodTag, @NonNull TextView tvPrice,
      @NonNull TextView tvSpecifications) {
    this.rootView = rootView;
    this.ivGoodPic = ivGoodPic;
    this.line = line;
    this.llTag = llTag;
    this.tvGoodName = tvGoodName;
    this.tvGoodTag = tvGoodTag;
    this.tvPrice = tvPrice;
    this.tvSpecifications = tvSpecifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmOrderGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmOrderGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_confirm_order_good, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException, because inflate is
      // always called with attach false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmOrderGoodBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookup order follows the constructor's parameter order, and the first missing id in this
      // order is the one reported.
      id = R.id.iv_good_pic;
      RoundCornerImageView ivGoodPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodPic == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_good_tag;
      TextView tvGoodTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodTag == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_specifications;
      TextView tvSpecifications = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecifications == null) {
        break missingId;
      }

      // This line is reached only when all seven children are non-null. The root cast can still
      // throw ClassCastException if the root is not a LinearLayout.
      return new ItemConfirmOrderGoodBinding((LinearLayout) rootView, ivGoodPic, line, llTag,
          tvGoodName, tvGoodTag, tvPrice, tvSpecifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
