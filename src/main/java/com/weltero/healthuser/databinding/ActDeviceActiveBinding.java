/*
 * Gives typed access to the views of the act_device_active layout, whose root is a RelativeLayout.
 * inflate builds the tree and passes it to bind. bind fetches each child by ID, wraps the included
 * title bar in a TitleWhiteBarBinding, and constructs the binding only after every lookup
 * succeeds. The first absent child, in the order the fields are declared, ends bind with a
 * NullPointerException carrying that ID's resource name.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.healthuser.R;

public final class ActDeviceActiveBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind must cast the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final EditText mActiveCode;

  @NonNull
  public final TextView mBlueTooth;

  @NonNull
  public final EditText mDevNum;

  @NonNull
  public final RelativeLayout mDeviceLayout;

  @NonNull
  public final ImageView mImageSign;

  @NonNull
  public final TextView mPrivate;

  @NonNull
  public final CardView mSign;

  @NonNull
  public final TextView mSubmit;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActDeviceActiveBinding(@NonNull RelativeLayout rootView, @NonNull View line1,
      @NonNull EditText mActiveCode, @NonNull TextView mBlueTooth, @NonNull EditText mDevNum,
      @NonNull RelativeLayout mDeviceLayout, @NonNull ImageView mImageSign,
      @NonNull TextView mPrivate, @NonNull CardView mSign, @NonNull TextView mSubmit,
      @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.line1 = line1;
    this.mActiveCode = mActiveCode;
    this.mBlueTooth = mBlueTooth;
    this.mDevNum = mDevNum;
    this.mDeviceLayout = mDeviceLayout;
    this.mImageSign = mImageSign;
    this.mPrivate = mPrivate;
    this.mSign = mSign;
    this.mSubmit = mSubmit;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDeviceActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes have no container to generate
    // layout params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDeviceActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so it returns the layout root, not the
    // parent. Attachment happens below and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.act_device_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDeviceActiveBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path, with id set
    // to the view that was not found.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.mActiveCode;
      EditText mActiveCode = ViewBindings.findChildViewById(rootView, id);
      if (mActiveCode == null) {
        break missingId;
      }

      id = R.id.mBlueTooth;
      TextView mBlueTooth = ViewBindings.findChildViewById(rootView, id);
      if (mBlueTooth == null) {
        break missingId;
      }

      id = R.id.mDevNum;
      EditText mDevNum = ViewBindings.findChildViewById(rootView, id);
      if (mDevNum == null) {
        break missingId;
      }

      id = R.id.mDeviceLayout;
      RelativeLayout mDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (mDeviceLayout == null) {
        break missingId;
      }

      id = R.id.mImageSign;
      ImageView mImageSign = ViewBindings.findChildViewById(rootView, id);
      if (mImageSign == null) {
        break missingId;
      }

      id = R.id.mPrivate;
      TextView mPrivate = ViewBindings.findChildViewById(rootView, id);
      if (mPrivate == null) {
        break missingId;
      }

      id = R.id.mSign;
      CardView mSign = ViewBindings.findChildViewById(rootView, id);
      if (mSign == null) {
        break missingId;
      }

      id = R.id.mSubmit;
      TextView mSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mSubmit == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Title is the last lookup, so the included bar is bound only once all other children have
      // been found.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      return new ActDeviceActiveBinding((RelativeLayout) rootView, line1, mActiveCode, mBlueTooth,
          mDevNum, mDeviceLayout, mImageSign, mPrivate, mSign, mSubmit, binding_title);
    }
    // getResourceName converts the integer ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
