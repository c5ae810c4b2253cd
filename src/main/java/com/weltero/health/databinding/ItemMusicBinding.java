/*
 * Binds one item_music row with a play image, a name text view and a position text view under a
 * ConstraintLayout root. inflate creates the row from the layout, and bind resolves mImagePlay,
 * mName and mPosition in that order. bind returns the holder when all three exist, or throws a
 * NullPointerException naming the first one missing. The constructor is private, so bind is the
 * single way to obtain a holder.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mImagePlay;

  @NonNull
  public final TextView mName;

  @NonNull
  public final TextView mPosition;

  private ItemMusicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mImagePlay,
      @NonNull TextView mName, @NonNull TextView mPosition) {
    this.rootView = rootView;
    this.mImagePlay = mImagePlay;
    this.mName = mName;
    this.mPosition = mPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; if attachToParent is true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.mImagePlay;
      ImageView mImagePlay = ViewBindings.findChildViewById(rootView, id);
      if (mImagePlay == null) {
        break missingId;
      }

      id = R.id.mName;
      TextView mName = ViewBindings.findChildViewById(rootView, id);
      if (mName == null) {
        break missingId;
      }

      id = R.id.mPosition;
      TextView mPosition = ViewBindings.findChildViewById(rootView, id);
      if (mPosition == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching the type getRoot returns; any other root
      // type fails with ClassCastException.
      return new ItemMusicBinding((ConstraintLayout) rootView, mImagePlay, mName, mPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
