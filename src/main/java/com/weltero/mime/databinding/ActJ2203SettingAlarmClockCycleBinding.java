/*
 * Binds the act_j2203_setting_alarm_clock_cycle layout, which holds a RecyclerView and an included
 * title. inflate creates the tree and delegates to bind. bind finds both parts, wraps the title in
 * its own binding and builds the immutable holder; if either part is missing, it throws with that
 * part's resource name.
 */
package com.weltero.mime.databinding;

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
import com.weltero.mime.R;

public final class ActJ2203SettingAlarmClockCycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCycleList;

  @NonNull
  public final TitleWhiteBarBinding title;

  /**
   * Private, so bind is the only route to an instance and both fields are guaranteed non-null.
   */
  private ActJ2203SettingAlarmClockCycleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCycleList, @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.rvCycleList = rvCycleList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActJ2203SettingAlarmClockCycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root's layout_* attributes are therefore not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActJ2203SettingAlarmClockCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the new root rather than the parent; the optional attachment is done
    // by hand right after.
    View root = inflater.inflate(R.layout.act_j2203_setting_alarm_clock_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the LinearLayout root of this layout; rvCycleList is checked before title.
   */
  @NonNull
  public static ActJ2203SettingAlarmClockCycleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvCycleList;
      RecyclerView rvCycleList = ViewBindings.findChildViewById(rootView, id);
      if (rvCycleList == null) {
        break missingId;
      }

      // Looked up as a plain View because it is converted into a TitleWhiteBarBinding only after
      // the null check.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      return new ActJ2203SettingAlarmClockCycleBinding((LinearLayout) rootView, rvCycleList,
          binding_title);
    }
    // Runs only after a break, turning the stored id into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
