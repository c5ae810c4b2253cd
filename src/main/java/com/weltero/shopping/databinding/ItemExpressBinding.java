/*
 * Binds the express row: a LinearLayout root with an image view and three text views under fixed
 * ids. Instances come only from bind. The inflate overloads call bind after inflating the layout
 * detached and adding it to a parent when asked. A missing child id ends bind with an exception
 * that names that id.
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

public final class ItemExpressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpresSpot;

  @NonNull
  public final TextView tvExpressText;

  @NonNull
  public final TextView tvExpressTime;

  @NonNull
  public final TextView tvStatus;

  private ItemExpressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExpresSpot,
      @NonNull TextView tvExpressText, @NonNull TextView tvExpressTime,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivExpresSpot = ivExpresSpot;
    this.tvExpressText = tvExpressText;
    this.tvExpressTime = tvExpressTime;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_express, parent, false);
    // Because the inflate is detached and the view is added by hand, the binding's root is the row
    // itself and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_expres_spot;
      ImageView ivExpresSpot = ViewBindings.findChildViewById(rootView, id);
      if (ivExpresSpot == null) {
        break missingId;
      }

      id = R.id.tv_express_text;
      TextView tvExpressText = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressText == null) {
        break missingId;
      }

      id = R.id.tv_express_time;
      TextView tvExpressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      // This is the last lookup. If the three ids before it are present and it is absent, the
      // exception names tv_status.
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast follows all lookups, so only a root that holds every id but is of another
      // type throws ClassCastException.
      return new ItemExpressBinding((LinearLayout) rootView, ivExpresSpot, tvExpressText,
          tvExpressTime, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
