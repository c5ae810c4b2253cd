/*
 * Binds the item_my_interest_new_two layout: a RelativeLayout root with a top LinearLayout and six
 * TextViews. bind fetches each child by id in field order and builds the instance only if every
 * one is found; otherwise it throws a NullPointerException naming the first missing id. The
 * inflate overloads create the root from the layout and then pass it to bind. rlRoot is the root
 * itself, not a separate child.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemMyInterestNewTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Bound from the id tv_express_time; the field name drops the underscores, so code searching for
   * the id will not find this name.
   */
  @NonNull
  public final TextView tvExpressTime;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemMyInterestNewTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvExpressTime, @NonNull TextView tvIdCard, @NonNull TextView tvName,
      @NonNull TextView tvRecharge, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.rlRoot = rlRoot;
    this.tvExpressTime = tvExpressTime;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvRecharge = tvRecharge;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyInterestNewTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyInterestNewTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; the view is added to it, if at all,
    // in the next step.
    View root = inflater.inflate(R.layout.item_my_interest_new_two, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyInterestNewTwoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any break from this block leaves id holding the view that was not found.
    missingId: {
      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // No lookup and no change to id; a root of the wrong type fails here with
      // ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // The snake-case id differs in form from the others, so renaming it in the layout requires
      // changing both this constant and its lookup.
      id = R.id.tv_express_time;
      TextView tvExpressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressTime == null) {
        break missingId;
      }

      id = R.id.tvIdCard;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView and rlRoot receive the same object, so changes made through either affect the
      // same view.
      return new ItemMyInterestNewTwoBinding((RelativeLayout) rootView, llTop, rlRoot,
          tvExpressTime, tvIdCard, tvName, tvRecharge, tvStatus, tvTime);
    }
    // For example, if only tv_express_time is missing, id is R.id.tv_express_time and the message
    // ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
