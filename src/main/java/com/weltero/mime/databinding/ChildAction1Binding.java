/*
 * Holds direct, typed references to the views of the child_action_1 layout so callers skip
 * repeated lookups. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up each of the twenty-two required child ids in a fixed order and calls the private
 * constructor only when all of them are found. Otherwise it throws, naming the first id it could
 * not find. After construction the object holds nothing but these final references and never
 * reassigns them.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.common.weight.RequiredTextView;
import com.weltero.mime.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChildAction1Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its static type is LinearLayout because bind casts
   * the root to that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView mPhone;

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
  public final RequiredTextView mTitle;

  @NonNull
  public final TextView mWUnit;

  @NonNull
  public final EditText mWeight;

  private ChildAction1Binding(@NonNull LinearLayout rootView, @NonNull TextView m1,
      @NonNull EditText mAddress, @NonNull TextView mBirthday, @NonNull RadioButton mGirl,
      @NonNull RadioGroup mGroup, @NonNull TextView mHUnit, @NonNull EditText mHeight,
      @NonNull TextView mHistoryMedic, @NonNull CircleImageView mImage, @NonNull RadioButton mMale,
      @NonNull EditText mName, @NonNull EditText mOtherName, @NonNull EditText mOtherPhone,
      @NonNull TextView mPhone, @NonNull RadioGroup mRadio, @NonNull RadioButton mRadio1,
      @NonNull RadioButton mRadio2, @NonNull RelativeLayout mRelName, @NonNull EditText mRela,
      @NonNull RequiredTextView mTitle, @NonNull TextView mWUnit, @NonNull EditText mWeight) {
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
    this.mPhone = mPhone;
    this.mRadio = mRadio;
    this.mRadio1 = mRadio1;
    this.mRadio2 = mRadio2;
    this.mRelName = mRelName;
    this.mRela = mRela;
    this.mTitle = mTitle;
    this.mWUnit = mWUnit;
    this.mWeight = mWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that was passed to bind. Callers add this view to a window or
    // parent; the child fields all live inside it.
    return rootView;
  }

  @NonNull
  public static ChildAction1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes take effect only once the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAction1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the call returns the layout's own root rather than the
    // parent. bind needs that root. A non-null parent still lets the inflater create matching
    // layout params.
    View root = inflater.inflate(R.layout.child_action_1, parent, false);
    if (attachToParent) {
      // The attach happens by hand, so attachToParent true with a null parent fails right here
      // with a NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAction1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Example: if m1 and mAddress are found but mBirthday is absent, id still equals
    // R.id.mBirthday at the break. The exception then names mBirthday, and the later lookups never
    // run.
    missingId: {
      id = R.id.m1;
      // findChildViewById is generic, so a view that exists under this id with an incompatible
      // class fails the assignment with ClassCastException instead of landing in the null branch.
      TextView m1 = ViewBindings.findChildViewById(rootView, id);
      if (m1 == null) {
        break missingId;
      }

      id = R.id.mAddress;
      EditText mAddress = ViewBindings.findChildViewById(rootView, id);
      if (mAddress == null) {
        break missingId;
      }

      id = R.id.mBirthday;
      TextView mBirthday = ViewBindings.findChildViewById(rootView, id);
      if (mBirthday == null) {
        break missingId;
      }

      id = R.id.mGirl;
      RadioButton mGirl = ViewBindings.findChildViewById(rootView, id);
      if (mGirl == null) {
        break missingId;
      }

      id = R.id.mGroup;
      RadioGroup mGroup = ViewBindings.findChildViewById(rootView, id);
      if (mGroup == null) {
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

      id = R.id.mImage;
      CircleImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mMale;
      RadioButton mMale = ViewBindings.findChildViewById(rootView, id);
      if (mMale == null) {
        break missingId;
      }

      id = R.id.mName;
      EditText mName = ViewBindings.findChildViewById(rootView, id);
      if (mName == null) {
        break missingId;
      }

      id = R.id.mOtherName;
      EditText mOtherName = ViewBindings.findChildViewById(rootView, id);
      if (mOtherName == null) {
        break missingId;
      }

      id = R.id.mOtherPhone;
      EditText mOtherPhone = ViewBindings.findChildViewById(rootView, id);
      if (mOtherPhone == null) {
        break missingId;
      }

      id = R.id.mPhone;
      TextView mPhone = ViewBindings.findChildViewById(rootView, id);
      if (mPhone == null) {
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

      id = R.id.mRelName;
      RelativeLayout mRelName = ViewBindings.findChildViewById(rootView, id);
      if (mRelName == null) {
        break missingId;
      }

      id = R.id.mRela;
      EditText mRela = ViewBindings.findChildViewById(rootView, id);
      if (mRela == null) {
        break missingId;
      }

      id = R.id.mTitle;
      RequiredTextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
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

      // Reached only after all twenty-two checks pass. The cast throws ClassCastException if the
      // view given to bind is not a LinearLayout, because bind is public and accepts any View.
      return new ChildAction1Binding((LinearLayout) rootView, m1, mAddress, mBirthday, mGirl,
          mGroup, mHUnit, mHeight, mHistoryMedic, mImage, mMale, mName, mOtherName, mOtherPhone,
          mPhone, mRadio, mRadio1, mRadio2, mRelName, mRela, mTitle, mWUnit, mWeight);
    }
    // Runs only after a break. getResourceName turns the int id into a readable name of the form
    // package:id/entry, and it throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see an exception, never a partly filled binding or a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
