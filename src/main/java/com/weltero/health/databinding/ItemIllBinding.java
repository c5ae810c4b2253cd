/*
 * Binds a LinearLayout row that pairs an EditText, mInput, with a TextView, mTvName, both found by
 * id beneath the root. The inflate overloads only build the tree and call bind. bind checks both
 * children before constructing the holder, so a returned instance never has a null field. getRoot
 * returns that same root.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class ItemIllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mInput;

  @NonNull
  public final TextView mTvName;

  private ItemIllBinding(@NonNull LinearLayout rootView, @NonNull EditText mInput,
      @NonNull TextView mTvName) {
    this.rootView = rootView;
    this.mInput = mInput;
    this.mTvName = mTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the row itself, and the parent only provides layout
    // params. The view is attached below only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_ill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIllBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A missing child breaks out of this block to the shared throw. mInput is checked first, so it
    // is the one reported when both are absent.
    missingId: {
      id = R.id.mInput;
      EditText mInput = rootView.findViewById(id);
      if (mInput == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = rootView.findViewById(id);
      if (mTvName == null) {
        break missingId;
      }

      // This runs only when both views were found. A root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new ItemIllBinding((LinearLayout) rootView, mInput, mTvName);
    }
    // The thrown NullPointerException carries the resource name of the first id that was not
    // found, instead of a later null dereference elsewhere.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
