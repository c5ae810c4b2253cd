/*
 * Holds direct references to the views of the act_agreement layout: three TextViews and a nested
 * TitleDarkBarBinding for the included title bar. Both inflate overloads end in bind, which looks
 * up each required id in a fixed order and throws on the first one that is absent, so an instance
 * is only built once every lookup has succeeded. getRoot returns the LinearLayout that the lookups
 * started from.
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

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.mime.R;

public final class ActAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvAgree1;

  @NonNull
  public final TextView mTvAgree2;

  @NonNull
  public final TextView mTvAgree3;

  @NonNull
  public final TitleDarkBarBinding title;

  private ActAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvAgree1,
      @NonNull TextView mTvAgree2, @NonNull TextView mTvAgree3, @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.mTvAgree1 = mTvAgree1;
    this.mTvAgree2 = mTvAgree2;
    this.mTvAgree3 = mTvAgree3;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; attaching happens
    // below, and parent must be non-null whenever attachToParent is true or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.act_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAgreementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mTvAgree1;
      TextView mTvAgree1 = rootView.findViewById(id);
      if (mTvAgree1 == null) {
        break missingId;
      }

      id = R.id.mTvAgree2;
      TextView mTvAgree2 = rootView.findViewById(id);
      if (mTvAgree2 == null) {
        break missingId;
      }

      id = R.id.mTvAgree3;
      TextView mTvAgree3 = rootView.findViewById(id);
      if (mTvAgree3 == null) {
        break missingId;
      }

      id = R.id.title;
      // The title id marks an included layout, so it is fetched as a plain View and wrapped by
      // TitleDarkBarBinding.bind.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActAgreementBinding((LinearLayout) rootView, mTvAgree1, mTvAgree2, mTvAgree3,
          binding_title);
    }
    // Produces a message such as "Missing required view with ID: com.weltero.mime:id/mTvAgree2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
