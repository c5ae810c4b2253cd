/*
 * Binds the item_detail_3 layout: a LinearLayout root holding a RecyclerView, six text views and
 * an InputView, the same set of ids as item_detail_2 without mTime11 and mTime3. Both inflate
 * overloads end in bind. bind looks up the eight children in a fixed order and either returns a
 * binding with every field set or throws naming the first id absent from the tree.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltero.common.weight.InputView;
import com.weltero.mime.R;

public final class ItemDetail3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView mTime1;

  @NonNull
  public final TextView mTime2;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final InputView mV1;

  @NonNull
  public final TextView v0;

  @NonNull
  public final TextView v1;

  @NonNull
  public final TextView v2;

  private ItemDetail3Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRecycle,
      @NonNull TextView mTime1, @NonNull TextView mTime2, @NonNull TextView mTitle,
      @NonNull InputView mV1, @NonNull TextView v0, @NonNull TextView v1, @NonNull TextView v2) {
    this.rootView = rootView;
    this.mRecycle = mRecycle;
    this.mTime1 = mTime1;
    this.mTime2 = mTime2;
    this.mTitle = mTitle;
    this.mV1 = mV1;
    this.v0 = v0;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetail3Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates a standalone view with no parent; the caller must attach it if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetail3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that layout params come from parent while the
    // add is done below. attachToParent set to true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_detail_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetail3Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // A break from any check below jumps straight to the throw, with id left at the lookup that
    // returned null.
    missingId: {
      id = R.id.mRecycle;
      RecyclerView mRecycle = rootView.findViewById(id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mTime1;
      TextView mTime1 = rootView.findViewById(id);
      if (mTime1 == null) {
        break missingId;
      }

      id = R.id.mTime2;
      TextView mTime2 = rootView.findViewById(id);
      if (mTime2 == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = rootView.findViewById(id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.mV1;
      // The InputView type is taken from this variable, so a view of a different class under mV1
      // throws ClassCastException rather than breaking out.
      InputView mV1 = rootView.findViewById(id);
      if (mV1 == null) {
        break missingId;
      }

      id = R.id.v0;
      TextView v0 = rootView.findViewById(id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.v1;
      TextView v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      TextView v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      // Only reached once all eight lookups are non-null. Casting the root means a
      // non-LinearLayout root fails here.
      return new ItemDetail3Binding((LinearLayout) rootView, mRecycle, mTime1, mTime2, mTitle, mV1,
          v0, v1, v2);
    }
    // Gives the resource name of the missing id for the exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
