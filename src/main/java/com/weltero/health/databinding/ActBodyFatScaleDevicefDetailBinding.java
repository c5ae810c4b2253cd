/*
 * Binds the act_body_fat_scale_devicef_detail layout, a LinearLayout root holding a FrameLayout
 * container and an included title bar. inflate builds the tree and hands it to bind. bind resolves
 * both children in order and either returns a filled binding or throws, naming the first id it
 * could not find.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActBodyFatScaleDevicefDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Wraps the included title view in its own binding.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  private ActBodyFatScaleDevicefDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBodyFatScaleDevicefDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBodyFatScaleDevicefDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout parameters. Attaching happens below when
    // requested, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_body_fat_scale_devicef_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBodyFatScaleDevicefDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If container is missing, id is still R.id.container when the block breaks, and the title
    // lookup is not attempted.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // The root is cast rather than looked up, so it must itself be a LinearLayout; otherwise a
      // ClassCastException is thrown.
      return new ActBodyFatScaleDevicefDetailBinding((LinearLayout) rootView, container,
          binding_title);
    }
    // Resolves the failed id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
