/*
 * Binds the dialog_sign layout, whose root is a ConstraintLayout, to two text views and a
 * SignatureView. inflate inflates the layout and hands it to bind. bind resolves the three
 * children in order and throws on the first one that is missing, so each field of a returned
 * binding is set.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.f1reking.signatureview.SignatureView;
import com.weltero.mime.R;

public final class DialogSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvSub;

  @NonNull
  public final SignatureView mViewSign;

  private DialogSignBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mTvCancel,
                            @NonNull TextView mTvSub, @NonNull SignatureView mViewSign) {
    this.rootView = rootView;
    this.mTvCancel = mTvCancel;
    this.mTvSub = mTvSub;
    this.mViewSign = mViewSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens in the next step and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the break leaves it on the ID that came back null, for
    // example R.id.mViewSign when both text views exist.
    missingId: {
      id = R.id.mTvCancel;
      TextView mTvCancel = rootView.findViewById(id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvSub;
      TextView mTvSub = rootView.findViewById(id);
      if (mTvSub == null) {
        break missingId;
      }

      id = R.id.mViewSign;
      SignatureView mViewSign = rootView.findViewById(id);
      if (mViewSign == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, the type getRoot declares.
      return new DialogSignBinding((ConstraintLayout) rootView, mTvCancel, mTvSub, mViewSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
