/*
 * Gives direct access to the icon image, the voice image and the label text of the dialog_recorder
 * layout, rooted in a LinearLayout. Either inflate overload leads into bind, and bind alone calls
 * the private constructor. As a result, every instance holds three non-null child views found
 * under the same root.
 */
package com.weltero.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.R;

public final class DialogRecorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecorderDialogIcon;

  @NonNull
  public final ImageView ivRecorderDialogVoice;

  @NonNull
  public final TextView tvRecorderDialogLabel;

  private DialogRecorderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRecorderDialogIcon, @NonNull ImageView ivRecorderDialogVoice,
      @NonNull TextView tvRecorderDialogLabel) {
    this.rootView = rootView;
    this.ivRecorderDialogIcon = ivRecorderDialogIcon;
    this.ivRecorderDialogVoice = ivRecorderDialogVoice;
    this.tvRecorderDialogLabel = tvRecorderDialogLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no layout parameters from a container and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecorderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order: icon, voice, then label. Only the first missing one is reported,
    // so after restoring that child a later run may report the next one.
    missingId: {
      id = R.id.iv_recorder_dialog_icon;
      ImageView ivRecorderDialogIcon = rootView.findViewById(id);
      if (ivRecorderDialogIcon == null) {
        break missingId;
      }

      id = R.id.iv_recorder_dialog_voice;
      ImageView ivRecorderDialogVoice = rootView.findViewById(id);
      if (ivRecorderDialogVoice == null) {
        break missingId;
      }

      id = R.id.tv_recorder_dialog_label;
      TextView tvRecorderDialogLabel = rootView.findViewById(id);
      if (tvRecorderDialogLabel == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, which is what lets the
      // constructor's @NonNull parameters hold.
      return new DialogRecorderBinding((LinearLayout) rootView, ivRecorderDialogIcon,
          ivRecorderDialogVoice, tvRecorderDialogLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
