/*
 * Wraps one inflated item_keeper layout and holds direct references to eight of its child views,
 * so callers need not look them up again. Either inflate overload builds the view tree and hands
 * it to bind. bind looks up each required child by id in a fixed order, then either builds the
 * holder or throws on the first absent one. The constructor is private, so bind is the only way to
 * get an instance, and every field is final and set once there.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemKeeperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView mCardView;

  @NonNull
  public final TextView mDocName;

  @NonNull
  public final ImageView mImageSex;

  @NonNull
  public final CircleImageView mPhoto;

  @NonNull
  public final TextView mPosition;

  @NonNull
  public final TextView mTvLoc;

  @NonNull
  public final TextView mTvOnLine;

  @NonNull
  public final TextView mTvOnchat;

  private ItemKeeperBinding(@NonNull LinearLayout rootView, @NonNull CardView mCardView,
      @NonNull TextView mDocName, @NonNull ImageView mImageSex, @NonNull CircleImageView mPhoto,
      @NonNull TextView mPosition, @NonNull TextView mTvLoc, @NonNull TextView mTvOnLine,
      @NonNull TextView mTvOnchat) {
    this.rootView = rootView;
    this.mCardView = mCardView;
    this.mDocName = mDocName;
    this.mImageSex = mImageSex;
    this.mPhoto = mPhoto;
    this.mPosition = mPosition;
    this.mTvLoc = mTvLoc;
    this.mTvOnLine = mTvOnLine;
    this.mTvOnchat = mTvOnchat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeeperBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeeperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build matching layout params, and
    // attaching is done separately below with addView. If attachToParent is true the parent must
    // be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_keeper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeeperBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.mCardView;
      CardView mCardView = ViewBindings.findChildViewById(rootView, id);
      if (mCardView == null) {
        break missingId;
      }

      id = R.id.mDocName;
      TextView mDocName = ViewBindings.findChildViewById(rootView, id);
      if (mDocName == null) {
        break missingId;
      }

      id = R.id.mImageSex;
      ImageView mImageSex = ViewBindings.findChildViewById(rootView, id);
      if (mImageSex == null) {
        break missingId;
      }

      id = R.id.mPhoto;
      CircleImageView mPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mPhoto == null) {
        break missingId;
      }

      id = R.id.mPosition;
      TextView mPosition = ViewBindings.findChildViewById(rootView, id);
      if (mPosition == null) {
        break missingId;
      }

      id = R.id.mTvLoc;
      TextView mTvLoc = ViewBindings.findChildViewById(rootView, id);
      if (mTvLoc == null) {
        break missingId;
      }

      id = R.id.mTvOnLine;
      TextView mTvOnLine = ViewBindings.findChildViewById(rootView, id);
      if (mTvOnLine == null) {
        break missingId;
      }

      id = R.id.mTvOnchat;
      TextView mTvOnchat = ViewBindings.findChildViewById(rootView, id);
      if (mTvOnchat == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type makes
      // this throw ClassCastException rather than the NullPointerException below.
      return new ItemKeeperBinding((LinearLayout) rootView, mCardView, mDocName, mImageSex, mPhoto,
          mPosition, mTvLoc, mTvOnLine, mTvOnchat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form, for example
    // "com.weltero.health:id/mPhoto".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
