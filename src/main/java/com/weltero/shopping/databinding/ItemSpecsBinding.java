/*
 * Gives typed access to the views of the item_specs layout, whose LinearLayout root holds a
 * MultiLineRadioGroup and a TextView. The inflate overloads feed bind, which looks up both views
 * and throws a NullPointerException naming whichever id is missing.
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

import com.weltero.shopping.R;
import com.weltero.shopping.weight.MultiLineRadioGroup;

/**
 * 商品规格item
 */
public final class ItemSpecsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The resource id is rv_rg; bind maps it to this camel-case field.
   */
  @NonNull
  public final MultiLineRadioGroup rvRg;

  @NonNull
  public final TextView tvTag;

  private ItemSpecsBinding(@NonNull LinearLayout rootView, @NonNull MultiLineRadioGroup rvRg,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.rvRg = rvRg;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater. A true attachToParent needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_specs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids use underscores (rv_rg, tv_tag), unlike the field names.
      id = R.id.rv_rg;
      MultiLineRadioGroup rvRg = ViewBindings.findChildViewById(rootView, id);
      if (rvRg == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemSpecsBinding((LinearLayout) rootView, rvRg, tvTag);
    }
    // id holds R.id.rv_rg or R.id.tv_tag, whichever lookup failed first, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
