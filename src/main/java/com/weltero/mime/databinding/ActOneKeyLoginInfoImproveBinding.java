/*
 * Binds the act_one_key_login_info_improve layout, a LinearLayout root, to twenty-five typed
 * public fields: edit texts, radio groups and radio buttons, text views, layout rows, a
 * CircleImageView, a RequiredTextView and an included white title bar. Both inflate overloads end
 * in bind, which resolves every id under the given root. bind stops at the first id not found;
 * otherwise it passes all views to the private constructor. The class keeps no static state, so
 * each bind call does a fresh search of the tree it is given.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public final class ActOneKeyLoginInfoImproveBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup birthdayGroup;

  @NonNull
  public final ImageView ivStoreRight;

  /**
   * Bound from the id jigou_id, the only lookup in this class whose resource name differs from its
   * field name.
   */
  @NonNull
  public final EditText jigouId;

  @NonNull
  public final LinearLayout llOrgName;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llStoreName;

  @NonNull
  public final RequiredTextView m1;

  @NonNull
  public final TextView mBirthday;

  /**
   * mGirl, mMale, rbGongli and rbNongli are each found by their own id under the root. The binding
   * does not check that they sit inside sexGroup or birthdayGroup.
   */
  @NonNull
  public final RadioButton mGirl;

  @NonNull
  public final CircleImageView mImage;

  @NonNull
  public final RadioButton mMale;

  @NonNull
  public final EditText mName;

  @NonNull
  public final TextView mPhone;

  @NonNull
  public final TextView mPrivate;

  @NonNull
  public final TextView mRegister;

  @NonNull
  public final RelativeLayout mRelName;

  @NonNull
  public final TextView mToLogin;

  @NonNull
  public final EditText orgName;

  @NonNull
  public final RadioButton rbGongli;

  @NonNull
  public final RadioButton rbNongli;

  @NonNull
  public final TextView right;

  @NonNull
  public final RadioGroup sexGroup;

  /**
   * Holds a nested binding built by TitleWhiteBarBinding.bind from the view found under the id
   * title, not that view itself.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Private: only bind calls it, and only after every argument has been checked for null. Adding a
   * view means changing the field, this parameter list and the call in bind together, keeping the
   * same order.
   */
  private ActOneKeyLoginInfoImproveBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup birthdayGroup, @NonNull ImageView ivStoreRight,
      @NonNull EditText jigouId, @NonNull LinearLayout llOrgName, @NonNull LinearLayout llScan,
      @NonNull LinearLayout llStoreName, @NonNull RequiredTextView m1, @NonNull TextView mBirthday,
      @NonNull RadioButton mGirl, @NonNull CircleImageView mImage, @NonNull RadioButton mMale,
      @NonNull EditText mName, @NonNull TextView mPhone, @NonNull TextView mPrivate,
      @NonNull TextView mRegister, @NonNull RelativeLayout mRelName, @NonNull TextView mToLogin,
      @NonNull EditText orgName, @NonNull RadioButton rbGongli, @NonNull RadioButton rbNongli,
      @NonNull TextView right, @NonNull RadioGroup sexGroup, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvStoreName, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.birthdayGroup = birthdayGroup;
    this.ivStoreRight = ivStoreRight;
    this.jigouId = jigouId;
    this.llOrgName = llOrgName;
    this.llScan = llScan;
    this.llStoreName = llStoreName;
    this.m1 = m1;
    this.mBirthday = mBirthday;
    this.mGirl = mGirl;
    this.mImage = mImage;
    this.mMale = mMale;
    this.mName = mName;
    this.mPhone = mPhone;
    this.mPrivate = mPrivate;
    this.mRegister = mRegister;
    this.mRelName = mRelName;
    this.mToLogin = mToLogin;
    this.orgName = orgName;
    this.rbGongli = rbGongli;
    this.rbNongli = rbNongli;
    this.right = right;
    this.sexGroup = sexGroup;
    this.title = title;
    this.tvStoreName = tvStoreName;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOneKeyLoginInfoImproveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the result is a detached tree and the
    // inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOneKeyLoginInfoImproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in the inflater call, and when attachToParent is true the root
    // is added by addView instead. In both cases bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.act_one_key_login_info_improve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOneKeyLoginInfoImproveBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // The labeled block gives every lookup one shared error exit. A null result breaks out with id
    // still set, while success in all twenty-five lookups reaches the return inside the block.
    missingId: {
      id = R.id.birthdayGroup;
      RadioGroup birthdayGroup = ViewBindings.findChildViewById(rootView, id);
      if (birthdayGroup == null) {
        break missingId;
      }

      id = R.id.ivStoreRight;
      ImageView ivStoreRight = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreRight == null) {
        break missingId;
      }

      id = R.id.jigou_id;
      // The generic lookup casts on assignment, so a view under jigou_id that is not an EditText
      // fails with ClassCastException rather than the NullPointerException below.
      EditText jigouId = ViewBindings.findChildViewById(rootView, id);
      if (jigouId == null) {
        break missingId;
      }

      id = R.id.llOrgName;
      LinearLayout llOrgName = ViewBindings.findChildViewById(rootView, id);
      if (llOrgName == null) {
        break missingId;
      }

      id = R.id.llScan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.llStoreName;
      LinearLayout llStoreName = ViewBindings.findChildViewById(rootView, id);
      if (llStoreName == null) {
        break missingId;
      }

      id = R.id.m1;
      RequiredTextView m1 = ViewBindings.findChildViewById(rootView, id);
      if (m1 == null) {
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

      id = R.id.mPhone;
      TextView mPhone = ViewBindings.findChildViewById(rootView, id);
      if (mPhone == null) {
        break missingId;
      }

      id = R.id.mPrivate;
      TextView mPrivate = ViewBindings.findChildViewById(rootView, id);
      if (mPrivate == null) {
        break missingId;
      }

      id = R.id.mRegister;
      TextView mRegister = ViewBindings.findChildViewById(rootView, id);
      if (mRegister == null) {
        break missingId;
      }

      id = R.id.mRelName;
      RelativeLayout mRelName = ViewBindings.findChildViewById(rootView, id);
      if (mRelName == null) {
        break missingId;
      }

      id = R.id.mToLogin;
      TextView mToLogin = ViewBindings.findChildViewById(rootView, id);
      if (mToLogin == null) {
        break missingId;
      }

      id = R.id.orgName;
      EditText orgName = ViewBindings.findChildViewById(rootView, id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.rbGongli;
      RadioButton rbGongli = ViewBindings.findChildViewById(rootView, id);
      if (rbGongli == null) {
        break missingId;
      }

      id = R.id.rbNongli;
      RadioButton rbNongli = ViewBindings.findChildViewById(rootView, id);
      if (rbNongli == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.sexGroup;
      RadioGroup sexGroup = ViewBindings.findChildViewById(rootView, id);
      if (sexGroup == null) {
        break missingId;
      }

      id = R.id.title;
      // The include is looked up as a plain View, and its nested binding is created right away,
      // before tvStoreName and tvTopTitle are checked.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with binding_title in the place of the title
      // view. The cast requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new ActOneKeyLoginInfoImproveBinding((LinearLayout) rootView, birthdayGroup,
          ivStoreRight, jigouId, llOrgName, llScan, llStoreName, m1, mBirthday, mGirl, mImage, mMale,
          mName, mPhone, mPrivate, mRegister, mRelName, mToLogin, orgName, rbGongli, rbNongli, right,
          sexGroup, binding_title, tvStoreName, tvTopTitle);
    }
    // For example, if the layout lacked mPhone but every earlier id were present, id would hold
    // R.id.mPhone here and the message would carry its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
