/*
 * Binds the act_video_paly layout to a single field holding its video player view. inflate creates
 * the view tree and hands it to bind, which finds the player by id or throws.
 */
package com.weltero.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.weltero.base.R;

public final class ActVideoPalyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StandardGSYVideoPlayer mGsy;

  private ActVideoPalyBinding(@NonNull LinearLayout rootView,
      @NonNull StandardGSYVideoPlayer mGsy) {
    this.rootView = rootView;
    this.mGsy = mGsy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoPalyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoPalyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false applies the parent's layout params
    // first. Attaching happens afterwards, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.act_video_paly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoPalyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.mGsy;
      StandardGSYVideoPlayer mGsy = rootView.findViewById(id);
      if (mGsy == null) {
        break missingId;
      }

      return new ActVideoPalyBinding((LinearLayout) rootView, mGsy);
    }
    // This is reached only when the player lookup returned null. The id is turned into its full
    // resource name so the exception message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
