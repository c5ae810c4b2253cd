/*
 * Inflates the item_gj layout and keeps typed references to its root ConstraintLayout and six
 * child views. Both inflate overloads end in bind, which finds each child by id in a fixed order
 * and builds the holder only when all of them are present. Otherwise it throws, so a partly filled
 * holder is never returned.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.healthuser.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGjBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout card1;

  @NonNull
  public final TextView mDesc;

  @NonNull
  public final TextView mDocName;

  @NonNull
  public final ImageView mImage;

  @NonNull
  public final CircleImageView mImageSex1;

  @NonNull
  public final CircleImageView mUserImage;

  private ItemGjBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout card1,
      @NonNull TextView mDesc, @NonNull TextView mDocName, @NonNull ImageView mImage,
      @NonNull CircleImageView mImageSex1, @NonNull CircleImageView mUserImage) {
    this.rootView = rootView;
    this.card1 = card1;
    this.mDesc = mDesc;
    this.mDocName = mDocName;
    this.mImage = mImage;
    this.mImageSex1 = mImageSex1;
    this.mUserImage = mUserImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent, which
    // is what bind needs. parent still supplies the layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_gj, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGjBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card1;
      RelativeLayout card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.mDesc;
      TextView mDesc = ViewBindings.findChildViewById(rootView, id);
      if (mDesc == null) {
        break missingId;
      }

      id = R.id.mDocName;
      TextView mDocName = ViewBindings.findChildViewById(rootView, id);
      if (mDocName == null) {
        break missingId;
      }

      id = R.id.mImage;
      ImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mImageSex1;
      CircleImageView mImageSex1 = ViewBindings.findChildViewById(rootView, id);
      if (mImageSex1 == null) {
        break missingId;
      }

      id = R.id.mUserImage;
      CircleImageView mUserImage = ViewBindings.findChildViewById(rootView, id);
      if (mUserImage == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, and it throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemGjBinding((ConstraintLayout) rootView, card1, mDesc, mDocName, mImage,
          mImageSex1, mUserImage);
    }
    // Only a break reaches this line, so id names the first absent view. For example, if mDesc is
    // missing, mDocName and the later ids are never tried, and the message ends with a name like
    // package:id/mDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
