/*
 * Binds the membership convention PDF screen layout to typed fields: a LinearLayout root, a
 * PDFView from the barteksc PDF viewer library and an included title bar with its own binding
 * type. Both inflate overloads lead to bind, which looks up pdfView and then title by id and
 * throws NullPointerException naming the first one missing, so a returned instance has both set.
 */
package com.weltero.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.weltero.base.R;

public final class ActPdfMembershipConventionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TitlePdfMembershipConventionBarBinding title;

  private ActPdfMembershipConventionBinding(@NonNull LinearLayout rootView,
      @NonNull PDFView pdfView, @NonNull TitlePdfMembershipConventionBarBinding title) {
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
  public static ActPdfMembershipConventionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPdfMembershipConventionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply layout params only; attaching happens below, and a
    // null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.act_pdf_membership_convention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPdfMembershipConventionBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, a missing pdfView ends the block with id at
    // R.id.pdfView and title is not searched; the error then names pdfView.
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
      // The included title view is wrapped in its own binding so its children are reached through
      // title.
      TitlePdfMembershipConventionBarBinding binding_title = TitlePdfMembershipConventionBarBinding.bind(title);

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ActPdfMembershipConventionBinding((LinearLayout) rootView, pdfView, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
