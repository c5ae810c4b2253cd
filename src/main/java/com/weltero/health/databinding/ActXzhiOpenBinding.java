/*
 * Binds the views of the act_xzhi_open layout to typed fields, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each required child by id, wraps the included title bar in its own binding, and passes
 * the results to the private constructor. If any required id is absent, bind throws rather than
 * return a partial binding.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.databinding.WhiteTitleDarkBarBinding;
import com.weltero.health.R;

public final class ActXzhiOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, because bind takes it from the root itself and
   * does not look it up by id.
   */
  @NonNull
  public final LinearLayout homeCoordinatorLayout;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final TextView mConfirm;

  @NonNull
  public final TextView mPrivate;

  @NonNull
  public final EditText mTvActCode;

  @NonNull
  public final TextView mTvConvert;

  @NonNull
  public final WhiteTitleDarkBarBinding title;

  private ActXzhiOpenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeCoordinatorLayout, @NonNull LinearLayout llScan,
      @NonNull TextView mConfirm, @NonNull TextView mPrivate, @NonNull EditText mTvActCode,
      @NonNull TextView mTvConvert, @NonNull WhiteTitleDarkBarBinding title) {
    this.rootView = rootView;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.llScan = llScan;
    this.mConfirm = mConfirm;
    this.mPrivate = mPrivate;
    this.mTvActCode = mTvActCode;
    this.mTvConvert = mTvConvert;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActXzhiOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no parent layout params to apply, and the tree is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActXzhiOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes the inflater use parent only for layout params and
    // return the layout's own root; addView below does the attaching.
    View root = inflater.inflate(R.layout.act_xzhi_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActXzhiOpenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast throws ClassCastException when the layout's top view is not a LinearLayout.
      LinearLayout homeCoordinatorLayout = (LinearLayout) rootView;

      id = R.id.llScan;
      LinearLayout llScan = rootView.findViewById(id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.mConfirm;
      TextView mConfirm = rootView.findViewById(id);
      if (mConfirm == null) {
        break missingId;
      }

      id = R.id.mPrivate;
      TextView mPrivate = rootView.findViewById(id);
      if (mPrivate == null) {
        break missingId;
      }

      id = R.id.mTvActCode;
      EditText mTvActCode = rootView.findViewById(id);
      if (mTvActCode == null) {
        break missingId;
      }

      id = R.id.mTvConvert;
      TextView mTvConvert = rootView.findViewById(id);
      if (mTvConvert == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The title bar's own child lookups are done by WhiteTitleDarkBarBinding, which can fail on
      // its own required views.
      WhiteTitleDarkBarBinding binding_title = WhiteTitleDarkBarBinding.bind(title);

      return new ActXzhiOpenBinding((LinearLayout) rootView, homeCoordinatorLayout, llScan,
          mConfirm, mPrivate, mTvActCode, mTvConvert, binding_title);
    }
    // The id is turned into its resource name, in the form package:id/entry (for example,
    // id/mConfirm when that view is absent), so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
