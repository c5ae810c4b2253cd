/*
 * Binds the act_yang_lao_early_warning_install layout, which holds one RecyclerView and an
 * included title bar under a LinearLayout root. inflate builds the view tree and hands it to bind.
 * bind checks the list first and then the title, and throws with the name of whichever is missing
 * first.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActYangLaoEarlyWarningInstallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWarningSettingList;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActYangLaoEarlyWarningInstallBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWarningSettingList, @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.rvWarningSettingList = rvWarningSettingList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActYangLaoEarlyWarningInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActYangLaoEarlyWarningInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned; the parent, if given, only
    // lends layout params.
    View root = inflater.inflate(R.layout.act_yang_lao_early_warning_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActYangLaoEarlyWarningInstallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvWarningSettingList;
      // findChildViewById searches the descendants of rootView but not rootView itself, so the
      // list may sit at any depth below the root.
      RecyclerView rvWarningSettingList = ViewBindings.findChildViewById(rootView, id);
      if (rvWarningSettingList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // Reached only when both lookups succeed; the root must be a LinearLayout for the cast to
      // hold.
      return new ActYangLaoEarlyWarningInstallBinding((LinearLayout) rootView,
          rvWarningSettingList, binding_title);
    }
    // If both views are missing, only rvWarningSettingList is reported, because the lookups stop
    // at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
