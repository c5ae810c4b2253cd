/*
 * Holds typed references to the two text views of the item_dialog_week layout, rooted at a
 * ConstraintLayout. inflate creates the tree, and bind finds mDay and mWeek by ID or throws with
 * the missing ID's resource name.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class ItemDialogWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mDay;

  @NonNull
  public final TextView mWeek;

  private ItemDialogWeekBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mDay,
      @NonNull TextView mWeek) {
    this.rootView = rootView;
    this.mDay = mDay;
    this.mWeek = mWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, for callers that add the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogWeekBinding bind(@NonNull View rootView) {
    int id;
    // mDay is checked before mWeek, so if both are absent the message names mDay.
    missingId: {
      id = R.id.mDay;
      TextView mDay = rootView.findViewById(id);
      if (mDay == null) {
        break missingId;
      }

      id = R.id.mWeek;
      TextView mWeek = rootView.findViewById(id);
      if (mWeek == null) {
        break missingId;
      }

      // The root cast runs only once both children are found, and a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ItemDialogWeekBinding((ConstraintLayout) rootView, mDay, mWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
