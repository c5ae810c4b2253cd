/*
 * Gives typed access to the views of the dialog_see_express layout: a LinearLayout root with
 * close_button, rl_bottom, rv_list, tv_address_tag and tv_take_over_info below it. Each inflate
 * overload builds the tree and ends in bind. bind checks every child in the order above and turns
 * the first absent id into an exception. The fields are filled only when all lookups succeed, so a
 * caller never sees a partly bound object.
 */
package com.weltero.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.shopping.R;

public final class DialogSeeExpressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAddressTag;

  @NonNull
  public final TextView tvTakeOverInfo;

  /**
   * Reached only from bind, after every argument has been found and checked for null.
   */
  private DialogSeeExpressBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull RelativeLayout rlBottom, @NonNull RecyclerView rvList, @NonNull TextView tvAddressTag,
      @NonNull TextView tvTakeOverInfo) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.rlBottom = rlBottom;
    this.rvList = rvList;
    this.tvAddressTag = tvAddressTag;
    this.tvTakeOverInfo = tvTakeOverInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeeExpressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere; the caller adds it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeeExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that adding the root happens only in the branch below
    // and only when asked.
    View root = inflater.inflate(R.layout.dialog_see_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeeExpressBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      // The generic lookup takes the type of the variable, so if rl_bottom in the layout is not a
      // RelativeLayout, this assignment throws ClassCastException rather than reaching the null
      // check.
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_address_tag;
      TextView tvAddressTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTag == null) {
        break missingId;
      }

      id = R.id.tv_take_over_info;
      TextView tvTakeOverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeOverInfo == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new DialogSeeExpressBinding((LinearLayout) rootView, closeButton, rlBottom, rvList,
          tvAddressTag, tvTakeOverInfo);
    }
    // For example, if rv_list and tv_address_tag are both absent, id is still R.id.rv_list when
    // the break happens, so only rv_list is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
