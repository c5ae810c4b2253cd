/*
 * Gives typed access to the item_body_info layout, whose RelativeLayout root is exposed both by
 * getRoot and by the mParent field. bind finds four children by id and stops with a
 * NullPointerException at the first absent one. The inflate methods always pass their freshly
 * inflated root through bind.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemBodyInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so any view type with this id satisfies bind.
   */
  @NonNull
  public final View mBottomLin;

  @NonNull
  public final LinearLayout mCenter;

  @NonNull
  public final TextView mName;

  /**
   * The same object as rootView; bind takes it from the root rather than looking it up.
   */
  @NonNull
  public final RelativeLayout mParent;

  @NonNull
  public final TextView mValue;

  private ItemBodyInfoBinding(@NonNull RelativeLayout rootView, @NonNull View mBottomLin,
      @NonNull LinearLayout mCenter, @NonNull TextView mName, @NonNull RelativeLayout mParent,
      @NonNull TextView mValue) {
    this.rootView = rootView;
    this.mBottomLin = mBottomLin;
    this.mCenter = mCenter;
    this.mName = mName;
    this.mParent = mParent;
    this.mValue = mValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent, if any, only supplies layout params until the check
    // below adds the root.
    View root = inflater.inflate(R.layout.item_body_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mBottomLin;
      View mBottomLin = ViewBindings.findChildViewById(rootView, id);
      if (mBottomLin == null) {
        break missingId;
      }

      id = R.id.mCenter;
      LinearLayout mCenter = ViewBindings.findChildViewById(rootView, id);
      if (mCenter == null) {
        break missingId;
      }

      id = R.id.mName;
      TextView mName = ViewBindings.findChildViewById(rootView, id);
      if (mName == null) {
        break missingId;
      }

      // Not a lookup but a cast of the root itself, so it cannot be missing. A root of another
      // type throws ClassCastException here, after the first three lookups have passed.
      RelativeLayout mParent = (RelativeLayout) rootView;

      id = R.id.mValue;
      TextView mValue = ViewBindings.findChildViewById(rootView, id);
      if (mValue == null) {
        break missingId;
      }

      return new ItemBodyInfoBinding((RelativeLayout) rootView, mBottomLin, mCenter, mName, mParent,
          mValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
