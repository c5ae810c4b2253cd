/*
 * Holds typed references to the views of the item_device_chat layout so callers avoid repeated
 * lookups. inflate builds the view tree from that layout and passes it to bind. bind finds each
 * required child by ID and either builds the holder or throws, naming the first ID it could not
 * find. The public fields are set once in the private constructor.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class ItemDeviceChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Same object as rootView: bind casts the root view itself for this field instead of looking it
   * up by ID, so root and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDataType;

  @NonNull
  public final TextView tvDataValue;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTestDate;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUploadData;

  @NonNull
  public final View vLine;

  private ItemDeviceChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelected,
      @NonNull LinearLayout root, @NonNull TextView tvDataType, @NonNull TextView tvDataValue,
      @NonNull TextView tvPosition, @NonNull TextView tvTestDate, @NonNull TextView tvUnit,
      @NonNull TextView tvUploadData, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.root = root;
    this.tvDataType = tvDataType;
    this.tvDataValue = tvDataValue;
    this.tvPosition = tvPosition;
    this.tvTestDate = tvTestDate;
    this.tvUnit = tvUnit;
    this.tvUploadData = tvUploadData;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent LayoutParams and the returned
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root rather than the parent, and
    // attaching is done by hand below; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_device_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceChatBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the ID that failed; lookups run in
    // field order, so only the first missing view is reported.
    int id;
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, before the remaining
      // children are looked up.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvDataType;
      TextView tvDataType = rootView.findViewById(id);
      if (tvDataType == null) {
        break missingId;
      }

      id = R.id.tvDataValue;
      TextView tvDataValue = rootView.findViewById(id);
      if (tvDataValue == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvTestDate;
      TextView tvTestDate = rootView.findViewById(id);
      if (tvTestDate == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvUploadData;
      TextView tvUploadData = rootView.findViewById(id);
      if (tvUploadData == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemDeviceChatBinding((LinearLayout) rootView, ivSelected, root, tvDataType,
          tvDataValue, tvPosition, tvTestDate, tvUnit, tvUploadData, vLine);
    }
    // Turns the numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
