/*
 * Holds typed references to the views of the item_family layout, so callers reach them without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * finds six child views by id in a fixed order and stores them, together with the root, in a new
 * instance whose fields never change. A missing child stops bind with a NullPointerException that
 * names that view's id, so no instance ever has a null field. The root must be a ConstraintLayout,
 * and mParent and getRoot return that same root object.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mCancel;

  @NonNull
  public final LinearLayout mChild;

  @NonNull
  public final TextView mCode;

  @NonNull
  public final TextView mEditName;

  @NonNull
  public final CircleImageView mImage;

  @NonNull
  public final TextView mNickName;

  /**
   * Same object as the root, not a separate child: bind casts the root into this field instead of
   * looking it up, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout mParent;

  private ItemFamilyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mCancel,
      @NonNull LinearLayout mChild, @NonNull TextView mCode, @NonNull TextView mEditName,
      @NonNull CircleImageView mImage, @NonNull TextView mNickName,
      @NonNull ConstraintLayout mParent) {
    this.rootView = rootView;
    this.mCancel = mCancel;
    this.mChild = mChild;
    this.mCode = mCode;
    this.mEditName = mEditName;
    this.mImage = mImage;
    this.mNickName = mNickName;
    this.mParent = mParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters are not resolved against any container
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, with the parent only supplying layout parameters, so the value
    // handed to bind is the layout's own root rather than the parent; attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.item_family, parent, false);
    // A true flag with a null parent fails here with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Worked case: if mCancel and mChild are found but mCode is not, id still holds R.id.mCode
    // when the block exits, and the message ends with its resource name, of the form
    // package:id/mCode.
    missingId: {
      id = R.id.mCancel;
      TextView mCancel = ViewBindings.findChildViewById(rootView, id);
      if (mCancel == null) {
        break missingId;
      }

      id = R.id.mChild;
      LinearLayout mChild = ViewBindings.findChildViewById(rootView, id);
      if (mChild == null) {
        break missingId;
      }

      id = R.id.mCode;
      TextView mCode = ViewBindings.findChildViewById(rootView, id);
      if (mCode == null) {
        break missingId;
      }

      id = R.id.mEditName;
      TextView mEditName = ViewBindings.findChildViewById(rootView, id);
      if (mEditName == null) {
        break missingId;
      }

      id = R.id.mImage;
      CircleImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mNickName;
      TextView mNickName = ViewBindings.findChildViewById(rootView, id);
      if (mNickName == null) {
        break missingId;
      }

      ConstraintLayout mParent = (ConstraintLayout) rootView;

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemFamilyBinding((ConstraintLayout) rootView, mCancel, mChild, mCode, mEditName,
          mImage, mNickName, mParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
