/*
 * Binds the R.layout.dialog_time_appoint_ment tree, a LinearLayout root holding an ImageView, a
 * TextView and four RecyclerViews, into one object. The one-argument inflate delegates to the
 * three-argument one, which inflates, optionally attaches to a parent and then calls bind. bind
 * looks up the six children in a fixed order; the first one that is missing ends binding with a
 * NullPointerException carrying its resource name, and a view of the wrong type throws
 * ClassCastException at assignment. A returned binding therefore always has all six children set.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class DialogTimeAppointMentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as an ImageView, so the view with ID mClose must be one in the XML.
   */
  @NonNull
  public final ImageView mClose;

  @NonNull
  public final TextView mConfirm;

  /**
   * mDayRecycle, mEvenRecycle, mMorinRecycle and mWeekRecycle all share the RecyclerView type, so
   * each must be a RecyclerView in the layout.
   */
  @NonNull
  public final RecyclerView mDayRecycle;

  @NonNull
  public final RecyclerView mEvenRecycle;

  @NonNull
  public final RecyclerView mMorinRecycle;

  @NonNull
  public final RecyclerView mWeekRecycle;

  private DialogTimeAppointMentBinding(@NonNull LinearLayout rootView, @NonNull ImageView mClose,
      @NonNull TextView mConfirm, @NonNull RecyclerView mDayRecycle,
      @NonNull RecyclerView mEvenRecycle, @NonNull RecyclerView mMorinRecycle,
      @NonNull RecyclerView mWeekRecycle) {
    this.rootView = rootView;
    this.mClose = mClose;
    this.mConfirm = mConfirm;
    this.mDayRecycle = mDayRecycle;
    this.mEvenRecycle = mEvenRecycle;
    this.mMorinRecycle = mMorinRecycle;
    this.mWeekRecycle = mWeekRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeAppointMentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeAppointMentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the returned view is the LinearLayout
    // root and not the parent.
    View root = inflater.inflate(R.layout.dialog_time_appoint_ment, parent, false);
    // Passing true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeAppointMentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Example: if mEvenRecycle and mWeekRecycle are both missing, the first three lookups pass and
    // id is R.id.mEvenRecycle at the break, so only that ID appears in the message and the last
    // two lookups are skipped.
    missingId: {
      id = R.id.mClose;
      ImageView mClose = ViewBindings.findChildViewById(rootView, id);
      if (mClose == null) {
        break missingId;
      }

      id = R.id.mConfirm;
      TextView mConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mConfirm == null) {
        break missingId;
      }

      id = R.id.mDayRecycle;
      RecyclerView mDayRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mDayRecycle == null) {
        break missingId;
      }

      id = R.id.mEvenRecycle;
      RecyclerView mEvenRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mEvenRecycle == null) {
        break missingId;
      }

      id = R.id.mMorinRecycle;
      RecyclerView mMorinRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mMorinRecycle == null) {
        break missingId;
      }

      id = R.id.mWeekRecycle;
      RecyclerView mWeekRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mWeekRecycle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new DialogTimeAppointMentBinding((LinearLayout) rootView, mClose, mConfirm,
          mDayRecycle, mEvenRecycle, mMorinRecycle, mWeekRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
