/*
 * Binds the item_appointment layout, a LinearLayout root holding a CircleImageView and four
 * TextViews, to typed fields. inflate builds the view tree, adds it to a parent if asked, and
 * hands it to bind. bind resolves the five children in a fixed order. It either returns a binding
 * whose fields are all non-null or throws NullPointerException naming the first child it could not
 * find. getRoot returns the same root the children were found under.
 */
package com.weltero.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.server.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mDocName;

  @NonNull
  public final CircleImageView mPhoto;

  @NonNull
  public final TextView mPosition;

  @NonNull
  public final TextView mTvOnLine;

  @NonNull
  public final TextView mTvStatus;

  /**
   * Called only from bind, after every argument has passed a null check.
   */
  private ItemAppointmentBinding(@NonNull LinearLayout rootView, @NonNull TextView mDocName,
      @NonNull CircleImageView mPhoto, @NonNull TextView mPosition, @NonNull TextView mTvOnLine,
      @NonNull TextView mTvStatus) {
    this.rootView = rootView;
    this.mDocName = mDocName;
    this.mPhoto = mPhoto;
    this.mPosition = mPosition;
    this.mTvOnLine = mTvOnLine;
    this.mTvStatus = mTvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.mDocName;
      TextView mDocName = ViewBindings.findChildViewById(rootView, id);
      if (mDocName == null) {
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

      id = R.id.mTvOnLine;
      TextView mTvOnLine = ViewBindings.findChildViewById(rootView, id);
      if (mTvOnLine == null) {
        break missingId;
      }

      id = R.id.mTvStatus;
      TextView mTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTvStatus == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. Any other view type throws
      // ClassCastException here, after all five lookups have succeeded.
      return new ItemAppointmentBinding((LinearLayout) rootView, mDocName, mPhoto, mPosition,
          mTvOnLine, mTvStatus);
    }
    // getResourceName turns the int id back into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
