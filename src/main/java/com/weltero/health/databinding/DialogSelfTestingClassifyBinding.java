/*
 * Binds the R.layout.dialog_self_testing_classify tree, a LinearLayout root holding a
 * FlexboxLayout, a FrameLayout and two TextViews. inflate creates the tree and hands it to bind;
 * bind can also wrap a tree inflated elsewhere. Children are resolved in a fixed order, and the
 * first missing one aborts binding with a NullPointerException naming its resource ID, so a
 * returned binding has every field set. Lookup results are cast to each field's declared type, so
 * the XML views must match those types.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.weltero.health.R;

public final class DialogSelfTestingClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Type from the Google flexbox library; the child with ID flClassify must be a FlexboxLayout or
   * its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout flClassify;

  /**
   * Bound from the snake_case ID img_close and declared as a FrameLayout, so the XML element with
   * that ID must be one.
   */
  @NonNull
  public final FrameLayout imgClose;

  @NonNull
  public final TextView tvCorner;

  @NonNull
  public final TextView tvText;

  private DialogSelfTestingClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flClassify, @NonNull FrameLayout imgClose, @NonNull TextView tvCorner,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.flClassify = flClassify;
    this.imgClose = imgClose;
    this.tvCorner = tvCorner;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelfTestingClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelfTestingClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; a parent, if given, only
    // provides layout params.
    View root = inflater.inflate(R.layout.dialog_self_testing_classify, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelfTestingClassifyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Example: if img_close and tvText are both missing, id is R.id.img_close at the break, so the
    // message names img_close and tvText is never looked up.
    missingId: {
      id = R.id.flClassify;
      FlexboxLayout flClassify = ViewBindings.findChildViewById(rootView, id);
      if (flClassify == null) {
        break missingId;
      }

      id = R.id.img_close;
      FrameLayout imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvCorner;
      TextView tvCorner = ViewBindings.findChildViewById(rootView, id);
      if (tvCorner == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // children were found.
      return new DialogSelfTestingClassifyBinding((LinearLayout) rootView, flClassify, imgClose,
          tvCorner, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
