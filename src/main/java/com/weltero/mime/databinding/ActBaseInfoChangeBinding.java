/*
 * Exposes the views of the act_base_info_change layout as final typed fields on a RelativeLayout
 * root, including a nested binding for its title bar. Either inflate overload passes the inflated
 * root to bind, and bind can also be given an existing root directly. bind resolves the children
 * by id in one fixed order, wraps the title view last, and calls the private constructor only when
 * nothing was missing. Otherwise it throws with the name of the first absent id.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.common.weight.RequiredTextView;
import com.weltero.mime.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActBaseInfoChangeBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the id check_birthday; like check_sex, this id uses an underscore form that
   * differs from the field name, so both must change together in a rename.
   */
  @NonNull
  public final CheckBox checkBirthday;

  @NonNull
  public final CheckBox checkSex;

  /**
   * Typed as the project's RequiredTextView, so the layout must declare that class under this id
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RequiredTextView ill;

  @NonNull
  public final TextView m1;

  @NonNull
  public final EditText mAddress;

  @NonNull
  public final TextView mArea;

  @NonNull
  public final TextView mBirthday;

  @NonNull
  public final TextView mHUnit;

  @NonNull
  public final EditText mHeight;

  @NonNull
  public final TextView mHistoryMedic;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the layout must use that class
   * under the mImage id.
   */
  @NonNull
  public final CircleImageView mImage;

  @NonNull
  public final EditText mName;

  @NonNull
  public final EditText mOtherName;

  @NonNull
  public final EditText mOtherPhone;

  @NonNull
  public final TextView mPhone;

  @NonNull
  public final RelativeLayout mRelName;

  @NonNull
  public final EditText mRela;

  @NonNull
  public final TextView mSubmit;

  @NonNull
  public final TextView mWUnit;

  @NonNull
  public final EditText mWeight;

  @NonNull
  public final TextView right;

  /**
   * A nested binding over the title view, not the view itself; the title bar's children are
   * reached through it.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  /**
   * Only bind calls this, and only after confirming that each view argument is non-null.
   */
  private ActBaseInfoChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBirthday, @NonNull CheckBox checkSex, @NonNull RequiredTextView ill,
      @NonNull TextView m1, @NonNull EditText mAddress, @NonNull TextView mArea,
      @NonNull TextView mBirthday, @NonNull TextView mHUnit, @NonNull EditText mHeight,
      @NonNull TextView mHistoryMedic, @NonNull CircleImageView mImage, @NonNull EditText mName,
      @NonNull EditText mOtherName, @NonNull EditText mOtherPhone, @NonNull TextView mPhone,
      @NonNull RelativeLayout mRelName, @NonNull EditText mRela, @NonNull TextView mSubmit,
      @NonNull TextView mWUnit, @NonNull EditText mWeight, @NonNull TextView right,
      @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.checkBirthday = checkBirthday;
    this.checkSex = checkSex;
    this.ill = ill;
    this.m1 = m1;
    this.mAddress = mAddress;
    this.mArea = mArea;
    this.mBirthday = mBirthday;
    this.mHUnit = mHUnit;
    this.mHeight = mHeight;
    this.mHistoryMedic = mHistoryMedic;
    this.mImage = mImage;
    this.mName = mName;
    this.mOtherName = mOtherName;
    this.mOtherPhone = mOtherPhone;
    this.mPhone = mPhone;
    this.mRelName = mRelName;
    this.mRela = mRela;
    this.mSubmit = mSubmit;
    this.mWUnit = mWUnit;
    this.mWeight = mWeight;
    this.right = right;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBaseInfoChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the XML root's layout attributes are not applied
    // until the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBaseInfoChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root for bind; the parent only
    // supplies LayoutParams that fit it.
    View root = inflater.inflate(R.layout.act_base_info_change, parent, false);
    // Requires a non-null parent when attaching, because addView on a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup ends the block, and the exception names that id. For instance, if mName
   * and mPhone are both missing, mName comes first in this sequence and is the one reported.
   * Reordering the lookups changes which id a broken layout reports, but not whether binding
   * succeeds.
   */
  @NonNull
  public static ActBaseInfoChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.check_birthday;
      // findChildViewById searches only beneath rootView, so the root's own id is never matched.
      CheckBox checkBirthday = ViewBindings.findChildViewById(rootView, id);
      if (checkBirthday == null) {
        break missingId;
      }

      id = R.id.check_sex;
      CheckBox checkSex = ViewBindings.findChildViewById(rootView, id);
      if (checkSex == null) {
        break missingId;
      }

      id = R.id.ill;
      RequiredTextView ill = ViewBindings.findChildViewById(rootView, id);
      if (ill == null) {
        break missingId;
      }

      id = R.id.m1;
      TextView m1 = ViewBindings.findChildViewById(rootView, id);
      if (m1 == null) {
        break missingId;
      }

      id = R.id.mAddress;
      EditText mAddress = ViewBindings.findChildViewById(rootView, id);
      if (mAddress == null) {
        break missingId;
      }

      id = R.id.mArea;
      TextView mArea = ViewBindings.findChildViewById(rootView, id);
      if (mArea == null) {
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

      id = R.id.mImage;
      CircleImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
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

      id = R.id.mSubmit;
      TextView mSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mSubmit == null) {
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

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View, since its children are resolved by the nested binding class
      // rather than here.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after all the other views were found, because title is the last lookup in this
      // sequence.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // Casting to RelativeLayout fails with a ClassCastException if the layout root has another
      // type, even though every child lookup succeeded.
      return new ActBaseInfoChangeBinding((RelativeLayout) rootView, checkBirthday, checkSex, ill,
          m1, mAddress, mArea, mBirthday, mHUnit, mHeight, mHistoryMedic, mImage, mName, mOtherName,
          mOtherPhone, mPhone, mRelName, mRela, mSubmit, mWUnit, mWeight, right, binding_title);
    }
    // Worked case: if the right view is missing, id holds R.id.right, getResourceName gives a
    // package:id/right style name, and the thrown message is "Missing required view with ID: "
    // followed by it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
