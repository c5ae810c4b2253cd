/*
 * Wraps the child_data_1 layout and resolves twenty-six of its child views by id into final
 * fields, so callers reach them without repeated lookups. The inflate methods build the view tree
 * from the layout resource, optionally add it to a parent, and then hand it to bind. bind looks up
 * each id in a fixed order. It either builds the holder with every view or throws on the first one
 * that is absent. The root view must be a ConstraintLayout because bind casts it, and all fields
 * are final once constructed.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the top view through
 * getRoot.
 */
public final class ChildData1Binding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's declared type drives the cast applied to the result of findViewById in bind, so a
   * layout element of another type fails there with ClassCastException.
   */
  @NonNull
  public final TextView m1;

  @NonNull
  public final TextView m2;

  @NonNull
  public final TextView m3;

  @NonNull
  public final TextView m5;

  @NonNull
  public final TextView m6;

  @NonNull
  public final TextView mHistory1;

  /**
   * No adapter or layout manager is set on any of the six recycler views here; callers must attach
   * them before the lists show content.
   */
  @NonNull
  public final RecyclerView mRecycle1;

  @NonNull
  public final RecyclerView mRecycle2;

  @NonNull
  public final RecyclerView mRecycle3;

  @NonNull
  public final RecyclerView mRecycle4;

  @NonNull
  public final RecyclerView mRecycle5;

  @NonNull
  public final RecyclerView mRecycle6;

  @NonNull
  public final TextView mTitle1;

  @NonNull
  public final TextView mTvPhoto1;

  @NonNull
  public final TextView mTvPhoto2;

  @NonNull
  public final TextView mTvPhoto3;

  @NonNull
  public final TextView mTvPhoto4;

  @NonNull
  public final TextView mTvPhoto5;

  @NonNull
  public final TextView mTvPhoto6;

  @NonNull
  public final TextView mUpload;

  /**
   * Typed as plain View, so bind checks only that these exist and not what kind of view they are.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ChildData1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView m1,
      @NonNull TextView m2, @NonNull TextView m3, @NonNull TextView m5, @NonNull TextView m6,
      @NonNull TextView mHistory1, @NonNull RecyclerView mRecycle1,
      @NonNull RecyclerView mRecycle2, @NonNull RecyclerView mRecycle3,
      @NonNull RecyclerView mRecycle4, @NonNull RecyclerView mRecycle5,
      @NonNull RecyclerView mRecycle6, @NonNull TextView mTitle1, @NonNull TextView mTvPhoto1,
      @NonNull TextView mTvPhoto2, @NonNull TextView mTvPhoto3, @NonNull TextView mTvPhoto4,
      @NonNull TextView mTvPhoto5, @NonNull TextView mTvPhoto6, @NonNull TextView mUpload,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5, @NonNull View view6) {
    this.rootView = rootView;
    this.m1 = m1;
    this.m2 = m2;
    this.m3 = m3;
    this.m5 = m5;
    this.m6 = m6;
    this.mHistory1 = mHistory1;
    this.mRecycle1 = mRecycle1;
    this.mRecycle2 = mRecycle2;
    this.mRecycle3 = mRecycle3;
    this.mRecycle4 = mRecycle4;
    this.mRecycle5 = mRecycle5;
    this.mRecycle6 = mRecycle6;
    this.mTitle1 = mTitle1;
    this.mTvPhoto1 = mTvPhoto1;
    this.mTvPhoto2 = mTvPhoto2;
    this.mTvPhoto3 = mTvPhoto3;
    this.mTvPhoto4 = mTvPhoto4;
    this.mTvPhoto5 = mTvPhoto5;
    this.mTvPhoto6 = mTvPhoto6;
    this.mUpload = mUpload;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root passed to bind; for inflate results this is the freshly inflated view,
    // not the parent.
    return rootView;
  }

  @NonNull
  public static ChildData1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the XML root's layout parameters
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildData1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout parameters from
    // it, and the result stays the layout root rather than the parent that inflate returns when
    // attaching.
    View root = inflater.inflate(R.layout.child_data_1, parent, false);
    // A true attachToParent requires a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildData1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Labeled block: each step stores its id before the lookup, so after a break the code below
    // knows exactly which view was absent.
    missingId: {
      // Lookups run in this order and stop at the first failure, e.g. if both m2 and view6 are
      // absent the error names m2 only.
      id = R.id.m1;
      TextView m1 = rootView.findViewById(id);
      if (m1 == null) {
        break missingId;
      }

      id = R.id.m2;
      TextView m2 = rootView.findViewById(id);
      if (m2 == null) {
        break missingId;
      }

      id = R.id.m3;
      TextView m3 = rootView.findViewById(id);
      if (m3 == null) {
        break missingId;
      }

      id = R.id.m5;
      TextView m5 = rootView.findViewById(id);
      if (m5 == null) {
        break missingId;
      }

      id = R.id.m6;
      TextView m6 = rootView.findViewById(id);
      if (m6 == null) {
        break missingId;
      }

      // The resource id is mHistory_1 while the field is mHistory1; renaming either side must keep
      // this pairing.
      id = R.id.mHistory_1;
      TextView mHistory1 = rootView.findViewById(id);
      if (mHistory1 == null) {
        break missingId;
      }

      id = R.id.mRecycle1;
      RecyclerView mRecycle1 = rootView.findViewById(id);
      if (mRecycle1 == null) {
        break missingId;
      }

      id = R.id.mRecycle2;
      RecyclerView mRecycle2 = rootView.findViewById(id);
      if (mRecycle2 == null) {
        break missingId;
      }

      id = R.id.mRecycle3;
      RecyclerView mRecycle3 = rootView.findViewById(id);
      if (mRecycle3 == null) {
        break missingId;
      }

      id = R.id.mRecycle4;
      RecyclerView mRecycle4 = rootView.findViewById(id);
      if (mRecycle4 == null) {
        break missingId;
      }

      id = R.id.mRecycle5;
      RecyclerView mRecycle5 = rootView.findViewById(id);
      if (mRecycle5 == null) {
        break missingId;
      }

      id = R.id.mRecycle6;
      RecyclerView mRecycle6 = rootView.findViewById(id);
      if (mRecycle6 == null) {
        break missingId;
      }

      id = R.id.mTitle1;
      TextView mTitle1 = rootView.findViewById(id);
      if (mTitle1 == null) {
        break missingId;
      }

      id = R.id.mTvPhoto1;
      TextView mTvPhoto1 = rootView.findViewById(id);
      if (mTvPhoto1 == null) {
        break missingId;
      }

      id = R.id.mTvPhoto2;
      TextView mTvPhoto2 = rootView.findViewById(id);
      if (mTvPhoto2 == null) {
        break missingId;
      }

      id = R.id.mTvPhoto3;
      TextView mTvPhoto3 = rootView.findViewById(id);
      if (mTvPhoto3 == null) {
        break missingId;
      }

      id = R.id.mTvPhoto4;
      TextView mTvPhoto4 = rootView.findViewById(id);
      if (mTvPhoto4 == null) {
        break missingId;
      }

      id = R.id.mTvPhoto5;
      TextView mTvPhoto5 = rootView.findViewById(id);
      if (mTvPhoto5 == null) {
        break missingId;
      }

      id = R.id.mTvPhoto6;
      TextView mTvPhoto6 = rootView.findViewById(id);
      if (mTvPhoto6 == null) {
        break missingId;
      }

      id = R.id.mUpload;
      TextView mUpload = rootView.findViewById(id);
      if (mUpload == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups found a view; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ChildData1Binding((ConstraintLayout) rootView, m1, m2, m3, m5, m6, mHistory1,
          mRecycle1, mRecycle2, mRecycle3, mRecycle4, mRecycle5, mRecycle6, mTitle1, mTvPhoto1,
          mTvPhoto2, mTvPhoto3, mTvPhoto4, mTvPhoto5, mTvPhoto6, mUpload, view1, view2, view3, view4,
          view5, view6);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
