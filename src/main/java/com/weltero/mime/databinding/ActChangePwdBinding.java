/*
 * Builds typed references to the views of the R.layout.act_change_pwd layout so callers skip
 * repeated lookups. inflate creates the view tree and hands it to bind, which finds each required
 * child by ID, wraps the nested title bar in its own binding, and stores everything in final
 * fields; getRoot returns the top LinearLayout.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.mime.R;

public final class ActChangePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mAccount;

  @NonNull
  public final EditText mCode;

  @NonNull
  public final TextView mConfirm;

  @NonNull
  public final EditText mPsw;

  @NonNull
  public final TextView mTvCode;

  @NonNull
  public final TitleDarkBarBinding title;

  private ActChangePwdBinding(@NonNull LinearLayout rootView, @NonNull EditText mAccount,
      @NonNull EditText mCode, @NonNull TextView mConfirm, @NonNull EditText mPsw,
      @NonNull TextView mTvCode, @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.mAccount = mAccount;
    this.mCode = mCode;
    this.mConfirm = mConfirm;
    this.mPsw = mPsw;
    this.mTvCode = mTvCode;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view stays detached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps root as the layout's own top view rather than the parent, which
    // bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.act_change_pwd, parent, false);
    // Passing true here requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChangePwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.mAccount;
      EditText mAccount = rootView.findViewById(id);
      if (mAccount == null) {
        break missingId;
      }

      id = R.id.mCode;
      EditText mCode = rootView.findViewById(id);
      if (mCode == null) {
        break missingId;
      }

      id = R.id.mConfirm;
      TextView mConfirm = rootView.findViewById(id);
      if (mConfirm == null) {
        break missingId;
      }

      id = R.id.mPsw;
      EditText mPsw = rootView.findViewById(id);
      if (mPsw == null) {
        break missingId;
      }

      id = R.id.mTvCode;
      TextView mTvCode = rootView.findViewById(id);
      if (mTvCode == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View because TitleDarkBarBinding.bind does the lookups for its own
      // children.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      // Any root that is not a LinearLayout throws ClassCastException here.
      return new ActChangePwdBinding((LinearLayout) rootView, mAccount, mCode, mConfirm, mPsw,
          mTvCode, binding_title);
    }
    // Turns the numeric ID into its resource name, for example one ending in id/mCode, for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
