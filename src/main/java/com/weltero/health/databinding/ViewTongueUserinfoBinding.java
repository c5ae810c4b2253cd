/*
 * Wraps the view_tongue_userinfo layout, whose root is an RConstraintLayout holding two
 * LinearLayouts, five TextViews and an RView. Either inflate overload inflates the layout and
 * hands the root to bind, which finds all eight children by ID in declaration order and builds the
 * binding, or throws on the first one it cannot find. No field aliases the root, so getRoot is the
 * only way to reach it.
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

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RView;
import com.weltero.health.R;

public final class ViewTongueUserinfoBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final LinearLayout llReportTime;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView tvReportTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserSex;

  @NonNull
  public final RView view;

  private ViewTongueUserinfoBinding(@NonNull RConstraintLayout rootView,
      @NonNull LinearLayout llReportTime, @NonNull LinearLayout llUserInfo,
      @NonNull TextView tvReportTime, @NonNull TextView tvTitle, @NonNull TextView tvUserAge,
      @NonNull TextView tvUserName, @NonNull TextView tvUserSex, @NonNull RView view) {
    this.rootView = rootView;
    this.llReportTime = llReportTime;
    this.llUserInfo = llUserInfo;
    this.tvReportTime = tvReportTime;
    this.tvTitle = tvTitle;
    this.tvUserAge = tvUserAge;
    this.tvUserName = tvUserName;
    this.tvUserSex = tvUserSex;
    this.view = view;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTongueUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTongueUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root's layout params match it;
    // attachToParent is acted on separately below.
    View root = inflater.inflate(R.layout.view_tongue_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTongueUserinfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block and is reported by ID.
    int id;
    missingId: {
      // Example: with llReportTime and llUserInfo present but tvReportTime missing, the third
      // assignment leaves id at R.id.tvReportTime and the break sends control to the throw.
      id = R.id.llReportTime;
      LinearLayout llReportTime = rootView.findViewById(id);
      if (llReportTime == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.tvReportTime;
      TextView tvReportTime = rootView.findViewById(id);
      if (tvReportTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserAge;
      TextView tvUserAge = rootView.findViewById(id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserSex;
      TextView tvUserSex = rootView.findViewById(id);
      if (tvUserSex == null) {
        break missingId;
      }

      id = R.id.view;
      RView view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new ViewTongueUserinfoBinding((RConstraintLayout) rootView, llReportTime, llUserInfo,
          tvReportTime, tvTitle, tvUserAge, tvUserName, tvUserSex, view);
    }
    // getResourceName gives the full name of the ID held in id, which becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
