/*
 * Holds typed references to the views of the act_user_info_down layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass the result to bind. bind looks
 * up each required child by id and stops with an error if one is absent, so every public field is
 * non-null once an instance exists. The title field wraps an included layout in its own
 * TitleWhiteBarBinding rather than holding a plain view.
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
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.mime.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActUserInfoDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mEmail;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvSee;

  private ActUserInfoDownBinding(@NonNull LinearLayout rootView, @NonNull TextView mEmail, @NonNull TextView mTvConfirm, @NonNull TitleWhiteBarBinding title, @NonNull TextView tvSee) {
    this.rootView = rootView;
    this.mEmail = mEmail;
    this.mTvConfirm = mTvConfirm;
    this.title = title;
    this.tvSee = tvSee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUserInfoDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUserInfoDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching,
    // when asked, is done by addView below, and attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.act_user_info_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUserInfoDownBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in this order, and each failed lookup breaks out of the labelled block
    // with id still holding that id, so the exception names the first missing view.
    missingId: {
      id = R.id.mEmail;
      TextView mEmail = ViewBindings.findChildViewById(rootView, id);
      if (mEmail == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvSee;
      TextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      return new ActUserInfoDownBinding((LinearLayout) rootView, mEmail, mTvConfirm, binding_title, tvSee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
