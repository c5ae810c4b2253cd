/*
 * Holds typed references to the fourteen child views of the item_blood_calib layout, whose root is
 * a LinearLayout: four LinearLayouts, two EditTexts, seven TextViews and one plain View. Both
 * inflate methods end in bind, and bind can also wrap a view inflated elsewhere. bind looks the
 * children up by id in a fixed order and returns a binding only when all fourteen are present.
 * Otherwise it throws a NullPointerException that names the first missing id. The binding only
 * holds references; it reads and writes no view state itself.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemBloodCalibBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEditDdbp;

  @NonNull
  public final LinearLayout llEditGdbp;

  @NonNull
  public final LinearLayout llLastLayout;

  @NonNull
  public final LinearLayout lltime;

  /**
   * Typed as EditText, so callers can read and change the entered text without casting.
   */
  @NonNull
  public final EditText mEditDdbp;

  @NonNull
  public final EditText mEditGdbp;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView mUnit;

  @NonNull
  public final TextView mUnit1;

  @NonNull
  public final TextView mVTimeView;

  @NonNull
  public final TextView tvLastDdbp;

  @NonNull
  public final TextView tvLastGdbp;

  @NonNull
  public final TextView tvLastTime;

  /**
   * Typed as plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View vBloodCalibLine;

  /**
   * Private, so every instance comes from bind with all fourteen views already found; the
   * constructor only stores references.
   */
  private ItemBloodCalibBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEditDdbp,
      @NonNull LinearLayout llEditGdbp, @NonNull LinearLayout llLastLayout,
      @NonNull LinearLayout lltime, @NonNull EditText mEditDdbp, @NonNull EditText mEditGdbp,
      @NonNull TextView mTitle, @NonNull TextView mUnit, @NonNull TextView mUnit1,
      @NonNull TextView mVTimeView, @NonNull TextView tvLastDdbp, @NonNull TextView tvLastGdbp,
      @NonNull TextView tvLastTime, @NonNull View vBloodCalibLine) {
    this.rootView = rootView;
    this.llEditDdbp = llEditDdbp;
    this.llEditGdbp = llEditGdbp;
    this.llLastLayout = llLastLayout;
    this.lltime = lltime;
    this.mEditDdbp = mEditDdbp;
    this.mEditGdbp = mEditGdbp;
    this.mTitle = mTitle;
    this.mUnit = mUnit;
    this.mUnit1 = mUnit1;
    this.mVTimeView = mVTimeView;
    this.tvLastDdbp = tvLastDdbp;
    this.tvLastGdbp = tvLastGdbp;
    this.tvLastTime = tvLastTime;
    this.vBloodCalibLine = vBloodCalibLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodCalibBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodCalibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params, while false keeps it from
    // attaching; attaching, when requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_blood_calib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so a layout that lacks a required child fails the same
    // way whichever inflate was used.
    return bind(root);
  }

  @NonNull
  public static ItemBloodCalibBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break skips the return and reaches the throw with id still holding the failed id. For
    // example, if mEditDdbp is missing, the four LinearLayouts are found first and the exception
    // names mEditDdbp.
    missingId: {
      id = R.id.llEditDdbp;
      LinearLayout llEditDdbp = ViewBindings.findChildViewById(rootView, id);
      if (llEditDdbp == null) {
        break missingId;
      }

      id = R.id.llEditGdbp;
      LinearLayout llEditGdbp = ViewBindings.findChildViewById(rootView, id);
      if (llEditGdbp == null) {
        break missingId;
      }

      id = R.id.llLastLayout;
      LinearLayout llLastLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLastLayout == null) {
        break missingId;
      }

      id = R.id.lltime;
      LinearLayout lltime = ViewBindings.findChildViewById(rootView, id);
      if (lltime == null) {
        break missingId;
      }

      id = R.id.mEditDdbp;
      // The generic result of findChildViewById is cast to EditText at this assignment, so a view
      // of another type under this id fails here with ClassCastException instead of breaking to
      // the throw.
      EditText mEditDdbp = ViewBindings.findChildViewById(rootView, id);
      if (mEditDdbp == null) {
        break missingId;
      }

      id = R.id.mEditGdbp;
      EditText mEditGdbp = ViewBindings.findChildViewById(rootView, id);
      if (mEditGdbp == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.mUnit;
      TextView mUnit = ViewBindings.findChildViewById(rootView, id);
      if (mUnit == null) {
        break missingId;
      }

      id = R.id.mUnit1;
      TextView mUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (mUnit1 == null) {
        break missingId;
      }

      id = R.id.mVTimeView;
      TextView mVTimeView = ViewBindings.findChildViewById(rootView, id);
      if (mVTimeView == null) {
        break missingId;
      }

      id = R.id.tvLastDdbp;
      TextView tvLastDdbp = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDdbp == null) {
        break missingId;
      }

      id = R.id.tvLastGdbp;
      TextView tvLastGdbp = ViewBindings.findChildViewById(rootView, id);
      if (tvLastGdbp == null) {
        break missingId;
      }

      id = R.id.tvLastTime;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.vBloodCalibLine;
      View vBloodCalibLine = ViewBindings.findChildViewById(rootView, id);
      if (vBloodCalibLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has succeeded, so a missing child
      // is reported before a wrong root type.
      return new ItemBloodCalibBinding((LinearLayout) rootView, llEditDdbp, llEditGdbp,
          llLastLayout, lltime, mEditDdbp, mEditGdbp, mTitle, mUnit, mUnit1, mVTimeView,
          tvLastDdbp, tvLastGdbp, tvLastTime, vBloodCalibLine);
    }
    // Reached only through a break; the numeric id becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
