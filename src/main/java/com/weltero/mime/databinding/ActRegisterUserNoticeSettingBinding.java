/*
 * Binds the act_register_user_notice_setting layout, whose root must be a LinearLayout, to a
 * SwitchButton and a white title bar binding. The inflate overloads inflate the layout and
 * delegate to bind; bind checks the switch first and the title second, throwing a
 * NullPointerException with the resource name of the first id it cannot find, so a binding is only
 * built with both references set.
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

public final class ActRegisterUserNoticeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * SwitchButton comes from the com.suke.widget library; bind's assignment casts to it, so a view
   * of another class under this id throws a ClassCastException.
   */
  @NonNull
  public final SwitchButton noticeSwitchButton;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActRegisterUserNoticeSettingBinding(@NonNull LinearLayout rootView,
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
  public static ActRegisterUserNoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRegisterUserNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_register_user_notice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRegisterUserNoticeSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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
      // The title block's root view is not stored itself; only the binding built from it is kept
      // in the title field.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      return new ActRegisterUserNoticeSettingBinding((LinearLayout) rootView, noticeSwitchButton,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
