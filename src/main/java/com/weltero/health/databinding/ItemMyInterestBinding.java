/*
 * Holds typed references to the item_my_interest layout, whose RelativeLayout root contains an
 * icon, a divider view, top and bottom LinearLayout groups and nine TextViews. bind resolves each
 * child by id in a fixed order, and inflate builds the root and then defers to bind. A missing
 * child stops bind with a NullPointerException that names its id. The root is exposed twice,
 * through getRoot and through rlRoot, and both refer to the same RelativeLayout object.
 */
package com.weltero.health.databinding;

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

import com.weltero.health.R;

public final class ItemMyInterestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDetailsBtn;

  @NonNull
  public final TextView tvHelpMoney;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvMaxMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so all fields
   * receive non-null views.
   */
  private ItemMyInterestBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull View line, @NonNull LinearLayout llBottom, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvDetailsBtn, @NonNull TextView tvHelpMoney,
      @NonNull TextView tvIdCard, @NonNull TextView tvMaxMoney, @NonNull TextView tvName,
      @NonNull TextView tvRecharge, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.line = line;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.rlRoot = rlRoot;
    this.tvDetailsBtn = tvDetailsBtn;
    this.tvHelpMoney = tvHelpMoney;
    this.tvIdCard = tvIdCard;
    this.tvMaxMoney = tvMaxMoney;
    this.tvName = tvName;
    this.tvRecharge = tvRecharge;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row unattached and without parent-derived layout params; callers that place it in
    // a list container usually need the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params fit the container; attachToRoot stays false
    // because attaching is handled separately.
    View root = inflater.inflate(R.layout.item_my_interest, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent makes this line
      // throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyInterestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in field order. The first absent id ends the block, so later views are not
    // searched and the error names only that first one.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // rlRoot is the root itself rather than a child lookup, so id is not updated here. A root
      // that is not a RelativeLayout throws ClassCastException at this cast, before the remaining
      // TextViews are checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvDetailsBtn;
      TextView tvDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsBtn == null) {
        break missingId;
      }

      id = R.id.tvHelpMoney;
      TextView tvHelpMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpMoney == null) {
        break missingId;
      }

      id = R.id.tvIdCard;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tvMaxMoney;
      TextView tvMaxMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMoney == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, which is why getRoot() and rlRoot return
      // one object.
      return new ItemMyInterestBinding((RelativeLayout) rootView, ivIcon, line, llBottom, llTop,
          rlRoot, tvDetailsBtn, tvHelpMoney, tvIdCard, tvMaxMoney, tvName, tvRecharge, tvStatus,
          tvTime, tvTitle);
    }
    // Example: with ivIcon and line present but llBottom absent, id holds R.id.llBottom here, and
    // the message is "Missing required view with ID: " followed by a resource name ending in
    // id/llBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
