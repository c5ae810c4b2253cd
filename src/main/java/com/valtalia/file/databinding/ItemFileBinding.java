/*
 * Typed view references for one file-list row layout, created through inflate or bind in the same
 * way as the screen binding above. bind finds five ids by lookup and throws with the resource name
 * of the first one missing. rootLayout is not looked up but is the root view cast to LinearLayout,
 * so getRoot and rootLayout return the same view.
 */
package com.valtalia.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtalia.file.R;

public final class ItemFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView title;

  private ItemFileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout checkLayout,
      @NonNull CheckBox checkbox, @NonNull TextView desc, @NonNull ImageView icon,
      @NonNull LinearLayout rootLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkLayout = checkLayout;
    this.checkbox = checkbox;
    this.desc = desc;
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Row is built without a container, so it is not attached and its root layout params from the
    // XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added, so bind receives the row root rather than the parent; a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkLayout;
      LinearLayout checkLayout = rootView.findViewById(id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // No lookup or null check: the root itself fills rootLayout, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemFileBinding((LinearLayout) rootView, checkLayout, checkbox, desc, icon,
          rootLayout, title);
    }
    // id holds the lookup that failed, which is the first missing view in checkLayout, checkbox,
    // desc, icon, title order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
