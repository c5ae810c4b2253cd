/*
 * Binds the item_grade_exchange layout: a LinearLayout root with one ImageView, one RelativeLayout
 * and four TextViews. inflate creates the tree without letting the inflater attach it, optionally
 * adds it to the parent, then delegates to bind. bind looks up the six children in a fixed order;
 * the first one missing ends the lookup and produces an exception naming its id. Otherwise the
 * private constructor stores the six references plus the root.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class ItemGradeExchangeBinding implements ViewBinding {
  /**
   * The inflated root, cast in bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlGradeExchange;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGetPoint;

  @NonNull
  public final TextView tvGoDoStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, so none of these references can be null when stored.
   */
  private ItemGradeExchangeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlGradeExchange, @NonNull TextView tvDesc,
      @NonNull TextView tvGetPoint, @NonNull TextView tvGoDoStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlGradeExchange = rlGradeExchange;
    this.tvDesc = tvDesc;
    this.tvGetPoint = tvGetPoint;
    this.tvGoDoStatus = tvGoDoStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradeExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this method returns the item root rather than the parent. If
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_grade_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradeExchangeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below, which names its id.
    int id;
    missingId: {
      // A null result jumps straight to the error code after the labelled block, skipping the
      // remaining lookups.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rlGradeExchange;
      RelativeLayout rlGradeExchange = ViewBindings.findChildViewById(rootView, id);
      if (rlGradeExchange == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGetPoint;
      TextView tvGetPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPoint == null) {
        break missingId;
      }

      id = R.id.tvGoDoStatus;
      TextView tvGoDoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDoStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only a root of another type can still fail here, with ClassCastException.
      return new ItemGradeExchangeBinding((LinearLayout) rootView, ivIcon, rlGradeExchange, tvDesc,
          tvGetPoint, tvGoDoStatus, tvTitle);
    }
    // Because each step assigns id before its lookup, the message names the exact child that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
