/*
 * Wraps the layout_music layout, a RelativeLayout root with two ImageViews and a TextView. Both
 * inflate overloads pass the new tree to bind, which looks up mLogo, mPlay and mTvShow in that
 * order and throws for the first missing one, so a returned binding has all three set.
 */
package com.weltero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.common.R;

public final class LayoutMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mLogo;

  @NonNull
  public final ImageView mPlay;

  @NonNull
  public final TextView mTvShow;

  private LayoutMusicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mLogo,
      @NonNull ImageView mPlay, @NonNull TextView mTvShow) {
    this.rootView = rootView;
    this.mLogo = mLogo;
    this.mPlay = mPlay;
    this.mTvShow = mTvShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so a given parent supplies layout params; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.layout_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it names the missing view; with mPlay
    // absent, the message names mPlay and mTvShow is never searched.
    missingId: {
      id = R.id.mLogo;
      ImageView mLogo = ViewBindings.findChildViewById(rootView, id);
      if (mLogo == null) {
        break missingId;
      }

      id = R.id.mPlay;
      ImageView mPlay = ViewBindings.findChildViewById(rootView, id);
      if (mPlay == null) {
        break missingId;
      }

      id = R.id.mTvShow;
      TextView mTvShow = ViewBindings.findChildViewById(rootView, id);
      if (mTvShow == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root other than a RelativeLayout fails
      // this cast.
      return new LayoutMusicBinding((RelativeLayout) rootView, mLogo, mPlay, mTvShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
