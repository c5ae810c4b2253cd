/*
 * Binds the act_heart_remind_new layout to a SwitchButton, three TextViews and an included dark
 * title bar. inflate builds the tree and hands its root to bind, which resolves the five children
 * in order beneath that root and builds the holder once all are found. Callers use getRoot as the
 * view to show and reach each child through a public final field; a missing child makes bind
 * throw.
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

public final class ActHeartRemindNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton mSwitchBtn;

  @NonNull
  public final TextView mTvHeartStatu1;

  @NonNull
  public final TextView mTvHeartStatu2;

  @NonNull
  public final TextView mTvHeartStatu3;

  /**
   * A TitleDarkBarBinding, so the bar's children are reached through this nested binding.
   */
  @NonNull
  public final TitleDarkBarBinding title;

  private ActHeartRemindNewBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton mSwitchBtn,
      @NonNull TextView mTvHeartStatu1, @NonNull TextView mTvHeartStatu2,
      @NonNull TextView mTvHeartStatu3, @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.mSwitchBtn = mSwitchBtn;
    this.mTvHeartStatu1 = mTvHeartStatu1;
    this.mTvHeartStatu2 = mTvHeartStatu2;
    this.mTvHeartStatu3 = mTvHeartStatu3;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHeartRemindNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHeartRemindNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the layout root; with attachToParent
    // true it is added below, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.act_heart_remind_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHeartRemindNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // Lookups run mSwitchBtn, the three status TextViews, then title; the first null breaks out
    // with id still set to that view's id.
    missingId: {
      id = R.id.mSwitchBtn;
      SwitchButton mSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchBtn == null) {
        break missingId;
      }

      id = R.id.mTvHeartStatu1;
      TextView mTvHeartStatu1 = ViewBindings.findChildViewById(rootView, id);
      if (mTvHeartStatu1 == null) {
        break missingId;
      }

      id = R.id.mTvHeartStatu2;
      TextView mTvHeartStatu2 = ViewBindings.findChildViewById(rootView, id);
      if (mTvHeartStatu2 == null) {
        break missingId;
      }

      id = R.id.mTvHeartStatu3;
      TextView mTvHeartStatu3 = ViewBindings.findChildViewById(rootView, id);
      if (mTvHeartStatu3 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Binding the title runs its own lookups on the title subtree, so a failure inside it is
      // reported by TitleDarkBarBinding, not by this method.
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActHeartRemindNewBinding((LinearLayout) rootView, mSwitchBtn, mTvHeartStatu1,
          mTvHeartStatu2, mTvHeartStatu3, binding_title);
    }
    // Example: with mSwitchBtn and mTvHeartStatu1 found but mTvHeartStatu2 absent, the message
    // ends with id/mTvHeartStatu2 and mTvHeartStatu3 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
