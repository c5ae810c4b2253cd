/*
 * Holds typed references to three views of the child_dynamic_view layout under its LinearLayout
 * root. Either inflate overload builds the tree and passes it to bind, which can also take a tree
 * inflated elsewhere. bind finds each id in the tree and returns an instance with every field set,
 * or throws naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.weltero.healthuser.R;

public final class ChildDynamicViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPsychology;

  @NonNull
  public final ImageView ivTumorRisk;

  @NonNull
  public final TextView mDynamic;

  private ChildDynamicViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPsychology,
      @NonNull ImageView ivTumorRisk, @NonNull TextView mDynamic) {
    this.rootView = rootView;
    this.ivPsychology = ivPsychology;
    this.ivTumorRisk = ivTumorRisk;
    this.mDynamic = mDynamic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildDynamicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildDynamicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, because with true LayoutInflater would return the
    // parent and bind would then search the wrong view; parent is still passed so the root gets
    // matching layout parameters.
    View root = inflater.inflate(R.layout.child_dynamic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildDynamicViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_psychology;
      ImageView ivPsychology = rootView.findViewById(id);
      if (ivPsychology == null) {
        break missingId;
      }

      id = R.id.iv_tumor_risk;
      ImageView ivTumorRisk = rootView.findViewById(id);
      if (ivTumorRisk == null) {
        break missingId;
      }

      id = R.id.mDynamic;
      TextView mDynamic = rootView.findViewById(id);
      if (mDynamic == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type throws ClassCastException here, after
      // all three lookups have succeeded.
      return new ChildDynamicViewBinding((LinearLayout) rootView, ivPsychology, ivTumorRisk,
          mDynamic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
