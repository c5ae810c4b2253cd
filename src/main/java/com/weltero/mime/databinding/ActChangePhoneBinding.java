/*
 * Binds the act_change_phone layout to typed fields: two EditTexts, three TextViews and a nested
 * TitleDarkBarBinding for the included title bar. Callers either inflate through one of the two
 * inflate overloads or pass an existing root to bind; both routes reach bind, which resolves each
 * id in field declaration order and returns an instance only when all six lookups succeed. The
 * root is kept as a LinearLayout and handed back by getRoot.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.mime.R;

public final class ActChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mAccount;

  @NonNull
  public final EditText mCode;

  @NonNull
  public final TextView mConfirm;

  @NonNull
  public final TextView mNowPhone;

  @NonNull
  public final TextView mTvCode;

  @NonNull
  public final TitleDarkBarBinding title;

  private ActChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText mAccount,
      @NonNull EditText mCode, @NonNull TextView mConfirm, @NonNull TextView mNowPhone,
      @NonNull TextView mTvCode, @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.mAccount = mAccount;
    this.mCode = mCode;
    this.mConfirm = mConfirm;
    this.mNowPhone = mNowPhone;
    this.mTvCode = mTvCode;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the result carries no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below rather than the inflater; a true attachToParent
    // with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.act_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChangePhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run in a fixed order, so if both mCode and mTvCode are absent the exception names
    // mCode, the earlier one.
    missingId: {
      id = R.id.mAccount;
      EditText mAccount = rootView.findViewById(id);
      if (mAccount == null) {
        break missingId;
      }

      id = R.id.mCode;
      EditText mCode = rootView.findViewById(id);
      if (mCode == null) {
        break missingId;
      }

      id = R.id.mConfirm;
      TextView mConfirm = rootView.findViewById(id);
      if (mConfirm == null) {
        break missingId;
      }

      id = R.id.mNowPhone;
      TextView mNowPhone = rootView.findViewById(id);
      if (mNowPhone == null) {
        break missingId;
      }

      id = R.id.mTvCode;
      TextView mTvCode = rootView.findViewById(id);
      if (mTvCode == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because the title id sits on an included layout, which
      // TitleDarkBarBinding.bind then wraps.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      // Casting assumes act_change_phone has a LinearLayout root; any other root type throws
      // ClassCastException.
      return new ActChangePhoneBinding((LinearLayout) rootView, mAccount, mCode, mConfirm,
          mNowPhone, mTvCode, binding_title);
    }
    // Gives a message such as "Missing required view with ID: com.weltero.mime:id/mTvCode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
