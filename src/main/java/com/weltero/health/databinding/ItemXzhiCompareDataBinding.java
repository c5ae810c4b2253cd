/*
 * Binds one item_xzhi_compare_data layout, holding typed references to its image view and three
 * text views. Both inflate overloads build the tree and pass it to bind. bind resolves the four
 * ids in order and constructs the object only when all are present; otherwise it throws, naming
 * the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemXzhiCompareDataBinding implements ViewBinding {
  /**
   * Top view of the tree. bind casts the given view to LinearLayout, so the layout must have one
   * at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDataContrastImg;

  @NonNull
  public final TextView tvCompareName;

  @NonNull
  public final TextView tvContrastData;

  @NonNull
  public final TextView tvSelectData;

  private ItemXzhiCompareDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDataContrastImg, @NonNull TextView tvCompareName,
      @NonNull TextView tvContrastData, @NonNull TextView tvSelectData) {
    this.rootView = rootView;
    this.ivDataContrastImg = ivDataContrastImg;
    this.tvCompareName = tvCompareName;
    this.tvContrastData = tvContrastData;
    this.tvSelectData = tvSelectData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXzhiCompareDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes are not resolved against any
    // container at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXzhiCompareDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for building LayoutParams; attachment happens separately below.
    View root = inflater.inflate(R.layout.item_xzhi_compare_data, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXzhiCompareDataBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // The first id in this order that is missing is the one reported. For example, if only
      // tvContrastData is absent, the first two lookups succeed and id holds R.id.tvContrastData
      // at the break.
      id = R.id.ivDataContrastImg;
      ImageView ivDataContrastImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDataContrastImg == null) {
        break missingId;
      }

      id = R.id.tvCompareName;
      TextView tvCompareName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareName == null) {
        break missingId;
      }

      id = R.id.tvContrastData;
      TextView tvContrastData = ViewBindings.findChildViewById(rootView, id);
      if (tvContrastData == null) {
        break missingId;
      }

      id = R.id.tvSelectData;
      TextView tvSelectData = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a LinearLayout.
      return new ItemXzhiCompareDataBinding((LinearLayout) rootView, ivDataContrastImg,
          tvCompareName, tvContrastData, tvSelectData);
    }
    // Only a break reaches here, so id names the failed lookup; getResourceName renders it in
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
