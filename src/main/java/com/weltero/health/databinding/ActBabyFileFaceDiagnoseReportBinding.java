/*
 * Holds typed references to the views of the act_baby_file_face_diagnose_report layout, so callers
 * reach them as fields instead of looking them up by id. Each inflate overload builds the layout
 * and hands its root to bind. bind resolves fifteen required children in a fixed order, wraps the
 * title bar in its own binding, and passes them all to the private constructor. bind can also be
 * called alone on a view inflated elsewhere, and getRoot returns the top LinearLayout.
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

import com.weltero.base.act.CustomWebView;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

/**
 * Instances come only from bind, since the constructor is private, so a caller holding one can
 * rely on every field being a view found in the layout.
 */
public final class ActBabyFileFaceDiagnoseReportBinding implements ViewBinding {
  /**
   * Exposed through getRoot; its type matches the cast in bind, so the layout's top element has to
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReportContentNoData;

  @NonNull
  public final LinearLayout llReportDataLayout;

  @NonNull
  public final RecyclerView rvReportPdfList;

  @NonNull
  public final RecyclerView rvReportPictureList;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvReportBabyAge;

  @NonNull
  public final TextView tvReportBabyName;

  @NonNull
  public final TextView tvReportBabySex;

  @NonNull
  public final TextView tvReportDiagnosticTime;

  @NonNull
  public final TextView tvReportPictureTitle;

  @NonNull
  public final TextView tvReportRemarkContent;

  @NonNull
  public final TextView tvReportRemarkTitle;

  @NonNull
  public final TextView tvReportTitle;

  @NonNull
  public final TextView tvReportUploadTime;

  @NonNull
  public final CustomWebView wvReportContent;

  private ActBabyFileFaceDiagnoseReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReportContentNoData, @NonNull LinearLayout llReportDataLayout,
      @NonNull RecyclerView rvReportPdfList, @NonNull RecyclerView rvReportPictureList,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvReportBabyAge,
      @NonNull TextView tvReportBabyName, @NonNull TextView tvReportBabySex,
      @NonNull TextView tvReportDiagnosticTime, @NonNull TextView tvReportPictureTitle,
      @NonNull TextView tvReportRemarkContent, @NonNull TextView tvReportRemarkTitle,
      @NonNull TextView tvReportTitle, @NonNull TextView tvReportUploadTime,
      @NonNull CustomWebView wvReportContent) {
    this.rootView = rootView;
    this.llReportContentNoData = llReportContentNoData;
    this.llReportDataLayout = llReportDataLayout;
    this.rvReportPdfList = rvReportPdfList;
    this.rvReportPictureList = rvReportPictureList;
    this.title = title;
    this.tvReportBabyAge = tvReportBabyAge;
    this.tvReportBabyName = tvReportBabyName;
    this.tvReportBabySex = tvReportBabySex;
    this.tvReportDiagnosticTime = tvReportDiagnosticTime;
    this.tvReportPictureTitle = tvReportPictureTitle;
    this.tvReportRemarkContent = tvReportRemarkContent;
    this.tvReportRemarkTitle = tvReportRemarkTitle;
    this.tvReportTitle = tvReportTitle;
    this.tvReportUploadTime = tvReportUploadTime;
    this.wvReportContent = wvReportContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBabyFileFaceDiagnoseReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached layout with no parent; the caller has to place getRoot into the view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBabyFileFaceDiagnoseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from parent, and makes inflate return the layout's own root rather than parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.act_baby_file_face_diagnose_report, parent, false);
    // Attaching is done here with the params from the previous step; a true flag requires a
    // non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all fifteen ids. A view of the wrong class under a
   * correct id throws ClassCastException at its assignment instead of the missing-view error,
   * since findChildViewById returns an unchecked generic type.
   */
  @NonNull
  public static ActBabyFileFaceDiagnoseReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // id is updated before every lookup, so when a break leaves the block it still names the
    // lookup that failed.
    missingId: {
      id = R.id.llReportContentNoData;
      // findChildViewById looks among rootView's children and their subtrees, so an id on rootView
      // itself is not matched.
      LinearLayout llReportContentNoData = ViewBindings.findChildViewById(rootView, id);
      if (llReportContentNoData == null) {
        break missingId;
      }

      id = R.id.llReportDataLayout;
      LinearLayout llReportDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (llReportDataLayout == null) {
        break missingId;
      }

      id = R.id.rvReportPdfList;
      RecyclerView rvReportPdfList = ViewBindings.findChildViewById(rootView, id);
      if (rvReportPdfList == null) {
        break missingId;
      }

      id = R.id.rvReportPictureList;
      RecyclerView rvReportPictureList = ViewBindings.findChildViewById(rootView, id);
      if (rvReportPictureList == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because only the nested binding is kept; TitleWhiteBarBinding.bind
      // then resolves the bar's own children.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvReportBabyAge;
      TextView tvReportBabyAge = ViewBindings.findChildViewById(rootView, id);
      if (tvReportBabyAge == null) {
        break missingId;
      }

      id = R.id.tvReportBabyName;
      TextView tvReportBabyName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportBabyName == null) {
        break missingId;
      }

      id = R.id.tvReportBabySex;
      TextView tvReportBabySex = ViewBindings.findChildViewById(rootView, id);
      if (tvReportBabySex == null) {
        break missingId;
      }

      id = R.id.tvReportDiagnosticTime;
      TextView tvReportDiagnosticTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDiagnosticTime == null) {
        break missingId;
      }

      id = R.id.tvReportPictureTitle;
      TextView tvReportPictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportPictureTitle == null) {
        break missingId;
      }

      id = R.id.tvReportRemarkContent;
      TextView tvReportRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReportRemarkContent == null) {
        break missingId;
      }

      id = R.id.tvReportRemarkTitle;
      TextView tvReportRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tvReportTitle;
      TextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.tvReportUploadTime;
      TextView tvReportUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportUploadTime == null) {
        break missingId;
      }

      id = R.id.wvReportContent;
      CustomWebView wvReportContent = ViewBindings.findChildViewById(rootView, id);
      if (wvReportContent == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null; the cast relies on the layout's
      // top element being a LinearLayout.
      return new ActBabyFileFaceDiagnoseReportBinding((LinearLayout) rootView,
          llReportContentNoData, llReportDataLayout, rvReportPdfList, rvReportPictureList,
          binding_title, tvReportBabyAge, tvReportBabyName, tvReportBabySex, tvReportDiagnosticTime,
          tvReportPictureTitle, tvReportRemarkContent, tvReportRemarkTitle, tvReportTitle,
          tvReportUploadTime, wvReportContent);
    }
    // Example: if tvReportBabySex is absent, id still holds R.id.tvReportBabySex, getResourceName
    // returns a package:id/tvReportBabySex style name, and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
