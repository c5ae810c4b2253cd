/*
 * Gives typed, non-null access to the views of the act_login layout, an object with a LinearLayout
 * root and eighteen public views. inflate builds the layout without attaching it, optionally adds
 * it to a parent, and then calls bind. bind finds each view by id in a fixed order. If every
 * lookup succeeds, it builds the object through the private constructor; otherwise it throws an
 * exception that names the first missing id. Unlike the bindings with a title bar, there is no
 * nested binding here, so every field is a direct view of the layout.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.healthuser.R;

/**
 * Contains no behaviour beyond lookup; listeners, text and visibility are all left to whoever
 * holds the instance.
 */
public final class ActLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * mAccount, mCode and mPsw are the only EditText fields; the rest are TextView, ImageView or
   * RelativeLayout.
   */
  @NonNull
  public final EditText mAccount;

  @NonNull
  public final EditText mCode;

  @NonNull
  public final TextView mError;

  @NonNull
  public final TextView mForget;

  @NonNull
  public final TextView mLogin;

  @NonNull
  public final TextView mLoginWx;

  @NonNull
  public final TextView mPrivate;

  @NonNull
  public final EditText mPsw;

  @NonNull
  public final TextView mRegister;

  /**
   * Held as RelativeLayout containers, so a call such as setVisibility on one applies to every
   * view inside it.
   */
  @NonNull
  public final RelativeLayout mRelCode;

  @NonNull
  public final RelativeLayout mRelPwd;

  @NonNull
  public final ImageView mShow;

  @NonNull
  public final TextView mTvCode;

  @NonNull
  public final TextView mTvCodeLogin;

  @NonNull
  public final TextView mTvPswLogin;

  @NonNull
  public final ImageView seleck;

  @NonNull
  public final TextView tvOneKeyLogin;

  @NonNull
  public final TextView tvTouristMode;

  /**
   * Takes nineteen references in the order bind finds them; the root comes first and is kept
   * private behind getRoot.
   */
  private ActLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText mAccount,
      @NonNull EditText mCode, @NonNull TextView mError, @NonNull TextView mForget,
      @NonNull TextView mLogin, @NonNull TextView mLoginWx, @NonNull TextView mPrivate,
      @NonNull EditText mPsw, @NonNull TextView mRegister, @NonNull RelativeLayout mRelCode,
      @NonNull RelativeLayout mRelPwd, @NonNull ImageView mShow, @NonNull TextView mTvCode,
      @NonNull TextView mTvCodeLogin, @NonNull TextView mTvPswLogin, @NonNull ImageView seleck,
      @NonNull TextView tvOneKeyLogin, @NonNull TextView tvTouristMode) {
    this.rootView = rootView;
    this.mAccount = mAccount;
    this.mCode = mCode;
    this.mError = mError;
    this.mForget = mForget;
    this.mLogin = mLogin;
    this.mLoginWx = mLoginWx;
    this.mPrivate = mPrivate;
    this.mPsw = mPsw;
    this.mRegister = mRegister;
    this.mRelCode = mRelCode;
    this.mRelPwd = mRelPwd;
    this.mShow = mShow;
    this.mTvCode = mTvCode;
    this.mTvCodeLogin = mTvCodeLogin;
    this.mTvPswLogin = mTvPswLogin;
    this.seleck = seleck;
    this.tvOneKeyLogin = tvOneKeyLogin;
    this.tvTouristMode = tvTouristMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast and stored, not a new view.
    return rootView;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for when there is no container, where nothing is attached and the root's
    // layout_ attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root even when a parent is given; the
    // parent is used only for layout params at this step.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    // When this flag is true, parent must be non-null, or addView below is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup jumps out of this block, and id is left holding the id that failed, which
    // the error path reads.
    missingId: {
      id = R.id.mAccount;
      // Returns null when no descendant of rootView has this id, which sends control to the break.
      EditText mAccount = ViewBindings.findChildViewById(rootView, id);
      if (mAccount == null) {
        break missingId;
      }

      id = R.id.mCode;
      EditText mCode = ViewBindings.findChildViewById(rootView, id);
      if (mCode == null) {
        break missingId;
      }

      id = R.id.mError;
      TextView mError = ViewBindings.findChildViewById(rootView, id);
      if (mError == null) {
        break missingId;
      }

      id = R.id.mForget;
      TextView mForget = ViewBindings.findChildViewById(rootView, id);
      if (mForget == null) {
        break missingId;
      }

      id = R.id.mLogin;
      TextView mLogin = ViewBindings.findChildViewById(rootView, id);
      if (mLogin == null) {
        break missingId;
      }

      id = R.id.mLoginWx;
      TextView mLoginWx = ViewBindings.findChildViewById(rootView, id);
      if (mLoginWx == null) {
        break missingId;
      }

      id = R.id.mPrivate;
      TextView mPrivate = ViewBindings.findChildViewById(rootView, id);
      if (mPrivate == null) {
        break missingId;
      }

      id = R.id.mPsw;
      EditText mPsw = ViewBindings.findChildViewById(rootView, id);
      if (mPsw == null) {
        break missingId;
      }

      id = R.id.mRegister;
      TextView mRegister = ViewBindings.findChildViewById(rootView, id);
      if (mRegister == null) {
        break missingId;
      }

      id = R.id.mRelCode;
      RelativeLayout mRelCode = ViewBindings.findChildViewById(rootView, id);
      if (mRelCode == null) {
        break missingId;
      }

      id = R.id.mRelPwd;
      RelativeLayout mRelPwd = ViewBindings.findChildViewById(rootView, id);
      if (mRelPwd == null) {
        break missingId;
      }

      id = R.id.mShow;
      ImageView mShow = ViewBindings.findChildViewById(rootView, id);
      if (mShow == null) {
        break missingId;
      }

      id = R.id.mTvCode;
      TextView mTvCode = ViewBindings.findChildViewById(rootView, id);
      if (mTvCode == null) {
        break missingId;
      }

      id = R.id.mTvCodeLogin;
      TextView mTvCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (mTvCodeLogin == null) {
        break missingId;
      }

      id = R.id.mTvPswLogin;
      TextView mTvPswLogin = ViewBindings.findChildViewById(rootView, id);
      if (mTvPswLogin == null) {
        break missingId;
      }

      id = R.id.seleck;
      ImageView seleck = ViewBindings.findChildViewById(rootView, id);
      if (seleck == null) {
        break missingId;
      }

      id = R.id.tvOneKeyLogin;
      TextView tvOneKeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyLogin == null) {
        break missingId;
      }

      // The layout id is tv_tourist_mode while the field is tvTouristMode, so a search of the XML
      // must use the underscore spelling.
      id = R.id.tv_tourist_mode;
      TextView tvTouristMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTouristMode == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root fails here with a
      // ClassCastException.
      return new ActLoginBinding((LinearLayout) rootView, mAccount, mCode, mError, mForget, mLogin,
          mLoginWx, mPrivate, mPsw, mRegister, mRelCode, mRelPwd, mShow, mTvCode, mTvCodeLogin,
          mTvPswLogin, seleck, tvOneKeyLogin, tvTouristMode);
    }
    // Example: if mPsw is missing, the lookups for mAccount through mPrivate succeed, id equals
    // R.id.mPsw at the break, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only that first missing view, since the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
