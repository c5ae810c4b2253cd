/*
 * Gives typed access to the act_upload_medical layout: four EditText inputs, four recycler views,
 * several text labels, a reminder switch with its time row, and two included layouts (a hospital
 * section and the title bar), each wrapped in its own binding. inflate produces the view tree and
 * calls bind, which finds all twenty-three required views in sequence and hands them to the
 * private constructor. The four reminder views come after the rest in the field list, the
 * constructor signature and bind's call, so all three must change together. Lookups stop at the
 * first absent id, and the thrown exception reports that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.suke.widget.SwitchButton;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActUploadMedicalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMedicalName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etOrg;

  /**
   * Binding for the included hospital section, created from the view with id ll_hospital_layout.
   * Views inside that section are reached through this object, not through fields on this class.
   */
  @NonNull
  public final LayoutHospitalBinding llHospitalLayout;

  @NonNull
  public final LinearLayout llMedicalLayout;

  @NonNull
  public final LinearLayout llTijianUpload;

  @NonNull
  public final LinearLayout llTijianUploadHead;

  @NonNull
  public final TextView mSubmit;

  @NonNull
  public final EditText mZyDesc;

  @NonNull
  public final TextView picUpload;

  @NonNull
  public final RecyclerView rvRecyclerViewPdf;

  @NonNull
  public final RecyclerView rvRecyclerViewPdf1;

  @NonNull
  public final RecyclerView rvRecyclerview1;

  @NonNull
  public final RecyclerView rvRecyclerview2;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvMedicalEndTime;

  @NonNull
  public final TextView tvMedicalStartTime;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvTime;

  /**
   * Switch view from the com.suke.widget library. bind requires it like every other field, so the
   * layout must define sb_is_open_remind.
   */
  @NonNull
  public final SwitchButton sbIsOpenRemind;
  @NonNull
  public final TextView tvRemindTimeSelect;
  /**
   * Declared as a plain View, so any view type under v_line4 satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View vLine4;
  @NonNull
  public final LinearLayout llRemindTimeSelectLayout;

  /**
   * Twenty-three view parameters follow rootView. Many of them share the TextView, EditText,
   * LinearLayout or RecyclerView type, so the compiler cannot catch two same-typed arguments
   * swapped in bind's call.
   */
  private ActUploadMedicalBinding(@NonNull LinearLayout rootView, @NonNull EditText etMedicalName,
      @NonNull EditText etName, @NonNull EditText etOrg,
      @NonNull LayoutHospitalBinding llHospitalLayout, @NonNull LinearLayout llMedicalLayout,
      @NonNull LinearLayout llTijianUpload, @NonNull LinearLayout llTijianUploadHead,
      @NonNull TextView mSubmit, @NonNull EditText mZyDesc, @NonNull TextView picUpload,
      @NonNull RecyclerView rvRecyclerViewPdf, @NonNull RecyclerView rvRecyclerViewPdf1,
      @NonNull RecyclerView rvRecyclerview1, @NonNull RecyclerView rvRecyclerview2,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvMedicalEndTime,
      @NonNull TextView tvMedicalStartTime, @NonNull TextView tvRed, @NonNull TextView tvTime, @NonNull SwitchButton sbIsOpenRemind, @NonNull TextView tvRemindTimeSelect, @NonNull View vLine4, @NonNull LinearLayout llRemindTimeSelectLayout) {
    // The assignments follow a different order from the parameters. This has no effect, because
    // each field is set exactly once from the parameter with its own name.
    this.rootView = rootView;
    this.sbIsOpenRemind = sbIsOpenRemind;
    this.tvRemindTimeSelect = tvRemindTimeSelect;
    this.vLine4 = vLine4;
    this.llRemindTimeSelectLayout = llRemindTimeSelectLayout;
    this.etMedicalName = etMedicalName;
    this.etName = etName;
    this.etOrg = etOrg;
    this.llHospitalLayout = llHospitalLayout;
    this.llMedicalLayout = llMedicalLayout;
    this.llTijianUpload = llTijianUpload;
    this.llTijianUploadHead = llTijianUploadHead;
    this.mSubmit = mSubmit;
    this.mZyDesc = mZyDesc;
    this.picUpload = picUpload;
    this.rvRecyclerViewPdf = rvRecyclerViewPdf;
    this.rvRecyclerViewPdf1 = rvRecyclerViewPdf1;
    this.rvRecyclerview1 = rvRecyclerview1;
    this.rvRecyclerview2 = rvRecyclerview2;
    this.title = title;
    this.tvMedicalEndTime = tvMedicalEndTime;
    this.tvMedicalStartTime = tvMedicalStartTime;
    this.tvRed = tvRed;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUploadMedicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUploadMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. addView below does that, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.act_upload_medical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUploadMedicalBinding bind(@NonNull View rootView) {
    int id;
    // Ids here use the layout's snake_case names, such as R.id.et_medical_name, while the fields
    // use camelCase. The order of the lookups below decides which missing id gets reported.
    missingId: {
      id = R.id.et_medical_name;
      EditText etMedicalName = rootView.findViewById(id);
      if (etMedicalName == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_org;
      EditText etOrg = rootView.findViewById(id);
      if (etOrg == null) {
        break missingId;
      }

      id = R.id.ll_hospital_layout;
      View llHospitalLayout = rootView.findViewById(id);
      if (llHospitalLayout == null) {
        break missingId;
      }
      // Only the container's presence is checked here; LayoutHospitalBinding.bind resolves the
      // views inside it.
      LayoutHospitalBinding binding_llHospitalLayout = LayoutHospitalBinding.bind(llHospitalLayout);

      id = R.id.ll_medical_layout;
      LinearLayout llMedicalLayout = rootView.findViewById(id);
      if (llMedicalLayout == null) {
        break missingId;
      }

      id = R.id.ll_tijian_upload;
      LinearLayout llTijianUpload = rootView.findViewById(id);
      if (llTijianUpload == null) {
        break missingId;
      }

      id = R.id.ll_tijian_upload_head;
      LinearLayout llTijianUploadHead = rootView.findViewById(id);
      if (llTijianUploadHead == null) {
        break missingId;
      }

      id = R.id.mSubmit;
      TextView mSubmit = rootView.findViewById(id);
      if (mSubmit == null) {
        break missingId;
      }

      id = R.id.mZyDesc;
      EditText mZyDesc = rootView.findViewById(id);
      if (mZyDesc == null) {
        break missingId;
      }

      id = R.id.picUpload;
      TextView picUpload = rootView.findViewById(id);
      if (picUpload == null) {
        break missingId;
      }

      id = R.id.rvRecyclerViewPdf;
      RecyclerView rvRecyclerViewPdf = rootView.findViewById(id);
      if (rvRecyclerViewPdf == null) {
        break missingId;
      }

      id = R.id.rvRecyclerViewPdf1;
      RecyclerView rvRecyclerViewPdf1 = rootView.findViewById(id);
      if (rvRecyclerViewPdf1 == null) {
        break missingId;
      }

      id = R.id.rvRecyclerview1;
      RecyclerView rvRecyclerview1 = rootView.findViewById(id);
      if (rvRecyclerview1 == null) {
        break missingId;
      }

      id = R.id.rvRecyclerview2;
      RecyclerView rvRecyclerview2 = rootView.findViewById(id);
      if (rvRecyclerview2 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The title bar is bound in the middle of the sequence, so a missing title is reported
      // before any of the time labels or reminder views are searched.
      TitleWhiteBarBinding titleBinding = TitleWhiteBarBinding.bind(title);

      id = R.id.tv_medical_end_time;
      TextView tvMedicalEndTime = rootView.findViewById(id);
      if (tvMedicalEndTime == null) {
        break missingId;
      }

      id = R.id.tv_medical_start_time;
      TextView tvMedicalStartTime = rootView.findViewById(id);
      if (tvMedicalStartTime == null) {
        break missingId;
      }

      id = R.id.tvRed;
      TextView tvRed = rootView.findViewById(id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The reminder views are looked up last. A layout missing both tv_time and sb_is_open_remind
      // therefore reports tv_time.
      id = R.id.sb_is_open_remind;
      SwitchButton sbIsOpenRemind = rootView.findViewById(id);
      if (sbIsOpenRemind == null) {
        break missingId;
      }

      id = R.id.tv_remind_time_select;
      TextView tvRemindTimeSelect = rootView.findViewById(id);
      if (tvRemindTimeSelect == null) {
        break missingId;
      }

      id = R.id.v_line4;
      View vLine4 = rootView.findViewById(id);
      if (vLine4 == null) {
        break missingId;
      }

      id = R.id.ll_remind_time_select_layout;
      LinearLayout llRemindTimeSelectLayout = rootView.findViewById(id);
      if (llRemindTimeSelectLayout == null) {
        break missingId;
      }

      // The argument order here must follow the constructor exactly, including the four reminder
      // views appended at the end. The cast requires a LinearLayout root.
      return new ActUploadMedicalBinding((LinearLayout) rootView, etMedicalName, etName, etOrg,
          binding_llHospitalLayout, llMedicalLayout, llTijianUpload, llTijianUploadHead, mSubmit,
          mZyDesc, picUpload, rvRecyclerViewPdf, rvRecyclerViewPdf1, rvRecyclerview1,
          rvRecyclerview2, titleBinding, tvMedicalEndTime, tvMedicalStartTime, tvRed, tvTime, sbIsOpenRemind, tvRemindTimeSelect, vLine4, llRemindTimeSelectLayout);
    }
    // Runs only after a break. id is the first unresolved lookup, turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
