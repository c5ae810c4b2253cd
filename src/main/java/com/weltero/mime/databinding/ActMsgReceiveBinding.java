/*
 * Binds act_msg_receive, a LinearLayout screen with one text view, four SwitchButton toggles and
 * an included dark title bar. bind resolves mWx, switchMsg, switchPhone, switchQQ, switchWx and
 * title in that order. The first of these missing from the layout is the one named in the
 * exception. The switches are public final fields, so code using this binding works with them
 * directly through it.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.mime.R;

public final class ActMsgReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mWx;

  /**
   * The four switches share one type, so two swapped ids in the layout would not fail here; each
   * field simply holds whichever view carries its id.
   */
  @NonNull
  public final SwitchButton switchMsg;

  @NonNull
  public final SwitchButton switchPhone;

  @NonNull
  public final SwitchButton switchQQ;

  @NonNull
  public final SwitchButton switchWx;

  @NonNull
  public final TitleDarkBarBinding title;

  private ActMsgReceiveBinding(@NonNull LinearLayout rootView, @NonNull TextView mWx,
      @NonNull SwitchButton switchMsg, @NonNull SwitchButton switchPhone,
      @NonNull SwitchButton switchQQ, @NonNull SwitchButton switchWx,
      @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.mWx = mWx;
    this.switchMsg = switchMsg;
    this.switchPhone = switchPhone;
    this.switchQQ = switchQQ;
    this.switchWx = switchWx;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMsgReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMsgReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent, so the screen root is inflated
    // detached and added below only when asked.
    View root = inflater.inflate(R.layout.act_msg_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMsgReceiveBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after any break it holds the missing id; with
    // switchQQ absent, for example, switchWx and title are never searched.
    missingId: {
      id = R.id.mWx;
      TextView mWx = ViewBindings.findChildViewById(rootView, id);
      if (mWx == null) {
        break missingId;
      }

      id = R.id.switchMsg;
      SwitchButton switchMsg = ViewBindings.findChildViewById(rootView, id);
      if (switchMsg == null) {
        break missingId;
      }

      id = R.id.switchPhone;
      SwitchButton switchPhone = ViewBindings.findChildViewById(rootView, id);
      if (switchPhone == null) {
        break missingId;
      }

      id = R.id.switchQQ;
      SwitchButton switchQQ = ViewBindings.findChildViewById(rootView, id);
      if (switchQQ == null) {
        break missingId;
      }

      id = R.id.switchWx;
      SwitchButton switchWx = ViewBindings.findChildViewById(rootView, id);
      if (switchWx == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      // The root is cast to LinearLayout, so the layout's top-level element must be one.
      return new ActMsgReceiveBinding((LinearLayout) rootView, mWx, switchMsg, switchPhone,
          switchQQ, switchWx, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
