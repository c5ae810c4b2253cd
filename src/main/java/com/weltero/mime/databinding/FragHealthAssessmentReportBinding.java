/*
 * Holds typed references to the views of frag_health_assessment_report: two image views, five
 * RecyclerViews and two text views under a LinearLayout root. A caller either inflates the layout
 * through one of the inflate overloads or passes an already inflated view to bind. Both paths end
 * in bind, which resolves all nine children and returns a binding only when every one is present.
 * getRoot hands back the same LinearLayout that bind received.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltero.mime.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class FragHealthAssessmentReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final RecyclerView rvHealthList;

  @NonNull
  public final RecyclerView rvInfoList;

  @NonNull
  public final RecyclerView rvInputList;

  @NonNull
  public final RecyclerView rvLeiDa;

  @NonNull
  public final RecyclerView rvTagList;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which never passes a null view.
   */
  private FragHealthAssessmentReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivSex, @NonNull RecyclerView rvHealthList, @NonNull RecyclerView rvInfoList, @NonNull RecyclerView rvInputList, @NonNull RecyclerView rvLeiDa, @NonNull RecyclerView rvTagList, @NonNull TextView tvAge, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSex = ivSex;
    this.rvHealthList = rvHealthList;
    this.rvInfoList = rvInfoList;
    this.rvInputList = rvInputList;
    this.rvLeiDa = rvLeiDa;
    this.rvTagList = rvTagList;
    this.tvAge = tvAge;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHealthAssessmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHealthAssessmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params for parent without attaching;
    // attachToParent then decides whether addView runs, and a true flag with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.frag_health_assessment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHealthAssessmentReportBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order and stop at the first null. For example, if both
    // rvInfoList and tvAge are absent, the block breaks at rvInfoList and the exception names only
    // that id.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.rvHealthList;
      RecyclerView rvHealthList = ViewBindings.findChildViewById(rootView, id);
      if (rvHealthList == null) {
        break missingId;
      }

      id = R.id.rvInfoList;
      RecyclerView rvInfoList = ViewBindings.findChildViewById(rootView, id);
      if (rvInfoList == null) {
        break missingId;
      }

      id = R.id.rvInputList;
      RecyclerView rvInputList = ViewBindings.findChildViewById(rootView, id);
      if (rvInputList == null) {
        break missingId;
      }

      id = R.id.rvLeiDa;
      RecyclerView rvLeiDa = ViewBindings.findChildViewById(rootView, id);
      if (rvLeiDa == null) {
        break missingId;
      }

      id = R.id.rvTagList;
      RecyclerView rvTagList = ViewBindings.findChildViewById(rootView, id);
      if (rvTagList == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new FragHealthAssessmentReportBinding((LinearLayout) rootView, ivAvatar, ivSex, rvHealthList, rvInfoList, rvInputList, rvLeiDa, rvTagList, tvAge, tvUserName);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message; this
    // line is reached only when a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
