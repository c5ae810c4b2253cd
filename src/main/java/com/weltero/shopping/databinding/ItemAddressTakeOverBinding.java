/*
 * Binds the address row layout, rooted at a RelativeLayout, to eight typed child fields: one plain
 * view, six text views and one radio button. An instance comes only from bind, which is called
 * directly or through the inflate overloads. Those overloads inflate the layout without attaching
 * it and then add it to the parent when asked. Every field is final and non-null once bind
 * returns, so callers can read them without checks.
 */
package com.weltero.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.shopping.R;

public final class ItemAddressTakeOverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDefaultTag;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPhone;

  /**
   * This is the only RadioButton among the fields. The view under tv_set_default must be one,
   * because the lookup in bind assigns it to this type.
   */
  @NonNull
  public final RadioButton tvSetDefault;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUserName;

  private ItemAddressTakeOverBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull TextView tvAddress, @NonNull TextView tvDefaultTag, @NonNull TextView tvDelete,
      @NonNull TextView tvPhone, @NonNull RadioButton tvSetDefault, @NonNull TextView tvUpdate,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.line = line;
    this.tvAddress = tvAddress;
    this.tvDefaultTag = tvDefaultTag;
    this.tvDelete = tvDelete;
    this.tvPhone = tvPhone;
    this.tvSetDefault = tvSetDefault;
    this.tvUpdate = tvUpdate;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressTakeOverBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attach, so the caller gets a detached root and must
    // add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressTakeOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_take_over, parent, false);
    // The view is added here instead of passing true to inflate, which keeps root as the inflated
    // row. Inflate with attach true would return the parent itself, and bind could not use that.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressTakeOverBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. When several ids are absent, only
      // the first one in this order is named.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_default_tag;
      TextView tvDefaultTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultTag == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_set_default;
      // The lookup result takes whatever type it is assigned to. A view of another class under
      // this id therefore throws ClassCastException here instead of taking the break.
      RadioButton tvSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvSetDefault == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a RelativeLayout but holds all eight ids
      // fails with ClassCastException at this point.
      return new ItemAddressTakeOverBinding((RelativeLayout) rootView, line, tvAddress,
          tvDefaultTag, tvDelete, tvPhone, tvSetDefault, tvUpdate, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
