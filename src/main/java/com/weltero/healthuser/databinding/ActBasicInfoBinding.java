/*
 * Binds the act_basic_info layout to typed fields, one per required child with an id, plus a
 * nested binding for the included title bar. inflate creates the tree without attaching and passes
 * its root to bind, which checks every child in a fixed order and stops at the first absent one,
 * reporting its resource name. The root must be a RelativeLayout. The object only holds the views
 * it receives and does not build or change them.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class ActBasicInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * View.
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

  /**
   * A CircleImageView from the de.hdodenhof library; the lookup below expects that exact class, so
   * a plain ImageView with this id fails with ClassCastException.
   */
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

  /**
   * A RelativeLayout container nested inside the root, held as a field like the leaf views.
   */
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
   * Field name is the camel-case form of the layout id right_im looked up in bind.
   */
  @NonNull
  public final ImageView rightIm;

  /**
   * Not a View but a binding built from the included title bar's root, so its own bind must also
   * succeed.
   */
  @NonNull
  public final TitleDarkBarBinding title;

  /**
   * Private so instances come only from bind, after every view has been found; each argument is
   * stored unchanged.
   */
  private ActBasicInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView m1,
      @NonNull EditText mAddress, @NonNull TextView mBirthday, @NonNull RadioButton mGirl,
      @NonNull RadioGroup mGroup, @NonNull TextView mHUnit, @NonNull EditText mHeight,
      @NonNull TextView mHistoryMedic, @NonNull CircleImageView mImage, @NonNull RadioButton mMale,
      @NonNull EditText mName, @NonNull EditText mOtherName, @NonNull EditText mOtherPhone,
      @NonNull RadioGroup mRadio, @NonNull RadioButton mRadio1, @NonNull RadioButton mRadio2,
      @NonNull RelativeLayout mRelName, @NonNull EditText mRela, @NonNull TextView mSubmit,
      @NonNull RequiredTextView mTitle, @NonNull TextView mWUnit, @NonNull EditText mWeight,
      @NonNull ImageView rightIm, @NonNull TitleDarkBarBinding title) {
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
    this.rightIm = rightIm;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so no parent is available to
   * supply layout params for the root.
   */
  @NonNull
  public static ActBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: inflating unattached keeps the returned view as the layout
    // root, which bind requires, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.act_basic_info, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBasicInfoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was not found.
    int id;
    // A labeled block replaces per-view throws: any missing child breaks to the shared error path
    // after it, and falling through to the return means all were found.
    missingId: {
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

      id = R.id.right_im;
      ImageView rightIm = rootView.findViewById(id);
      if (rightIm == null) {
        break missingId;
      }

      // Looked up as a plain View because it is handed to the title bar binding rather than stored
      // directly.
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      // Arguments must match the constructor's parameter order; the cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new ActBasicInfoBinding((RelativeLayout) rootView, m1, mAddress, mBirthday, mGirl,
          mGroup, mHUnit, mHeight, mHistoryMedic, mImage, mMale, mName, mOtherName, mOtherPhone,
          mRadio, mRadio1, mRadio2, mRelName, mRela, mSubmit, mTitle, mWUnit, mWeight, rightIm,
          binding_title);
    }
    // getResourceName turns the numeric id into its full package:type/name string so the error
    // names the layout view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding is returned, so callers never receive a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
