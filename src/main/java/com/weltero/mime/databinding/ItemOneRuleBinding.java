/*
 * Binds the item_one_rule layout, whose root is a MaterialCardView, to an icon, two text views and
 * the card itself. Both inflate overloads pass the inflated root to bind, which checks the
 * children by id and throws NullPointerException naming the first one absent.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.weltero.mime.R;

public final class ItemOneRuleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The root card itself, the same object getRoot returns.
   */
  @NonNull
  public final MaterialCardView mCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private ItemOneRuleBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivIcon,
      @NonNull MaterialCardView mCard, @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.mCard = mCard;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the view is added to parent by hand when attachToParent is true,
   * so parent must then be non-null.
   */
  @NonNull
  public static ItemOneRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_one_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneRuleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // mCard is obtained by casting the root, since it is the root rather than a child. A root
      // that is not a MaterialCardView throws ClassCastException here, after ivIcon was found.
      MaterialCardView mCard = (MaterialCardView) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemOneRuleBinding((MaterialCardView) rootView, ivIcon, mCard, tvName, tvStatus);
    }
    // id holds the last id assigned before the break. If ivIcon is found but tvName is not, the
    // message names tvName and tvStatus is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
