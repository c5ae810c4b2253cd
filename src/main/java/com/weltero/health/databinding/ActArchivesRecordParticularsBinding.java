/*
 * Binds the act_archives_record_particulars layout to 23 typed final fields. Those fields cover
 * six LinearLayout sections, two RecyclerViews, many TextViews and the shared title bar. The
 * inflate overloads create the tree and pass its root to bind, which performs 22 id lookups in a
 * fixed order. bind fills the remaining field, homeCoordinatorLayout, with the root itself, and
 * constructs the binding only when every lookup succeeds. Fields are set once in the private
 * constructor, so a binding's view references never change after bind returns.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActArchivesRecordParticularsBinding implements ViewBinding {
  /**
   * The same object as homeCoordinatorLayout, because bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commomTitleLayout;

  /**
   * Not looked up by id: bind assigns the root view here, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout homeCoordinatorLayout;

  @NonNull
  public final LinearLayout llProjectLayout;

  @NonNull
  public final LinearLayout llRemindTimeLayout;

  @NonNull
  public final LinearLayout llTargetLayout;

  @NonNull
  public final LinearLayout llTijianLayout;

  /**
   * Only located by bind; this class attaches no adapter or layout manager to either list.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvPdfList;

  /**
   * A nested binding wrapping the included title container found by R.id.title.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvList;

  /**
   * Read from R.id.tv_org, while tvOrgName reads R.id.tvOrgName; field names are camel-cased
   * whatever style the id uses, so layout edits must keep the ids bind actually asks for.
   */
  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemindTime;

  @NonNull
  public final TextView tvRemindTimeTitle;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTargetName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUploadTime;

  @NonNull
  public final TextView uploadStatus;

  /**
   * Private, so instances only come from bind after all required views were resolved; it stores
   * the references without further checks.
   */
  private ActArchivesRecordParticularsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commomTitleLayout, @NonNull LinearLayout homeCoordinatorLayout,
      @NonNull LinearLayout llProjectLayout, @NonNull LinearLayout llRemindTimeLayout,
      @NonNull LinearLayout llTargetLayout, @NonNull LinearLayout llTijianLayout,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvPdfList,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvList, @NonNull TextView tvOrg,
      @NonNull TextView tvOrgName, @NonNull TextView tvProject, @NonNull TextView tvProjectName,
      @NonNull TextView tvRemark, @NonNull TextView tvRemindTime,
      @NonNull TextView tvRemindTimeTitle, @NonNull TextView tvTarget,
      @NonNull TextView tvTargetName, @NonNull TextView tvTitle, @NonNull TextView tvUpload,
      @NonNull TextView tvUploadTime, @NonNull TextView uploadStatus) {
    this.rootView = rootView;
    this.commomTitleLayout = commomTitleLayout;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.llProjectLayout = llProjectLayout;
    this.llRemindTimeLayout = llRemindTimeLayout;
    this.llTargetLayout = llTargetLayout;
    this.llTijianLayout = llTijianLayout;
    this.rvList = rvList;
    this.rvPdfList = rvPdfList;
    this.title = title;
    this.tvList = tvList;
    this.tvOrg = tvOrg;
    this.tvOrgName = tvOrgName;
    this.tvProject = tvProject;
    this.tvProjectName = tvProjectName;
    this.tvRemark = tvRemark;
    this.tvRemindTime = tvRemindTime;
    this.tvRemindTimeTitle = tvRemindTimeTitle;
    this.tvTarget = tvTarget;
    this.tvTargetName = tvTargetName;
    this.tvTitle = tvTitle;
    this.tvUpload = tvUpload;
    this.tvUploadTime = tvUploadTime;
    this.uploadStatus = uploadStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActArchivesRecordParticularsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActArchivesRecordParticularsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater create layout params for the root; attachment happens
    // separately below.
    View root = inflater.inflate(R.layout.act_archives_record_particulars, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent would be dereferenced here, so callers must supply
      // one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActArchivesRecordParticularsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id leaves the block and is reported.
    int id;
    // id is updated before each lookup, so after a break it names the first view that was missing;
    // with both tvRemark and uploadStatus absent, tvRemark is reported because it is searched
    // earlier.
    missingId: {
      id = R.id.commomTitleLayout;
      LinearLayout commomTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (commomTitleLayout == null) {
        break missingId;
      }

      // Taken from the root rather than searched, so it can never cause a missing-id break; if the
      // root is not a LinearLayout this cast throws ClassCastException before any later lookup
      // runs.
      LinearLayout homeCoordinatorLayout = (LinearLayout) rootView;

      id = R.id.llProjectLayout;
      LinearLayout llProjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProjectLayout == null) {
        break missingId;
      }

      id = R.id.llRemindTimeLayout;
      LinearLayout llRemindTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRemindTimeLayout == null) {
        break missingId;
      }

      id = R.id.llTargetLayout;
      LinearLayout llTargetLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTargetLayout == null) {
        break missingId;
      }

      // This id is snake_case while most others here are camel-case; the field name does not
      // reveal which style the layout uses.
      id = R.id.ll_tijian_layout;
      LinearLayout llTijianLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTijianLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvPdfList;
      RecyclerView rvPdfList = ViewBindings.findChildViewById(rootView, id);
      if (rvPdfList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Built only after the container lookup succeeded, so a missing title reports R.id.title
      // rather than a nested id.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvList;
      TextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      // Like tv_project, tv_target, tv_title and tv_upload_time below, this snake_case id sits
      // next to a camel-case sibling such as R.id.tvOrgName.
      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvRemindTime;
      TextView tvRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTime == null) {
        break missingId;
      }

      id = R.id.tvRemindTimeTitle;
      TextView tvRemindTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tvTargetName;
      TextView tvTargetName = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tv_upload_time;
      TextView tvUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTime == null) {
        break missingId;
      }

      id = R.id.uploadStatus;
      TextView uploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatus == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the cast repeats the one made for
      // homeCoordinatorLayout, so it cannot fail at this point.
      return new ActArchivesRecordParticularsBinding((LinearLayout) rootView, commomTitleLayout,
          homeCoordinatorLayout, llProjectLayout, llRemindTimeLayout, llTargetLayout,
          llTijianLayout, rvList, rvPdfList, binding_title, tvList, tvOrg, tvOrgName, tvProject,
          tvProjectName, tvRemark, tvRemindTime, tvRemindTimeTitle, tvTarget, tvTargetName, tvTitle,
          tvUpload, tvUploadTime, uploadStatus);
    }
    // Converts the failing id to its resource name and reports it through a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
