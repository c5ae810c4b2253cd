/*
 * Wraps the item_msg_count layout, a ConstraintLayout root holding a text view and a card, in
 * typed fields. inflate builds the view tree, then bind looks up both children by id and throws if
 * either is absent, so a built binding always holds both views.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.healthuser.R;

public final class ItemMsgCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mBadge;

  @NonNull
  public final CardView mCard;

  private ItemMsgCountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mBadge,
      @NonNull CardView mCard) {
    this.rootView = rootView;
    this.mBadge = mBadge;
    this.mCard = mCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgCountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the new root itself, which bind needs. Attaching is
    // done by addView, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgCountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, mBadge then mCard. If mBadge is absent, the throw reports mBadge
    // even when mCard is also missing.
    missingId: {
      id = R.id.mBadge;
      TextView mBadge = ViewBindings.findChildViewById(rootView, id);
      if (mBadge == null) {
        break missingId;
      }

      id = R.id.mCard;
      CardView mCard = ViewBindings.findChildViewById(rootView, id);
      if (mCard == null) {
        break missingId;
      }

      return new ItemMsgCountBinding((ConstraintLayout) rootView, mBadge, mCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
