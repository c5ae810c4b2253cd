/*
 * Binds the act_again_signl layout to typed fields: inflate builds the view tree and hands its
 * root to bind, which looks up each required child by id and fails at the first one missing. The
 * included title bar is wrapped in its own binding, and the root must be a LinearLayout. Callers
 * reach children through the public fields and the whole tree through getRoot.
 */
package com.weltero.healthuser.databinding;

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

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.healthuser.R;

public final class ActAgainSignlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageSign;

  @NonNull
  public final TextView mPrivate;

  @NonNull
  public final CardView mSign;

  @NonNull
  public final TextView mSubmit;

  /**
   * Wraps the included title bar as its own binding, so its children are reached through title
   * rather than here.
   */
  @NonNull
  public final TitleDarkBarBinding title;

  private ActAgainSignlBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImageSign,
      @NonNull TextView mPrivate, @NonNull CardView mSign, @NonNull TextView mSubmit,
      @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.mImageSign = mImageSign;
    this.mPrivate = mPrivate;
    this.mSign = mSign;
    this.mSubmit = mSubmit;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAgainSignlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAgainSignlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so bind always receives the
    // layout's own root rather than the parent that an attached inflate would return.
    View root = inflater.inflate(R.layout.act_again_signl, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAgainSignlBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out names the first missing view in the
    // message below.
    missingId: {
      id = R.id.mImageSign;
      ImageView mImageSign = rootView.findViewById(id);
      if (mImageSign == null) {
        break missingId;
      }

      id = R.id.mPrivate;
      TextView mPrivate = rootView.findViewById(id);
      if (mPrivate == null) {
        break missingId;
      }

      id = R.id.mSign;
      CardView mSign = rootView.findViewById(id);
      if (mSign == null) {
        break missingId;
      }

      id = R.id.mSubmit;
      TextView mSubmit = rootView.findViewById(id);
      if (mSubmit == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActAgainSignlBinding((LinearLayout) rootView, mImageSign, mPrivate, mSign,
          mSubmit, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
