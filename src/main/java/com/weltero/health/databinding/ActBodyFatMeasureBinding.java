/*
 * Binds the act_body_fat_measure layout. The inflate methods build the view tree and pass it to
 * bind, which looks up a GIF image, an included title bar and three text views. bind either
 * returns a binding whose public final fields are all set or throws, so a holder never sees a null
 * field. getRoot hands out the root LinearLayout.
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
import com.weltero.health.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActBodyFatMeasureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView imgTips;

  /**
   * Holds the nested binding for the included title bar, not the bare included view.
   */
  @NonNull
  public final TitleWhiteBarBinding titleBar;

  @NonNull
  public final TextView tvTipsOne;

  @NonNull
  public final TextView tvTipsTwo;

  @NonNull
  public final TextView tvWeight;

  private ActBodyFatMeasureBinding(@NonNull LinearLayout rootView, @NonNull GifImageView imgTips,
      @NonNull TitleWhiteBarBinding titleBar, @NonNull TextView tvTipsOne,
      @NonNull TextView tvTipsTwo, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.imgTips = imgTips;
    this.titleBar = titleBar;
    this.tvTipsOne = tvTipsOne;
    this.tvTipsTwo = tvTipsTwo;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBodyFatMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBodyFatMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the tree is always inflated detached and the parent only
    // lends layout parameters. Passing true with a null parent makes the addView below throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.act_body_fat_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBodyFatMeasureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup skips the return and lands on the throw below, with id still holding
    // the identifier that failed. For example, if img_tips and titleBar are found but tv_tips_one
    // is not, the message names tv_tips_one and tv_tips_two is never tried.
    missingId: {
      id = R.id.img_tips;
      GifImageView imgTips = ViewBindings.findChildViewById(rootView, id);
      if (imgTips == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built only after the title view is known to be non-null.
      TitleWhiteBarBinding binding_titleBar = TitleWhiteBarBinding.bind(titleBar);

      id = R.id.tv_tips_one;
      TextView tvTipsOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsOne == null) {
        break missingId;
      }

      id = R.id.tv_tips_two;
      TextView tvTipsTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTwo == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActBodyFatMeasureBinding((LinearLayout) rootView, imgTips, binding_titleBar,
          tvTipsOne, tvTipsTwo, tvWeight);
    }
    // getResourceName turns the failed numeric id into its package:type/entry name, giving a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
