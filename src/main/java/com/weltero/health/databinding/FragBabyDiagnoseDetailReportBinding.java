/*
 * Binds the frag_baby_diagnose_detail_report layout to typed fields: an ImageView, four
 * LinearLayouts, a RecyclerView, four TextViews and a WebView. inflate produces the view tree and
 * passes it to bind. bind resolves the eleven children by id in a fixed order and constructs the
 * binding only when all are present. Any absent child makes bind throw a NullPointerException
 * naming that id, so callers never receive a partly filled binding. Each field refers to a view
 * inside the tree returned by getRoot.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltero.health.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class FragBabyDiagnoseDetailReportBinding implements ViewBinding {
  /**
   * The layout root, which bind casts to LinearLayout. The four LinearLayout fields below are
   * separate views found inside it, not this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llReportContentNoData;

  @NonNull
  public final LinearLayout llReportDataLayout;

  @NonNull
  public final LinearLayout llScroll;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * Only the view is resolved here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvReportPdfList;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvReportTitle;

  @NonNull
  public final TextView tvStatus;

  /**
   * The WebView is stored as found, and bind does no configuration of it.
   */
  @NonNull
  public final WebView wvReportContent;

  private FragBabyDiagnoseDetailReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus, @NonNull LinearLayout llReportContentNoData, @NonNull LinearLayout llReportDataLayout, @NonNull LinearLayout llScroll, @NonNull LinearLayout llStatus, @NonNull RecyclerView rvReportPdfList, @NonNull TextView tvApply, @NonNull TextView tvHint, @NonNull TextView tvReportTitle, @NonNull TextView tvStatus, @NonNull WebView wvReportContent) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llReportContentNoData = llReportContentNoData;
    this.llReportDataLayout = llReportDataLayout;
    this.llScroll = llScroll;
    this.llStatus = llStatus;
    this.rvReportPdfList = rvReportPdfList;
    this.tvApply = tvApply;
    this.tvHint = tvHint;
    this.tvReportTitle = tvReportTitle;
    this.tvStatus = tvStatus;
    this.wvReportContent = wvReportContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBabyDiagnoseDetailReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes from the XML have no container to resolve
    // against, and the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBabyDiagnoseDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, and the addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_baby_diagnose_detail_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBabyDiagnoseDetailReportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null result leaves id holding that view's id. For
    // example, if only tvHint is absent, the seven lookups before it succeed and the break happens
    // with id equal to R.id.tvHint. The remaining three views are never searched.
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llReportContentNoData;
      LinearLayout llReportContentNoData = ViewBindings.findChildViewById(rootView, id);
      if (llReportContentNoData == null) {
        break missingId;
      }

      id = R.id.llReportDataLayout;
      LinearLayout llReportDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (llReportDataLayout == null) {
        break missingId;
      }

      id = R.id.llScroll;
      LinearLayout llScroll = ViewBindings.findChildViewById(rootView, id);
      if (llScroll == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.rvReportPdfList;
      RecyclerView rvReportPdfList = ViewBindings.findChildViewById(rootView, id);
      if (rvReportPdfList == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvReportTitle;
      TextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.wvReportContent;
      WebView wvReportContent = ViewBindings.findChildViewById(rootView, id);
      if (wvReportContent == null) {
        break missingId;
      }

      // All eleven views were found. The cast requires the inflated root to be a LinearLayout,
      // otherwise it throws ClassCastException.
      return new FragBabyDiagnoseDetailReportBinding((LinearLayout) rootView, ivStatus, llReportContentNoData, llReportDataLayout, llScroll, llStatus, rvReportPdfList, tvApply, tvHint, tvReportTitle, tvStatus, wvReportContent);
    }
    // Converts the numeric id into its package:id/name form, so the message identifies which
    // layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
