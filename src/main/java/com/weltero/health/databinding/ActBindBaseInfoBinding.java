/*
 * Wraps the views of the act_bind_base_info layout in one holder with a typed field for each view.
 * The root is a RelativeLayout with eight required children. Both inflate overloads end in bind,
 * which can also take a root inflated elsewhere. bind resolves every child by id and turns the
 * title view into its own nested binding. It builds the holder only when all eight children are
 * present, so no field of a returned instance is null.
 */
package com.weltero.health.databinding;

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
import com.weltero.health.R;

public final class ActBindBaseInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView mBirthday;

  @NonNull
  public final TextView mBirthdayType;

  @NonNull
  public final TextView mHUnit;

  @NonNull
  public final EditText mHeight;

  @NonNull
  public final TextView mSubmit;

  /**
   * Holds the nested binding built from the view under R.id.title, so the title bar's children are
   * reached through it rather than through this class.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvSex;

  private ActBindBaseInfoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull TextView mBirthday, @NonNull TextView mBirthdayType, @NonNull TextView mHUnit,
      @NonNull EditText mHeight, @NonNull TextView mSubmit, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.mBirthday = mBirthday;
    this.mBirthdayType = mBirthdayType;
    this.mHUnit = mHUnit;
    this.mHeight = mHeight;
    this.mSubmit = mSubmit;
    this.title = title;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBindBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBindBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is done by hand below, so
    // attachToParent true with a null parent fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.act_bind_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBindBaseInfoBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block past the return to the throw, with id
    // still naming that view; e.g. if mHeight is absent, mSubmit, title and tv_sex are never
    // looked up.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mBirthday;
      TextView mBirthday = ViewBindings.findChildViewById(rootView, id);
      if (mBirthday == null) {
        break missingId;
      }

      id = R.id.mBirthdayType;
      TextView mBirthdayType = ViewBindings.findChildViewById(rootView, id);
      if (mBirthdayType == null) {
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

      id = R.id.mSubmit;
      TextView mSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mSubmit == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; otherwise this cast throws ClassCastException
      // even though every child was found.
      return new ActBindBaseInfoBinding((RelativeLayout) rootView, llBottom, mBirthday,
          mBirthdayType, mHUnit, mHeight, mSubmit, binding_title, tvSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
