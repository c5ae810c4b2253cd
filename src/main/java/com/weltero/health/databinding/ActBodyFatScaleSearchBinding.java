/*
 * Binds the act_body_fat_scale_search layout, which holds a RecyclerView, two LinearLayout
 * sections, a RadarScanView, an included title bar and four text views. inflate creates the view
 * tree, and bind looks up every child by id in a fixed order. bind stops at the first absent view
 * and throws a NullPointerException naming it. On success each view sits in a public final field
 * set once by the private constructor, and getRoot returns the outer LinearLayout that bind cast
 * from the given root.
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

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.common.weight.RadarScanView;
import com.weltero.health.R;

public final class ActBodyFatScaleSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView blueBoothRecy;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final RadarScanView radarView;

  /**
   * Nested binding for the included title bar, so its inner views are reached through this field
   * rather than by id here.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvPermissonTips;

  @NonNull
  public final TextView tvRescan;

  @NonNull
  public final TextView tvScanWait;

  @NonNull
  public final TextView tvTitleDesc;

  private ActBodyFatScaleSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView blueBoothRecy, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llScan, @NonNull RadarScanView radarView,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvPermissonTips,
      @NonNull TextView tvRescan, @NonNull TextView tvScanWait, @NonNull TextView tvTitleDesc) {
    this.rootView = rootView;
    this.blueBoothRecy = blueBoothRecy;
    this.llMain = llMain;
    this.llScan = llScan;
    this.radarView = radarView;
    this.title = title;
    this.tvPermissonTips = tvPermissonTips;
    this.tvRescan = tvRescan;
    this.tvScanWait = tvScanWait;
    this.tvTitleDesc = tvTitleDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBodyFatScaleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBodyFatScaleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The tree is always inflated detached and
    // added manually below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_body_fat_scale_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBodyFatScaleSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ids are checked in the order listed. If both radarView and tv_rescan were missing, id would
    // hold R.id.radarView at the break, and only that name would be reported.
    missingId: {
      id = R.id.blueBooth_recy;
      RecyclerView blueBoothRecy = ViewBindings.findChildViewById(rootView, id);
      if (blueBoothRecy == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.radarView;
      RadarScanView radarView = ViewBindings.findChildViewById(rootView, id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only built once the title view is known to exist, so the nested bind never receives null.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tv_permisson_tips;
      TextView tvPermissonTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissonTips == null) {
        break missingId;
      }

      id = R.id.tv_rescan;
      TextView tvRescan = ViewBindings.findChildViewById(rootView, id);
      if (tvRescan == null) {
        break missingId;
      }

      id = R.id.tv_scan_wait;
      TextView tvScanWait = ViewBindings.findChildViewById(rootView, id);
      if (tvScanWait == null) {
        break missingId;
      }

      id = R.id.tv_title_desc;
      TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActBodyFatScaleSearchBinding((LinearLayout) rootView, blueBoothRecy, llMain,
          llScan, radarView, binding_title, tvPermissonTips, tvRescan, tvScanWait, tvTitleDesc);
    }
    // Resolves the numeric id back to its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
