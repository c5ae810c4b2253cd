/*
 * Binds the item_status_2 layout, whose root is a CardView holding two TextViews. inflate creates
 * the tree and passes its root to bind, which finds both children by ID and throws if either is
 * missing, naming the absent one.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemStatus2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView mContent;

  @NonNull
  public final TextView mTitle;

  private ItemStatus2Binding(@NonNull CardView rootView, @NonNull TextView mContent,
      @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.mContent = mContent;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatus2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatus2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this item's root rather than parent; attaching is then
    // done by addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_status_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatus2Binding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // If mContent is absent, the break fires before mTitle is checked, so only R.id.mContent is
    // reported.
    missingId: {
      id = R.id.mContent;
      TextView mContent = ViewBindings.findChildViewById(rootView, id);
      if (mContent == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a CardView.
      return new ItemStatus2Binding((CardView) rootView, mContent, mTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
