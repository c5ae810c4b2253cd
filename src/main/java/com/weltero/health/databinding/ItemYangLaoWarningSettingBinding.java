/*
 * Holds references to the check box, frame layout, text view and plain View of one
 * item_yang_lao_warning_setting layout. Both inflate overloads create the tree and hand it to
 * bind. bind resolves the four ids in order and constructs the object only when all are found;
 * otherwise it throws, giving the resource name of the first missing id.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemYangLaoWarningSettingBinding implements ViewBinding {
  /**
   * Top view of the tree; bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the id check_switch, whose spelling differs from this field's name.
   */
  @NonNull
  public final CheckBox checkSwitch;

  @NonNull
  public final FrameLayout flSwitchLayout;

  @NonNull
  public final TextView tvWarningSettingName;

  @NonNull
  public final View vWarningSettingLine;

  private ItemYangLaoWarningSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkSwitch, @NonNull FrameLayout flSwitchLayout,
      @NonNull TextView tvWarningSettingName, @NonNull View vWarningSettingLine) {
    this.rootView = rootView;
    this.checkSwitch = checkSwitch;
    this.flSwitchLayout = flSwitchLayout;
    this.tvWarningSettingName = tvWarningSettingName;
    this.vWarningSettingLine = vWarningSettingLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYangLaoWarningSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes await the container the caller later
    // adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYangLaoWarningSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the root gets matching LayoutParams; attaching happens below.
    View root = inflater.inflate(R.layout.item_yang_lao_warning_setting, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYangLaoWarningSettingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // The lookup uses check_switch, so a missing check box appears as check_switch in the
      // exception message. Since this id is checked first, it is the one reported even if the
      // other three views are also missing.
      id = R.id.check_switch;
      CheckBox checkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checkSwitch == null) {
        break missingId;
      }

      id = R.id.flSwitchLayout;
      FrameLayout flSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (flSwitchLayout == null) {
        break missingId;
      }

      id = R.id.tvWarningSettingName;
      TextView tvWarningSettingName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningSettingName == null) {
        break missingId;
      }

      id = R.id.vWarningSettingLine;
      View vWarningSettingLine = ViewBindings.findChildViewById(rootView, id);
      if (vWarningSettingLine == null) {
        break missingId;
      }

      // Reached only after all four views are found. The cast throws ClassCastException if the top
      // view is not a LinearLayout.
      return new ItemYangLaoWarningSettingBinding((LinearLayout) rootView, checkSwitch,
          flSwitchLayout, tvWarningSettingName, vWarningSettingLine);
    }
    // id still holds the failed lookup, which getResourceName converts to a package:id/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
