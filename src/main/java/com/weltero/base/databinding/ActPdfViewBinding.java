/*
 * Wraps an inflated act_pdf_view layout and keeps direct references to its PDF view and to a
 * nested binding for the included title bar. Both inflate overloads end in bind, and bind can also
 * be called on a view tree that already exists. bind looks up each required child once, so later
 * code reads the fields instead of searching the tree again.
 */
package com.weltero.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.weltero.base.R;

public final class ActPdfViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TitlePdfBarBinding title;

  private ActPdfViewBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView,
      @NonNull TitlePdfBarBinding title) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in but attach is always false, so the inflater applies the parent's
    // layout params to the root. The addView below attaches the root only when the caller asks for
    // it.
    View root = inflater.inflate(R.layout.act_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPdfViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitlePdfBarBinding binding_title = TitlePdfBarBinding.bind(title);

      // This cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException rather than with the missing-view error.
      return new ActPdfViewBinding((LinearLayout) rootView, pdfView, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
