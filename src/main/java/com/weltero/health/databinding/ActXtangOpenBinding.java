/*
 * Binds the act_xtang_open layout to typed fields for its scan row, confirm and privacy texts,
 * code input, convert text and dark title bar. inflate creates the layout unattached, adds it to
 * the parent only on request, and then calls bind. bind reuses the root itself as
 * homeCoordinatorLayout, looks up the remaining children in order and wraps the title include in
 * TitleDarkBarBinding. It throws an exception naming the first missing id.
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
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.health.R;

public final class ActXtangOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root view, not a separate child.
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
  public final TitleDarkBarBinding title;

  private ActXtangOpenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeCoordinatorLayout, @NonNull LinearLayout llScan,
      @NonNull TextView mConfirm, @NonNull TextView mPrivate, @NonNull EditText mTvActCode,
      @NonNull TextView mTvConvert, @NonNull TitleDarkBarBinding title) {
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
  public static ActXtangOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActXtangOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, so bind receives it; the manual addView
    // below then attaches it when asked.
    View root = inflater.inflate(R.layout.act_xtang_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActXtangOpenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the exception code, carrying the id that failed
    // in id.
    missingId: {
      // Taken from rootView by a cast rather than looked up, so it can never be missing and id is
      // not set for it.
      LinearLayout homeCoordinatorLayout = (LinearLayout) rootView;

      id = R.id.llScan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.mConfirm;
      TextView mConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mConfirm == null) {
        break missingId;
      }

      id = R.id.mPrivate;
      TextView mPrivate = ViewBindings.findChildViewById(rootView, id);
      if (mPrivate == null) {
        break missingId;
      }

      id = R.id.mTvActCode;
      EditText mTvActCode = ViewBindings.findChildViewById(rootView, id);
      if (mTvActCode == null) {
        break missingId;
      }

      id = R.id.mTvConvert;
      TextView mTvConvert = ViewBindings.findChildViewById(rootView, id);
      if (mTvConvert == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title include's root is wrapped at once, and the result is stored in place of the raw
      // view.
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      return new ActXtangOpenBinding((LinearLayout) rootView, homeCoordinatorLayout, llScan,
          mConfirm, mPrivate, mTvActCode, mTvConvert, binding_title);
    }
    // The id left by the failed lookup is converted to its resource name for the message, and no
    // binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
