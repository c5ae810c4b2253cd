/*
 * Holds typed references to the views of the act_data_manage_medical_detail layout, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands it
 * to bind. Bind can also be called directly on a tree inflated elsewhere. Bind finds each required
 * view by id, wraps the included title view in its own binding, and passes everything to the
 * private constructor. Construction fails fast: the first missing view stops bind with an
 * exception that names that id, so no binding exists with a null field.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

@SuppressWarnings("rawtypes")
public final class ActDataManageMedicalDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree. homeCoordinatorLayout holds this same object, because bind takes both
   * from the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout commomTitleLayout;

  @NonNull
  public final LinearLayout homeCoordinatorLayout;

  @NonNull
  public final LinearLayout llMedicalLayout;

  @NonNull
  public final LinearLayout llTijianLayout;

  @NonNull
  public final TextView medicalUpload;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvMedicalList;

  @NonNull
  public final RecyclerView rvMedicalPdfList;

  @NonNull
  public final RecyclerView rvPdfList;

  /**
   * A nested binding for the included title bar rather than a single view, so the bar's children
   * are reached through it.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvMeicalEndTime;

  @NonNull
  public final TextView tvMeicalName;

  @NonNull
  public final TextView tvMeicalStartTime;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTijianTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUploadTime;

  @NonNull
  public final TextView uploadStatus;

  private ActDataManageMedicalDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout commomTitleLayout, @NonNull LinearLayout homeCoordinatorLayout,
      @NonNull LinearLayout llMedicalLayout, @NonNull LinearLayout llTijianLayout,
      @NonNull TextView medicalUpload, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvMedicalList, @NonNull RecyclerView rvMedicalPdfList,
      @NonNull RecyclerView rvPdfList, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvEventTime, @NonNull TextView tvList, @NonNull TextView tvMeicalEndTime,
      @NonNull TextView tvMeicalName, @NonNull TextView tvMeicalStartTime, @NonNull TextView tvOrg,
      @NonNull TextView tvOrgName, @NonNull TextView tvRemark, @NonNull TextView tvTijianTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUpload, @NonNull TextView tvUploadTime,
      @NonNull TextView uploadStatus) {
    this.rootView = rootView;
    this.commomTitleLayout = commomTitleLayout;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.llMedicalLayout = llMedicalLayout;
    this.llTijianLayout = llTijianLayout;
    this.medicalUpload = medicalUpload;
    this.rvList = rvList;
    this.rvMedicalList = rvMedicalList;
    this.rvMedicalPdfList = rvMedicalPdfList;
    this.rvPdfList = rvPdfList;
    this.title = title;
    this.tvEventTime = tvEventTime;
    this.tvList = tvList;
    this.tvMeicalEndTime = tvMeicalEndTime;
    this.tvMeicalName = tvMeicalName;
    this.tvMeicalStartTime = tvMeicalStartTime;
    this.tvOrg = tvOrg;
    this.tvOrgName = tvOrgName;
    this.tvRemark = tvRemark;
    this.tvTijianTime = tvTijianTime;
    this.tvTitle = tvTitle;
    this.tvUpload = tvUpload;
    this.tvUploadTime = tvUploadTime;
    this.uploadStatus = uploadStatus;
  }

  /**
   * Returns the exact root passed to bind, which is the top of the tree this binding covers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDataManageMedicalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so LayoutInflater cannot resolve the root's XML layout
    // params against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDataManageMedicalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params for the root. The root is then added by hand below. With true, inflate would return
    // the parent rather than the layout root, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.act_data_manage_medical_detail, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. The one-argument
    // inflate avoids this by always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout containing every listed id; findViewById
   * searches the root and all its descendants. Lookups run in a fixed order, so when several views
   * are absent only the first is reported. For example, if both ll_medical_layout and rvList are
   * missing, the message names ll_medical_layout.
   */
  @NonNull
  public static ActDataManageMedicalDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.commomTitleLayout;
      RelativeLayout commomTitleLayout = rootView.findViewById(id);
      if (commomTitleLayout == null) {
        break missingId;
      }

      // The root itself fills this field, so it needs no lookup or null check. A root that is not
      // a LinearLayout fails here with ClassCastException, before any later id is checked.
      LinearLayout homeCoordinatorLayout = (LinearLayout) rootView;

      id = R.id.ll_medical_layout;
      LinearLayout llMedicalLayout = rootView.findViewById(id);
      if (llMedicalLayout == null) {
        break missingId;
      }

      id = R.id.ll_tijian_layout;
      LinearLayout llTijianLayout = rootView.findViewById(id);
      if (llTijianLayout == null) {
        break missingId;
      }

      id = R.id.medicalUpload;
      TextView medicalUpload = rootView.findViewById(id);
      if (medicalUpload == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvMedicalList;
      RecyclerView rvMedicalList = rootView.findViewById(id);
      if (rvMedicalList == null) {
        break missingId;
      }

      id = R.id.rvMedicalPdfList;
      RecyclerView rvMedicalPdfList = rootView.findViewById(id);
      if (rvMedicalPdfList == null) {
        break missingId;
      }

      id = R.id.rvPdfList;
      RecyclerView rvPdfList = rootView.findViewById(id);
      if (rvPdfList == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View, because the binding keeps a nested binding for the title bar
      // instead of the view itself.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvEventTime;
      TextView tvEventTime = rootView.findViewById(id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tvList;
      TextView tvList = rootView.findViewById(id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tvMeicalEndTime;
      TextView tvMeicalEndTime = rootView.findViewById(id);
      if (tvMeicalEndTime == null) {
        break missingId;
      }

      id = R.id.tvMeicalName;
      TextView tvMeicalName = rootView.findViewById(id);
      if (tvMeicalName == null) {
        break missingId;
      }

      id = R.id.tvMeicalStartTime;
      TextView tvMeicalStartTime = rootView.findViewById(id);
      if (tvMeicalStartTime == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = rootView.findViewById(id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      TextView tvOrgName = rootView.findViewById(id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_tijian_time;
      TextView tvTijianTime = rootView.findViewById(id);
      if (tvTijianTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tv_upload_time;
      TextView tvUploadTime = rootView.findViewById(id);
      if (tvUploadTime == null) {
        break missingId;
      }

      id = R.id.uploadStatus;
      TextView uploadStatus = rootView.findViewById(id);
      if (uploadStatus == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast here and also passed as
      // homeCoordinatorLayout, so the two fields refer to one object.
      return new ActDataManageMedicalDetailBinding((LinearLayout) rootView, commomTitleLayout,
          homeCoordinatorLayout, llMedicalLayout, llTijianLayout, medicalUpload, rvList,
          rvMedicalList, rvMedicalPdfList, rvPdfList, binding_title, tvEventTime, tvList,
          tvMeicalEndTime, tvMeicalName, tvMeicalStartTime, tvOrg, tvOrgName, tvRemark,
          tvTijianTime, tvTitle, tvUpload, tvUploadTime, uploadStatus);
    }
    // Converts the id left by the failed step into its full resource name, in
    // Resources.getResourceName's package:type/entry form, so the message names the view instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned. The caller gets this exception and no object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
