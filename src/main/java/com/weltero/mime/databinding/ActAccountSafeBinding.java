/*
 * Binds the act_account_safe layout. inflate creates the view tree and passes its root to bind,
 * which resolves eleven children by id in a fixed order and stops at the first one that is
 * missing. Ten of them are stored as they are found, and the title bar is wrapped in a
 * TitleDarkBarBinding. Callers reach the views through the public fields and reach the root
 * through getRoot.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.mime.R;

public final class ActAccountSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mBindWx;

  /**
   * This field is typed as a plain View, so bind accepts any widget class under this id. Using
   * anything beyond View methods needs a cast.
   */
  @NonNull
  public final View mBindWxView;

  @NonNull
  public final TextView mDest;

  @NonNull
  public final TextView mElec;

  @NonNull
  public final TextView mPhone;

  @NonNull
  public final TextView mServerTime;

  @NonNull
  public final TextView mTvAllInfo;

  @NonNull
  public final TextView mTvInfoDownload;

  @NonNull
  public final TextView mTvMyInfo;

  @NonNull
  public final TextView mTvPwd;

  @NonNull
  public final TitleDarkBarBinding title;

  /**
   * Arguments are assigned by position, and nine of them share the TextView type. If two were
   * swapped in the call from bind, it would still compile but the fields would point at the wrong
   * views.
   */
  private ActAccountSafeBinding(@NonNull LinearLayout rootView, @NonNull TextView mBindWx,
      @NonNull View mBindWxView, @NonNull TextView mDest, @NonNull TextView mElec,
      @NonNull TextView mPhone, @NonNull TextView mServerTime, @NonNull TextView mTvAllInfo,
      @NonNull TextView mTvInfoDownload, @NonNull TextView mTvMyInfo, @NonNull TextView mTvPwd,
      @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.mBindWx = mBindWx;
    this.mBindWxView = mBindWxView;
    this.mDest = mDest;
    this.mElec = mElec;
    this.mPhone = mPhone;
    this.mServerTime = mServerTime;
    this.mTvAllInfo = mTvAllInfo;
    this.mTvInfoDownload = mTvInfoDownload;
    this.mTvMyInfo = mTvMyInfo;
    this.mTvPwd = mTvPwd;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The three-argument overload is the only place
    // the layout is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is null when called through the one-argument inflate. Inflating detached and adding
    // afterwards keeps a single code path for both cases.
    View root = inflater.inflate(R.layout.act_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAccountSafeBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several are missing: only the first one
    // in this sequence appears in the error.
    missingId: {
      id = R.id.mBindWx;
      TextView mBindWx = ViewBindings.findChildViewById(rootView, id);
      if (mBindWx == null) {
        break missingId;
      }

      id = R.id.mBindWxView;
      // Found with the same null check as the text views. Its type is only View, so no widget
      // class is enforced for it.
      View mBindWxView = ViewBindings.findChildViewById(rootView, id);
      if (mBindWxView == null) {
        break missingId;
      }

      id = R.id.mDest;
      TextView mDest = ViewBindings.findChildViewById(rootView, id);
      if (mDest == null) {
        break missingId;
      }

      id = R.id.mElec;
      TextView mElec = ViewBindings.findChildViewById(rootView, id);
      if (mElec == null) {
        break missingId;
      }

      id = R.id.mPhone;
      TextView mPhone = ViewBindings.findChildViewById(rootView, id);
      if (mPhone == null) {
        break missingId;
      }

      id = R.id.mServerTime;
      TextView mServerTime = ViewBindings.findChildViewById(rootView, id);
      if (mServerTime == null) {
        break missingId;
      }

      id = R.id.mTvAllInfo;
      TextView mTvAllInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvAllInfo == null) {
        break missingId;
      }

      id = R.id.mTvInfoDownload;
      TextView mTvInfoDownload = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfoDownload == null) {
        break missingId;
      }

      id = R.id.mTvMyInfo;
      TextView mTvMyInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvMyInfo == null) {
        break missingId;
      }

      id = R.id.mTvPwd;
      TextView mTvPwd = ViewBindings.findChildViewById(rootView, id);
      if (mTvPwd == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The bar's root view becomes a nested binding, and callers reach its children through the
      // title field.
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      return new ActAccountSafeBinding((LinearLayout) rootView, mBindWx, mBindWxView, mDest, mElec,
          mPhone, mServerTime, mTvAllInfo, mTvInfoDownload, mTvMyInfo, mTvPwd, binding_title);
    }
    // Converts the id that failed into its resource name and reports it through a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
