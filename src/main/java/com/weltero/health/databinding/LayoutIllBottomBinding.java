/*
 * Holds typed references into the ill-bottom layout: a LinearLayout root with two RelativeLayout
 * fields, two LinearLayout fields, two RadioGroup fields, four RadioButton fields and two TextView
 * fields. The inflate overloads funnel into bind, which finds all twelve children under the root
 * before building the binding, so a successful bind guarantees every public field is set. The
 * fields suffixed 1 and 2 are kept as separate references; the binding adds no link between them
 * beyond what the layout itself defines.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

/**
 * 疾病手术外伤底部项
 */
public final class LayoutIllBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout, and the generic lookup in bind casts to this type. The layout must
   * therefore declare a RelativeLayout with this id, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llOperation;

  @NonNull
  public final RelativeLayout llTrauma;

  @NonNull
  public final TextView mAddView1;

  @NonNull
  public final TextView mAddView2;

  @NonNull
  public final RadioButton mOperation1;

  @NonNull
  public final RadioButton mOperation2;

  @NonNull
  public final LinearLayout mParent1;

  @NonNull
  public final LinearLayout mParent2;

  @NonNull
  public final RadioGroup mRadio1;

  @NonNull
  public final RadioGroup mRadio2;

  @NonNull
  public final RadioButton mTrauma1;

  @NonNull
  public final RadioButton mTrauma2;

  /**
   * Private, and bind is its only caller, so the twelve child arguments are already checked
   * non-null when they arrive.
   */
  private LayoutIllBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llOperation, @NonNull RelativeLayout llTrauma,
      @NonNull TextView mAddView1, @NonNull TextView mAddView2,
      @NonNull RadioButton mOperation1, @NonNull RadioButton mOperation2,
      @NonNull LinearLayout mParent1, @NonNull LinearLayout mParent2, @NonNull RadioGroup mRadio1,
      @NonNull RadioGroup mRadio2, @NonNull RadioButton mTrauma1, @NonNull RadioButton mTrauma2) {
    this.rootView = rootView;
    this.llOperation = llOperation;
    this.llTrauma = llTrauma;
    this.mAddView1 = mAddView1;
    this.mAddView2 = mAddView2;
    this.mOperation1 = mOperation1;
    this.mOperation2 = mOperation2;
    this.mParent1 = mParent1;
    this.mParent2 = mParent2;
    this.mRadio1 = mRadio1;
    this.mRadio2 = mRadio2;
    this.mTrauma1 = mTrauma1;
    this.mTrauma2 = mTrauma2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIllBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it without a check.
   * Inflating with false and adding afterwards keeps the parent's layout params and returns the
   * inflated root itself rather than the parent.
   */
  @NonNull
  public static LayoutIllBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ill_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIllBottomBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups follow field order from llOperation to mTrauma2. With several children missing, the
    // exception names only the first one in that order.
    missingId: {
      id = R.id.llOperation;
      RelativeLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.llTrauma;
      RelativeLayout llTrauma = ViewBindings.findChildViewById(rootView, id);
      if (llTrauma == null) {
        break missingId;
      }

      id = R.id.mAddView1;
      TextView mAddView1 = ViewBindings.findChildViewById(rootView, id);
      if (mAddView1 == null) {
        break missingId;
      }

      id = R.id.mAddView2;
      TextView mAddView2 = ViewBindings.findChildViewById(rootView, id);
      if (mAddView2 == null) {
        break missingId;
      }

      id = R.id.mOperation1;
      RadioButton mOperation1 = ViewBindings.findChildViewById(rootView, id);
      if (mOperation1 == null) {
        break missingId;
      }

      id = R.id.mOperation2;
      RadioButton mOperation2 = ViewBindings.findChildViewById(rootView, id);
      if (mOperation2 == null) {
        break missingId;
      }

      id = R.id.mParent1;
      LinearLayout mParent1 = ViewBindings.findChildViewById(rootView, id);
      if (mParent1 == null) {
        break missingId;
      }

      id = R.id.mParent2;
      LinearLayout mParent2 = ViewBindings.findChildViewById(rootView, id);
      if (mParent2 == null) {
        break missingId;
      }

      id = R.id.mRadio1;
      RadioGroup mRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (mRadio1 == null) {
        break missingId;
      }

      id = R.id.mRadio2;
      RadioGroup mRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (mRadio2 == null) {
        break missingId;
      }

      id = R.id.mTrauma1;
      RadioButton mTrauma1 = ViewBindings.findChildViewById(rootView, id);
      if (mTrauma1 == null) {
        break missingId;
      }

      id = R.id.mTrauma2;
      RadioButton mTrauma2 = ViewBindings.findChildViewById(rootView, id);
      if (mTrauma2 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout, even when
      // all twelve children were found.
      return new LayoutIllBottomBinding((LinearLayout) rootView, llOperation, llTrauma, mAddView1,
          mAddView2, mOperation1, mOperation2, mParent1, mParent2, mRadio1, mRadio2, mTrauma1,
          mTrauma2);
    }
    // Example: if mRadio2 is absent, id holds R.id.mRadio2 here, and the message ends with that
    // id's resource name in the form package:id/mRadio2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
