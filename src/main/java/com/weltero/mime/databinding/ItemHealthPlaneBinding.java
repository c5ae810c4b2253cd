/*
 * Wraps an inflated item_health_plane layout, exposing its ConstraintLayout root and six child
 * views (a CardView, an ImageView and four TextViews) as final fields. The inflate overloads
 * create the tree and delegate to bind. bind resolves each required id in turn and builds the
 * object only when every one is present; otherwise it throws naming the first id not found.
 */
package com.weltero.mime.databinding;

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

import com.weltero.mime.R;

public final class ItemHealthPlaneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appname;

  @NonNull
  public final CardView mCard;

  @NonNull
  public final TextView mContent;

  @NonNull
  public final ImageView mImage;

  @NonNull
  public final TextView mName;

  @NonNull
  public final TextView mTime;

  /**
   * Only bind calls this, after checking each view, so all six fields are non-null once set.
   */
  private ItemHealthPlaneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appname,
      @NonNull CardView mCard, @NonNull TextView mContent, @NonNull ImageView mImage,
      @NonNull TextView mName, @NonNull TextView mTime) {
    this.rootView = rootView;
    this.appname = appname;
    this.mCard = mCard;
    this.mContent = mContent;
    this.mImage = mImage;
    this.mName = mName;
    this.mTime = mTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthPlaneBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root unattached and without parent layout params; the caller is responsible
    // for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthPlaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view, which bind needs for
    // its cast; the parent only contributes layout params here.
    View root = inflater.inflate(R.layout.item_health_plane, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthPlaneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so when a break leaves this block it names the view that
    // failed; with mContent missing, appname and mCard pass and id equals R.id.mContent.
    missingId: {
      id = R.id.appname;
      TextView appname = ViewBindings.findChildViewById(rootView, id);
      if (appname == null) {
        break missingId;
      }

      id = R.id.mCard;
      CardView mCard = ViewBindings.findChildViewById(rootView, id);
      if (mCard == null) {
        break missingId;
      }

      id = R.id.mContent;
      TextView mContent = ViewBindings.findChildViewById(rootView, id);
      if (mContent == null) {
        break missingId;
      }

      id = R.id.mImage;
      ImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mName;
      TextView mName = ViewBindings.findChildViewById(rootView, id);
      if (mName == null) {
        break missingId;
      }

      id = R.id.mTime;
      TextView mTime = ViewBindings.findChildViewById(rootView, id);
      if (mTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; binding a view of another type throws
      // ClassCastException here.
      return new ItemHealthPlaneBinding((ConstraintLayout) rootView, appname, mCard, mContent,
          mImage, mName, mTime);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
