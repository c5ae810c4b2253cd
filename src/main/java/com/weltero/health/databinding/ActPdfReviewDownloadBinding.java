/*
 * Maps the act_pdf_review_download layout onto final references to a PDFView and two nested
 * bindings, one for the white title bar and one for the layout included as viewNone. inflate
 * builds the tree, and bind resolves each ID in turn, throwing NullPointerException that names the
 * first ID not found.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.common.databinding.ViewNoneDataCancerPdfBinding;
import com.weltero.health.R;

public final class ActPdfReviewDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TitleWhiteBarBinding title;

  /**
   * Nested binding of the layout included under ID viewNone, built the same way as title.
   */
  @NonNull
  public final ViewNoneDataCancerPdfBinding viewNone;

  private ActPdfReviewDownloadBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView,
                                      @NonNull TitleWhiteBarBinding title,
                                      @NonNull ViewNoneDataCancerPdfBinding viewNone) {
    this.rootView = rootView;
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
  public static ActPdfReviewDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPdfReviewDownloadBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; addView below does the attaching and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_pdf_review_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPdfReviewDownloadBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; e.g. with pdfView and title found but viewNone absent, the
    // break leaves id at R.id.viewNone for the message.
    missingId: {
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
      // Each included root is wrapped only after its null check passes, so a missing include
      // reports its own ID rather than the ID of a view inside it.
      ViewNoneDataCancerPdfBinding binding_viewNone = ViewNoneDataCancerPdfBinding.bind(viewNone);

      return new ActPdfReviewDownloadBinding((LinearLayout) rootView, pdfView, binding_title,
          binding_viewNone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
