/*
 * Gives typed access to the two required views of the act_calibration_instructions layout: an
 * image view and the included title bar. The inflate overloads create the tree and delegate to
 * bind. bind checks both ids before it builds the instance, so neither field can be null
 * afterwards.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActCalibrationInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCalibrationInstructions;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActCalibrationInstructionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCalibrationInstructions, @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.ivCalibrationInstructions = ivCalibrationInstructions;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCalibrationInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the result has no parent until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCalibrationInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and it is added to afterwards when attachToParent is
    // true, which then requires it to be non-null.
    View root = inflater.inflate(R.layout.act_calibration_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCalibrationInstructionsBinding bind(@NonNull View rootView) {
    int id;
    // Just two lookups. If ivCalibrationInstructions is missing, title is never searched and the
    // error names ivCalibrationInstructions.
    missingId: {
      id = R.id.ivCalibrationInstructions;
      ImageView ivCalibrationInstructions = ViewBindings.findChildViewById(rootView, id);
      if (ivCalibrationInstructions == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // Succeeds only when the root view is a LinearLayout; any other root type makes this cast
      // throw.
      return new ActCalibrationInstructionsBinding((LinearLayout) rootView, ivCalibrationInstructions, binding_title);
    }
    // id still holds whichever of the two lookups failed, and its resource name becomes part of
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
