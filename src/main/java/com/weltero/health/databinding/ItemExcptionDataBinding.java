/*
 * Binds item_excption_data, a LinearLayout root with a title row (llTitle), a divider View and six
 * TextViews, into public final fields. Inflation through either overload ends in bind, which
 * resolves all eight children in a fixed order and throws on the first absent one. A returned
 * binding therefore has no null field.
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

public final class ItemExcptionDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataTitle;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView indexTitle;

  /**
   * Typed as plain View, so a child of any widget type with this ID passes the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView mInfo;

  /**
   * mtime, with a lowercase t, is a separate view and ID from timeTitle.
   */
  @NonNull
  public final TextView mtime;

  @NonNull
  public final TextView timeTitle;

  private ItemExcptionDataBinding(@NonNull LinearLayout rootView, @NonNull TextView dataTitle,
      @NonNull TextView index, @NonNull TextView indexTitle, @NonNull View line,
      @NonNull LinearLayout llTitle, @NonNull TextView mInfo, @NonNull TextView mtime,
      @NonNull TextView timeTitle) {
    this.rootView = rootView;
    this.dataTitle = dataTitle;
    this.index = index;
    this.indexTitle = indexTitle;
    this.line = line;
    this.llTitle = llTitle;
    this.mInfo = mInfo;
    this.mtime = mtime;
    this.timeTitle = timeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExcptionDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExcptionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot is false, and the flag below
    // decides attachment. That branch calls addView on parent, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_excption_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExcptionDataBinding bind(@NonNull View rootView) {
    int id;
    // id keeps each ID as it is tried, so a break leaves it at the first missing child. For
    // example, if data_title, index and index_title resolve but line does not, the message names
    // line and the last four lookups are skipped.
    missingId: {
      id = R.id.data_title;
      TextView dataTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataTitle == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.index_title;
      TextView indexTitle = ViewBindings.findChildViewById(rootView, id);
      if (indexTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.mInfo;
      TextView mInfo = ViewBindings.findChildViewById(rootView, id);
      if (mInfo == null) {
        break missingId;
      }

      id = R.id.mtime;
      TextView mtime = ViewBindings.findChildViewById(rootView, id);
      if (mtime == null) {
        break missingId;
      }

      id = R.id.time_title;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      // All eight lookups passed. The cast still throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemExcptionDataBinding((LinearLayout) rootView, dataTitle, index, indexTitle,
          line, llTitle, mInfo, mtime, timeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
