/*
 * Gives typed access to the four views of the child_organ_view layout, whose root must be a
 * ConstraintLayout. The path is the same as in the other bindings: inflate calls bind on the new
 * root, and bind looks up ll_compare, mGridView, mSub and tvProfession in that order. It throws
 * NullPointerException naming the first id it cannot find.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.view.CustomGridView;
import com.weltero.healthuser.R;

public final class ChildOrganViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCompare;

  /**
   * Declared as CustomGridView from the base view package, so the view under mGridView must be of
   * that class or a subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final CustomGridView mGridView;

  @NonNull
  public final LinearLayout mSub;

  @NonNull
  public final TextView tvProfession;

  private ChildOrganViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCompare, @NonNull CustomGridView mGridView,
      @NonNull LinearLayout mSub, @NonNull TextView tvProfession) {
    this.rootView = rootView;
    this.llCompare = llCompare;
    this.mGridView = mGridView;
    this.mSub = mSub;
    this.tvProfession = tvProfession;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildOrganViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildOrganViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params while attachToRoot stays false, so bind receives
    // the inflated root, not the parent.
    View root = inflater.inflate(R.layout.child_organ_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildOrganViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_compare;
      LinearLayout llCompare = rootView.findViewById(id);
      if (llCompare == null) {
        break missingId;
      }

      id = R.id.mGridView;
      CustomGridView mGridView = rootView.findViewById(id);
      if (mGridView == null) {
        break missingId;
      }

      id = R.id.mSub;
      LinearLayout mSub = rootView.findViewById(id);
      if (mSub == null) {
        break missingId;
      }

      id = R.id.tvProfession;
      TextView tvProfession = rootView.findViewById(id);
      if (tvProfession == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class fails here after all four
      // lookups have succeeded.
      return new ChildOrganViewBinding((ConstraintLayout) rootView, llCompare, mGridView, mSub,
          tvProfession);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
