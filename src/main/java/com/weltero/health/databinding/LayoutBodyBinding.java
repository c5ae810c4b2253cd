/*
 * Binds the layout_body layout to a divider view and eight TextViews, mN1 to mN4 and mV1 to mV4,
 * under an outer LinearLayout. inflate creates the tree and passes it to bind, which looks up the
 * nine children by id in a fixed order. The first child not found ends the lookup with an
 * exception, so a returned binding holds every view.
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

public final class LayoutBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View mBottomLin;

  /**
   * mN1 to mN4 and mV1 to mV4 are separate fields, with no array or list linking each N field to
   * its V field.
   */
  @NonNull
  public final TextView mN1;

  @NonNull
  public final TextView mN2;

  @NonNull
  public final TextView mN3;

  @NonNull
  public final TextView mN4;

  @NonNull
  public final TextView mV1;

  @NonNull
  public final TextView mV2;

  @NonNull
  public final TextView mV3;

  @NonNull
  public final TextView mV4;

  /**
   * The TextView parameters share a type, so their order must match the call at the end of bind.
   */
  private LayoutBodyBinding(@NonNull LinearLayout rootView, @NonNull View mBottomLin,
      @NonNull TextView mN1, @NonNull TextView mN2, @NonNull TextView mN3, @NonNull TextView mN4,
      @NonNull TextView mV1, @NonNull TextView mV2, @NonNull TextView mV3, @NonNull TextView mV4) {
    this.rootView = rootView;
    this.mBottomLin = mBottomLin;
    this.mN1 = mN1;
    this.mN2 = mN2;
    this.mN3 = mN3;
    this.mN4 = mN4;
    this.mV1 = mV1;
    this.mV2 = mV2;
    this.mV3 = mV3;
    this.mV4 = mV4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams during inflation, then the root is added only when
    // asked. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.layout_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBodyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is set before each lookup, so a break leaves id holding the child that was not found,
    // for the message below.
    missingId: {
      id = R.id.mBottomLin;
      View mBottomLin = ViewBindings.findChildViewById(rootView, id);
      if (mBottomLin == null) {
        break missingId;
      }

      id = R.id.mN1;
      TextView mN1 = ViewBindings.findChildViewById(rootView, id);
      if (mN1 == null) {
        break missingId;
      }

      id = R.id.mN2;
      TextView mN2 = ViewBindings.findChildViewById(rootView, id);
      if (mN2 == null) {
        break missingId;
      }

      id = R.id.mN3;
      TextView mN3 = ViewBindings.findChildViewById(rootView, id);
      if (mN3 == null) {
        break missingId;
      }

      id = R.id.mN4;
      TextView mN4 = ViewBindings.findChildViewById(rootView, id);
      if (mN4 == null) {
        break missingId;
      }

      id = R.id.mV1;
      TextView mV1 = ViewBindings.findChildViewById(rootView, id);
      if (mV1 == null) {
        break missingId;
      }

      id = R.id.mV2;
      TextView mV2 = ViewBindings.findChildViewById(rootView, id);
      if (mV2 == null) {
        break missingId;
      }

      id = R.id.mV3;
      TextView mV3 = ViewBindings.findChildViewById(rootView, id);
      if (mV3 == null) {
        break missingId;
      }

      id = R.id.mV4;
      TextView mV4 = ViewBindings.findChildViewById(rootView, id);
      if (mV4 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's outer view is not a LinearLayout.
      return new LayoutBodyBinding((LinearLayout) rootView, mBottomLin, mN1, mN2, mN3, mN4, mV1, mV2,
          mV3, mV4);
    }
    // The numeric id is turned into its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
