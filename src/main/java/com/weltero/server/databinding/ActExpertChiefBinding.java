/*
 * Binds the act_expert_chief layout: it inflates the layout or takes an already inflated root,
 * looks up the photo image and the included dark title bar by id, and holds them in final fields.
 * Both inflate overloads end in bind, which either returns a complete binding or throws naming the
 * first required id it could not find.
 */
package com.weltero.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.server.R;

public final class ActExpertChiefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infoPhoto;

  @NonNull
  public final TitleDarkBarBinding title;

  private ActExpertChiefBinding(@NonNull LinearLayout rootView, @NonNull ImageView infoPhoto,
      @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.infoPhoto = infoPhoto;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActExpertChiefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActExpertChiefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is done by hand
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_expert_chief, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActExpertChiefBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so after a break the id still names the view that
    // was missing.
    missingId: {
      id = R.id.info_photo;
      ImageView infoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (infoPhoto == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      return new ActExpertChiefBinding((LinearLayout) rootView, infoPhoto, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
