/*
 * Binds item_ele_test, whose root is an EasySwipeMenuLayout from the easyswipemenulibrary. The
 * binding gives typed access to a content LinearLayout, a delete TextView, a time TextView and six
 * RecyclerViews. Inflating through either inflate overload ends in bind, which checks all nine
 * children in declaration order before constructing the binding, so callers can use every field
 * without null checks. getRoot returns the swipe layout itself rather than the content child.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.weltero.health.R;

public final class ItemEleTestBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final LinearLayout mContent;

  @NonNull
  public final TextView mDelete;

  /**
   * The six RecyclerViews are separate fields rather than an array, so code that fills them must
   * address mRecycle1 through mRecycle6 one by one.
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
  public final TextView mTime;

  private ItemEleTestBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull LinearLayout mContent, @NonNull TextView mDelete, @NonNull RecyclerView mRecycle1,
      @NonNull RecyclerView mRecycle2, @NonNull RecyclerView mRecycle3,
      @NonNull RecyclerView mRecycle4, @NonNull RecyclerView mRecycle5,
      @NonNull RecyclerView mRecycle6, @NonNull TextView mTime) {
    this.rootView = rootView;
    this.mContent = mContent;
    this.mDelete = mDelete;
    this.mRecycle1 = mRecycle1;
    this.mRecycle2 = mRecycle2;
    this.mRecycle3 = mRecycle3;
    this.mRecycle4 = mRecycle4;
    this.mRecycle5 = mRecycle5;
    this.mRecycle6 = mRecycle6;
    this.mTime = mTime;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEleTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEleTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the parent, while
    // attachToRoot false leaves the attach decision to the branch below. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_ele_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEleTestBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor parameters, and with nine required views
    // the exception reports only the first missing one. For example, if mRecycle3 and mTime are
    // both absent, the exception names mRecycle3 and mTime is never checked, so a second bind
    // attempt could fail again.
    missingId: {
      id = R.id.mContent;
      LinearLayout mContent = ViewBindings.findChildViewById(rootView, id);
      if (mContent == null) {
        break missingId;
      }

      id = R.id.mDelete;
      TextView mDelete = ViewBindings.findChildViewById(rootView, id);
      if (mDelete == null) {
        break missingId;
      }

      id = R.id.mRecycle1;
      RecyclerView mRecycle1 = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle1 == null) {
        break missingId;
      }

      id = R.id.mRecycle2;
      RecyclerView mRecycle2 = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle2 == null) {
        break missingId;
      }

      id = R.id.mRecycle3;
      RecyclerView mRecycle3 = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle3 == null) {
        break missingId;
      }

      id = R.id.mRecycle4;
      RecyclerView mRecycle4 = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle4 == null) {
        break missingId;
      }

      id = R.id.mRecycle5;
      RecyclerView mRecycle5 = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle5 == null) {
        break missingId;
      }

      id = R.id.mRecycle6;
      RecyclerView mRecycle6 = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle6 == null) {
        break missingId;
      }

      id = R.id.mTime;
      TextView mTime = ViewBindings.findChildViewById(rootView, id);
      if (mTime == null) {
        break missingId;
      }

      // The cast requires the inflated root to be an EasySwipeMenuLayout. A layout whose root has
      // a different type fails here with ClassCastException, only after all nine child lookups
      // have passed.
      return new ItemEleTestBinding((EasySwipeMenuLayout) rootView, mContent, mDelete, mRecycle1,
          mRecycle2, mRecycle3, mRecycle4, mRecycle5, mRecycle6, mTime);
    }
    // The numeric ID left in id is converted to its package:type/name form, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
