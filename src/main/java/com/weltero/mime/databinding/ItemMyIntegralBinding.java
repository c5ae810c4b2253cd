/*
 * Binds the item_my_integral layout, a LinearLayout root with a plain View called line and five
 * text views, to typed fields. inflate builds the view tree and hands its root to bind. bind
 * checks the six children in the order the fields are declared and throws NullPointerException
 * naming the first one not found.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class ItemMyIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts a view of any class carrying this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvIntegralGetNumber;

  @NonNull
  public final TextView tvIntegralInfo;

  @NonNull
  public final TextView tvIntegralNumber;

  @NonNull
  public final TextView tvIntegralStatus;

  @NonNull
  public final TextView tvIntegralTypeName;

  /**
   * Private, so an instance exists only when bind has found all six children.
   */
  private ItemMyIntegralBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView tvIntegralGetNumber, @NonNull TextView tvIntegralInfo,
      @NonNull TextView tvIntegralNumber, @NonNull TextView tvIntegralStatus,
      @NonNull TextView tvIntegralTypeName) {
    this.rootView = rootView;
    this.line = line;
    this.tvIntegralGetNumber = tvIntegralGetNumber;
    this.tvIntegralInfo = tvIntegralInfo;
    this.tvIntegralNumber = tvIntegralNumber;
    this.tvIntegralStatus = tvIntegralStatus;
    this.tvIntegralTypeName = tvIntegralTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives layout parameters only; the view is attached by hand when attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemMyIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyIntegralBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If line and tvIntegralGetNumber are found but tvIntegralInfo is not, id still equals
    // R.id.tvIntegralInfo when the block exits. The exception names it, and the last three text
    // views are never looked up.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvIntegralGetNumber;
      TextView tvIntegralGetNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralGetNumber == null) {
        break missingId;
      }

      id = R.id.tvIntegralInfo;
      TextView tvIntegralInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralInfo == null) {
        break missingId;
      }

      id = R.id.tvIntegralNumber;
      TextView tvIntegralNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralNumber == null) {
        break missingId;
      }

      id = R.id.tvIntegralStatus;
      TextView tvIntegralStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralStatus == null) {
        break missingId;
      }

      id = R.id.tvIntegralTypeName;
      TextView tvIntegralTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralTypeName == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemMyIntegralBinding((LinearLayout) rootView, line, tvIntegralGetNumber,
          tvIntegralInfo, tvIntegralNumber, tvIntegralStatus, tvIntegralTypeName);
    }
    // getResourceName turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
