/*
 * Binds the item_customer_self_testing layout, whose root is a ConstraintLayout, to four TextView
 * fields. Both inflate overloads build the root from the layout and pass it to bind. bind looks up
 * the four views in order and either builds the binding or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemCustomerSelfTestingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTestingDesc;

  @NonNull
  public final TextView tvTestingName;

  @NonNull
  public final TextView tvTestingQuestionNum;

  @NonNull
  public final TextView tvTestingStart;

  private ItemCustomerSelfTestingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTestingDesc, @NonNull TextView tvTestingName,
      @NonNull TextView tvTestingQuestionNum, @NonNull TextView tvTestingStart) {
    this.rootView = rootView;
    this.tvTestingDesc = tvTestingDesc;
    this.tvTestingName = tvTestingName;
    this.tvTestingQuestionNum = tvTestingQuestionNum;
    this.tvTestingStart = tvTestingStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerSelfTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerSelfTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that bind gets the inflated root, not the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_customer_self_testing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerSelfTestingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if tv_testing_question_num is missing, the desc and name lookups succeed, the
    // break skips tv_testing_start, and the message names tv_testing_question_num.
    missingId: {
      id = R.id.tv_testing_desc;
      TextView tvTestingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTestingDesc == null) {
        break missingId;
      }

      id = R.id.tv_testing_name;
      TextView tvTestingName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestingName == null) {
        break missingId;
      }

      id = R.id.tv_testing_question_num;
      TextView tvTestingQuestionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTestingQuestionNum == null) {
        break missingId;
      }

      id = R.id.tv_testing_start;
      TextView tvTestingStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTestingStart == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a ConstraintLayout or this
      // cast throws.
      return new ItemCustomerSelfTestingBinding((ConstraintLayout) rootView, tvTestingDesc,
          tvTestingName, tvTestingQuestionNum, tvTestingStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
