/*
 * Binds the item_alarm_clock_list layout, a LinearLayout root with nine children. These are two
 * FrameLayouts, two ImageViews, three TextViews for name, time and week, and two plain Views,
 * vNormalLine and vTopLine. inflate builds the tree from the layout and runs bind on it. bind can
 * also wrap a row that already exists. bind looks up the nine ids in a fixed order, and the
 * constructor runs only after all nine are found. A binding in hand therefore always has every
 * field set, while any missing view ends the call with an exception naming it.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class ItemAlarmClockListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAlarmClockSwitchBtn;

  @NonNull
  public final FrameLayout flDeleteAlarmClock;

  @NonNull
  public final ImageView ivAlarmClockIcon;

  @NonNull
  public final ImageView ivAlarmClockSwitchImg;

  @NonNull
  public final TextView tvAlarmClockName;

  @NonNull
  public final TextView tvAlarmClockTime;

  @NonNull
  public final TextView tvAlarmClockWeek;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View vNormalLine;

  @NonNull
  public final View vTopLine;

  /**
   * Parameter order must match the argument order in bind; several neighbours share a type, so a
   * swap would still compile.
   */
  private ItemAlarmClockListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAlarmClockSwitchBtn, @NonNull FrameLayout flDeleteAlarmClock,
      @NonNull ImageView ivAlarmClockIcon, @NonNull ImageView ivAlarmClockSwitchImg,
      @NonNull TextView tvAlarmClockName, @NonNull TextView tvAlarmClockTime,
      @NonNull TextView tvAlarmClockWeek, @NonNull View vNormalLine, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.flAlarmClockSwitchBtn = flAlarmClockSwitchBtn;
    this.flDeleteAlarmClock = flDeleteAlarmClock;
    this.ivAlarmClockIcon = ivAlarmClockIcon;
    this.ivAlarmClockSwitchImg = ivAlarmClockSwitchImg;
    this.tvAlarmClockName = tvAlarmClockName;
    this.tvAlarmClockTime = tvAlarmClockTime;
    this.tvAlarmClockWeek = tvAlarmClockWeek;
    this.vNormalLine = vNormalLine;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmClockListBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmClockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_alarm_clock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmClockListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run from flAlarmClockSwitchBtn down to vTopLine, and the first null stops the
      // search.
      id = R.id.flAlarmClockSwitchBtn;
      // Assigned to FrameLayout, so a view of another class under this id throws
      // ClassCastException rather than returning null.
      FrameLayout flAlarmClockSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (flAlarmClockSwitchBtn == null) {
        break missingId;
      }

      id = R.id.flDeleteAlarmClock;
      FrameLayout flDeleteAlarmClock = ViewBindings.findChildViewById(rootView, id);
      if (flDeleteAlarmClock == null) {
        break missingId;
      }

      id = R.id.ivAlarmClockIcon;
      ImageView ivAlarmClockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmClockIcon == null) {
        break missingId;
      }

      id = R.id.ivAlarmClockSwitchImg;
      ImageView ivAlarmClockSwitchImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmClockSwitchImg == null) {
        break missingId;
      }

      id = R.id.tvAlarmClockName;
      TextView tvAlarmClockName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmClockName == null) {
        break missingId;
      }

      id = R.id.tvAlarmClockTime;
      TextView tvAlarmClockTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmClockTime == null) {
        break missingId;
      }

      id = R.id.tvAlarmClockWeek;
      TextView tvAlarmClockWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmClockWeek == null) {
        break missingId;
      }

      id = R.id.vNormalLine;
      // Unlike the typed lookups above, assignment to View accepts any view class, so only a
      // missing id can fail here.
      View vNormalLine = ViewBindings.findChildViewById(rootView, id);
      if (vNormalLine == null) {
        break missingId;
      }

      id = R.id.vTopLine;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout.
      return new ItemAlarmClockListBinding((LinearLayout) rootView, flAlarmClockSwitchBtn,
          flDeleteAlarmClock, ivAlarmClockIcon, ivAlarmClockSwitchImg, tvAlarmClockName,
          tvAlarmClockTime, tvAlarmClockWeek, vNormalLine, vTopLine);
    }
    // Example: if the first seven views exist but vNormalLine does not, id is R.id.vNormalLine and
    // vTopLine is never searched, even if it is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
