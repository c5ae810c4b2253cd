/*
 * Binds the item_child_sport layout: a LinearLayout root with three TextViews (mAdd, mDelete,
 * mGroupTitle) and two EditTexts (mV1, mV2). inflate builds the tree from the layout and passes
 * the root to bind. bind looks up the five children in that order and returns an instance holding
 * them in final fields. The first lookup that returns null stops binding with an exception naming
 * that id.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class ItemChildSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mAdd;

  @NonNull
  public final TextView mDelete;

  @NonNull
  public final TextView mGroupTitle;

  @NonNull
  public final EditText mV1;

  @NonNull
  public final EditText mV2;

  private ItemChildSportBinding(@NonNull LinearLayout rootView, @NonNull TextView mAdd,
      @NonNull TextView mDelete, @NonNull TextView mGroupTitle, @NonNull EditText mV1,
      @NonNull EditText mV2) {
    this.rootView = rootView;
    this.mAdd = mAdd;
    this.mDelete = mDelete;
    this.mGroupTitle = mGroupTitle;
    this.mV1 = mV1;
    this.mV2 = mV2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildSportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mAdd;
      TextView mAdd = ViewBindings.findChildViewById(rootView, id);
      if (mAdd == null) {
        break missingId;
      }

      id = R.id.mDelete;
      TextView mDelete = ViewBindings.findChildViewById(rootView, id);
      if (mDelete == null) {
        break missingId;
      }

      id = R.id.mGroupTitle;
      TextView mGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (mGroupTitle == null) {
        break missingId;
      }

      id = R.id.mV1;
      // findChildViewById is generic, so the result is cast to EditText on assignment. A view with
      // id mV1 of another type throws ClassCastException here instead of failing the null check.
      EditText mV1 = ViewBindings.findChildViewById(rootView, id);
      if (mV1 == null) {
        break missingId;
      }

      id = R.id.mV2;
      EditText mV2 = ViewBindings.findChildViewById(rootView, id);
      if (mV2 == null) {
        break missingId;
      }

      return new ItemChildSportBinding((LinearLayout) rootView, mAdd, mDelete, mGroupTitle, mV1,
          mV2);
    }
    // id still holds the id set just before the failed lookup, so a missing mV2, with all the
    // others present, names mV2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
