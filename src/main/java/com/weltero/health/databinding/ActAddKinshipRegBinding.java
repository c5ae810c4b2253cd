/*
 * Binds the views of the act_add_kinship_reg layout to typed final fields, so callers reach each
 * child without their own id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind resolves every child by id in a fixed order and wraps the included title bar
 * with TitleWhiteBarBinding. It constructs the instance only when all nine children are found, and
 * getRoot then returns the RelativeLayout to place on screen.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActAddKinshipRegBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cbPrivate;

  @NonNull
  public final EditText etAddressDetail;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * Holds a nested binding rather than a view: bind finds the included title container and wraps
   * it with TitleWhiteBarBinding.bind.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvRelationship;

  @NonNull
  public final TextView tvSave;

  private ActAddKinshipRegBinding(@NonNull RelativeLayout rootView, @NonNull TextView cbPrivate,
      @NonNull EditText etAddressDetail, @NonNull EditText etIdCard, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull TitleWhiteBarBinding title, @NonNull TextView tvArea,
      @NonNull TextView tvRelationship, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.cbPrivate = cbPrivate;
    this.etAddressDetail = etAddressDetail;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.etPhone = etPhone;
    this.title = title;
    this.tvArea = tvArea;
    this.tvRelationship = tvRelationship;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddKinshipRegBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddKinshipRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.act_add_kinship_reg, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddKinshipRegBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id leaves the block and is reported.
    int id;
    // id is declared outside the labelled block so that after any break it still holds the id that
    // failed; for example, if etName and tvSave are both absent, the search stops at etName and
    // only that name is reported.
    missingId: {
      id = R.id.cbPrivate;
      TextView cbPrivate = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivate == null) {
        break missingId;
      }

      id = R.id.et_address_detail;
      EditText etAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetail == null) {
        break missingId;
      }

      id = R.id.etIdCard;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is built only after its container is found, so a missing title reports
      // R.id.title.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvRelationship;
      TextView tvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationship == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast assumes the layout's root is a
      // RelativeLayout and otherwise throws ClassCastException.
      return new ActAddKinshipRegBinding((RelativeLayout) rootView, cbPrivate, etAddressDetail,
          etIdCard, etName, etPhone, binding_title, tvArea, tvRelationship, tvSave);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
