/*
 * Gives typed access to the item_calendar layout: the LinearLayout root, also held as llDate, and
 * the two required text views tv_days and tv_days_desc. inflate builds the tree and passes it to
 * bind, which returns the holder or throws naming the missing id.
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

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind fills it by casting rather than by lookup.
   */
  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDaysDesc;

  private ItemCalendarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDate,
      @NonNull TextView tvDays, @NonNull TextView tvDaysDesc) {
    this.rootView = rootView;
    this.llDate = llDate;
    this.tvDays = tvDays;
    this.tvDaysDesc = tvDaysDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when both text views exist.
    LinearLayout llDate = (LinearLayout) rootView;

    int id;
    missingId: {
      // The resource ids use the snake_case names tv_days and tv_days_desc, while the fields use
      // camel case.
      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_days_desc;
      TextView tvDaysDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysDesc == null) {
        break missingId;
      }

      return new ItemCalendarBinding((LinearLayout) rootView, llDate, tvDays, tvDaysDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
