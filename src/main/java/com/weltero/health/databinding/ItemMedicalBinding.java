/*
 * Binds one item_medical row, holding its two text views mInput and mTvName beside the
 * LinearLayout root. inflate builds the row and bind resolves mInput then mTvName. The holder is
 * returned when both exist; otherwise bind throws a NullPointerException whose message names the
 * first missing id.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemMedicalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mInput;

  @NonNull
  public final TextView mTvName;

  private ItemMedicalBinding(@NonNull LinearLayout rootView, @NonNull TextView mInput,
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
  public static ItemMedicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because the root is added to it with
    // addView after inflating.
    View root = inflater.inflate(R.layout.item_medical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.mInput;
      // mInput is declared as TextView, so a layout element of any TextView subclass, such as
      // EditText, still binds here.
      TextView mInput = ViewBindings.findChildViewById(rootView, id);
      if (mInput == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      return new ItemMedicalBinding((LinearLayout) rootView, mInput, mTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
