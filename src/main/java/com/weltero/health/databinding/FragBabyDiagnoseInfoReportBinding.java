/*
 * Binds the frag_baby_diagnose_info_report layout to typed fields: one RecyclerView and eight
 * TextViews. inflate creates the view tree and hands it to bind. bind finds each of the nine
 * children by id in a fixed order and constructs the binding only after all are found. If any is
 * absent, bind throws a NullPointerException carrying that view's resource name, so a returned
 * binding has every field non-null.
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
import com.weltero.health.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class FragBabyDiagnoseInfoReportBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is exposed only via getRoot and must be a LinearLayout for bind
   * to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is resolved; this binding attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvReportPictureList;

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
  public final TextView tvReportUploadTime;

  private FragBabyDiagnoseInfoReportBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvReportPictureList, @NonNull TextView tvReportBabyAge, @NonNull TextView tvReportBabyName, @NonNull TextView tvReportBabySex, @NonNull TextView tvReportDiagnosticTime, @NonNull TextView tvReportPictureTitle, @NonNull TextView tvReportRemarkContent, @NonNull TextView tvReportRemarkTitle, @NonNull TextView tvReportUploadTime) {
    this.rootView = rootView;
    this.rvReportPictureList = rvReportPictureList;
    this.tvReportBabyAge = tvReportBabyAge;
    this.tvReportBabyName = tvReportBabyName;
    this.tvReportBabySex = tvReportBabySex;
    this.tvReportDiagnosticTime = tvReportDiagnosticTime;
    this.tvReportPictureTitle = tvReportPictureTitle;
    this.tvReportRemarkContent = tvReportRemarkContent;
    this.tvReportRemarkTitle = tvReportRemarkTitle;
    this.tvReportUploadTime = tvReportUploadTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBabyDiagnoseInfoReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the returned root for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBabyDiagnoseInfoReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, while parent, when given, still supplies
    // layout parameters for it. The addView call below needs parent non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.frag_baby_diagnose_info_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBabyDiagnoseInfoReportBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so at a break id names the view that was not found. The
    // RecyclerView is checked first, so a layout lacking both it and a TextView reports
    // rvReportPictureList. If only tvReportUploadTime is missing, all eight earlier lookups
    // succeed and id is R.id.tvReportUploadTime.
    missingId: {
      id = R.id.rvReportPictureList;
      RecyclerView rvReportPictureList = ViewBindings.findChildViewById(rootView, id);
      if (rvReportPictureList == null) {
        break missingId;
      }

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

      id = R.id.tvReportUploadTime;
      TextView tvReportUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportUploadTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The cast requires the root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new FragBabyDiagnoseInfoReportBinding((LinearLayout) rootView, rvReportPictureList, tvReportBabyAge, tvReportBabyName, tvReportBabySex, tvReportDiagnosticTime, tvReportPictureTitle, tvReportRemarkContent, tvReportRemarkTitle, tvReportUploadTime);
    }
    // The resource name replaces the numeric id in the message, giving the package, type and entry
    // of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
