/*
 * Holds typed references to the views of the act_new_health_record layout, so callers reach them
 * without repeated id lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind can also be called directly on a tree inflated elsewhere. It looks up each required id
 * beneath the root and hands the results to the private constructor. The instance keeps no state
 * besides these final references, fixed at construction, and the nested title bar is exposed as
 * its own TitleWhiteBarBinding rather than as a raw View.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every public view
 * field is final and is set only once, when bind calls the constructor.
 */
public final class ActNewHealthRecordBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to LinearLayout only at its last step,
   * so a root of another type fails with ClassCastException after all lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBaseInfoLayout;

  @NonNull
  public final ConstraintLayout clCheckLayout;

  @NonNull
  public final ConstraintLayout clHistoryLayout;

  @NonNull
  public final ConstraintLayout clMedicalLayout;

  @NonNull
  public final ConstraintLayout clZhuyuanLayout;

  @NonNull
  public final ImageView ivBaseIcon;

  @NonNull
  public final ImageView ivCheckIcon;

  @NonNull
  public final ImageView ivHistoryIcon;

  @NonNull
  public final ImageView ivMedicalIcon;

  @NonNull
  public final ImageView ivZhuyuanIcon;

  /**
   * Wraps the view with id title; the title bar's child views are reached through this nested
   * binding, not through fields of this class.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvBaseHint;

  @NonNull
  public final TextView tvBaseStatus;

  @NonNull
  public final TextView tvCheckHint;

  @NonNull
  public final TextView tvHistoryHint;

  @NonNull
  public final TextView tvMedicalHint;

  @NonNull
  public final TextView tvZhuyuanHint;

  /**
   * These four section containers and vZhuyuanLine are looked up after the text views in bind, so
   * a missing one is reported only if every earlier id was found.
   */
  @NonNull
  public final ConstraintLayout clBabyFileLayout;
  @NonNull
  public final ConstraintLayout clOutpatientsLayout;
  @NonNull
  public final ConstraintLayout clExamineLayout;
  @NonNull
  public final ConstraintLayout clPrescriptionLayout;
  @NonNull
  public final View vZhuyuanLine;

  /**
   * Private so instances come only from bind, which has already checked that none of the 22
   * looked-up views is null.
   */
  private ActNewHealthRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBaseInfoLayout, @NonNull ConstraintLayout clCheckLayout,
      @NonNull ConstraintLayout clHistoryLayout, @NonNull ConstraintLayout clMedicalLayout,
      @NonNull ConstraintLayout clZhuyuanLayout, @NonNull ImageView ivBaseIcon,
      @NonNull ImageView ivCheckIcon, @NonNull ImageView ivHistoryIcon,
      @NonNull ImageView ivMedicalIcon, @NonNull ImageView ivZhuyuanIcon,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvBaseHint,
      @NonNull TextView tvBaseStatus, @NonNull TextView tvCheckHint, @NonNull TextView tvHistoryHint,
      @NonNull TextView tvMedicalHint, @NonNull TextView tvZhuyuanHint, @NonNull ConstraintLayout clBabyFileLayout, @NonNull ConstraintLayout clOutpatientsLayout, @NonNull ConstraintLayout clExamineLayout, @NonNull ConstraintLayout clPrescriptionLayout, @NonNull View vZhuyuanLine) {
    this.rootView = rootView;
    this.clBabyFileLayout = clBabyFileLayout;
    this.clOutpatientsLayout = clOutpatientsLayout;
    this.clExamineLayout = clExamineLayout;
    this.clPrescriptionLayout = clPrescriptionLayout;
    this.vZhuyuanLine = vZhuyuanLine;
    this.clBaseInfoLayout = clBaseInfoLayout;
    this.clCheckLayout = clCheckLayout;
    this.clHistoryLayout = clHistoryLayout;
    this.clMedicalLayout = clMedicalLayout;
    this.clZhuyuanLayout = clZhuyuanLayout;
    this.ivBaseIcon = ivBaseIcon;
    this.ivCheckIcon = ivCheckIcon;
    this.ivHistoryIcon = ivHistoryIcon;
    this.ivMedicalIcon = ivMedicalIcon;
    this.ivZhuyuanIcon = ivZhuyuanIcon;
    this.title = title;
    this.tvBaseHint = tvBaseHint;
    this.tvBaseStatus = tvBaseStatus;
    this.tvCheckHint = tvCheckHint;
    this.tvHistoryHint = tvHistoryHint;
    this.tvMedicalHint = tvMedicalHint;
    this.tvZhuyuanHint = tvZhuyuanHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNewHealthRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root's layout
    // attributes, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNewHealthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params for the root;
    // the explicit addView below performs the attach, and bind then runs on the same root either
    // way.
    View root = inflater.inflate(R.layout.act_new_health_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id in a fixed order inside the labeled block; the first null breaks
   * out, and because id still holds that lookup's value, the exception names exactly the first
   * missing view.
   */
  @NonNull
  public static ActNewHealthRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the error path
    // after it; reaching the return means every lookup found a view.
    missingId: {
      id = R.id.cl_base_info_layout;
      ConstraintLayout clBaseInfoLayout = rootView.findViewById(id);
      if (clBaseInfoLayout == null) {
        break missingId;
      }

      id = R.id.cl_check_layout;
      ConstraintLayout clCheckLayout = rootView.findViewById(id);
      if (clCheckLayout == null) {
        break missingId;
      }

      id = R.id.cl_history_layout;
      ConstraintLayout clHistoryLayout = rootView.findViewById(id);
      if (clHistoryLayout == null) {
        break missingId;
      }

      id = R.id.cl_medical_layout;
      ConstraintLayout clMedicalLayout = rootView.findViewById(id);
      if (clMedicalLayout == null) {
        break missingId;
      }

      id = R.id.cl_zhuyuan_layout;
      ConstraintLayout clZhuyuanLayout = rootView.findViewById(id);
      if (clZhuyuanLayout == null) {
        break missingId;
      }

      id = R.id.iv_base_icon;
      ImageView ivBaseIcon = rootView.findViewById(id);
      if (ivBaseIcon == null) {
        break missingId;
      }

      id = R.id.iv_check_icon;
      ImageView ivCheckIcon = rootView.findViewById(id);
      if (ivCheckIcon == null) {
        break missingId;
      }

      id = R.id.iv_history_icon;
      ImageView ivHistoryIcon = rootView.findViewById(id);
      if (ivHistoryIcon == null) {
        break missingId;
      }

      id = R.id.iv_medical_icon;
      ImageView ivMedicalIcon = rootView.findViewById(id);
      if (ivMedicalIcon == null) {
        break missingId;
      }

      id = R.id.iv_zhuyuan_icon;
      ImageView ivZhuyuanIcon = rootView.findViewById(id);
      if (ivZhuyuanIcon == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is created as soon as the title view is found, so a later missing id
      // simply discards it along with the other views already found.
      TitleWhiteBarBinding titleBinding = TitleWhiteBarBinding.bind(title);

      id = R.id.tv_base_hint;
      TextView tvBaseHint = rootView.findViewById(id);
      if (tvBaseHint == null) {
        break missingId;
      }

      id = R.id.tv_base_status;
      TextView tvBaseStatus = rootView.findViewById(id);
      if (tvBaseStatus == null) {
        break missingId;
      }

      id = R.id.tv_check_hint;
      TextView tvCheckHint = rootView.findViewById(id);
      if (tvCheckHint == null) {
        break missingId;
      }

      id = R.id.tv_history_hint;
      TextView tvHistoryHint = rootView.findViewById(id);
      if (tvHistoryHint == null) {
        break missingId;
      }

      id = R.id.tv_medical_hint;
      TextView tvMedicalHint = rootView.findViewById(id);
      if (tvMedicalHint == null) {
        break missingId;
      }

      id = R.id.tv_zhuyuan_hint;
      TextView tvZhuyuanHint = rootView.findViewById(id);
      if (tvZhuyuanHint == null) {
        break missingId;
      }

      id = R.id.cl_baby_file_layout;
      ConstraintLayout clBabyFileLayout = rootView.findViewById(id);
      if (clBabyFileLayout == null) {
        break missingId;
      }

      id = R.id.cl_outpatients_layout;
      ConstraintLayout clOutpatientsLayout = rootView.findViewById(id);
      if (clOutpatientsLayout == null) {
        break missingId;
      }

      id = R.id.cl_examine_layout;
      ConstraintLayout clExamineLayout = rootView.findViewById(id);
      if (clExamineLayout == null) {
        break missingId;
      }

      id = R.id.cl_prescription_layout;
      ConstraintLayout clPrescriptionLayout = rootView.findViewById(id);
      if (clPrescriptionLayout == null) {
        break missingId;
      }

      id = R.id.v_zhuyuan_line;
      View vZhuyuanLine = rootView.findViewById(id);
      if (vZhuyuanLine == null) {
        break missingId;
      }

      // The cast is the only check on the root's type; arguments follow the constructor's
      // parameter order, which differs from the order of its assignments but matches each
      // parameter by name.
      return new ActNewHealthRecordBinding((LinearLayout) rootView, clBaseInfoLayout, clCheckLayout,
          clHistoryLayout, clMedicalLayout, clZhuyuanLayout, ivBaseIcon, ivCheckIcon,
          ivHistoryIcon, ivMedicalIcon, ivZhuyuanIcon, titleBinding, tvBaseHint, tvBaseStatus,
          tvCheckHint, tvHistoryHint, tvMedicalHint, tvZhuyuanHint, clBabyFileLayout, clOutpatientsLayout, clExamineLayout, clPrescriptionLayout, vZhuyuanLine);
    }
    // Example: if tv_base_status is absent, id still equals R.id.tv_base_status here,
    // getResourceName turns it into its package:type/entry name, and the message names that view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
