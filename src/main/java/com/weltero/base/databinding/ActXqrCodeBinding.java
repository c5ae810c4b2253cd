/*
 * Gives typed access to the act_xqr_code views: a frame container, an image view, a tips text view
 * and the title bar wrapped in its own binding. The inflate overloads create the tree and delegate
 * to bind. bind looks up each required child in turn, building the nested title binding along the
 * way, and constructs the holder only when all four exist; otherwise it throws, naming the first
 * missing id.
 */
package com.weltero.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.R;

public final class ActXqrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flZxingContainer;

  @NonNull
  public final ImageView ivXqrCodeCoolAlbum;

  @NonNull
  public final TitleDarkBarBinding title;

  @NonNull
  public final TextView tvTips;

  private ActXqrCodeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flZxingContainer,
      @NonNull ImageView ivXqrCodeCoolAlbum, @NonNull TitleDarkBarBinding title,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.flZxingContainer = flZxingContainer;
    this.ivXqrCodeCoolAlbum = ivXqrCodeCoolAlbum;
    this.title = title;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActXqrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActXqrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_xqr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActXqrCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order decides which id is reported. If both iv_xqr_code_cool_album and tv_tips are
    // absent, the error names iv_xqr_code_cool_album, since the break happens at the first
    // failure.
    missingId: {
      id = R.id.fl_zxing_container;
      FrameLayout flZxingContainer = ViewBindings.findChildViewById(rootView, id);
      if (flZxingContainer == null) {
        break missingId;
      }

      id = R.id.iv_xqr_code_cool_album;
      ImageView ivXqrCodeCoolAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivXqrCodeCoolAlbum == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title binding is built before tv_tips is checked, so when tv_tips is missing, this
      // nested binding is created and then dropped along with the exception.
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActXqrCodeBinding((LinearLayout) rootView, flZxingContainer, ivXqrCodeCoolAlbum,
          binding_title, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
