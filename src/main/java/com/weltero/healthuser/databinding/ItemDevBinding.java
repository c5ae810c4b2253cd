/*
 * Binds the item_dev layout, whose LinearLayout root holds two required text views, mMac and
 * mName. inflate creates the tree and passes its root to bind. bind looks up mMac and then mName,
 * and builds the binding only when both exist.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.healthuser.R;

public final class ItemDevBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mMac;

  @NonNull
  public final TextView mName;

  private ItemDevBinding(@NonNull LinearLayout rootView, @NonNull TextView mMac,
      @NonNull TextView mName) {
    this.rootView = rootView;
    this.mMac = mMac;
    this.mName = mName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so a null parent works only while attachToParent is false.
    View root = inflater.inflate(R.layout.item_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so when both ids are missing the exception names mMac.
      id = R.id.mMac;
      TextView mMac = ViewBindings.findChildViewById(rootView, id);
      if (mMac == null) {
        break missingId;
      }

      id = R.id.mName;
      TextView mName = ViewBindings.findChildViewById(rootView, id);
      if (mName == null) {
        break missingId;
      }

      return new ItemDevBinding((LinearLayout) rootView, mMac, mName);
    }
    // id holds the id of the lookup that failed, for example R.id.mName when only mName is absent,
    // and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
