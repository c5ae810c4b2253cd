/*
 * Binds the dialog_light layout: a RelativeLayout root holding a ConstraintLayout and three
 * TextViews named mCenter, mHeight and mLow. Both inflate overloads end in bind. bind resolves the
 * four ids in order and either builds the binding or throws, naming the first missing view. The
 * fields are set once and never change.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class DialogLightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mCenter;

  @NonNull
  public final ConstraintLayout mGesture;

  @NonNull
  public final TextView mHeight;

  @NonNull
  public final TextView mLow;

  /**
   * Private, reached only from bind after each of the four lookups returned non-null.
   */
  private DialogLightBinding(@NonNull RelativeLayout rootView, @NonNull TextView mCenter,
      @NonNull ConstraintLayout mGesture, @NonNull TextView mHeight, @NonNull TextView mLow) {
    this.rootView = rootView;
    this.mCenter = mCenter;
    this.mGesture = mGesture;
    this.mHeight = mHeight;
    this.mLow = mLow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always detached, so the returned view is the RelativeLayout root. With attachToRoot true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_light, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookup order is mCenter, mGesture, mHeight, mLow. If mCenter is present but mGesture is not,
    // id holds R.id.mGesture at the break.
    missingId: {
      id = R.id.mCenter;
      TextView mCenter = ViewBindings.findChildViewById(rootView, id);
      if (mCenter == null) {
        break missingId;
      }

      id = R.id.mGesture;
      // A view found under this id that is not a ConstraintLayout fails this assignment with
      // ClassCastException.
      ConstraintLayout mGesture = ViewBindings.findChildViewById(rootView, id);
      if (mGesture == null) {
        break missingId;
      }

      id = R.id.mHeight;
      TextView mHeight = ViewBindings.findChildViewById(rootView, id);
      if (mHeight == null) {
        break missingId;
      }

      id = R.id.mLow;
      TextView mLow = ViewBindings.findChildViewById(rootView, id);
      if (mLow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a RelativeLayout.
      return new DialogLightBinding((RelativeLayout) rootView, mCenter, mGesture, mHeight, mLow);
    }
    // Runs only on a break, so id names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
