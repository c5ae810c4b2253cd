/*
 * Binds the act_science_detail layout: a CustomWebView, three text views and the included dark
 * title bar beneath a root LinearLayout. Construction goes only through bind, reached directly or
 * from either inflate overload, and either yields a binding whose fields all reference views of
 * that root or throws naming the first required id that was not found.
 */
package com.weltero.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.act.CustomWebView;
import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.server.R;

public final class ActScienceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomWebView mRich;

  @NonNull
  public final TextView mTvOrgName;

  @NonNull
  public final TextView mTvReleaseTime;

  @NonNull
  public final TextView mTvSubTitle;

  @NonNull
  public final TitleDarkBarBinding title;

  private ActScienceDetailBinding(@NonNull LinearLayout rootView, @NonNull CustomWebView mRich,
      @NonNull TextView mTvOrgName, @NonNull TextView mTvReleaseTime,
      @NonNull TextView mTvSubTitle, @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.mRich = mRich;
    this.mTvOrgName = mTvOrgName;
    this.mTvReleaseTime = mTvReleaseTime;
    this.mTvSubTitle = mTvSubTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActScienceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container supplies layout params for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActScienceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_science_detail, parent, false);
    // Adding by hand after a detached inflate keeps the inflated root, not the parent, as the
    // value passed to bind; a null parent here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActScienceDetailBinding bind(@NonNull View rootView) {
    int id;
    // The label marks the failure exit: any null lookup breaks here with id holding the value just
    // searched for, e.g. R.id.mTvSubTitle if that text view is absent.
    missingId: {
      id = R.id.mRich;
      CustomWebView mRich = ViewBindings.findChildViewById(rootView, id);
      if (mRich == null) {
        break missingId;
      }

      id = R.id.mTvOrgName;
      TextView mTvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (mTvOrgName == null) {
        break missingId;
      }

      id = R.id.mTvReleaseTime;
      TextView mTvReleaseTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvReleaseTime == null) {
        break missingId;
      }

      id = R.id.mTvSubTitle;
      TextView mTvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubTitle == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      // The cast assumes the layout's top element is a LinearLayout, matching the declared type of
      // getRoot.
      return new ActScienceDetailBinding((LinearLayout) rootView, mRich, mTvOrgName, mTvReleaseTime,
          mTvSubTitle, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
