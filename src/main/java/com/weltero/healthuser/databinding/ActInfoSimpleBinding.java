/*
 * Gives typed, non-null access to the views of the act_info_simple layout through one immutable
 * object. Callers either call inflate, which builds the layout and hands its root to bind, or call
 * bind directly on a root they already hold. bind looks up each required child by id, stops at the
 * first one it cannot find, and passes the found views to the private constructor. The child with
 * id title is wrapped in its own TitleWhiteBarBinding instead of being exposed as a raw view.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.common.weight.RequiredTextView;
import com.weltero.healthuser.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so instances come only from bind, and every field is set once and
 * points into the same view tree.
 */
public final class ActInfoSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindingTv;

  @NonNull
  public final CheckBox checkBirthday;

  @NonNull
  public final CheckBox checkSex;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final TextView m1;

  @NonNull
  public final TextView mBirthday;

  @NonNull
  public final RequiredTextView mBirthdayDate;

  @NonNull
  public final CircleImageView mImage;

  @NonNull
  public final EditText mName;

  @NonNull
  public final RelativeLayout mRelName;

  @NonNull
  public final TextView mSubmit;

  @NonNull
  public final ImageView rightIm;

  /**
   * Holds a nested binding, not a view; the title bar's own children are reached through its
   * fields.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  /**
   * Only stores references and does no checking, so it relies on bind having already proved that
   * every view exists.
   */
  private ActInfoSimpleBinding(@NonNull LinearLayout rootView, @NonNull TextView bindingTv,
      @NonNull CheckBox checkBirthday, @NonNull CheckBox checkSex,
      @NonNull LinearLayout llBirthday, @NonNull TextView m1, @NonNull TextView mBirthday,
      @NonNull RequiredTextView mBirthdayDate, @NonNull CircleImageView mImage,
      @NonNull EditText mName, @NonNull RelativeLayout mRelName, @NonNull TextView mSubmit,
      @NonNull ImageView rightIm, @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.bindingTv = bindingTv;
    this.checkBirthday = checkBirthday;
    this.checkSex = checkSex;
    this.llBirthday = llBirthday;
    this.m1 = m1;
    this.mBirthday = mBirthday;
    this.mBirthdayDate = mBirthdayDate;
    this.mImage = mImage;
    this.mName = mName;
    this.mRelName = mRelName;
    this.mSubmit = mSubmit;
    this.rightIm = rightIm;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind, typed as LinearLayout because bind casts it to
    // that type.
    return rootView;
  }

  @NonNull
  public static ActInfoSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no container to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInfoSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent,
    // while a non-null parent still supplies layout params; attaching is done by hand so that bind
    // receives that root.
    View root = inflater.inflate(R.layout.act_info_simple, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInfoSimpleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below; the block is
    // otherwise left only by the return, and at that point id holds the id that was not found.
    missingId: {
      id = R.id.bindingTv;
      // findChildViewById searches the root's descendants and returns null when none has this id.
      TextView bindingTv = ViewBindings.findChildViewById(rootView, id);
      if (bindingTv == null) {
        break missingId;
      }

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

      id = R.id.ll_birthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.m1;
      TextView m1 = ViewBindings.findChildViewById(rootView, id);
      if (m1 == null) {
        break missingId;
      }

      id = R.id.mBirthday;
      TextView mBirthday = ViewBindings.findChildViewById(rootView, id);
      if (mBirthday == null) {
        break missingId;
      }

      id = R.id.mBirthday_date;
      RequiredTextView mBirthdayDate = ViewBindings.findChildViewById(rootView, id);
      if (mBirthdayDate == null) {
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

      id = R.id.mRelName;
      RelativeLayout mRelName = ViewBindings.findChildViewById(rootView, id);
      if (mRelName == null) {
        break missingId;
      }

      id = R.id.mSubmit;
      TextView mSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mSubmit == null) {
        break missingId;
      }

      id = R.id.right_im;
      ImageView rightIm = ViewBindings.findChildViewById(rootView, id);
      if (rightIm == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because only TitleWhiteBarBinding.bind uses it, and that call
      // checks the title bar's own children.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ActInfoSimpleBinding((LinearLayout) rootView, bindingTv, checkBirthday, checkSex,
          llBirthday, m1, mBirthday, mBirthdayDate, mImage, mName, mRelName, mSubmit, rightIm,
          binding_title);
    }
    // Example: if check_sex is absent, id still equals R.id.check_sex when the break runs, so the
    // name is resolved in the form package:id/check_sex.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because views after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
