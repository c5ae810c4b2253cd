/*
 * Binds the act_score_detail layout to one ImageView and a white title bar binding. Callers
 * inflate through either overload or bind an existing root; bind requires both views under a root
 * of type LinearLayout and otherwise throws a NullPointerException naming the first missing id.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.mime.R;

public final class ActScoreDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIntegralRule;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActScoreDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIntegralRule,
      @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.ivIntegralRule = ivIntegralRule;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so the root has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_score_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActScoreDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivIntegralRule;
      ImageView ivIntegralRule = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegralRule == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // Reached only after both lookups succeed; the title view was already converted, so the
      // constructor receives the nested binding instead of the view.
      return new ActScoreDetailBinding((LinearLayout) rootView, ivIntegralRule, binding_title);
    }
    // id was last set from a declared id just before the break, so getResourceName can name it and
    // the message shows which of the two views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
