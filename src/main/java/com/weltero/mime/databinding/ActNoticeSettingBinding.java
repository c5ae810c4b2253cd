/*
 * Binds the act_notice_setting layout, a LinearLayout root holding a SwitchButton and an included
 * white title bar, to typed fields. inflate creates the tree and delegates to bind, which checks
 * both ids before calling the private constructor. Callers therefore either get a fully filled
 * binding or a NullPointerException naming the absent id.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.mime.R;

public final class ActNoticeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton noticeSwitchButton;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActNoticeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton noticeSwitchButton, @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.noticeSwitchButton = noticeSwitchButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root's layout attributes are resolved
    // against it while the root stays detached. Attaching happens through addView only when asked,
    // and bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.act_notice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNoticeSettingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.noticeSwitchButton;
      SwitchButton noticeSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (noticeSwitchButton == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title id belongs to an included layout, so it is found as a plain View and handed to
      // TitleWhiteBarBinding.bind. The title field then holds that nested binding rather than the
      // view.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      return new ActNoticeSettingBinding((LinearLayout) rootView, noticeSwitchButton,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
