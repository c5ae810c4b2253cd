/*
 * Wraps one item_yang_lao_device_log layout whose top view is a ConstraintLayout. It keeps
 * references to a LinearLayout, two text views, and three plain Views. Both inflate overloads go
 * through bind, which checks the six ids in order. bind constructs the object only once every id
 * resolves; otherwise it throws, naming the first id that is missing.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemYangLaoDeviceLogBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so the layout's top view must be a
   * ConstraintLayout rather than the LinearLayout used by the other bindings here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDataLayout;

  @NonNull
  public final TextView tvNameStaus;

  @NonNull
  public final TextView tvNameTime;

  /**
   * vBelowLine, vDot and vTopLine are held as plain View, so any view type with those ids is
   * accepted.
   */
  @NonNull
  public final View vBelowLine;

  @NonNull
  public final View vDot;

  @NonNull
  public final View vTopLine;

  private ItemYangLaoDeviceLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDataLayout, @NonNull TextView tvNameStaus,
      @NonNull TextView tvNameTime, @NonNull View vBelowLine, @NonNull View vDot,
      @NonNull View vTopLine) {
    this.rootView = rootView;
    this.llDataLayout = llDataLayout;
    this.tvNameStaus = tvNameStaus;
    this.tvNameTime = tvNameTime;
    this.vBelowLine = vBelowLine;
    this.vDot = vDot;
    this.vTopLine = vTopLine;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers get that type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYangLaoDeviceLogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYangLaoDeviceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build LayoutParams suited to
    // that parent.
    View root = inflater.inflate(R.layout.item_yang_lao_device_log, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYangLaoDeviceLogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // Ids are checked in this order. For example, if tvNameTime and vDot are both absent, the
      // break occurs at tvNameTime and that id is reported.
      id = R.id.llDataLayout;
      LinearLayout llDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDataLayout == null) {
        break missingId;
      }

      id = R.id.tvNameStaus;
      TextView tvNameStaus = ViewBindings.findChildViewById(rootView, id);
      if (tvNameStaus == null) {
        break missingId;
      }

      id = R.id.tvNameTime;
      TextView tvNameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTime == null) {
        break missingId;
      }

      id = R.id.vBelowLine;
      // Requested as View, so this check fails only when no view with the id exists, never because
      // of its type.
      View vBelowLine = ViewBindings.findChildViewById(rootView, id);
      if (vBelowLine == null) {
        break missingId;
      }

      id = R.id.vDot;
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      id = R.id.vTopLine;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the top
      // view is not a ConstraintLayout.
      return new ItemYangLaoDeviceLogBinding((ConstraintLayout) rootView, llDataLayout, tvNameStaus,
          tvNameTime, vBelowLine, vDot, vTopLine);
    }
    // id holds the failed lookup's value, rendered by getResourceName in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
