/*
 * Gives typed access to the act_base_info layout, whose top element is a RelativeLayout rather
 * than a LinearLayout. Its children mix CheckBox, EditText and TextView fields with layout
 * containers, a RequiredTextView and a nested title bar binding. Both inflate overloads build the
 * layout and pass its root to bind, which resolves all twenty-four required children in a fixed
 * order and throws, naming the first id it cannot find. bind calls the private constructor only
 * when every lookup succeeds, so a returned object never has an unset field, and getRoot returns
 * the RelativeLayout root.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.common.weight.RequiredTextView;
import com.weltero.health.R;

/**
 * Instances come only from bind; the twenty-four public fields are final, so they keep the
 * instances found at bind time.
 */
public final class ActBaseInfoBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the cast in bind; a layout whose top element changes type would
   * fail there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names are camel case while some layout ids are snake case, such as check_birthday here,
   * so error messages show the snake case name.
   */
  @NonNull
  public final CheckBox checkBirthday;

  @NonNull
  public final CheckBox checkSex;

  @NonNull
  public final EditText etHobby;

  @NonNull
  public final LinearLayout llBirthdayLayout;

  /**
   * Declared RelativeLayout despite its prefix, so the view with id llCity has to be a
   * RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llCity;

  @NonNull
  public final LinearLayout llNationLayout;

  @NonNull
  public final RequiredTextView m1;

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
  public final EditText mName;

  @NonNull
  public final RelativeLayout mRelName;

  @NonNull
  public final EditText mReligion;

  @NonNull
  public final TextView mSubmit;

  @NonNull
  public final TextView mWUnit;

  @NonNull
  public final EditText mWeight;

  @NonNull
  public final TextView mYWUnit;

  @NonNull
  public final EditText mYao;

  /**
   * A nested binding, so the title bar's own children are reached through it rather than through
   * fields here.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvNationName;

  @NonNull
  public final TextView tvReligion;

  /**
   * Only assigns. The parameter order must match the arguments in bind, since several neighbours
   * share a type and a swap would still compile.
   */
  private ActBaseInfoBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBirthday,
      @NonNull CheckBox checkSex, @NonNull EditText etHobby,
      @NonNull LinearLayout llBirthdayLayout, @NonNull RelativeLayout llCity,
      @NonNull LinearLayout llNationLayout, @NonNull RequiredTextView m1,
      @NonNull EditText mAddress, @NonNull TextView mArea, @NonNull TextView mBirthday,
      @NonNull TextView mHUnit, @NonNull EditText mHeight, @NonNull EditText mName,
      @NonNull RelativeLayout mRelName, @NonNull EditText mReligion, @NonNull TextView mSubmit,
      @NonNull TextView mWUnit, @NonNull EditText mWeight, @NonNull TextView mYWUnit,
      @NonNull EditText mYao, @NonNull TitleWhiteBarBinding title, @NonNull TextView tvArea,
      @NonNull TextView tvNationName, @NonNull TextView tvReligion) {
    this.rootView = rootView;
    this.checkBirthday = checkBirthday;
    this.checkSex = checkSex;
    this.etHobby = etHobby;
    this.llBirthdayLayout = llBirthdayLayout;
    this.llCity = llCity;
    this.llNationLayout = llNationLayout;
    this.m1 = m1;
    this.mAddress = mAddress;
    this.mArea = mArea;
    this.mBirthday = mBirthday;
    this.mHUnit = mHUnit;
    this.mHeight = mHeight;
    this.mName = mName;
    this.mRelName = mRelName;
    this.mReligion = mReligion;
    this.mSubmit = mSubmit;
    this.mWUnit = mWUnit;
    this.mWeight = mWeight;
    this.mYWUnit = mYWUnit;
    this.mYao = mYao;
    this.title = title;
    this.tvArea = tvArea;
    this.tvNationName = tvNationName;
    this.tvReligion = tvReligion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent; the caller places getRoot into the view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root, with parent used only for
    // its layout params.
    View root = inflater.inflate(R.layout.act_base_info, parent, false);
    // Attaching here needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup is required, so the layout must contain all twenty-four ids below rootView. A
   * view with the right id but another class throws ClassCastException at its assignment instead
   * of the missing-view error.
   */
  @NonNull
  public static ActBaseInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // id is set before each lookup, so the break, wherever it happens, leaves the failing id for
      // the message below.
      id = R.id.check_birthday;
      CheckBox checkBirthday = ViewBindings.findChildViewById(rootView, id);
      if (checkBirthday == null) {
        break missingId;
      }

      id = R.id.check_sex;
      CheckBox checkSex = ViewBindings.findChildViewById(rootView, id);
      if (checkSex == null) {
        break missingId;
      }

      id = R.id.etHobby;
      EditText etHobby = ViewBindings.findChildViewById(rootView, id);
      if (etHobby == null) {
        break missingId;
      }

      // Another snake case id; if it is missing, the message names ll_birthday_layout, not
      // llBirthdayLayout.
      id = R.id.ll_birthday_layout;
      LinearLayout llBirthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBirthdayLayout == null) {
        break missingId;
      }

      id = R.id.llCity;
      RelativeLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_nation_layout;
      LinearLayout llNationLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNationLayout == null) {
        break missingId;
      }

      id = R.id.m1;
      RequiredTextView m1 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.mName;
      EditText mName = ViewBindings.findChildViewById(rootView, id);
      if (mName == null) {
        break missingId;
      }

      id = R.id.mRelName;
      RelativeLayout mRelName = ViewBindings.findChildViewById(rootView, id);
      if (mRelName == null) {
        break missingId;
      }

      id = R.id.mReligion;
      EditText mReligion = ViewBindings.findChildViewById(rootView, id);
      if (mReligion == null) {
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

      id = R.id.mYWUnit;
      TextView mYWUnit = ViewBindings.findChildViewById(rootView, id);
      if (mYWUnit == null) {
        break missingId;
      }

      id = R.id.mYao;
      EditText mYao = ViewBindings.findChildViewById(rootView, id);
      if (mYao == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because only TitleWhiteBarBinding is kept for the title bar.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvNationName;
      TextView tvNationName = ViewBindings.findChildViewById(rootView, id);
      if (tvNationName == null) {
        break missingId;
      }

      id = R.id.tvReligion;
      TextView tvReligion = ViewBindings.findChildViewById(rootView, id);
      if (tvReligion == null) {
        break missingId;
      }

      // The argument order here mirrors the constructor's parameter list one to one; the cast
      // needs a RelativeLayout root.
      return new ActBaseInfoBinding((RelativeLayout) rootView, checkBirthday, checkSex, etHobby,
          llBirthdayLayout, llCity, llNationLayout, m1, mAddress, mArea, mBirthday, mHUnit,
          mHeight, mName, mRelName, mReligion, mSubmit, mWUnit, mWeight, mYWUnit, mYao,
          binding_title, tvArea, tvNationName, tvReligion);
    }
    // Example: with every view present except tvNationName, the first twenty-two checks pass, id
    // equals R.id.tvNationName, and tvReligion is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
