/*
 * Binds the frag_download_pdf layout. inflate builds it from the layout resource and passes the
 * root to bind. bind finds the submit text view and the PDFView by id, then wraps the included
 * empty-state view in a ViewNoneDataCancerPdfBinding. It constructs the binding only if all three
 * exist; otherwise it throws a NullPointerException naming the first missing id.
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
import com.weltero.common.databinding.ViewNoneDataCancerPdfBinding;
import com.weltero.health.R;

public final class FragDownloadPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mSubmit;

  @NonNull
  public final PDFView pdfView;

  /**
   * A nested binding, not a View; its root is reached through viewNone.getRoot().
   */
  @NonNull
  public final ViewNoneDataCancerPdfBinding viewNone;

  private FragDownloadPdfBinding(@NonNull LinearLayout rootView, @NonNull TextView mSubmit,
      @NonNull PDFView pdfView, @NonNull ViewNoneDataCancerPdfBinding viewNone) {
    this.rootView = rootView;
    this.mSubmit = mSubmit;
    this.pdfView = pdfView;
    this.viewNone = viewNone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDownloadPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDownloadPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root comes back rather than parent.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.frag_download_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDownloadPdfBinding bind(@NonNull View rootView) {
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

      id = R.id.viewNone;
      View viewNone = ViewBindings.findChildViewById(rootView, id);
      if (viewNone == null) {
        break missingId;
      }
      // The included view is bound separately, so the caller gets typed access to that layout's
      // children through viewNone.
      ViewNoneDataCancerPdfBinding binding_viewNone = ViewNoneDataCancerPdfBinding.bind(viewNone);

      return new FragDownloadPdfBinding((LinearLayout) rootView, mSubmit, pdfView, binding_viewNone);
    }
    // Reached only when a lookup returned null; id still holds that lookup's value, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
