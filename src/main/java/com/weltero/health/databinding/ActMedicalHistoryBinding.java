/*
 * Binds the act_medical_history layout, rooted at a RelativeLayout, to typed fields for a
 * TextView, an EditText, a RecyclerView, a nested RelativeLayout and a dark title bar binding.
 * inflate builds the tree and hands its root to bind. bind returns a binding only when every id is
 * found, checking them in the order mConfirm, mEditInfo, mRecycle, mTrauma, title, and otherwise
 * throws NullPointerException naming the first missing one.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.health.R;

public final class ActMedicalHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mConfirm;

  @NonNull
  public final EditText mEditInfo;

  @NonNull
  public final RecyclerView mRecycle;

  /**
   * A RelativeLayout like the root but a separate child found by R.id.mTrauma; getRoot never
   * returns it.
   */
  @NonNull
  public final RelativeLayout mTrauma;

  /**
   * Uses TitleDarkBarBinding, unlike the other bindings here that wrap their title in
   * TitleWhiteBarBinding; the bar's children are reached through this object.
   */
  @NonNull
  public final TitleDarkBarBinding title;

  private ActMedicalHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView mConfirm,
      @NonNull EditText mEditInfo, @NonNull RecyclerView mRecycle, @NonNull RelativeLayout mTrauma,
      @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.mConfirm = mConfirm;
    this.mEditInfo = mEditInfo;
    this.mRecycle = mRecycle;
    this.mTrauma = mTrauma;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMedicalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMedicalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root; attaching is done below so bind gets the
    // root, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.act_medical_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMedicalHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.mConfirm;
      TextView mConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mConfirm == null) {
        break missingId;
      }

      id = R.id.mEditInfo;
      EditText mEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (mEditInfo == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mTrauma;
      RelativeLayout mTrauma = ViewBindings.findChildViewById(rootView, id);
      if (mTrauma == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      // The cast requires the layout root to be a RelativeLayout, matching getRoot's return type;
      // any other root fails with ClassCastException.
      return new ActMedicalHistoryBinding((RelativeLayout) rootView, mConfirm, mEditInfo, mRecycle,
          mTrauma, binding_title);
    }
    // For example, if mRecycle is absent, id is R.id.mRecycle here, and mTrauma and title were
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
