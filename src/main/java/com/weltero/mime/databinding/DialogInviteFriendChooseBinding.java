/*
 * Binds the dialog_invite_friend_choose layout, exposing a close image, two LinearLayout rows and
 * an XTabLayout as public final fields. The inflate overloads inflate the layout and pass the root
 * to bind. bind finds the four children in order and throws when any is absent, so callers get
 * either a complete binding or an exception. The root view has to be a LinearLayout.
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

import com.androidkun.xtablayout.XTabLayout;
import com.weltero.mime.R;

public final class DialogInviteFriendChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final XTabLayout xTablayout;

  private DialogInviteFriendChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull LinearLayout llCircle, @NonNull LinearLayout llWx,
      @NonNull XTabLayout xTablayout) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llCircle = llCircle;
    this.llWx = llWx;
    this.xTablayout = xTablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteFriendChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root is detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteFriendChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only lends its layout params, and the explicit addView below does the
    // attaching; attachToParent set to true can't be met with a null parent.
    View root = inflater.inflate(R.layout.dialog_invite_friend_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteFriendChooseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img_close, ll_circle, ll_wx, then xTablayout. If both ll_wx and xTablayout are
    // missing, the break at ll_wx fires first, so the message names only ll_wx.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      LinearLayout llCircle = rootView.findViewById(id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.xTablayout;
      XTabLayout xTablayout = rootView.findViewById(id);
      if (xTablayout == null) {
        break missingId;
      }

      return new DialogInviteFriendChooseBinding((LinearLayout) rootView, imgClose, llCircle, llWx,
          xTablayout);
    }
    // getResourceName turns the failed numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
