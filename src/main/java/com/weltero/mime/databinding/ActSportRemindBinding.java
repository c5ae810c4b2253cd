/*
 * Binds the act_sport_remind layout, whose LinearLayout root holds a switch, one number text view
 * and an included dark title bar. The inflate overloads produce the tree and feed it to bind. bind
 * checks the three views in order, wraps the title view in a TitleDarkBarBinding, and returns a
 * holder whose getRoot returns the root.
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

public final class ActSportRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton mSwitchBtn;

  @NonNull
  public final TextView mTvNum;

  @NonNull
  public final TitleDarkBarBinding title;

  private ActSportRemindBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton mSwitchBtn,
      @NonNull TextView mTvNum, @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.mSwitchBtn = mSwitchBtn;
    this.mTvNum = mTvNum;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSportRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSportRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_sport_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, not only ones made by inflate; the root must be a
   * LinearLayout because of the cast in the return.
   */
  @NonNull
  public static ActSportRemindBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.mSwitchBtn;
      SwitchButton mSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchBtn == null) {
        break missingId;
      }

      id = R.id.mTvNum;
      TextView mTvNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      return new ActSportRemindBinding((LinearLayout) rootView, mSwitchBtn, mTvNum, binding_title);
    }
    // Reached only through a break, so id is the first id not found, say R.id.mTvNum when that
    // text view is absent; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
