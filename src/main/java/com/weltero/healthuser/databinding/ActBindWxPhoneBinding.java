/*
 * Holds typed references to the views of the act_bind_wx_phone layout. Either inflate overload
 * builds the view tree and hands its root to bind. bind finds every child by ID, wraps the
 * included title bar in its own TitleDarkBarBinding, and passes all of them to the private
 * constructor. The references are final and set once, so a binding always reflects the tree it was
 * built from. A layout lacking any expected child fails in bind with a NullPointerException naming
 * that ID, not later at first use.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.healthuser.R;

public final class ActBindWxPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mAccount;

  @NonNull
  public final TextView mBirthday;

  @NonNull
  public final EditText mCode;

  @NonNull
  public final TextView mPrivate;

  @NonNull
  public final EditText mPsw;

  @NonNull
  public final RadioGroup mRadio;

  @NonNull
  public final RadioButton mRadio1;

  @NonNull
  public final RadioButton mRadio2;

  @NonNull
  public final TextView mRegister;

  @NonNull
  public final TextView mTvCode;

  @NonNull
  public final TitleDarkBarBinding title;

  private ActBindWxPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText mAccount,
      @NonNull TextView mBirthday, @NonNull EditText mCode, @NonNull TextView mPrivate,
      @NonNull EditText mPsw, @NonNull RadioGroup mRadio, @NonNull RadioButton mRadio1,
      @NonNull RadioButton mRadio2, @NonNull TextView mRegister, @NonNull TextView mTvCode,
      @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.mAccount = mAccount;
    this.mBirthday = mBirthday;
    this.mCode = mCode;
    this.mPrivate = mPrivate;
    this.mPsw = mPsw;
    this.mRadio = mRadio;
    this.mRadio1 = mRadio1;
    this.mRadio2 = mRadio2;
    this.mRegister = mRegister;
    this.mTvCode = mTvCode;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBindWxPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBindWxPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params. Attaching is done by
    // hand so that bind receives the layout root itself. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.act_bind_wx_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBindWxPhoneBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out past the return with id still holding the failed ID, which the
    // code after the block reports.
    missingId: {
      id = R.id.mAccount;
      EditText mAccount = ViewBindings.findChildViewById(rootView, id);
      if (mAccount == null) {
        break missingId;
      }

      id = R.id.mBirthday;
      TextView mBirthday = ViewBindings.findChildViewById(rootView, id);
      if (mBirthday == null) {
        break missingId;
      }

      id = R.id.mCode;
      EditText mCode = ViewBindings.findChildViewById(rootView, id);
      if (mCode == null) {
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

      id = R.id.mRadio;
      RadioGroup mRadio = ViewBindings.findChildViewById(rootView, id);
      if (mRadio == null) {
        break missingId;
      }

      id = R.id.mRadio1;
      RadioButton mRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (mRadio1 == null) {
        break missingId;
      }

      id = R.id.mRadio2;
      RadioButton mRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (mRadio2 == null) {
        break missingId;
      }

      id = R.id.mRegister;
      TextView mRegister = ViewBindings.findChildViewById(rootView, id);
      if (mRegister == null) {
        break missingId;
      }

      id = R.id.mTvCode;
      TextView mTvCode = ViewBindings.findChildViewById(rootView, id);
      if (mTvCode == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Found as a plain View, then handed to the title bar's own bind, which works on that
      // included layout's children.
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActBindWxPhoneBinding((LinearLayout) rootView, mAccount, mBirthday, mCode,
          mPrivate, mPsw, mRadio, mRadio1, mRadio2, mRegister, mTvCode, binding_title);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name, so
    // a missing mCode yields a message ending in id/mCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
