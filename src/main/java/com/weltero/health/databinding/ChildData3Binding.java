/*
 * Wraps an inflated child_data_3 layout in an object holding typed references to its twelve views
 * with IDs, so callers use fields instead of repeated lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up every required view under the root and stops at the
 * first one it cannot find, reporting that view's resource name. bind can also be called directly
 * on a tree inflated elsewhere. All fields are final and set once, so a binding stays tied to the
 * single tree it was built from.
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

public final class ChildData3Binding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it is given to ConstraintLayout, so a layout with
   * any other root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mHistory;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView mTitle;

  /**
   * mTvTest1 and mTvTest4 are EditText, while the other text views are TextView; each field's type
   * matches the local variable that bind asks findChildViewById to fill.
   */
  @NonNull
  public final EditText mTvTest1;

  @NonNull
  public final TextView mTvTest3;

  @NonNull
  public final EditText mTvTest4;

  @NonNull
  public final TextView mTvTime;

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

  private ChildData3Binding(@NonNull ConstraintLayout rootView, @NonNull TextView mHistory,
      @NonNull RecyclerView mRecycle, @NonNull TextView mTitle, @NonNull EditText mTvTest1,
      @NonNull TextView mTvTest3, @NonNull EditText mTvTest4, @NonNull TextView mTvTime,
      @NonNull TextView mUpload, @NonNull View view, @NonNull View view1, @NonNull View view3,
      @NonNull View view4) {
    // Only bind calls this, and only after every lookup has returned a view, which is why each
    // field can carry NonNull.
    this.rootView = rootView;
    this.mHistory = mHistory;
    this.mRecycle = mRecycle;
    this.mTitle = mTitle;
    this.mTvTest1 = mTvTest1;
    this.mTvTest3 = mTvTest3;
    this.mTvTest4 = mTvTest4;
    this.mTvTime = mTvTime;
    this.mUpload = mUpload;
    this.view = view;
    this.view1 = view1;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildData3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have nothing to be resolved against, so a
    // view meant for a container should come from the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildData3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, because inflating with true
    // would return the parent instead of the layout's own root; passing parent still gives the
    // root matching LayoutParams. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.child_data_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildData3Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, and a null result breaks out of this
    // labelled block past the return, so id still names the failed view; for example, if mHistory
    // is found but mRecycle is not, id holds R.id.mRecycle.
    missingId: {
      id = R.id.mHistory;
      // findChildViewById searches the views under rootView and returns null when no view has the
      // ID; a view of a different class at that ID throws ClassCastException on assignment
      // instead.
      TextView mHistory = ViewBindings.findChildViewById(rootView, id);
      if (mHistory == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.mTvTest_1;
      EditText mTvTest1 = ViewBindings.findChildViewById(rootView, id);
      if (mTvTest1 == null) {
        break missingId;
      }

      id = R.id.mTvTest_3;
      TextView mTvTest3 = ViewBindings.findChildViewById(rootView, id);
      if (mTvTest3 == null) {
        break missingId;
      }

      id = R.id.mTvTest_4;
      EditText mTvTest4 = ViewBindings.findChildViewById(rootView, id);
      if (mTvTest4 == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView mTvTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvTime == null) {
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

      return new ChildData3Binding((ConstraintLayout) rootView, mHistory, mRecycle, mTitle, mTvTest1,
          mTvTest3, mTvTest4, mTvTime, mUpload, view, view1, view3, view4);
    }
    // Only the first missing view in this lookup order is reported, even if several are absent;
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
