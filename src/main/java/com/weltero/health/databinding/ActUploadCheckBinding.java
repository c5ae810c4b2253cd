/*
 * Turns an inflated act_upload_check layout into a binding whose fields point at a LinearLayout
 * container, a submit text view, two recycler views and the included title bar. inflate builds the
 * view tree and delegates to bind, which looks up each id in a fixed order and fails on the first
 * one that is absent. The constructor can only be reached from bind, so all fields are assigned
 * exactly once.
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

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActUploadCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout getBlood;

  @NonNull
  public final TextView mSubmit;

  @NonNull
  public final RecyclerView rvRecyclerViewPdf;

  @NonNull
  public final RecyclerView rvRecyclerview;

  @NonNull
  public final TitleWhiteBarBinding title;

  /**
   * rvRecyclerViewPdf and rvRecyclerview are both RecyclerView, so their positions here and in
   * bind's call must stay aligned or the two lists swap silently.
   */
  private ActUploadCheckBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout getBlood,
      @NonNull TextView mSubmit, @NonNull RecyclerView rvRecyclerViewPdf,
      @NonNull RecyclerView rvRecyclerview, @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.getBlood = getBlood;
    this.mSubmit = mSubmit;
    this.rvRecyclerViewPdf = rvRecyclerViewPdf;
    this.rvRecyclerview = rvRecyclerview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUploadCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUploadCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. Attaching happens through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_upload_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUploadCheckBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run getBlood, mSubmit, rvRecyclerViewPdf, rvRecyclerview, then title. When several
    // views are absent, only the first one in this order appears in the exception.
    missingId: {
      id = R.id.getBlood;
      LinearLayout getBlood = rootView.findViewById(id);
      if (getBlood == null) {
        break missingId;
      }

      id = R.id.mSubmit;
      TextView mSubmit = rootView.findViewById(id);
      if (mSubmit == null) {
        break missingId;
      }

      id = R.id.rvRecyclerViewPdf;
      RecyclerView rvRecyclerViewPdf = rootView.findViewById(id);
      if (rvRecyclerViewPdf == null) {
        break missingId;
      }

      id = R.id.rvRecyclerview;
      RecyclerView rvRecyclerview = rootView.findViewById(id);
      if (rvRecyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding titleBinding = TitleWhiteBarBinding.bind(title);

      // Reached only when all five lookups succeed. The cast requires the layout's top element to
      // be a LinearLayout.
      return new ActUploadCheckBinding((LinearLayout) rootView, getBlood, mSubmit, rvRecyclerViewPdf,
          rvRecyclerview, titleBinding);
    }
    // id still holds the lookup that failed, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
