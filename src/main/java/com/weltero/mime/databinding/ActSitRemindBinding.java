/*
 * Holds typed references to the views of the act_sit_remind layout. Either inflate overload builds
 * the view tree and hands it to bind. bind finds a switch, three text views and an included title
 * bar, wraps the title in a TitleWhiteBarBinding, and returns a holder whose fields never change.
 * getRoot gives back the LinearLayout root, and bind can also be used alone on a tree that already
 * exists.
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
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.mime.R;

public final class ActSitRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton mSwitchBtn;

  @NonNull
  public final TextView mTvNum1;

  @NonNull
  public final TextView mTvNum2;

  @NonNull
  public final TextView mTvNum3;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActSitRemindBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton mSwitchBtn,
      @NonNull TextView mTvNum1, @NonNull TextView mTvNum2, @NonNull TextView mTvNum3,
      @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.mSwitchBtn = mSwitchBtn;
    this.mTvNum1 = mTvNum1;
    this.mTvNum2 = mTvNum2;
    this.mTvNum3 = mTvNum3;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSitRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSitRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while passing false lets it build the root's layout params
    // for that parent without adding the view. The add happens below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.act_sit_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSitRemindBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw with id still set
    // to the last id tried. If mTvNum2 is absent, for example, the message names mTvNum2 even
    // though the switch and mTvNum1 were found.
    missingId: {
      id = R.id.mSwitchBtn;
      SwitchButton mSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchBtn == null) {
        break missingId;
      }

      id = R.id.mTvNum1;
      TextView mTvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum1 == null) {
        break missingId;
      }

      id = R.id.mTvNum2;
      TextView mTvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum2 == null) {
        break missingId;
      }

      id = R.id.mTvNum3;
      TextView mTvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum3 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ActSitRemindBinding((LinearLayout) rootView, mSwitchBtn, mTvNum1, mTvNum2, mTvNum3,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
