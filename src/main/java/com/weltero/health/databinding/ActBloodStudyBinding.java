/*
 * Binds the views of the act_blood_study layout to typed fields, so callers don't need their own
 * lookups. Callers either inflate the layout through one of the inflate methods, which pass the
 * new root to bind, or hand an already inflated root straight to bind. bind checks each required
 * id in a fixed order and builds the object only when all are found; otherwise it throws, naming
 * the first missing id.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.health.R;

public final class ActBloodStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edHighXy;

  @NonNull
  public final EditText edLowXy;

  @NonNull
  public final CardView mCardView;

  @NonNull
  public final TextView mTip;

  /**
   * Holds a binding over the included title bar subtree, not the bar's root view itself.
   */
  @NonNull
  public final TitleDarkBarBinding title;

  @NonNull
  public final TextView tvBindDeviceImdiatly;

  @NonNull
  public final TextView tvStudyRecord;

  private ActBloodStudyBinding(@NonNull LinearLayout rootView, @NonNull EditText edHighXy,
      @NonNull EditText edLowXy, @NonNull CardView mCardView, @NonNull TextView mTip,
      @NonNull TitleDarkBarBinding title, @NonNull TextView tvBindDeviceImdiatly,
      @NonNull TextView tvStudyRecord) {
    this.rootView = rootView;
    this.edHighXy = edHighXy;
    this.edLowXy = edLowXy;
    this.mCardView = mCardView;
    this.mTip = mTip;
    this.title = title;
    this.tvBindDeviceImdiatly = tvBindDeviceImdiatly;
    this.tvStudyRecord = tvStudyRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBloodStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBloodStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what bind needs; the parent still supplies layout parameters. A true attachToParent requires
    // a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.act_blood_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBloodStudyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edHighXy;
      EditText edHighXy = rootView.findViewById(id);
      if (edHighXy == null) {
        break missingId;
      }

      // If edHighXy is found but edLowXy is not, id still holds R.id.edLowXy at the break, so the
      // error names that id.
      id = R.id.edLowXy;
      EditText edLowXy = rootView.findViewById(id);
      if (edLowXy == null) {
        break missingId;
      }

      id = R.id.mCardView;
      CardView mCardView = rootView.findViewById(id);
      if (mCardView == null) {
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
      TitleDarkBarBinding titleBinding = TitleDarkBarBinding.bind(title);

      id = R.id.tvBindDeviceImdiatly;
      TextView tvBindDeviceImdiatly = rootView.findViewById(id);
      if (tvBindDeviceImdiatly == null) {
        break missingId;
      }

      id = R.id.tvStudyRecord;
      TextView tvStudyRecord = rootView.findViewById(id);
      if (tvStudyRecord == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new ActBloodStudyBinding((LinearLayout) rootView, edHighXy, edLowXy, mCardView, mTip,
          titleBinding, tvBindDeviceImdiatly, tvStudyRecord);
    }
    // Reached only through a break, so id holds the missing view's id, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
