/*
 * Inflates or wraps the sleep_intro_item layout and exposes its LinearLayout root plus the mIntro,
 * mStatus and mTitle TextViews. Both inflate methods end in bind, which either finds every view or
 * throws, so a built binding never holds a null view.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class SleepIntroItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mIntro;

  @NonNull
  public final TextView mStatus;

  @NonNull
  public final TextView mTitle;

  private SleepIntroItemBinding(@NonNull LinearLayout rootView, @NonNull TextView mIntro,
      @NonNull TextView mStatus, @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.mIntro = mIntro;
    this.mStatus = mStatus;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepIntroItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepIntroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; attaching is done by
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sleep_intro_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepIntroItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    // A failed lookup breaks out before the constructor, so only the first missing id in the order
    // mIntro, mStatus, mTitle is named: with mStatus and mTitle both absent, the message names
    // mStatus.
    missingId: {
      id = R.id.mIntro;
      TextView mIntro = rootView.findViewById(id);
      if (mIntro == null) {
        break missingId;
      }

      id = R.id.mStatus;
      TextView mStatus = rootView.findViewById(id);
      if (mStatus == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = rootView.findViewById(id);
      if (mTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException after all three views were found.
      return new SleepIntroItemBinding((LinearLayout) rootView, mIntro, mStatus, mTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
