/*
 * Binds the views of the child_action_3 layout to typed public fields, so callers reach them
 * without doing their own lookups. Callers either use one of the inflate overloads, which both end
 * in bind, or pass an already inflated root straight to bind. bind looks up six child IDs in a
 * fixed order and throws an exception naming the first one that is absent, so a binding that does
 * get built holds a reference for each of the six views.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.suke.widget.SwitchButton;
import com.weltero.mime.R;

/**
 * The fields are final and set once in the private constructor, so instances are only created
 * through bind.
 */
public final class ChildAction3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mLight;

  @NonNull
  public final RelativeLayout mRelLocation;

  @NonNull
  public final TextView mTvDont;

  @NonNull
  public final TextView mTvSafe;

  @NonNull
  public final TextView mVersion;

  @NonNull
  public final SwitchButton switchButton;

  private ChildAction3Binding(@NonNull LinearLayout rootView, @NonNull RelativeLayout mLight,
                              @NonNull RelativeLayout mRelLocation, @NonNull TextView mTvDont,
                              @NonNull TextView mTvSafe, @NonNull TextView mVersion,
                              @NonNull SwitchButton switchButton) {
    this.rootView = rootView;
    this.mLight = mLight;
    this.mRelLocation = mRelLocation;
    this.mTvDont = mTvDont;
    this.mTvSafe = mTvSafe;
    this.mVersion = mVersion;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAction3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAction3Binding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.child_action_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAction3Binding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so after a break it still holds the ID that failed. For
    // example, if mLight is found but mRelLocation is absent, the exception carries the resource
    // name of R.id.mRelLocation, in the form "com.weltero.mime:id/mRelLocation".
    missingId: {
      id = R.id.mLight;
      RelativeLayout mLight = rootView.findViewById(id);
      if (mLight == null) {
        break missingId;
      }

      id = R.id.mRelLocation;
      RelativeLayout mRelLocation = rootView.findViewById(id);
      if (mRelLocation == null) {
        break missingId;
      }

      id = R.id.mTvDont;
      TextView mTvDont = rootView.findViewById(id);
      if (mTvDont == null) {
        break missingId;
      }

      id = R.id.mTvSafe;
      TextView mTvSafe = rootView.findViewById(id);
      if (mTvSafe == null) {
        break missingId;
      }

      id = R.id.mVersion;
      TextView mVersion = rootView.findViewById(id);
      if (mVersion == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      // The cast needs the layout's top-level view to be a LinearLayout, which matches the type
      // getRoot returns.
      return new ChildAction3Binding((LinearLayout) rootView, mLight, mRelLocation, mTvDont, mTvSafe,
          mVersion, switchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
