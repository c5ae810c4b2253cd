/*
 * Turns the act_join_volunteer_apply_new layout into one object holding typed references to its
 * views, so screen code reaches them through fields instead of repeated id lookups. Callers either
 * inflate the layout, which builds the view tree and hands its root to bind, or call bind directly
 * on a tree they already have. bind looks up each expected child by id in a fixed order, wraps the
 * included title bar in its own binding, and builds the instance only when every lookup succeeds.
 * If any id is missing it throws NullPointerException naming that id, so a half-filled binding is
 * never returned.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

/**
 * Instances are immutable: every field is final and set once by the private constructor, which
 * only bind calls, after each view has been null-checked.
 */
public final class ActJoinVolunteerApplyNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot; bind casts the given root to LinearLayout,
   * so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCenNo;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final FrameLayout flAddFile;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView ivCloseIdCardBack;

  @NonNull
  public final ImageView ivCloseIdCardFront;

  @NonNull
  public final ImageView ivCloseUserPhoto;

  @NonNull
  public final ImageView ivCloseVolunteer;

  @NonNull
  public final RoundCornerImageView ivIdCardBack;

  @NonNull
  public final RoundCornerImageView ivIdCardFront;

  @NonNull
  public final RoundCornerImageView ivUserPhoto;

  @NonNull
  public final RoundCornerImageView ivVolunteer;

  @NonNull
  public final LinearLayout llCenNo;

  /**
   * Holds a FrameLayout despite the ll prefix it shares with the LinearLayout fields, matching the
   * type it is looked up as in bind.
   */
  @NonNull
  public final FrameLayout llGuardianSign;

  @NonNull
  public final LinearLayout llGuradian;

  @NonNull
  public final LinearLayout llIdCard;

  @NonNull
  public final LinearLayout llIdCardBack;

  @NonNull
  public final LinearLayout llIdCardFront;

  @NonNull
  public final LinearLayout llRelationSelect;

  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final LinearLayout llUploadFile;

  @NonNull
  public final LinearLayout llUserPhoto;

  @NonNull
  public final LinearLayout llVolunteer;

  /**
   * mGroup and the two RadioButton fields below are looked up separately by their own ids; nothing
   * in this class ties the buttons to the group.
   */
  @NonNull
  public final RadioGroup mGroup;

  @NonNull
  public final ImageView mImageSign;

  @NonNull
  public final RadioButton rgRegisterVolunteer;

  @NonNull
  public final RadioButton rgYetHaveVolunteer;

  @NonNull
  public final RecyclerView rvFileList;

  @NonNull
  public final TextView tips;

  /**
   * Not a widget but the binding of the included title bar, built in bind from the view found
   * under R.id.title; the bar's own children are reached through this object.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvApplyHint;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvRelationSelect;

  /**
   * Private so that bind is the only way to get an instance; it just stores each argument and
   * relies on bind having null-checked every one.
   */
  private ActJoinVolunteerApplyNewBinding(@NonNull LinearLayout rootView, @NonNull EditText etCenNo,
      @NonNull EditText etIdCard, @NonNull EditText etName, @NonNull FrameLayout flAddFile,
      @NonNull ImageView imgDelete, @NonNull ImageView ivCloseIdCardBack,
      @NonNull ImageView ivCloseIdCardFront, @NonNull ImageView ivCloseUserPhoto,
      @NonNull ImageView ivCloseVolunteer, @NonNull RoundCornerImageView ivIdCardBack,
      @NonNull RoundCornerImageView ivIdCardFront, @NonNull RoundCornerImageView ivUserPhoto,
      @NonNull RoundCornerImageView ivVolunteer, @NonNull LinearLayout llCenNo,
      @NonNull FrameLayout llGuardianSign, @NonNull LinearLayout llGuradian,
      @NonNull LinearLayout llIdCard, @NonNull LinearLayout llIdCardBack,
      @NonNull LinearLayout llIdCardFront, @NonNull LinearLayout llRelationSelect,
      @NonNull LinearLayout llTabLayout, @NonNull LinearLayout llUploadFile,
      @NonNull LinearLayout llUserPhoto, @NonNull LinearLayout llVolunteer,
      @NonNull RadioGroup mGroup, @NonNull ImageView mImageSign,
      @NonNull RadioButton rgRegisterVolunteer, @NonNull RadioButton rgYetHaveVolunteer,
      @NonNull RecyclerView rvFileList, @NonNull TextView tips, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvApplyHint, @NonNull TextView tvCommit,
      @NonNull TextView tvRelationSelect) {
    this.rootView = rootView;
    this.etCenNo = etCenNo;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.flAddFile = flAddFile;
    this.imgDelete = imgDelete;
    this.ivCloseIdCardBack = ivCloseIdCardBack;
    this.ivCloseIdCardFront = ivCloseIdCardFront;
    this.ivCloseUserPhoto = ivCloseUserPhoto;
    this.ivCloseVolunteer = ivCloseVolunteer;
    this.ivIdCardBack = ivIdCardBack;
    this.ivIdCardFront = ivIdCardFront;
    this.ivUserPhoto = ivUserPhoto;
    this.ivVolunteer = ivVolunteer;
    this.llCenNo = llCenNo;
    this.llGuardianSign = llGuardianSign;
    this.llGuradian = llGuradian;
    this.llIdCard = llIdCard;
    this.llIdCardBack = llIdCardBack;
    this.llIdCardFront = llIdCardFront;
    this.llRelationSelect = llRelationSelect;
    this.llTabLayout = llTabLayout;
    this.llUploadFile = llUploadFile;
    this.llUserPhoto = llUserPhoto;
    this.llVolunteer = llVolunteer;
    this.mGroup = mGroup;
    this.mImageSign = mImageSign;
    this.rgRegisterVolunteer = rgRegisterVolunteer;
    this.rgYetHaveVolunteer = rgYetHaveVolunteer;
    this.rvFileList = rvFileList;
    this.tips = tips;
    this.title = title;
    this.tvApplyHint = tvApplyHint;
    this.tvCommit = tvCommit;
    this.tvRelationSelect = tvRelationSelect;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed narrowly so callers need no cast,
   * for example when passing it to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form for screens that place the root themselves: with no parent, the inflater has nothing to
   * build the root's LayoutParams from and nothing is attached.
   */
  @NonNull
  public static ActJoinVolunteerApplyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree from R.layout.act_join_volunteer_apply_new and binds it; when attachToParent
   * is true, parent must be non-null or the addView call throws NullPointerException.
   */
  @NonNull
  public static ActJoinVolunteerApplyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can create LayoutParams for the root from the parent's
    // type, while false stops it attaching; attachment is done by hand below so the root, not the
    // parent, is what bind receives.
    View root = inflater.inflate(R.layout.act_join_volunteer_apply_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree already inflated from this layout; the lookups search the children of
   * rootView, so none of the required ids is the root's own id.
   */
  @NonNull
  public static ActJoinVolunteerApplyNewBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the block.
    int id;
    // Each failed lookup breaks straight out to the error code with id still holding the id that
    // was not found; the block cannot end normally because its last statement is a return.
    missingId: {
      id = R.id.etCenNo;
      EditText etCenNo = ViewBindings.findChildViewById(rootView, id);
      if (etCenNo == null) {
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

      id = R.id.flAddFile;
      FrameLayout flAddFile = ViewBindings.findChildViewById(rootView, id);
      if (flAddFile == null) {
        break missingId;
      }

      // The layout id is img_delete while the field is its camel-case form imgDelete.
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.ivCloseIdCardBack;
      ImageView ivCloseIdCardBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseIdCardBack == null) {
        break missingId;
      }

      id = R.id.ivCloseIdCardFront;
      ImageView ivCloseIdCardFront = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseIdCardFront == null) {
        break missingId;
      }

      id = R.id.ivCloseUserPhoto;
      ImageView ivCloseUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseUserPhoto == null) {
        break missingId;
      }

      id = R.id.ivCloseVolunteer;
      ImageView ivCloseVolunteer = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseVolunteer == null) {
        break missingId;
      }

      id = R.id.ivIdCardBack;
      RoundCornerImageView ivIdCardBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardBack == null) {
        break missingId;
      }

      id = R.id.ivIdCardFront;
      RoundCornerImageView ivIdCardFront = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardFront == null) {
        break missingId;
      }

      id = R.id.ivUserPhoto;
      RoundCornerImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.ivVolunteer;
      RoundCornerImageView ivVolunteer = ViewBindings.findChildViewById(rootView, id);
      if (ivVolunteer == null) {
        break missingId;
      }

      id = R.id.llCenNo;
      LinearLayout llCenNo = ViewBindings.findChildViewById(rootView, id);
      if (llCenNo == null) {
        break missingId;
      }

      id = R.id.llGuardianSign;
      FrameLayout llGuardianSign = ViewBindings.findChildViewById(rootView, id);
      if (llGuardianSign == null) {
        break missingId;
      }

      id = R.id.llGuradian;
      LinearLayout llGuradian = ViewBindings.findChildViewById(rootView, id);
      if (llGuradian == null) {
        break missingId;
      }

      id = R.id.llIdCard;
      LinearLayout llIdCard = ViewBindings.findChildViewById(rootView, id);
      if (llIdCard == null) {
        break missingId;
      }

      id = R.id.llIdCardBack;
      LinearLayout llIdCardBack = ViewBindings.findChildViewById(rootView, id);
      if (llIdCardBack == null) {
        break missingId;
      }

      id = R.id.llIdCardFront;
      LinearLayout llIdCardFront = ViewBindings.findChildViewById(rootView, id);
      if (llIdCardFront == null) {
        break missingId;
      }

      id = R.id.llRelationSelect;
      LinearLayout llRelationSelect = ViewBindings.findChildViewById(rootView, id);
      if (llRelationSelect == null) {
        break missingId;
      }

      id = R.id.llTabLayout;
      LinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.llUploadFile;
      LinearLayout llUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (llUploadFile == null) {
        break missingId;
      }

      id = R.id.llUserPhoto;
      LinearLayout llUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llUserPhoto == null) {
        break missingId;
      }

      id = R.id.llVolunteer;
      LinearLayout llVolunteer = ViewBindings.findChildViewById(rootView, id);
      if (llVolunteer == null) {
        break missingId;
      }

      id = R.id.mGroup;
      RadioGroup mGroup = ViewBindings.findChildViewById(rootView, id);
      if (mGroup == null) {
        break missingId;
      }

      id = R.id.mImageSign;
      ImageView mImageSign = ViewBindings.findChildViewById(rootView, id);
      if (mImageSign == null) {
        break missingId;
      }

      id = R.id.rgRegisterVolunteer;
      RadioButton rgRegisterVolunteer = ViewBindings.findChildViewById(rootView, id);
      if (rgRegisterVolunteer == null) {
        break missingId;
      }

      id = R.id.rgYetHaveVolunteer;
      RadioButton rgYetHaveVolunteer = ViewBindings.findChildViewById(rootView, id);
      if (rgYetHaveVolunteer == null) {
        break missingId;
      }

      id = R.id.rvFileList;
      RecyclerView rvFileList = ViewBindings.findChildViewById(rootView, id);
      if (rvFileList == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Found as a plain View because it is the root of an included layout that gets its own
      // binding rather than a widget field.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Built before the remaining ids are checked, so if a later view is missing this title
      // binding is discarded along with everything else.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvApplyHint;
      TextView tvApplyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyHint == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvRelationSelect;
      TextView tvRelationSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationSelect == null) {
        break missingId;
      }

      // The cast assumes this layout's root is a LinearLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ActJoinVolunteerApplyNewBinding((LinearLayout) rootView, etCenNo, etIdCard, etName,
          flAddFile, imgDelete, ivCloseIdCardBack, ivCloseIdCardFront, ivCloseUserPhoto,
          ivCloseVolunteer, ivIdCardBack, ivIdCardFront, ivUserPhoto, ivVolunteer, llCenNo,
          llGuardianSign, llGuradian, llIdCard, llIdCardBack, llIdCardFront, llRelationSelect,
          llTabLayout, llUploadFile, llUserPhoto, llVolunteer, mGroup, mImageSign, rgRegisterVolunteer,
          rgYetHaveVolunteer, rvFileList, tips, binding_title, tvApplyHint, tvCommit,
          tvRelationSelect);
    }
    // If, say, etName is absent, the break leaves id equal to R.id.etName and getResourceName
    // turns it into the full package:type/entry name; only that first missing id is reported, even
    // if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a broken layout show up when the binding is created instead of later when
    // a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
