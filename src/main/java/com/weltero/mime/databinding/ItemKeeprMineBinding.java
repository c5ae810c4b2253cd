/*
 * Wraps an inflated item_keepr_mine layout, exposing its LinearLayout root and eight child views
 * as final fields: a CardView, an ImageView, a CircleImageView and five TextViews. The inflate
 * overloads create the tree and pass it to bind. bind checks the eight ids one after another and
 * builds the binding only if each is present. At the first id not found it throws a
 * NullPointerException carrying that resource name, so a caller never receives a binding with a
 * null field.
 */
package com.weltero.mime.databinding;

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

import com.weltero.mime.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemKeeprMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView mCard;

  @NonNull
  public final TextView mDocName;

  @NonNull
  public final ImageView mImageSex;

  /**
   * Declared as CircleImageView, so the view under mPhoto must be of that class (or a subclass)
   * for the typed lookup to yield a usable reference.
   */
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

  /**
   * Called only by bind, once all eight lookups have succeeded; it copies references and checks
   * nothing itself.
   */
  private ItemKeeprMineBinding(@NonNull LinearLayout rootView, @NonNull CardView mCard,
      @NonNull TextView mDocName, @NonNull ImageView mImageSex, @NonNull CircleImageView mPhoto,
      @NonNull TextView mPosition, @NonNull TextView mTvLoc, @NonNull TextView mTvOnLine,
      @NonNull TextView mTvOnchat) {
    this.rootView = rootView;
    this.mCard = mCard;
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
  public static ItemKeeprMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeeprMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root instead of the parent; the parent
    // still lends layout params.
    View root = inflater.inflate(R.layout.item_keepr_mine, parent, false);
    // Attaching by hand requires a non-null parent when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeeprMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id precedes its lookup, so the code after this block can name the exact
    // missing view; with mTvLoc absent, the five lookups before it pass and id equals R.id.mTvLoc.
    missingId: {
      id = R.id.mCard;
      CardView mCard = ViewBindings.findChildViewById(rootView, id);
      if (mCard == null) {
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

      // The result is assigned straight to a CircleImageView variable, so the view found under
      // this id is used as that type.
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

      // The root passed to bind must be a LinearLayout for this cast to succeed.
      return new ItemKeeprMineBinding((LinearLayout) rootView, mCard, mDocName, mImageSex, mPhoto,
          mPosition, mTvLoc, mTvOnLine, mTvOnchat);
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
