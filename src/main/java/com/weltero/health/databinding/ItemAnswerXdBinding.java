/*
 * Binds the item_answer_xd layout, rooted in a LinearLayout, to a CardView and a TextView. inflate
 * hands the inflated tree to bind. bind resolves both children by id and either builds the
 * instance or throws a NullPointerException naming the first missing id.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemAnswerXdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView mCard;

  @NonNull
  public final TextView mTitle;

  private ItemAnswerXdBinding(@NonNull LinearLayout rootView, @NonNull CardView mCard,
      @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.mCard = mCard;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerXdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerXdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only sets layout params. A true attachToParent needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_answer_xd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerXdBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break jumps past the return to the throw with id on the view that was not found; if mCard
    // is missing, mTitle is not looked up.
    missingId: {
      id = R.id.mCard;
      CardView mCard = ViewBindings.findChildViewById(rootView, id);
      if (mCard == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. mTitle shares its R.id with item_answer,
      // which works because lookups stay under rootView.
      return new ItemAnswerXdBinding((LinearLayout) rootView, mCard, mTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
