/*
 * Binds the six views of the child_action_2 layout: two EditText fields, two TextViews, an
 * ImageView and a CardView. Inflation always flows into bind. bind resolves every id in order and
 * builds the object only when none is missing; otherwise it throws with the missing id's name. The
 * fields are final and set once in the private constructor.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class ChildAction2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mActiveCode;

  @NonNull
  public final TextView mBlueTooth;

  @NonNull
  public final EditText mDevNum;

  @NonNull
  public final ImageView mImageSign;

  @NonNull
  public final TextView mPrivate;

  @NonNull
  public final CardView mSign;

  /**
   * Private, so bind is the only way in. Every argument has already passed its null check there.
   */
  private ChildAction2Binding(@NonNull LinearLayout rootView, @NonNull EditText mActiveCode,
      @NonNull TextView mBlueTooth, @NonNull EditText mDevNum, @NonNull ImageView mImageSign,
      @NonNull TextView mPrivate, @NonNull CardView mSign) {
    this.rootView = rootView;
    this.mActiveCode = mActiveCode;
    this.mBlueTooth = mBlueTooth;
    this.mDevNum = mDevNum;
    this.mImageSign = mImageSign;
    this.mPrivate = mPrivate;
    this.mSign = mSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAction2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAction2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Passing true would return the
    // parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.child_action_2, parent, false);
    if (attachToParent) {
      // Callers must give a non-null parent whenever attachToParent is true, because nothing here
      // guards that call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAction2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups go mActiveCode, mBlueTooth, mDevNum, mImageSign, mPrivate, mSign. If mDevNum is the
    // first one absent, id holds R.id.mDevNum when the block exits.
    missingId: {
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

      // The LinearLayout cast fails with ClassCastException if bind is handed a root of another
      // type.
      return new ChildAction2Binding((LinearLayout) rootView, mActiveCode, mBlueTooth, mDevNum,
          mImageSign, mPrivate, mSign);
    }
    // Only a break reaches this point, and id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
