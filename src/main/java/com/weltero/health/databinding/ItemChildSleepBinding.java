/*
 * Wraps the views of the item_child_sleep layout so callers reach its eight text views through
 * typed fields instead of repeated lookups. Either inflate overload builds the layout and hands
 * its root to bind. bind finds each view by id, fails on the first one absent, and passes the
 * results to the private constructor, so a binding stays tied to one view tree.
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

public final class ItemChildSleepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mBlood1;

  @NonNull
  public final TextView mBlood2;

  @NonNull
  public final TextView mMax1;

  @NonNull
  public final TextView mMax11;

  @NonNull
  public final TextView mMax2;

  @NonNull
  public final TextView mMax22;

  @NonNull
  public final TextView mMax3;

  @NonNull
  public final TextView mMax33;

  /**
   * Private, so bind is the only way an instance is created, and bind passes only views it has
   * already checked for null.
   */
  private ItemChildSleepBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mBlood1,
      @NonNull TextView mBlood2, @NonNull TextView mMax1, @NonNull TextView mMax11,
      @NonNull TextView mMax2, @NonNull TextView mMax22, @NonNull TextView mMax3,
      @NonNull TextView mMax33) {
    this.rootView = rootView;
    this.mBlood1 = mBlood1;
    this.mBlood2 = mBlood2;
    this.mMax1 = mMax1;
    this.mMax11 = mMax11;
    this.mMax2 = mMax2;
    this.mMax22 = mMax22;
    this.mMax3 = mMax3;
    this.mMax33 = mMax33;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the layout's own root rather than the parent, while
    // the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_child_sleep, parent, false);
    // Attaching is done by hand, so a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildSleepBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and id is set just before each one, so falling out of the block
    // leaves id at the view that failed. For example, if mMax11 is absent, id holds R.id.mMax11
    // and mMax2 through mMax33 are never looked up.
    missingId: {
      id = R.id.mBlood1;
      TextView mBlood1 = rootView.findViewById(id);
      if (mBlood1 == null) {
        break missingId;
      }

      id = R.id.mBlood2;
      TextView mBlood2 = rootView.findViewById(id);
      if (mBlood2 == null) {
        break missingId;
      }

      id = R.id.mMax1;
      TextView mMax1 = rootView.findViewById(id);
      if (mMax1 == null) {
        break missingId;
      }

      id = R.id.mMax11;
      TextView mMax11 = rootView.findViewById(id);
      if (mMax11 == null) {
        break missingId;
      }

      id = R.id.mMax2;
      TextView mMax2 = rootView.findViewById(id);
      if (mMax2 == null) {
        break missingId;
      }

      id = R.id.mMax22;
      TextView mMax22 = rootView.findViewById(id);
      if (mMax22 == null) {
        break missingId;
      }

      id = R.id.mMax3;
      TextView mMax3 = rootView.findViewById(id);
      if (mMax3 == null) {
        break missingId;
      }

      id = R.id.mMax33;
      TextView mMax33 = rootView.findViewById(id);
      if (mMax33 == null) {
        break missingId;
      }

      return new ItemChildSleepBinding((ConstraintLayout) rootView, mBlood1, mBlood2, mMax1, mMax11,
          mMax2, mMax22, mMax3, mMax33);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
