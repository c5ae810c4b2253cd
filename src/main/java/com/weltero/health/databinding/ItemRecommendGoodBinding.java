/*
 * Binds the item_recommend_good layout, a LinearLayout holding a CardView, an image and three text
 * views, to typed fields. inflate creates the tree and calls bind on its root, while bind on its
 * own serves roots inflated elsewhere. bind resolves five children in a fixed order and returns a
 * binding only when every one is found. Otherwise it throws with the resource name of the first
 * missing ID.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemRecommendGoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodPrice;

  @NonNull
  public final CardView mCard;

  @NonNull
  public final ImageView mImage;

  @NonNull
  public final TextView tvGetPoint;

  @NonNull
  public final TextView tvProName;

  private ItemRecommendGoodBinding(@NonNull LinearLayout rootView, @NonNull TextView goodPrice,
      @NonNull CardView mCard, @NonNull ImageView mImage, @NonNull TextView tvGetPoint,
      @NonNull TextView tvProName) {
    this.rootView = rootView;
    this.goodPrice = goodPrice;
    this.mCard = mCard;
    this.mImage = mImage;
    this.tvGetPoint = tvGetPoint;
    this.tvProName = tvProName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the layout root rather than the parent, and the root is what bind must
    // receive. Attachment, if requested, follows through addView on a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendGoodBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one leaves the block with its ID.
    int id;
    // Some field names differ from their IDs: goodPrice comes from good_price and tvProName from
    // tv_pro_name. A missing-view message therefore shows the ID spelling.
    missingId: {
      id = R.id.good_price;
      TextView goodPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodPrice == null) {
        break missingId;
      }

      id = R.id.mCard;
      CardView mCard = ViewBindings.findChildViewById(rootView, id);
      if (mCard == null) {
        break missingId;
      }

      id = R.id.mImage;
      ImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.tvGetPoint;
      TextView tvGetPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPoint == null) {
        break missingId;
      }

      id = R.id.tv_pro_name;
      TextView tvProName = ViewBindings.findChildViewById(rootView, id);
      if (tvProName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new ItemRecommendGoodBinding((LinearLayout) rootView, goodPrice, mCard, mImage,
          tvGetPoint, tvProName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
