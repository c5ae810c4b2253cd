/*
 * Binds the act_my_organ layout, whose root is a ConstraintLayout, to ten typed views, one of
 * which is the included title bar. inflate creates the tree and calls bind. bind resolves each id
 * in sequence and either builds the binding from all of them or throws on the first absent id. The
 * constructor is private, so bind is the single path to an instance, and no field of a built
 * instance is null.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.mime.R;

public final class ActMyOrganBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the id iv_qrCode; bind maps that id to this camel-case field name.
   */
  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout lle1;

  @NonNull
  public final LinearLayout lle2;

  @NonNull
  public final TextView mOrganNameTv;

  @NonNull
  public final TextView mScanBtn;

  @NonNull
  public final TextView mSubmit;

  /**
   * Typed as EditText, so unlike the other text fields it accepts user input.
   */
  @NonNull
  public final EditText mTvActCode;

  @NonNull
  public final TextView organCodeTv;

  /**
   * A binding for the included title layout, holding that bar's own child views.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  private ActMyOrganBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout llScan, @NonNull LinearLayout lle1, @NonNull LinearLayout lle2,
      @NonNull TextView mOrganNameTv, @NonNull TextView mScanBtn, @NonNull TextView mSubmit,
      @NonNull EditText mTvActCode, @NonNull TextView organCodeTv,
      @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.llScan = llScan;
    this.lle1 = lle1;
    this.lle2 = lle2;
    this.mOrganNameTv = mOrganNameTv;
    this.mScanBtn = mScanBtn;
    this.mSubmit = mSubmit;
    this.mTvActCode = mTvActCode;
    this.organCodeTv = organCodeTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyOrganBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyOrganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.act_my_organ, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyOrganBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.iv_qrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.llScan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.lle1;
      LinearLayout lle1 = ViewBindings.findChildViewById(rootView, id);
      if (lle1 == null) {
        break missingId;
      }

      id = R.id.lle2;
      LinearLayout lle2 = ViewBindings.findChildViewById(rootView, id);
      if (lle2 == null) {
        break missingId;
      }

      id = R.id.mOrganNameTv;
      TextView mOrganNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mOrganNameTv == null) {
        break missingId;
      }

      id = R.id.mScanBtn;
      TextView mScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (mScanBtn == null) {
        break missingId;
      }

      id = R.id.mSubmit;
      TextView mSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mSubmit == null) {
        break missingId;
      }

      id = R.id.mTvActCode;
      EditText mTvActCode = ViewBindings.findChildViewById(rootView, id);
      if (mTvActCode == null) {
        break missingId;
      }

      id = R.id.organCodeTv;
      TextView organCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (organCodeTv == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a generic View because the included layout is turned into
      // TitleWhiteBarBinding on the next step.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown after every lookup has succeeded.
      return new ActMyOrganBinding((ConstraintLayout) rootView, ivQrCode, llScan, lle1, lle2,
          mOrganNameTv, mScanBtn, mSubmit, mTvActCode, organCodeTv, binding_title);
    }
    // Holds the id of the first view not found, in lookup order; for example, if llScan is absent,
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
