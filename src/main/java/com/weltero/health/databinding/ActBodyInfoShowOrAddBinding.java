/*
 * Binds the act_body_info_show_or_add layout, a LinearLayout root holding a text view, twelve
 * InputView fields named mV1 to mV12, and an included title bar. inflate creates the tree, and
 * bind looks up each child by id. bind returns a binding whose public final fields are all
 * non-null, or throws a NullPointerException naming the first id not found. The lookups run in the
 * order of the field list, in which mV10 to mV12 come before mV2.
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

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.common.weight.InputView;
import com.weltero.health.R;

public final class ActBodyInfoShowOrAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mAddData;

  @NonNull
  public final InputView mV1;

  @NonNull
  public final InputView mV10;

  @NonNull
  public final InputView mV11;

  @NonNull
  public final InputView mV12;

  @NonNull
  public final InputView mV2;

  @NonNull
  public final InputView mV3;

  @NonNull
  public final InputView mV4;

  @NonNull
  public final InputView mV5;

  @NonNull
  public final InputView mV6;

  @NonNull
  public final InputView mV7;

  @NonNull
  public final InputView mV8;

  @NonNull
  public final InputView mV9;

  /**
   * Nested binding for the included title bar.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  /**
   * Parameters follow the field order, where mV10 to mV12 sit between mV1 and mV2. Any positional
   * call must keep that sequence, or views land in the wrong fields without any error.
   */
  private ActBodyInfoShowOrAddBinding(@NonNull LinearLayout rootView, @NonNull TextView mAddData,
      @NonNull InputView mV1, @NonNull InputView mV10, @NonNull InputView mV11,
      @NonNull InputView mV12, @NonNull InputView mV2, @NonNull InputView mV3,
      @NonNull InputView mV4, @NonNull InputView mV5, @NonNull InputView mV6,
      @NonNull InputView mV7, @NonNull InputView mV8, @NonNull InputView mV9,
      @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.mAddData = mAddData;
    this.mV1 = mV1;
    this.mV10 = mV10;
    this.mV11 = mV11;
    this.mV12 = mV12;
    this.mV2 = mV2;
    this.mV3 = mV3;
    this.mV4 = mV4;
    this.mV5 = mV5;
    this.mV6 = mV6;
    this.mV7 = mV7;
    this.mV8 = mV8;
    this.mV9 = mV9;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBodyInfoShowOrAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBodyInfoShowOrAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; the parent only supplies layout parameters. Attachment happens
    // through addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.act_body_info_show_or_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBodyInfoShowOrAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup and skips to the throw. For example, if mV2 and mV10
    // are both missing, mV10 is checked first, so only mV10 is named.
    missingId: {
      id = R.id.mAddData;
      TextView mAddData = ViewBindings.findChildViewById(rootView, id);
      if (mAddData == null) {
        break missingId;
      }

      id = R.id.mV1;
      InputView mV1 = ViewBindings.findChildViewById(rootView, id);
      if (mV1 == null) {
        break missingId;
      }

      id = R.id.mV10;
      InputView mV10 = ViewBindings.findChildViewById(rootView, id);
      if (mV10 == null) {
        break missingId;
      }

      id = R.id.mV11;
      InputView mV11 = ViewBindings.findChildViewById(rootView, id);
      if (mV11 == null) {
        break missingId;
      }

      id = R.id.mV12;
      InputView mV12 = ViewBindings.findChildViewById(rootView, id);
      if (mV12 == null) {
        break missingId;
      }

      id = R.id.mV2;
      InputView mV2 = ViewBindings.findChildViewById(rootView, id);
      if (mV2 == null) {
        break missingId;
      }

      id = R.id.mV3;
      InputView mV3 = ViewBindings.findChildViewById(rootView, id);
      if (mV3 == null) {
        break missingId;
      }

      id = R.id.mV4;
      InputView mV4 = ViewBindings.findChildViewById(rootView, id);
      if (mV4 == null) {
        break missingId;
      }

      id = R.id.mV5;
      InputView mV5 = ViewBindings.findChildViewById(rootView, id);
      if (mV5 == null) {
        break missingId;
      }

      id = R.id.mV6;
      InputView mV6 = ViewBindings.findChildViewById(rootView, id);
      if (mV6 == null) {
        break missingId;
      }

      id = R.id.mV7;
      InputView mV7 = ViewBindings.findChildViewById(rootView, id);
      if (mV7 == null) {
        break missingId;
      }

      id = R.id.mV8;
      InputView mV8 = ViewBindings.findChildViewById(rootView, id);
      if (mV8 == null) {
        break missingId;
      }

      id = R.id.mV9;
      InputView mV9 = ViewBindings.findChildViewById(rootView, id);
      if (mV9 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Created after the null check, so the nested bind is given a view that was found.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // The cast throws ClassCastException if the root is not a LinearLayout. The arguments repeat
      // the constructor's mV1, mV10, mV11, mV12, mV2 order.
      return new ActBodyInfoShowOrAddBinding((LinearLayout) rootView, mAddData, mV1, mV10, mV11,
          mV12, mV2, mV3, mV4, mV5, mV6, mV7, mV8, mV9, binding_title);
    }
    // Maps the failed id to its package:type/entry resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
