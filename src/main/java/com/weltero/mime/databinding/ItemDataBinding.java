/*
 * Wraps the item_data layout: it either inflates the layout or takes an already inflated view,
 * finds five child views by id, and keeps them with the root in final public fields. Both inflate
 * overloads end in bind, so every instance goes through the same lookups. A missing child stops
 * construction with an exception rather than leaving a null field.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltero.mime.R;

public final class ItemDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mHealthIcon;

  @NonNull
  public final TextView mHealthInfo;

  @NonNull
  public final TextView mHealthName;

  @NonNull
  public final ImageView mHealthStatus;

  @NonNull
  public final TextView mHealthTime;

  /**
   * This is not a child lookup: bind fills it with the root view itself, so it and getRoot()
   * return the same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout mParent;

  private ItemDataBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mHealthIcon,
      @NonNull TextView mHealthInfo, @NonNull TextView mHealthName,
      @NonNull ImageView mHealthStatus, @NonNull TextView mHealthTime,
      @NonNull ConstraintLayout mParent) {
    this.rootView = rootView;
    this.mHealthIcon = mHealthIcon;
    this.mHealthInfo = mHealthInfo;
    this.mHealthName = mHealthName;
    this.mHealthStatus = mHealthStatus;
    this.mHealthTime = mHealthTime;
    this.mParent = mParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object that was passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static ItemDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the view is inflated without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent, while the add happens below. The parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this block past the return, so id still holds the id that
    // failed when control reaches the throw.
    missingId: {
      id = R.id.mHealthIcon;
      ImageView mHealthIcon = rootView.findViewById(id);
      if (mHealthIcon == null) {
        break missingId;
      }

      id = R.id.mHealthInfo;
      TextView mHealthInfo = rootView.findViewById(id);
      if (mHealthInfo == null) {
        break missingId;
      }

      id = R.id.mHealthName;
      TextView mHealthName = rootView.findViewById(id);
      if (mHealthName == null) {
        break missingId;
      }

      id = R.id.mHealthStatus;
      ImageView mHealthStatus = rootView.findViewById(id);
      if (mHealthStatus == null) {
        break missingId;
      }

      id = R.id.mHealthTime;
      TextView mHealthTime = rootView.findViewById(id);
      if (mHealthTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or these casts throw ClassCastException after all
      // five lookups have succeeded.
      ConstraintLayout mParent = (ConstraintLayout) rootView;

      return new ItemDataBinding((ConstraintLayout) rootView, mHealthIcon, mHealthInfo, mHealthName,
          mHealthStatus, mHealthTime, mParent);
    }
    // Turns the int id into its resource name, so the message names the absent view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
