/*
 * Wraps the layout_health_body_child layout, a LinearLayout root with one ImageView and one
 * TextView. inflate creates the tree, optionally adds it to a parent, and calls bind, which
 * resolves both children by id and throws when either is missing.
 */
package com.weltero.common.databinding;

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

import com.weltero.common.R;

public final class LayoutHealthBodyChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the snake_case id img_body; likewise tvBody by tv_body.
   */
  @NonNull
  public final ImageView imgBody;

  @NonNull
  public final TextView tvBody;

  private LayoutHealthBodyChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBody,
      @NonNull TextView tvBody) {
    this.rootView = rootView;
    this.imgBody = imgBody;
    this.tvBody = tvBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthBodyChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthBodyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params at inflation; attaching is the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_health_body_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthBodyChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // img_body is checked before tv_body, so when both are missing the exception names img_body.
    missingId: {
      id = R.id.img_body;
      ImageView imgBody = ViewBindings.findChildViewById(rootView, id);
      if (imgBody == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutHealthBodyChildBinding((LinearLayout) rootView, imgBody, tvBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
