/*
 * Gives typed access to the views of the act_account_set layout, so callers can reach its input
 * fields, rows and buttons without doing their own id lookups. Both inflate overloads create the
 * layout and pass its root to bind. bind can also be called directly on a view that is already
 * inflated. It finds every required child by id and passes them all to the private constructor.
 * The included title bar is wrapped in its own TitleWhiteBarBinding rather than exposed as a bare
 * view. Every field is final and assigned once, so the references stay fixed for the life of the
 * instance.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActAccountSetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * LinearLayout, so a layout whose top element is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBankCardNo;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llBankCardNo;

  @NonNull
  public final LinearLayout llBankName;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llPhone;

  /**
   * Holds a nested binding, not a view: it is built from the child with id title while bind runs,
   * and gives access to the title bar's own views.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all thirteen
   * lookups have succeeded.
   */
  private ActAccountSetBinding(@NonNull LinearLayout rootView, @NonNull EditText etBankCardNo,
      @NonNull EditText etBankName, @NonNull EditText etCode, @NonNull EditText etIdCard,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull LinearLayout llBankCardNo,
      @NonNull LinearLayout llBankName, @NonNull LinearLayout llCode, @NonNull LinearLayout llPhone,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvCommit, @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.etBankCardNo = etBankCardNo;
    this.etBankName = etBankName;
    this.etCode = etCode;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llBankCardNo = llBankCardNo;
    this.llBankName = llBankName;
    this.llCode = llCode;
    this.llPhone = llPhone;
    this.title = title;
    this.tvCommit = tvCommit;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAccountSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAccountSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can build layout params that
    // fit it. The false argument stops the inflater from adding the view itself, and the attach
    // happens just below only when asked for. A true attachToParent needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.act_account_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown even
    // though the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActAccountSetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step stores its id before searching, so a break leaves id holding exactly the view that
    // was not found. Lookups run in field order, so if both etBankCardNo and etPhone are missing,
    // only etBankCardNo is reported.
    missingId: {
      id = R.id.etBankCardNo;
      EditText etBankCardNo = ViewBindings.findChildViewById(rootView, id);
      if (etBankCardNo == null) {
        break missingId;
      }

      id = R.id.etBankName;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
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

      id = R.id.llBankCardNo;
      LinearLayout llBankCardNo = ViewBindings.findChildViewById(rootView, id);
      if (llBankCardNo == null) {
        break missingId;
      }

      id = R.id.llBankName;
      LinearLayout llBankName = ViewBindings.findChildViewById(rootView, id);
      if (llBankName == null) {
        break missingId;
      }

      id = R.id.llCode;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is built as soon as the title view is found, before tvCommit and
      // tvGetCode are checked.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // Only reached when every lookup has returned a view. The cast requires the root passed to
      // bind to be a LinearLayout.
      return new ActAccountSetBinding((LinearLayout) rootView, etBankCardNo, etBankName, etCode,
          etIdCard, etName, etPhone, llBankCardNo, llBankName, llCode, llPhone, binding_title,
          tvCommit, tvGetCode);
    }
    // Only a labeled break gets here. The int id is turned into its resource name, in the
    // package:id/name form, so the message names the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
