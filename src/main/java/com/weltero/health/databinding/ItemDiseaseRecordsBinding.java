/*
 * Binds the item_disease_records layout, a LinearLayout root holding four TextViews, into typed
 * fields so callers can set report number, times and result without repeated view lookups. Callers
 * either use one of the inflate overloads, both of which finish in bind, or pass an already
 * inflated view straight to bind. Bind checks every required child before the private constructor
 * runs, so any instance it returns has all four fields non-null.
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

import com.weltero.health.R;

public final class ItemDiseaseRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemReportNo;

  @NonNull
  public final TextView itemReportTestTime;

  @NonNull
  public final TextView itemReportTime;

  @NonNull
  public final TextView itemResult;

  private ItemDiseaseRecordsBinding(@NonNull LinearLayout rootView, @NonNull TextView itemReportNo,
      @NonNull TextView itemReportTestTime, @NonNull TextView itemReportTime,
      @NonNull TextView itemResult) {
    this.rootView = rootView;
    this.itemReportNo = itemReportNo;
    this.itemReportTestTime = itemReportTestTime;
    this.itemReportTime = itemReportTime;
    this.itemResult = itemResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiseaseRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiseaseRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params for the root, but attachToRoot
    // stays false; attaching is done separately below and only on request. That branch
    // dereferences parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_disease_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiseaseRecordsBinding bind(@NonNull View rootView) {
    // id keeps the last ID looked up, so after a break it names the first missing child. For
    // example, if item_report_no exists but item_report_test_time does not, the exception message
    // cites item_report_test_time and the last two lookups never run.
    int id;
    missingId: {
      id = R.id.item_report_no;
      TextView itemReportNo = ViewBindings.findChildViewById(rootView, id);
      if (itemReportNo == null) {
        break missingId;
      }

      id = R.id.item_report_test_time;
      TextView itemReportTestTime = ViewBindings.findChildViewById(rootView, id);
      if (itemReportTestTime == null) {
        break missingId;
      }

      id = R.id.item_report_time;
      TextView itemReportTime = ViewBindings.findChildViewById(rootView, id);
      if (itemReportTime == null) {
        break missingId;
      }

      id = R.id.item_result;
      TextView itemResult = ViewBindings.findChildViewById(rootView, id);
      if (itemResult == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all four
      // children were found.
      return new ItemDiseaseRecordsBinding((LinearLayout) rootView, itemReportNo,
          itemReportTestTime, itemReportTime, itemResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
