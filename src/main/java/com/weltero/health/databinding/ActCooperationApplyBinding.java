/*
 * Binds the act_cooperation_apply form layout: six text inputs, a file-add container, a file list,
 * the title bar and three text views. The inflate overloads create the tree and call bind, which
 * checks twelve ids one after another and builds the instance only when every one resolves. The
 * binding only holds references. It never reads, fills or validates the inputs, so any form logic
 * lives with whoever uses these fields.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActCooperationApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Input fields are exposed as plain EditText; no input type or length rule is applied here.
   */
  @NonNull
  public final EditText etCooperationMoney;

  @NonNull
  public final EditText etCooperationReason;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etThingHappened;

  /**
   * A container view, not a button; any click handling on it is set up by callers.
   */
  @NonNull
  public final FrameLayout flAddFile;

  @NonNull
  public final RecyclerView rvFileList;

  /**
   * Nested binding of the included title bar, created inside bind once the include view is found.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvRelationship;

  /**
   * Private and fed only by bind. Arguments are assigned in the same order they are declared, so
   * the six EditText parameters must line up with their fields; swapping two would still compile
   * but would bind the wrong inputs.
   */
  private ActCooperationApplyBinding(@NonNull LinearLayout rootView, @NonNull EditText etCooperationMoney, @NonNull EditText etCooperationReason, @NonNull EditText etIdCard, @NonNull EditText etName, @NonNull EditText etPhone, @NonNull EditText etThingHappened, @NonNull FrameLayout flAddFile, @NonNull RecyclerView rvFileList, @NonNull TitleWhiteBarBinding title, @NonNull TextView tvArea, @NonNull TextView tvCommit, @NonNull TextView tvRelationship) {
    this.rootView = rootView;
    this.etCooperationMoney = etCooperationMoney;
    this.etCooperationReason = etCooperationReason;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etThingHappened = etThingHappened;
    this.flAddFile = flAddFile;
    this.rvFileList = rvFileList;
    this.title = title;
    this.tvArea = tvArea;
    this.tvCommit = tvCommit;
    this.tvRelationship = tvRelationship;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCooperationApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no container to size the root against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCooperationApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.act_cooperation_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCooperationApplyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, so if both etName and tvArea are missing, only etName is
    // reported because the block breaks at the first failure.
    missingId: {
      id = R.id.etCooperationMoney;
      EditText etCooperationMoney = ViewBindings.findChildViewById(rootView, id);
      if (etCooperationMoney == null) {
        break missingId;
      }

      id = R.id.etCooperationReason;
      EditText etCooperationReason = ViewBindings.findChildViewById(rootView, id);
      if (etCooperationReason == null) {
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

      id = R.id.etThingHappened;
      EditText etThingHappened = ViewBindings.findChildViewById(rootView, id);
      if (etThingHappened == null) {
        break missingId;
      }

      id = R.id.flAddFile;
      FrameLayout flAddFile = ViewBindings.findChildViewById(rootView, id);
      if (flAddFile == null) {
        break missingId;
      }

      id = R.id.rvFileList;
      RecyclerView rvFileList = ViewBindings.findChildViewById(rootView, id);
      if (rvFileList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is null-checked as a plain View before being wrapped, so a missing include
      // is reported under the title id.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvRelationship;
      TextView tvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationship == null) {
        break missingId;
      }

      // All twelve views were found, and the root must be a LinearLayout for the cast to succeed.
      return new ActCooperationApplyBinding((LinearLayout) rootView, etCooperationMoney, etCooperationReason, etIdCard, etName, etPhone, etThingHappened, flAddFile, rvFileList, binding_title, tvArea, tvCommit, tvRelationship);
    }
    // Builds the message from the resource name of the one id that failed, for example ending in
    // id/tvRelationship.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
