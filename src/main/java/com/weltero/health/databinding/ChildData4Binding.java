/*
 * Holds typed references to the fourteen views with IDs in the child_data_4 layout, letting
 * callers reach them as fields. The inflate overloads create the tree and delegate to bind, while
 * bind alone resolves views. bind checks one ID at a time and builds the binding only when every
 * view is present. Otherwise it throws with the name of the first absent ID. References are final
 * and point into the one tree passed to bind.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ChildData4Binding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts its argument to ConstraintLayout, so a differently rooted
   * layout throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mHistory;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView mTimeSelect;

  @NonNull
  public final TextView mTitle4;

  /**
   * In this layout the mTvTest_1 view is a TextView, while mTvTest_3 and mTvTest_4 are EditText.
   * Changing a view's class in the layout means changing both this field and its local in bind, or
   * the lookup fails with ClassCastException.
   */
  @NonNull
  public final TextView mTvTest1;

  @NonNull
  public final EditText mTvTest3;

  @NonNull
  public final EditText mTvTest4;

  @NonNull
  public final TextView mTvTest5;

  @NonNull
  public final TextView mUpload;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  private ChildData4Binding(@NonNull ConstraintLayout rootView, @NonNull TextView mHistory,
      @NonNull RecyclerView mRecycle, @NonNull TextView mTimeSelect, @NonNull TextView mTitle4,
      @NonNull TextView mTvTest1, @NonNull EditText mTvTest3, @NonNull EditText mTvTest4,
      @NonNull TextView mTvTest5, @NonNull TextView mUpload, @NonNull View view,
      @NonNull View view1, @NonNull View view3, @NonNull View view4, @NonNull View view5) {
    // Called only from bind once all fourteen lookups have succeeded, so no field is ever null.
    this.rootView = rootView;
    this.mHistory = mHistory;
    this.mRecycle = mRecycle;
    this.mTimeSelect = mTimeSelect;
    this.mTitle4 = mTitle4;
    this.mTvTest1 = mTvTest1;
    this.mTvTest3 = mTvTest3;
    this.mTvTest4 = mTvTest4;
    this.mTvTest5 = mTvTest5;
    this.mUpload = mUpload;
    this.view = view;
    this.view1 = view1;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildData4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root's layout_ attributes unresolved
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildData4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately passed as false here and the root is added afterwards, so the
    // method keeps the layout's own root; inflating with true would return the parent. A null
    // parent with attachToParent true ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.child_data_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildData4Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for failures: any null lookup breaks to the code
    // after it, with id left on the ID that failed. For example, if mTimeSelect is missing, id
    // equals R.id.mTimeSelect and the later IDs are never checked.
    missingId: {
      id = R.id.mHistory;
      // findChildViewById returns null when no descendant of rootView has the ID, and the result
      // is cast to the type on the left, so a mismatched view class throws rather than returning
      // null.
      TextView mHistory = ViewBindings.findChildViewById(rootView, id);
      if (mHistory == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mTimeSelect;
      TextView mTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (mTimeSelect == null) {
        break missingId;
      }

      id = R.id.mTitle4;
      TextView mTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (mTitle4 == null) {
        break missingId;
      }

      id = R.id.mTvTest_1;
      TextView mTvTest1 = ViewBindings.findChildViewById(rootView, id);
      if (mTvTest1 == null) {
        break missingId;
      }

      id = R.id.mTvTest_3;
      EditText mTvTest3 = ViewBindings.findChildViewById(rootView, id);
      if (mTvTest3 == null) {
        break missingId;
      }

      id = R.id.mTvTest_4;
      EditText mTvTest4 = ViewBindings.findChildViewById(rootView, id);
      if (mTvTest4 == null) {
        break missingId;
      }

      id = R.id.mTvTest_5;
      TextView mTvTest5 = ViewBindings.findChildViewById(rootView, id);
      if (mTvTest5 == null) {
        break missingId;
      }

      id = R.id.mUpload;
      TextView mUpload = ViewBindings.findChildViewById(rootView, id);
      if (mUpload == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      return new ChildData4Binding((ConstraintLayout) rootView, mHistory, mRecycle, mTimeSelect,
          mTitle4, mTvTest1, mTvTest3, mTvTest4, mTvTest5, mUpload, view, view1, view3, view4,
          view5);
    }
    // Only one missing view is ever named, the earliest in this order; getResourceName turns the
    // ID into its package:type/entry form before it is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
