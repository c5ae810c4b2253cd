/*
 * Inflates or wraps the uric_acid_view layout and exposes nine child views of its LinearLayout
 * root: two ImageViews, two RelativeLayouts, four TextViews and a ConstraintLayout. Both inflate
 * overloads end in bind, which resolves the nine ids one by one and throws a NullPointerException
 * naming the first that is absent. The fields are final and set once in the private constructor,
 * so an instance can only be obtained through bind.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weltero.health.R;

public final class UricAcidViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final RelativeLayout layoutOrgan1;

  @NonNull
  public final RelativeLayout layoutOrgan2;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvFirstValue;

  @NonNull
  public final TextView tvSecondName;

  @NonNull
  public final TextView tvSecondValue;
  /**
   * clException is declared and looked up last yet assigned first in the constructor; the
   * assignment order has no effect, since each final field is written exactly once.
   */
  @NonNull
  public final ConstraintLayout clException;


  private UricAcidViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFirst,
      @NonNull ImageView ivSecond, @NonNull RelativeLayout layoutOrgan1,
      @NonNull RelativeLayout layoutOrgan2, @NonNull TextView tvFirstName,
      @NonNull TextView tvFirstValue, @NonNull TextView tvSecondName,
      @NonNull TextView tvSecondValue, @NonNull ConstraintLayout clException) {
    this.rootView = rootView;
    this.clException = clException;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.layoutOrgan1 = layoutOrgan1;
    this.layoutOrgan2 = layoutOrgan2;
    this.tvFirstName = tvFirstName;
    this.tvFirstValue = tvFirstValue;
    this.tvSecondName = tvSecondName;
    this.tvSecondValue = tvSecondValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UricAcidViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller attaches getRoot itself if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UricAcidViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; addView attaches explicitly and
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.uric_acid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UricAcidViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    // The ids here use underscores (iv_first, tv_firstName) while the fields are camel case, so
    // renaming an id in the layout means updating the matching id constant in this method.
    missingId: {
      id = R.id.iv_first;
      ImageView ivFirst = rootView.findViewById(id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_second;
      ImageView ivSecond = rootView.findViewById(id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.layout_organ1;
      RelativeLayout layoutOrgan1 = rootView.findViewById(id);
      if (layoutOrgan1 == null) {
        break missingId;
      }

      id = R.id.layout_organ2;
      RelativeLayout layoutOrgan2 = rootView.findViewById(id);
      if (layoutOrgan2 == null) {
        break missingId;
      }

      id = R.id.tv_firstName;
      TextView tvFirstName = rootView.findViewById(id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tv_firstValue;
      TextView tvFirstValue = rootView.findViewById(id);
      if (tvFirstValue == null) {
        break missingId;
      }

      id = R.id.tv_secondName;
      TextView tvSecondName = rootView.findViewById(id);
      if (tvSecondName == null) {
        break missingId;
      }

      id = R.id.tv_secondValue;
      TextView tvSecondValue = rootView.findViewById(id);
      if (tvSecondValue == null) {
        break missingId;
      }

      // cl_exception is checked last, so it is reported only when the other eight views were all
      // found.
      id = R.id.cl_exception;
      ConstraintLayout clException = rootView.findViewById(id);
      if (clException == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout; a different root type throws
      // ClassCastException here.
      return new UricAcidViewBinding((LinearLayout) rootView, ivFirst, ivSecond, layoutOrgan1,
          layoutOrgan2, tvFirstName, tvFirstValue, tvSecondName, tvSecondValue, clException);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
