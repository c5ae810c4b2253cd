/*
 * Holds typed references to the views of act_infrarde_report_detail: a LinearLayout root with a
 * TextView, a PDFView and two included layouts. Each included layout is found as a plain View and
 * wrapped in its own binding, so callers reach its children through title and viewNone. bind
 * returns only when all four children are found. inflate builds the tree and delegates to bind.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.common.databinding.ViewNoneDataCancerPdfBinding;
import com.weltero.health.R;

public final class ActInfrardeReportDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mSubmit;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final ViewNoneDataCancerPdfBinding viewNone;

  private ActInfrardeReportDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mSubmit, @NonNull PDFView pdfView, @NonNull TitleWhiteBarBinding title,
      @NonNull ViewNoneDataCancerPdfBinding viewNone) {
    this.rootView = rootView;
    this.mSubmit = mSubmit;
    this.pdfView = pdfView;
    this.title = title;
    this.viewNone = viewNone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInfrardeReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInfrardeReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root pointing at the layout's own root; with attach true
    // LayoutInflater would return parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.act_infrarde_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInfrardeReportDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.mSubmit;
      TextView mSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mSubmit == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.viewNone;
      View viewNone = ViewBindings.findChildViewById(rootView, id);
      if (viewNone == null) {
        break missingId;
      }
      // Wrapped right after its lookup, as title is, so both nested bindings exist before the
      // constructor call and are built even if no later check runs.
      ViewNoneDataCancerPdfBinding binding_viewNone = ViewNoneDataCancerPdfBinding.bind(viewNone);

      // The cast needs a LinearLayout root and throws ClassCastException for any other type.
      return new ActInfrardeReportDetailBinding((LinearLayout) rootView, mSubmit, pdfView,
          binding_title, binding_viewNone);
    }
    // Suppose pdfView is missing: mSubmit passes, the break happens at pdfView, title and viewNone
    // are never looked up, and the message names id/pdfView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
