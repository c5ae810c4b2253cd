/*
 * Binds the act_add_address layout, whose root is a RelativeLayout, to typed fields: a checkbox,
 * three EditTexts, two TextViews and an included title bar. inflate builds the tree and passes it
 * to bind. bind checks seven children in order and wraps the title child in its own
 * TitleWhiteBarBinding before moving on. The result either has every field set or is never
 * created, since bind throws NullPointerException naming the first missing id.
 */
package com.weltero.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.shopping.R;

public final class ActAddAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSetDefault;

  @NonNull
  public final EditText etAddressDetail;

  @NonNull
  public final EditText etTakeOverPhone;

  @NonNull
  public final EditText etTakeOverUser;

  @NonNull
  public final TextView saveAddress;

  /**
   * Holds a nested binding rather than a View, so the title bar's children are reached through
   * title instead of through fields on this class.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvArea;

  /**
   * Private. bind is the only caller and passes each argument only after its null check.
   */
  private ActAddAddressBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSetDefault,
      @NonNull EditText etAddressDetail, @NonNull EditText etTakeOverPhone,
      @NonNull EditText etTakeOverUser, @NonNull TextView saveAddress,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvArea) {
    this.rootView = rootView;
    this.cbSetDefault = cbSetDefault;
    this.etAddressDetail = etAddressDetail;
    this.etTakeOverPhone = etTakeOverPhone;
    this.etTakeOverUser = etTakeOverUser;
    this.saveAddress = saveAddress;
    this.title = title;
    this.tvArea = tvArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it. attachToRoot
    // false keeps the return value the root itself.
    View root = inflater.inflate(R.layout.act_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddAddressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cb_set_default;
      CheckBox cbSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbSetDefault == null) {
        break missingId;
      }

      id = R.id.et_address_detail;
      EditText etAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetail == null) {
        break missingId;
      }

      id = R.id.et_take_over_phone;
      EditText etTakeOverPhone = ViewBindings.findChildViewById(rootView, id);
      if (etTakeOverPhone == null) {
        break missingId;
      }

      id = R.id.et_take_over_user;
      EditText etTakeOverUser = ViewBindings.findChildViewById(rootView, id);
      if (etTakeOverUser == null) {
        break missingId;
      }

      id = R.id.save_address;
      TextView saveAddress = ViewBindings.findChildViewById(rootView, id);
      if (saveAddress == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title child is bound before tv_area is looked up, so a missing tv_area is detected
      // only after the title view has been found and wrapped.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching getRoot's return type. A root of another type
      // throws ClassCastException here.
      return new ActAddAddressBinding((RelativeLayout) rootView, cbSetDefault, etAddressDetail,
          etTakeOverPhone, etTakeOverUser, saveAddress, binding_title, tvArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
