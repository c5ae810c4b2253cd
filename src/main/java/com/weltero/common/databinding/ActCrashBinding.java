/*
 * Wraps the act_crash layout, exposing its RelativeLayout root and three children, two CardViews
 * and a TextView, as final fields. Both inflate overloads end in bind, which looks each child up
 * by id and either builds the binding or throws, so a returned instance has every field non-null.
 */
package com.weltero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.common.R;

public final class ActCrashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView mClose;

  @NonNull
  public final TextView mMsg;

  @NonNull
  public final CardView mResert;

  private ActCrashBinding(@NonNull RelativeLayout rootView, @NonNull CardView mClose,
      @NonNull TextView mMsg, @NonNull CardView mResert) {
    this.rootView = rootView;
    this.mClose = mClose;
    this.mMsg = mMsg;
    this.mResert = mResert;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching
    // happens below, and passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.act_crash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCrashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a null result it still names the missing view: if mMsg
    // is absent, mResert is never searched and the message names mMsg.
    missingId: {
      id = R.id.mClose;
      CardView mClose = ViewBindings.findChildViewById(rootView, id);
      if (mClose == null) {
        break missingId;
      }

      id = R.id.mMsg;
      TextView mMsg = ViewBindings.findChildViewById(rootView, id);
      if (mMsg == null) {
        break missingId;
      }

      id = R.id.mResert;
      CardView mResert = ViewBindings.findChildViewById(rootView, id);
      if (mResert == null) {
        break missingId;
      }

      return new ActCrashBinding((RelativeLayout) rootView, mClose, mMsg, mResert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
