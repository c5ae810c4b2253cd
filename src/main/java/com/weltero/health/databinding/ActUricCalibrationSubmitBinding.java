/*
 * Wraps the act_uric_calibration_submit layout in a binding that exposes three LinearLayout
 * containers, three text views and the included title bar. inflate creates the view tree and calls
 * bind, which looks up the seven ids in order, binds the title, and builds the instance through
 * the private constructor. Every field is final and non-null once construction returns. A missing
 * id ends bind with an exception instead of producing a partly filled binding.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActUricCalibrationSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout childLayout;

  @NonNull
  public final TextView jiaozhijilu;

  @NonNull
  public final LinearLayout ll;

  /**
   * mAdd is a LinearLayout, not a TextView. If the layout changes this element's type, this field
   * and the lookup in bind must change together.
   */
  @NonNull
  public final LinearLayout mAdd;

  @NonNull
  public final TextView mSubmit;

  @NonNull
  public final TextView mTip;

  @NonNull
  public final TitleWhiteBarBinding title;

  /**
   * jiaozhijilu, mSubmit and mTip are all TextView, and childLayout, ll and mAdd are all
   * LinearLayout, so a swapped argument in bind's call would compile unnoticed.
   */
  private ActUricCalibrationSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout childLayout, @NonNull TextView jiaozhijilu, @NonNull LinearLayout ll,
      @NonNull LinearLayout mAdd, @NonNull TextView mSubmit, @NonNull TextView mTip,
      @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.childLayout = childLayout;
    this.jiaozhijilu = jiaozhijilu;
    this.ll = ll;
    this.mAdd = mAdd;
    this.mSubmit = mSubmit;
    this.mTip = mTip;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUricCalibrationSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUricCalibrationSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true with a null parent fails at addView. Otherwise parent only shapes
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.act_uric_calibration_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUricCalibrationSubmitBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go childLayout, jiaozhijilu, ll, mAdd, mSubmit, mTip, then title. The first one that
    // returns null breaks out with id still set to it.
    missingId: {
      id = R.id.childLayout;
      LinearLayout childLayout = rootView.findViewById(id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.jiaozhijilu;
      TextView jiaozhijilu = rootView.findViewById(id);
      if (jiaozhijilu == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.mAdd;
      LinearLayout mAdd = rootView.findViewById(id);
      if (mAdd == null) {
        break missingId;
      }

      id = R.id.mSubmit;
      TextView mSubmit = rootView.findViewById(id);
      if (mSubmit == null) {
        break missingId;
      }

      id = R.id.mTip;
      TextView mTip = rootView.findViewById(id);
      if (mTip == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding titleBinding = TitleWhiteBarBinding.bind(title);

      // Reached only when every lookup succeeds. The cast requires the layout's top element to be
      // a LinearLayout.
      return new ActUricCalibrationSubmitBinding((LinearLayout) rootView, childLayout, jiaozhijilu,
          ll, mAdd, mSubmit, mTip, titleBinding);
    }
    // The numeric id is converted to its package:type/entry resource name so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
