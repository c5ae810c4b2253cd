/*
 * Binds the views of the act_nsuan_open layout. inflate creates the tree and passes its root to
 * bind, which finds each required child by ID. bind stops and throws at the first missing child;
 * otherwise it returns a binding that holds them all. The title child is bound again through
 * WhiteTitleDarkBarBinding so that its own views can be reached.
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

public final class ActNsuanOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ActNsuanOpenBinding(@NonNull LinearLayout rootView,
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
  public static ActNsuanOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNsuanOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is attached by hand after inflating without attaching, because attaching during
    // inflate would return the parent instead of the root. parent is therefore required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.act_nsuan_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNsuanOpenBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id set to the ID that was not
    // found, which then names the view in the thrown message.
    missingId: {
      // homeCoordinatorLayout is the root itself, not a looked-up child, so it needs no null
      // check, and the same object is also stored as rootView. A root that is not a LinearLayout
      // fails this cast.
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
      WhiteTitleDarkBarBinding binding_title = WhiteTitleDarkBarBinding.bind(title);

      return new ActNsuanOpenBinding((LinearLayout) rootView, homeCoordinatorLayout, llScan,
          mConfirm, mPrivate, mTvActCode, mTvConvert, binding_title);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception text shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
