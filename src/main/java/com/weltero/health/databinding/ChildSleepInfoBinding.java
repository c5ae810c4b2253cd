/*
 * Binds the child_sleep_info layout, a LinearLayout root holding one ImageView and three
 * TextViews, to final fields. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up the four views by ID in a fixed order and constructs the binding only when
 * all are found. Otherwise it throws a NullPointerException that names the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ChildSleepInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImage;

  @NonNull
  public final TextView mPercent;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView mTvTime;

  /**
   * Private, so every instance comes from bind with four non-null views already resolved.
   */
  private ChildSleepInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImage,
      @NonNull TextView mPercent, @NonNull TextView mTitle, @NonNull TextView mTvTime) {
    this.rootView = rootView;
    this.mImage = mImage;
    this.mPercent = mPercent;
    this.mTitle = mTitle;
    this.mTvTime = mTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildSleepInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildSleepInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root itself is returned for bind. Attaching happens
    // afterwards through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.child_sleep_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildSleepInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block means a lookup returned null. id still holds that view's ID for
    // the message built below.
    missingId: {
      id = R.id.mImage;
      ImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mPercent;
      TextView mPercent = ViewBindings.findChildViewById(rootView, id);
      if (mPercent == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView mTvTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ChildSleepInfoBinding((LinearLayout) rootView, mImage, mPercent, mTitle, mTvTime);
    }
    // The resource name, not the raw integer, goes into the message, so the failing view can be
    // identified from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
