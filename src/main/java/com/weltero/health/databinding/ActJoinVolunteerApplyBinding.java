/*
 * Holds typed references to the 23 child views of act_join_volunteer_apply and its LinearLayout
 * root. The children are text fields, three RoundCornerImageViews, several ImageViews and
 * LinearLayout containers, a FrameLayout and an included title bar. inflate builds the tree and
 * hands its root to bind. bind checks every child by ID in a fixed order and builds the binding
 * only when all 23 are present. Otherwise it throws NullPointerException naming the first absent
 * ID. The fields are final and public, so callers read the views straight from the binding.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActJoinVolunteerApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etCenNo is the only EditText. etIdCard and etName are declared as TextView, so EditText-only
   * methods on them need a cast, which succeeds only if the layout's view really is an EditText.
   */
  @NonNull
  public final EditText etCenNo;

  @NonNull
  public final TextView etIdCard;

  @NonNull
  public final TextView etName;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView ivCloseIdCardBack;

  @NonNull
  public final ImageView ivCloseIdCardFront;

  @NonNull
  public final ImageView ivCloseUserPhoto;

  @NonNull
  public final RoundCornerImageView ivIdCardBack;

  @NonNull
  public final RoundCornerImageView ivIdCardFront;

  @NonNull
  public final RoundCornerImageView ivUserPhoto;

  @NonNull
  public final LinearLayout llCenNo;

  /**
   * Unlike the six other ll-prefixed fields, which are LinearLayouts, llGuardianSign is a
   * FrameLayout; changing its tag in the layout needs this type changed too, or the lookup's
   * assignment fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout llGuardianSign;

  @NonNull
  public final LinearLayout llGuradian;

  @NonNull
  public final LinearLayout llIdCardBack;

  @NonNull
  public final LinearLayout llIdCardFront;

  @NonNull
  public final LinearLayout llRelationSelect;

  @NonNull
  public final LinearLayout llUserPhoto;

  @NonNull
  public final ImageView mImageSign;

  @NonNull
  public final TextView tips;

  /**
   * The included title bar is wrapped in its own binding, so its children are reached through
   * title rather than through this class.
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
   * Several parameters share a type: six TextViews, six LinearLayouts and five ImageViews.
   * Reordering arguments here or at the call in bind still compiles but silently puts views in the
   * wrong fields, so both orders must change together.
   */
  private ActJoinVolunteerApplyBinding(@NonNull LinearLayout rootView, @NonNull EditText etCenNo,
      @NonNull TextView etIdCard, @NonNull TextView etName, @NonNull ImageView imgDelete,
      @NonNull ImageView ivCloseIdCardBack, @NonNull ImageView ivCloseIdCardFront,
      @NonNull ImageView ivCloseUserPhoto, @NonNull RoundCornerImageView ivIdCardBack,
      @NonNull RoundCornerImageView ivIdCardFront, @NonNull RoundCornerImageView ivUserPhoto,
      @NonNull LinearLayout llCenNo, @NonNull FrameLayout llGuardianSign,
      @NonNull LinearLayout llGuradian, @NonNull LinearLayout llIdCardBack,
      @NonNull LinearLayout llIdCardFront, @NonNull LinearLayout llRelationSelect,
      @NonNull LinearLayout llUserPhoto, @NonNull ImageView mImageSign, @NonNull TextView tips,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvApplyHint,
      @NonNull TextView tvCommit, @NonNull TextView tvRelationSelect) {
    this.rootView = rootView;
    this.etCenNo = etCenNo;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.imgDelete = imgDelete;
    this.ivCloseIdCardBack = ivCloseIdCardBack;
    this.ivCloseIdCardFront = ivCloseIdCardFront;
    this.ivCloseUserPhoto = ivCloseUserPhoto;
    this.ivIdCardBack = ivIdCardBack;
    this.ivIdCardFront = ivIdCardFront;
    this.ivUserPhoto = ivUserPhoto;
    this.llCenNo = llCenNo;
    this.llGuardianSign = llGuardianSign;
    this.llGuradian = llGuradian;
    this.llIdCardBack = llIdCardBack;
    this.llIdCardFront = llIdCardFront;
    this.llRelationSelect = llRelationSelect;
    this.llUserPhoto = llUserPhoto;
    this.mImageSign = mImageSign;
    this.tips = tips;
    this.title = title;
    this.tvApplyHint = tvApplyHint;
    this.tvCommit = tvCommit;
    this.tvRelationSelect = tvRelationSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActJoinVolunteerApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActJoinVolunteerApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's own root, which is what bind needs, because
    // LayoutInflater returns the parent when attaching. The manual addView then needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_join_volunteer_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActJoinVolunteerApplyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // With 23 sequential checks only the first absent view is reported, so adding a missing view
    // to the layout may reveal the next missing one on the following run.
    missingId: {
      id = R.id.etCenNo;
      EditText etCenNo = ViewBindings.findChildViewById(rootView, id);
      if (etCenNo == null) {
        break missingId;
      }

      id = R.id.etIdCard;
      TextView etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.etName;
      TextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // The field name and ID differ here: the view is found by R.id.img_delete, so a failure
      // message names id/img_delete, not imgDelete.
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

      id = R.id.llUserPhoto;
      LinearLayout llUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llUserPhoto == null) {
        break missingId;
      }

      id = R.id.mImageSign;
      ImageView mImageSign = ViewBindings.findChildViewById(rootView, id);
      if (mImageSign == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title binding is built as soon as its root is found, before the last three lookups, so
      // it exists even if tvApplyHint or a later view is missing.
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

      // The cast needs the layout root to be a LinearLayout and throws ClassCastException for any
      // other root type.
      return new ActJoinVolunteerApplyBinding((LinearLayout) rootView, etCenNo, etIdCard, etName,
          imgDelete, ivCloseIdCardBack, ivCloseIdCardFront, ivCloseUserPhoto, ivIdCardBack,
          ivIdCardFront, ivUserPhoto, llCenNo, llGuardianSign, llGuradian, llIdCardBack,
          llIdCardFront, llRelationSelect, llUserPhoto, mImageSign, tips, binding_title,
          tvApplyHint, tvCommit, tvRelationSelect);
    }
    // Say the layout lacked both tips and tvCommit. The checks pass through mImageSign, tips
    // fails, the break skips every lookup after it, and the message names only id/tips, leaving
    // tvCommit unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
