/*
 * Gives typed, non-null access to the views of the act_register layout, with a LinearLayout root
 * and eighteen public views. inflate builds the layout, adds it to the parent only when asked, and
 * passes the root to bind. bind resolves each view by id in the order the fields are declared, and
 * builds the object only when all of them are found. A missing view ends the lookup with an
 * exception that names that view's resource id.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.healthuser.R;

/**
 * Instances exist only through bind, since the constructor is private, so every field is assigned
 * once from one view tree.
 */
public final class ActRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStoreRight;

  /**
   * jigouId, mAccount, mCode, mPsw and orgName are the five EditText fields; their contents are
   * read straight from these views, as nothing here stores text.
   */
  @NonNull
  public final EditText jigouId;

  /**
   * Typed as View, so any widget placed under this id satisfies the lookup.
   */
  @NonNull
  public final View lineCode;

  /**
   * llOrgName, llScan and llStoreName are LinearLayout containers, so hiding or showing one
   * affects every view it holds.
   */
  @NonNull
  public final LinearLayout llOrgName;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llStoreName;

  @NonNull
  public final EditText mAccount;

  @NonNull
  public final EditText mCode;

  @NonNull
  public final TextView mPrivate;

  @NonNull
  public final EditText mPsw;

  @NonNull
  public final TextView mRegister;

  @NonNull
  public final TextView mToLogin;

  @NonNull
  public final TextView mTvCode;

  @NonNull
  public final TextView mTvPswLogin;

  @NonNull
  public final EditText orgName;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Stores the nineteen references without checks, relying on bind to have found each one first.
   */
  private ActRegisterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStoreRight,
      @NonNull EditText jigouId, @NonNull View lineCode, @NonNull LinearLayout llOrgName,
      @NonNull LinearLayout llScan, @NonNull LinearLayout llStoreName, @NonNull EditText mAccount,
      @NonNull EditText mCode, @NonNull TextView mPrivate, @NonNull EditText mPsw,
      @NonNull TextView mRegister, @NonNull TextView mToLogin, @NonNull TextView mTvCode,
      @NonNull TextView mTvPswLogin, @NonNull EditText orgName, @NonNull RelativeLayout rlCode,
      @NonNull TextView tvStoreName, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.ivStoreRight = ivStoreRight;
    this.jigouId = jigouId;
    this.lineCode = lineCode;
    this.llOrgName = llOrgName;
    this.llScan = llScan;
    this.llStoreName = llStoreName;
    this.mAccount = mAccount;
    this.mCode = mCode;
    this.mPrivate = mPrivate;
    this.mPsw = mPsw;
    this.mRegister = mRegister;
    this.mToLogin = mToLogin;
    this.mTvCode = mTvCode;
    this.mTvPswLogin = mTvPswLogin;
    this.orgName = orgName;
    this.rlCode = rlCode;
    this.tvStoreName = tvStoreName;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, typed as LinearLayout because bind casts it.
    return rootView;
  }

  @NonNull
  public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root's layout_ attributes have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root instead of the parent; attaching, if
    // wanted, happens on the next lines so bind gets that root.
    View root = inflater.inflate(R.layout.act_register, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the code after this block, leaving in id the one that was not
    // found.
    missingId: {
      id = R.id.ivStoreRight;
      ImageView ivStoreRight = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreRight == null) {
        break missingId;
      }

      // The field jigouId maps to the layout id jigou_id, so the two spellings differ.
      id = R.id.jigou_id;
      EditText jigouId = ViewBindings.findChildViewById(rootView, id);
      if (jigouId == null) {
        break missingId;
      }

      id = R.id.lineCode;
      // Returns null if no descendant of rootView carries this id, which leads to the break.
      View lineCode = ViewBindings.findChildViewById(rootView, id);
      if (lineCode == null) {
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

      id = R.id.mAccount;
      EditText mAccount = ViewBindings.findChildViewById(rootView, id);
      if (mAccount == null) {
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

      id = R.id.mRegister;
      TextView mRegister = ViewBindings.findChildViewById(rootView, id);
      if (mRegister == null) {
        break missingId;
      }

      id = R.id.mToLogin;
      TextView mToLogin = ViewBindings.findChildViewById(rootView, id);
      if (mToLogin == null) {
        break missingId;
      }

      id = R.id.mTvCode;
      TextView mTvCode = ViewBindings.findChildViewById(rootView, id);
      if (mTvCode == null) {
        break missingId;
      }

      id = R.id.mTvPswLogin;
      TextView mTvPswLogin = ViewBindings.findChildViewById(rootView, id);
      if (mTvPswLogin == null) {
        break missingId;
      }

      id = R.id.orgName;
      EditText orgName = ViewBindings.findChildViewById(rootView, id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.rlCode;
      RelativeLayout rlCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCode == null) {
        break missingId;
      }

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

      // Casting requires the layout root to be a LinearLayout; any other root type ends in a
      // ClassCastException here.
      return new ActRegisterBinding((LinearLayout) rootView, ivStoreRight, jigouId, lineCode,
          llOrgName, llScan, llStoreName, mAccount, mCode, mPrivate, mPsw, mRegister, mToLogin,
          mTvCode, mTvPswLogin, orgName, rlCode, tvStoreName, tvTopTitle);
    }
    // Example: if orgName is absent, the fifteen lookups before it succeed, id equals
    // R.id.orgName, and the message carries that id's full package:id/orgName name.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the first missing view never run, so only that one view is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
