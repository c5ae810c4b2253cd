/*
 * View binding for the dialog_baby_delete layout. inflate builds the view tree and passes its root
 * to bind. bind looks up the mTitle, mTvCancel and mTvConfirm text views by ID and wraps them with
 * the NestedScrollView root. getRoot returns that root, and the public view fields stay fixed once
 * bound.
 */
package com.weltero.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltero.base.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class DialogBabyDeleteBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvConfirm;

  private DialogBabyDeleteBinding(@NonNull NestedScrollView rootView, @NonNull TextView mTitle, @NonNull TextView mTvCancel, @NonNull TextView mTvConfirm) {
    this.rootView = rootView;
    this.mTitle = mTitle;
    this.mTvCancel = mTvCancel;
    this.mTvConfirm = mTvConfirm;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBabyDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBabyDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always gets the layout's own root; the parent is passed
    // only so layout parameters come from it.
    View root = inflater.inflate(R.layout.dialog_baby_delete, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBabyDeleteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view that was
    // not found.
    missingId: {
      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirm == null) {
        break missingId;
      }

      return new DialogBabyDeleteBinding((NestedScrollView) rootView, mTitle, mTvCancel, mTvConfirm);
    }
    // Example: with mTvCancel absent, id still holds R.id.mTvCancel, so the message gives that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
