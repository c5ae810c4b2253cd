/*
 * Wraps the item_child_sport layout, giving typed access to its two MyShowValue views. inflate
 * creates the layout, and bind looks both views up by id. bind stops at the first missing view and
 * reports it by resource name; otherwise it builds the binding around the ConstraintLayout root.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltero.common.weight.MyShowValue;
import com.weltero.health.R;

public final class ItemChildSportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyShowValue mMax1;

  @NonNull
  public final MyShowValue mMax3;

  private ItemChildSportBinding(@NonNull ConstraintLayout rootView, @NonNull MyShowValue mMax1,
      @NonNull MyShowValue mMax3) {
    this.rootView = rootView;
    this.mMax1 = mMax1;
    this.mMax3 = mMax3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself, not the parent, because attaching is left to the next step;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_child_sport, parent, false);
    if (attachToParent) {
      // A true attach flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildSportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If mMax1 is absent, the break leaves id at R.id.mMax1 and mMax3 is never searched for.
    missingId: {
      id = R.id.mMax1;
      MyShowValue mMax1 = rootView.findViewById(id);
      if (mMax1 == null) {
        break missingId;
      }

      id = R.id.mMax3;
      MyShowValue mMax3 = rootView.findViewById(id);
      if (mMax3 == null) {
        break missingId;
      }

      return new ItemChildSportBinding((ConstraintLayout) rootView, mMax1, mMax3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
