/*
 * Builds a typed view holder for the act_glucometer_report_pdf layout: a LinearLayout root with a
 * PDFView, an included white title bar and two text views. inflate creates the tree and delegates
 * to bind. bind looks up pdfView, title, tvDataChart and tvHistoryReport in that order and
 * constructs the immutable binding when all four are present. Otherwise it throws a
 * NullPointerException with the first missing resource name.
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
import com.weltero.health.R;

public final class ActGlucometerReportPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvDataChart;

  @NonNull
  public final TextView tvHistoryReport;

  private ActGlucometerReportPdfBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvDataChart,
      @NonNull TextView tvHistoryReport) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.title = title;
    this.tvDataChart = tvDataChart;
    this.tvHistoryReport = tvHistoryReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGlucometerReportPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGlucometerReportPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching applies parent's layout params, and the explicit
    // addView below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.act_glucometer_report_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGlucometerReportPdfBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed and is named in the exception.
    int id;
    missingId: {
      // PDFView comes from the barteksc pdf viewer library, and a different view type at this id
      // would fail the assignment with ClassCastException.
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.title;
      // The title is resolved as a plain View and wrapped in TitleWhiteBarBinding before the text
      // views are searched.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvDataChart;
      TextView tvDataChart = ViewBindings.findChildViewById(rootView, id);
      if (tvDataChart == null) {
        break missingId;
      }

      id = R.id.tvHistoryReport;
      TextView tvHistoryReport = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryReport == null) {
        break missingId;
      }

      // tvDataChart and tvHistoryReport are both TextViews, so exchanging them here would compile
      // yet bind each field to the other view.
      return new ActGlucometerReportPdfBinding((LinearLayout) rootView, pdfView, binding_title,
          tvDataChart, tvHistoryReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
