/*
 * Binds the sleep_music_info layout after inflating it straight into a caller's parent, so the
 * parent itself becomes the root that getRoot returns. bind then looks up mImagePlay, mName and
 * mPosition, and either builds the binding or throws for the first one that is missing.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

import java.util.Objects;

public final class SleepMusicInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView mImagePlay;

  @NonNull
  public final TextView mName;

  @NonNull
  public final TextView mPosition;

  private SleepMusicInfoBinding(@NonNull View rootView, @NonNull ImageView mImagePlay,
      @NonNull TextView mName, @NonNull TextView mPosition) {
    this.rootView = rootView;
    this.mImagePlay = mImagePlay;
    this.mName = mName;
    this.mPosition = mPosition;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepMusicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the two-argument inflate adds the inflated views to it and
    // bind then searches it; a null parent fails here with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sleep_music_info, parent);
    // Binding the parent rather than an inflated root means the lookups search every child of
    // parent, not only the views just added.
    return bind(parent);
  }

  @NonNull
  public static SleepMusicInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    missingId: {
      id = R.id.mImagePlay;
      ImageView mImagePlay = rootView.findViewById(id);
      if (mImagePlay == null) {
        break missingId;
      }

      id = R.id.mName;
      TextView mName = rootView.findViewById(id);
      if (mName == null) {
        break missingId;
      }

      id = R.id.mPosition;
      TextView mPosition = rootView.findViewById(id);
      if (mPosition == null) {
        break missingId;
      }

      return new SleepMusicInfoBinding(rootView, mImagePlay, mName, mPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
