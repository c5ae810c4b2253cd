/*
 * Wraps an inflated item_j2203_setting_alarm_clock_cycle layout, exposing its LinearLayout root,
 * an ImageView, a TextView and a plain View as final fields. inflate builds the tree and bind
 * resolves the three ids in order; the binding is constructed only when all three exist, otherwise
 * bind throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class ItemJ2203SettingAlarmClockCycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemCycleStatus;

  @NonNull
  public final TextView tvItemCycleName;

  /**
   * Typed as a plain View, so the layout may use any view class under this id and the lookup still
   * matches it.
   */
  @NonNull
  public final View vItemCycleLine;

  private ItemJ2203SettingAlarmClockCycleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemCycleStatus, @NonNull TextView tvItemCycleName,
      @NonNull View vItemCycleLine) {
    this.rootView = rootView;
    this.ivItemCycleStatus = ivItemCycleStatus;
    this.tvItemCycleName = tvItemCycleName;
    this.vItemCycleLine = vItemCycleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJ2203SettingAlarmClockCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJ2203SettingAlarmClockCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflate time so root is this layout's own top view; when attachToParent
    // is true the caller must pass a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_j2203_setting_alarm_clock_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJ2203SettingAlarmClockCycleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so a break leaves it pointing at the view not found; if
    // tvItemCycleName is missing, the first lookup passes and id equals R.id.tvItemCycleName.
    missingId: {
      id = R.id.ivItemCycleStatus;
      ImageView ivItemCycleStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCycleStatus == null) {
        break missingId;
      }

      id = R.id.tvItemCycleName;
      TextView tvItemCycleName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCycleName == null) {
        break missingId;
      }

      id = R.id.vItemCycleLine;
      View vItemCycleLine = ViewBindings.findChildViewById(rootView, id);
      if (vItemCycleLine == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout.
      return new ItemJ2203SettingAlarmClockCycleBinding((LinearLayout) rootView, ivItemCycleStatus,
          tvItemCycleName, vItemCycleLine);
    }
    // Looks up the resource name of the failing id so the exception reports a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
