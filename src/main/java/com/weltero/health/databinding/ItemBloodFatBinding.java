/*
 * Holds typed references to five text views and one plain view of the item_blood_fat layout, whose
 * root is a LinearLayout. Both inflate methods end in bind, which looks the six children up by id
 * in order and returns a binding only when every one is found. The first missing id is named in a
 * NullPointerException. The resource ids mix snake_case and camelCase, while every field uses the
 * camelCase form.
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

public final class ItemBloodFatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBloodName;

  @NonNull
  public final TextView tvBloodOverdueValue;

  @NonNull
  public final TextView tvBloodValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTestTime;

  /**
   * Typed as plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, after all six children have been found.
   */
  private ItemBloodFatBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBloodName,
      @NonNull TextView tvBloodOverdueValue, @NonNull TextView tvBloodValue,
      @NonNull TextView tvDate, @NonNull TextView tvTestTime, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvBloodName = tvBloodName;
    this.tvBloodOverdueValue = tvBloodOverdueValue;
    this.tvBloodValue = tvBloodValue;
    this.tvDate = tvDate;
    this.tvTestTime = tvTestTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodFatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodFatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is deferred to addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_blood_fat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodFatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break jumps to the throw with id set to the failed lookup. For example, if tv_blood_value
    // is missing, the name and overdue views are found and the message names tv_blood_value.
    missingId: {
      id = R.id.tv_blood_name;
      TextView tvBloodName = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodName == null) {
        break missingId;
      }

      id = R.id.tv_blood_overdue_value;
      TextView tvBloodOverdueValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodOverdueValue == null) {
        break missingId;
      }

      id = R.id.tv_blood_value;
      TextView tvBloodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodValue == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTestTime;
      TextView tvTestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups have passed.
      return new ItemBloodFatBinding((LinearLayout) rootView, tvBloodName, tvBloodOverdueValue,
          tvBloodValue, tvDate, tvTestTime, vLine);
    }
    // Reached only through a break; getResourceName supplies the readable id name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
