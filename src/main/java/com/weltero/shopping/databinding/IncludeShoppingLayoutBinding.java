/*
 * Wraps one inflated shopping row and exposes its image view and three text views as typed fields.
 * The two inflate overloads both end in bind, and callers may also pass an already inflated view
 * to bind directly. Because the constructor is private, bind is the only way to get an instance.
 * The root must be a LinearLayout that holds all four child ids, or bind throws.
 */
package com.weltero.shopping.databinding;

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

import com.weltero.shopping.R;

public final class IncludeShoppingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShoppingImg;

  @NonNull
  public final TextView tvShoppingName;

  @NonNull
  public final TextView tvShoppingPrice;

  @NonNull
  public final TextView tvShoppingSpecification;

  private IncludeShoppingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShoppingImg, @NonNull TextView tvShoppingName,
      @NonNull TextView tvShoppingPrice, @NonNull TextView tvShoppingSpecification) {
    this.rootView = rootView;
    this.ivShoppingImg = ivShoppingImg;
    this.tvShoppingName = tvShoppingName;
    this.tvShoppingPrice = tvShoppingPrice;
    this.tvShoppingSpecification = tvShoppingSpecification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeShoppingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container to build the root's layout params
    // from, and false keeps the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeShoppingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attach false even when attachToParent is true, so the row is added by the
    // explicit addView below. A true flag with a null parent throws NullPointerException at that
    // addView.
    View root = inflater.inflate(R.layout.include_shopping_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeShoppingLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.ivShoppingImg;
      ImageView ivShoppingImg = ViewBindings.findChildViewById(rootView, id);
      if (ivShoppingImg == null) {
        break missingId;
      }

      id = R.id.tvShoppingName;
      TextView tvShoppingName = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingName == null) {
        break missingId;
      }

      id = R.id.tvShoppingPrice;
      TextView tvShoppingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingPrice == null) {
        break missingId;
      }

      id = R.id.tvShoppingSpecification;
      TextView tvShoppingSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingSpecification == null) {
        break missingId;
      }

      // The cast runs only after all four children are found, so a root of another type throws
      // ClassCastException here instead of the missing-id exception.
      return new IncludeShoppingLayoutBinding((LinearLayout) rootView, ivShoppingImg,
          tvShoppingName, tvShoppingPrice, tvShoppingSpecification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
