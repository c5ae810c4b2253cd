/*
 * Holds typed references to the views of act_help_interest, whose root is a LinearLayout. The
 * inflate overloads build the tree and pass it to bind. bind finds seven children by id in a fixed
 * order, turns the included title view into a TitleWhiteBarBinding, and hands them all to the
 * private constructor. bind may also be used on a tree inflated elsewhere. A missing child stops
 * it with a NullPointerException that names the first id not found.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActHelpInterestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHelpBg;

  /**
   * llEmptyContent and llHaveData are both required and always bound; which of them is visible is
   * left to callers.
   */
  @NonNull
  public final LinearLayout llEmptyContent;

  @NonNull
  public final LinearLayout llHaveData;

  @NonNull
  public final ImageView mImage;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only from bind once all seven lookups have succeeded.
   */
  private ActHelpInterestBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHelpBg,
      @NonNull LinearLayout llEmptyContent, @NonNull LinearLayout llHaveData,
      @NonNull ImageView mImage, @NonNull TitleWhiteBarBinding title, @NonNull TextView tvHint,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHelpBg = ivHelpBg;
    this.llEmptyContent = llEmptyContent;
    this.llHaveData = llHaveData;
    this.mImage = mImage;
    this.title = title;
    this.tvHint = tvHint;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHelpInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHelpInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens below, and only when
    // requested.
    View root = inflater.inflate(R.layout.act_help_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHelpInterestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids mix naming styles, and each field takes the camel-case form of its id. That is why
      // llEmptyContent looks up R.id.ll_empty_content and tvHint looks up R.id.tv_hint.
      id = R.id.ivHelpBg;
      ImageView ivHelpBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpBg == null) {
        break missingId;
      }

      id = R.id.ll_empty_content;
      LinearLayout llEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyContent == null) {
        break missingId;
      }

      id = R.id.llHaveData;
      LinearLayout llHaveData = ViewBindings.findChildViewById(rootView, id);
      if (llHaveData == null) {
        break missingId;
      }

      id = R.id.mImage;
      ImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast here, so a tree whose root is not a LinearLayout fails with
      // ClassCastException even when every child was found.
      return new ActHelpInterestBinding((LinearLayout) rootView, ivHelpBg, llEmptyContent,
          llHaveData, mImage, binding_title, tvHint, tvTime);
    }
    // id still holds the last lookup tried, which is the one that returned null. Its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
