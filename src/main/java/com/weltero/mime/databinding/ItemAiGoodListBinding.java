/*
 * Binds the item_ai_good_list layout, a LinearLayout root with one ImageView and two TextViews for
 * title and price. inflate builds the view tree and calls bind on it. bind can also take a view
 * built elsewhere, such as a recycled row. It fills the three fields only when every lookup
 * succeeds, so an instance never holds a null child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class ItemAiGoodListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared and looked up as an ImageView despite the tv prefix; the layout must use an
   * ImageView, or a subclass, under this id.
   */
  @NonNull
  public final ImageView tvGoodsIms;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemAiGoodListBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvGoodsIms,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvGoodsIms = tvGoodsIms;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiGoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiGoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.item_ai_good_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiGoodListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemAiGoodListBinding((LinearLayout) rootView, tvGoodsIms, tvPrice, tvTitle);
    }
    // Reports the first missing id in lookup order: with tvPrice absent, the message names tvPrice
    // and tvTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
