/*
 * Wraps the layout_skeleton tree and exposes a range seek bar, two text views and the root
 * LinearLayout as stoneLayout. inflate builds the tree from the resource and hands it to bind.
 * bind looks up seekbar, tvMidlleValue and tvStoneValue in that order and constructs the instance
 * only if all three exist. The first absent view ends the lookup with a NullPointerException.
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

import com.jaygoo.widget.RangeSeekBar;
import com.weltero.health.R;

public final class LayoutSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RangeSeekBar seekbar;

  /**
   * This is the same object as rootView, assigned from the root in bind.
   */
  @NonNull
  public final LinearLayout stoneLayout;

  @NonNull
  public final TextView tvMidlleValue;

  @NonNull
  public final TextView tvStoneValue;

  private LayoutSkeletonBinding(@NonNull LinearLayout rootView, @NonNull RangeSeekBar seekbar,
      @NonNull LinearLayout stoneLayout, @NonNull TextView tvMidlleValue,
      @NonNull TextView tvStoneValue) {
    this.rootView = rootView;
    this.seekbar = seekbar;
    this.stoneLayout = stoneLayout;
    this.tvMidlleValue = tvMidlleValue;
    this.tvStoneValue = tvStoneValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The view is attached below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that view's ID. For example, if seekbar is
    // present but tvMidlleValue is not, the message names tvMidlleValue and tvStoneValue is never
    // searched.
    missingId: {
      id = R.id.seekbar;
      RangeSeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; this happens only
      // after seekbar has been found.
      LinearLayout stoneLayout = (LinearLayout) rootView;

      id = R.id.tvMidlleValue;
      TextView tvMidlleValue = rootView.findViewById(id);
      if (tvMidlleValue == null) {
        break missingId;
      }

      id = R.id.tvStoneValue;
      TextView tvStoneValue = rootView.findViewById(id);
      if (tvStoneValue == null) {
        break missingId;
      }

      return new LayoutSkeletonBinding((LinearLayout) rootView, seekbar, stoneLayout,
          tvMidlleValue, tvStoneValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
