/*
 * Wraps the item_scence layout in typed fields: a ConstraintLayout root holding two image views, a
 * card and three text views. Both inflate overloads lead into bind, which looks up all six
 * children in a fixed order and builds the binding only when every one is found. The first missing
 * child stops the search, and its id is named in the exception.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.healthuser.R;

public final class ItemScenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every child field here, this is set once in the constructor and is non-null afterwards,
   * because bind never passes a null lookup result through.
   */
  @NonNull
  public final ImageView ivScenceVideo;

  @NonNull
  public final CardView mCard;

  @NonNull
  public final ImageView mImage;

  @NonNull
  public final TextView mOrgName;

  @NonNull
  public final TextView mTime;

  @NonNull
  public final TextView mTitle;

  private ItemScenceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivScenceVideo,
      @NonNull CardView mCard, @NonNull ImageView mImage, @NonNull TextView mOrgName,
      @NonNull TextView mTime, @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.ivScenceVideo = ivScenceVideo;
    this.mCard = mCard;
    this.mImage = mImage;
    this.mOrgName = mOrgName;
    this.mTime = mTime;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root. The optional attach is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_scence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order only affects the message: ivScenceVideo, mCard, mImage, mOrgName, mTime, mTitle. If
    // mImage and mTime are both missing, id stops at R.id.mImage and only that id is reported.
    missingId: {
      id = R.id.ivScenceVideo;
      ImageView ivScenceVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivScenceVideo == null) {
        break missingId;
      }

      id = R.id.mCard;
      CardView mCard = ViewBindings.findChildViewById(rootView, id);
      if (mCard == null) {
        break missingId;
      }

      id = R.id.mImage;
      ImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mOrgName;
      TextView mOrgName = ViewBindings.findChildViewById(rootView, id);
      if (mOrgName == null) {
        break missingId;
      }

      id = R.id.mTime;
      TextView mTime = ViewBindings.findChildViewById(rootView, id);
      if (mTime == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeed, and the cast requires the root to
      // be a ConstraintLayout.
      return new ItemScenceBinding((ConstraintLayout) rootView, ivScenceVideo, mCard, mImage,
          mOrgName, mTime, mTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
