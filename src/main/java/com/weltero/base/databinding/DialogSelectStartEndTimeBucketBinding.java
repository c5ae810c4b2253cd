/*
 * Gives typed access to the dialog_select_start_end_time_bucket views: a platform TimePicker, left
 * and right button text views and a title text view. inflate produces the tree, and bind looks up
 * the four required children in order, building the holder only when each is found. The first
 * missing one ends binding with an exception that names its id.
 */
package com.weltero.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.R;

public final class DialogSelectStartEndTimeBucketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a TimePicker or a subclass. The generic lookup in bind casts at the assignment, so
   * another view type with this id throws ClassCastException.
   */
  @NonNull
  public final TimePicker tpSelectTime;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvTitleText;

  private DialogSelectStartEndTimeBucketBinding(@NonNull LinearLayout rootView,
      @NonNull TimePicker tpSelectTime, @NonNull TextView tvLeftBtn,
      @NonNull TextView tvRightBtn, @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.tpSelectTime = tpSelectTime;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectStartEndTimeBucketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectStartEndTimeBucketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_start_end_time_bucket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectStartEndTimeBucketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The picker is checked first, then tvLeftBtn, tvRightBtn and tvTitleText. A layout lacking
    // both buttons reports tvLeftBtn.
    missingId: {
      id = R.id.tpSelectTime;
      TimePicker tpSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tpSelectTime == null) {
        break missingId;
      }

      id = R.id.tvLeftBtn;
      TextView tvLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tvRightBtn;
      TextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tvTitleText;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      // Constructed only when all four lookups succeeded and the root is a LinearLayout.
      return new DialogSelectStartEndTimeBucketBinding((LinearLayout) rootView, tpSelectTime,
          tvLeftBtn, tvRightBtn, tvTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface here as a NullPointerException carrying the resource name, not as a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
