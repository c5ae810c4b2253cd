/*
 * Binds the act_bind_userinfo_confirm layout, whose root is a RelativeLayout, to final references
 * for its ten child views. The inflate overloads build the tree and pass the root to bind. bind
 * looks each id up in a fixed order and stops at the first one that is absent. Only a full set of
 * lookups produces an instance, so every field of a returned object is non-null. Birthday, height,
 * weight and sex are exposed as plain widgets; reading or validating their values is left to the
 * caller.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.mime.R;

public final class ActBindUserinfoConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView mBirthday;

  @NonNull
  public final TextView mHUnit;

  @NonNull
  public final EditText mHeight;

  @NonNull
  public final TextView mHistoryMedic;

  @NonNull
  public final TextView mWUnit;

  @NonNull
  public final EditText mWeight;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSex;

  /**
   * Private, so each instance comes from bind after all ten lookups have succeeded; the fields are
   * never reassigned afterwards.
   */
  private ActBindUserinfoConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull TextView mBirthday, @NonNull TextView mHUnit,
      @NonNull EditText mHeight, @NonNull TextView mHistoryMedic, @NonNull TextView mWUnit,
      @NonNull EditText mWeight, @NonNull TitleWhiteBarBinding title, @NonNull TextView tvConfirm,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.mBirthday = mBirthday;
    this.mHUnit = mHUnit;
    this.mHeight = mHeight;
    this.mHistoryMedic = mHistoryMedic;
    this.mWUnit = mWUnit;
    this.mWeight = mWeight;
    this.title = title;
    this.tvConfirm = tvConfirm;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBindUserinfoConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller must place getRoot into
    // a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBindUserinfoConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflater from adding the root, so the branch
    // below is the only place it joins parent. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.act_bind_userinfo_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBindUserinfoConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_bottom;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // return is cast at this assignment, so a view of another class under this id throws
      // ClassCastException here.
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mBirthday;
      TextView mBirthday = ViewBindings.findChildViewById(rootView, id);
      if (mBirthday == null) {
        break missingId;
      }

      id = R.id.mHUnit;
      TextView mHUnit = ViewBindings.findChildViewById(rootView, id);
      if (mHUnit == null) {
        break missingId;
      }

      id = R.id.mHeight;
      EditText mHeight = ViewBindings.findChildViewById(rootView, id);
      if (mHeight == null) {
        break missingId;
      }

      id = R.id.mHistoryMedic;
      TextView mHistoryMedic = ViewBindings.findChildViewById(rootView, id);
      if (mHistoryMedic == null) {
        break missingId;
      }

      id = R.id.mWUnit;
      TextView mWUnit = ViewBindings.findChildViewById(rootView, id);
      if (mWUnit == null) {
        break missingId;
      }

      id = R.id.mWeight;
      EditText mWeight = ViewBindings.findChildViewById(rootView, id);
      if (mWeight == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title bar is an included layout bound by its own class, which checks its own children
      // and can throw before the remaining ids here are tried.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; passing any other root to bind
      // throws ClassCastException.
      return new ActBindUserinfoConfirmBinding((RelativeLayout) rootView, llBottom, mBirthday, mHUnit,
          mHeight, mHistoryMedic, mWUnit, mWeight, binding_title, tvConfirm, tvSex);
    }
    // Trace: if ll_bottom and mBirthday exist but mHUnit does not, the third lookup breaks out
    // with id set to mHUnit, and the seven later ids are never checked. getResourceName turns that
    // id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
