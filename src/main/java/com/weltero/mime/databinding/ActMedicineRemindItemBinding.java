/*
 * Holds typed references to the views of act_medicine_remind_item: a LinearLayout row with a
 * delete label, a SwitchButton, a title, an editable name field and a remind-time label. There are
 * no nested bindings, so bind makes five plain lookups and then calls the private constructor. The
 * first missing id ends the lookups and is reported by name in a NullPointerException.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.weltero.mime.R;

public final class ActMedicineRemindItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mDelete;

  @NonNull
  public final SwitchButton mSwitchBtn;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final EditText mTvName;

  @NonNull
  public final TextView mTvRemindTime;

  private ActMedicineRemindItemBinding(@NonNull LinearLayout rootView, @NonNull TextView mDelete,
      @NonNull SwitchButton mSwitchBtn, @NonNull TextView mTitle, @NonNull EditText mTvName,
      @NonNull TextView mTvRemindTime) {
    this.rootView = rootView;
    this.mDelete = mDelete;
    this.mSwitchBtn = mSwitchBtn;
    this.mTitle = mTitle;
    this.mTvName = mTvName;
    this.mTvRemindTime = mTvRemindTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMedicineRemindItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMedicineRemindItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return the parent instead of this row, so the row
    // is inflated detached and added by hand, letting bind receive the row's own LinearLayout
    // root.
    View root = inflater.inflate(R.layout.act_medicine_remind_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMedicineRemindItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed check jump to one error path, with id holding the id
    // just tried; a missing mSwitchBtn, for instance, stops the lookups before mTitle is searched.
    missingId: {
      id = R.id.mDelete;
      TextView mDelete = ViewBindings.findChildViewById(rootView, id);
      if (mDelete == null) {
        break missingId;
      }

      id = R.id.mSwitchBtn;
      SwitchButton mSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchBtn == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.mTvName;
      // The result is assigned to an EditText, so the view carrying mTvName must be an EditText or
      // a subclass, or the assignment throws ClassCastException.
      EditText mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvRemindTime;
      TextView mTvRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvRemindTime == null) {
        break missingId;
      }

      return new ActMedicineRemindItemBinding((LinearLayout) rootView, mDelete, mSwitchBtn, mTitle,
          mTvName, mTvRemindTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
