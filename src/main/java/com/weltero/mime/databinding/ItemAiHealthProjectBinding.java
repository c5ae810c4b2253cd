/*
 * Binds the item_ai_health_project layout, a LinearLayout root with a title TextView, a content
 * TextView and an ImageView. inflate builds the tree and delegates to bind. bind can also be
 * called alone on an existing root. It finds all three children by id before building the object,
 * or throws naming the first one that is missing.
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

public final class ItemAiHealthProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Shares the tvGoodsIms and tvTitle ids with the goods list item; each lookup searches only
   * under its own root, so the same id in both layouts does not clash.
   */
  @NonNull
  public final ImageView tvGoodsIms;

  @NonNull
  public final TextView tvTitle;

  private ItemAiHealthProjectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull ImageView tvGoodsIms, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvGoodsIms = tvGoodsIms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiHealthProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiHealthProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_ai_health_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiHealthProjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order is tvContent, tvGoodsIms, tvTitle, and the first null among them ends the
      // search.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvGoodsIms;
      ImageView tvGoodsIms = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsIms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout's root is a LinearLayout.
      return new ItemAiHealthProjectBinding((LinearLayout) rootView, tvContent, tvGoodsIms,
          tvTitle);
    }
    // Example: a layout with no tvContent breaks at once, so the message names tvContent even if
    // the other two views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
