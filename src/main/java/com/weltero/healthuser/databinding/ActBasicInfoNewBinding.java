/*
 * Wraps one inflated act_basic_info_new layout and holds typed references to its views, so callers
 * reach each view through a field instead of repeated lookups. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up every required id under that root and wraps the
 * nested title view in its own TitleDarkBarBinding before calling the private constructor. If any
 * id is not found, bind throws instead of returning a partly filled object, so every public field
 * of a returned instance is non-null. The instance keeps no other state, and getRoot returns the
 * same root that bind received.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.common.weight.RequiredTextView;
import com.weltero.healthuser.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActBasicInfoNewBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout; bind relies on the layout's top element
   * being a RelativeLayout, and any other type makes that cast throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView m1;

  @NonNull
  public final EditText mAddress;

  @NonNull
  public final TextView mBirthday;

  @NonNull
  public final RadioButton mGirl;

  @NonNull
  public final RadioGroup mGroup;

  @NonNull
  public final TextView mHUnit;

  @NonNull
  public final EditText mHeight;

  @NonNull
  public final TextView mHistoryMedic;

  @NonNull
  public final CircleImageView mImage;

  @NonNull
  public final RadioButton mMale;

  @NonNull
  public final EditText mName;

  @NonNull
  public final EditText mOtherName;

  @NonNull
  public final EditText mOtherPhone;

  @NonNull
  public final RadioGroup mRadio;

  @NonNull
  public final RadioButton mRadio1;

  @NonNull
  public final RadioButton mRadio2;

  @NonNull
  public final RelativeLayout mRelName;

  @NonNull
  public final EditText mRela;

  @NonNull
  public final TextView mSubmit;

  @NonNull
  public final RequiredTextView mTitle;

  @NonNull
  public final TextView mWUnit;

  @NonNull
  public final EditText mWeight;

  /**
   * A nested binding rather than a plain view: it is built by running TitleDarkBarBinding.bind on
   * the view found under R.id.title, so that included layout's own views must be present too.
   */
  @NonNull
  public final TitleDarkBarBinding title;

  /**
   * Private so that instances come only from bind, after each view has been checked non-null.
   */
  private ActBasicInfoNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView m1,
      @NonNull EditText mAddress, @NonNull TextView mBirthday, @NonNull RadioButton mGirl,
      @NonNull RadioGroup mGroup, @NonNull TextView mHUnit, @NonNull EditText mHeight,
      @NonNull TextView mHistoryMedic, @NonNull CircleImageView mImage, @NonNull RadioButton mMale,
      @NonNull EditText mName, @NonNull EditText mOtherName, @NonNull EditText mOtherPhone,
      @NonNull RadioGroup mRadio, @NonNull RadioButton mRadio1, @NonNull RadioButton mRadio2,
      @NonNull RelativeLayout mRelName, @NonNull EditText mRela, @NonNull TextView mSubmit,
      @NonNull RequiredTextView mTitle, @NonNull TextView mWUnit, @NonNull EditText mWeight,
      @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.m1 = m1;
    this.mAddress = mAddress;
    this.mBirthday = mBirthday;
    this.mGirl = mGirl;
    this.mGroup = mGroup;
    this.mHUnit = mHUnit;
    this.mHeight = mHeight;
    this.mHistoryMedic = mHistoryMedic;
    this.mImage = mImage;
    this.mMale = mMale;
    this.mName = mName;
    this.mOtherName = mOtherName;
    this.mOtherPhone = mOtherPhone;
    this.mRadio = mRadio;
    this.mRadio1 = mRadio1;
    this.mRadio2 = mRadio2;
    this.mRelName = mRelName;
    this.mRela = mRela;
    this.mSubmit = mSubmit;
    this.mTitle = mTitle;
    this.mWUnit = mWUnit;
    this.mWeight = mWeight;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBasicInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBasicInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed at false and attaches by hand below. Passing true to
    // inflate would return the parent instead of the layout root, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.act_basic_info_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBasicInfoNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in id.
    int id;
    missingId: {
      // Each lookup sets id first, so a null result breaks out with the failing id still held. For
      // example, if mHeight is absent, id holds R.id.mHeight and the lookups after it never run.
      // Because the checks run in this fixed order, only the first missing view is reported.
      id = R.id.m1;
      TextView m1 = rootView.findViewById(id);
      if (m1 == null) {
        break missingId;
      }

      id = R.id.mAddress;
      EditText mAddress = rootView.findViewById(id);
      if (mAddress == null) {
        break missingId;
      }

      id = R.id.mBirthday;
      TextView mBirthday = rootView.findViewById(id);
      if (mBirthday == null) {
        break missingId;
      }

      id = R.id.mGirl;
      RadioButton mGirl = rootView.findViewById(id);
      if (mGirl == null) {
        break missingId;
      }

      id = R.id.mGroup;
      RadioGroup mGroup = rootView.findViewById(id);
      if (mGroup == null) {
        break missingId;
      }

      id = R.id.mHUnit;
      TextView mHUnit = rootView.findViewById(id);
      if (mHUnit == null) {
        break missingId;
      }

      id = R.id.mHeight;
      EditText mHeight = rootView.findViewById(id);
      if (mHeight == null) {
        break missingId;
      }

      id = R.id.mHistoryMedic;
      TextView mHistoryMedic = rootView.findViewById(id);
      if (mHistoryMedic == null) {
        break missingId;
      }

      id = R.id.mImage;
      CircleImageView mImage = rootView.findViewById(id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mMale;
      RadioButton mMale = rootView.findViewById(id);
      if (mMale == null) {
        break missingId;
      }

      id = R.id.mName;
      EditText mName = rootView.findViewById(id);
      if (mName == null) {
        break missingId;
      }

      id = R.id.mOtherName;
      EditText mOtherName = rootView.findViewById(id);
      if (mOtherName == null) {
        break missingId;
      }

      id = R.id.mOtherPhone;
      EditText mOtherPhone = rootView.findViewById(id);
      if (mOtherPhone == null) {
        break missingId;
      }

      id = R.id.mRadio;
      RadioGroup mRadio = rootView.findViewById(id);
      if (mRadio == null) {
        break missingId;
      }

      id = R.id.mRadio1;
      RadioButton mRadio1 = rootView.findViewById(id);
      if (mRadio1 == null) {
        break missingId;
      }

      id = R.id.mRadio2;
      RadioButton mRadio2 = rootView.findViewById(id);
      if (mRadio2 == null) {
        break missingId;
      }

      id = R.id.mRelName;
      RelativeLayout mRelName = rootView.findViewById(id);
      if (mRelName == null) {
        break missingId;
      }

      id = R.id.mRela;
      EditText mRela = rootView.findViewById(id);
      if (mRela == null) {
        break missingId;
      }

      id = R.id.mSubmit;
      TextView mSubmit = rootView.findViewById(id);
      if (mSubmit == null) {
        break missingId;
      }

      id = R.id.mTitle;
      RequiredTextView mTitle = rootView.findViewById(id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.mWUnit;
      TextView mWUnit = rootView.findViewById(id);
      if (mWUnit == null) {
        break missingId;
      }

      id = R.id.mWeight;
      EditText mWeight = rootView.findViewById(id);
      if (mWeight == null) {
        break missingId;
      }

      id = R.id.title;
      // Kept as a plain View because the included bar gets its own binding on the next step.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Delegates to TitleDarkBarBinding.bind, which can throw in turn if the bar lacks one of its
      // own views.
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      // Reached only when all 23 lookups have succeeded, so every argument passed here is
      // non-null.
      return new ActBasicInfoNewBinding((RelativeLayout) rootView, m1, mAddress, mBirthday, mGirl,
          mGroup, mHUnit, mHeight, mHistoryMedic, mImage, mMale, mName, mOtherName, mOtherPhone,
          mRadio, mRadio1, mRadio2, mRelName, mRela, mSubmit, mTitle, mWUnit, mWeight,
          binding_title);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between the layout file and this class fails here at bind time, not later when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
