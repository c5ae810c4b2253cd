/*
 * Holds eleven typed references into the item_four_in_one layout, whose root is a LinearLayout.
 * Both inflate overloads inflate the layout unattached, attach it by hand if asked, and pass the
 * root to bind. bind resolves the ids one at a time in field order and builds the instance only
 * after all eleven are found. The first absent id ends the search and is reported by name in a
 * NullPointerException. Resource ids mix snake case and camel case, and each is stored under a
 * camel-case field, for example R.id.ll_info in llInfo.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ItemFourInOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the id line is accepted by bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * A RelativeLayout. A view of another class with the rx_one id makes bind throw
   * ClassCastException at the assignment, not the missing-view exception.
   */
  @NonNull
  public final RelativeLayout rxOne;

  @NonNull
  public final TextView tvHealthDataManageTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTwo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitTwo;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueTwo;

  /**
   * Private: instances come only from bind, which passes in only views it has found.
   */
  private ItemFourInOneBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llInfo, @NonNull RelativeLayout rxOne,
      @NonNull TextView tvHealthDataManageTime, @NonNull TextView tvName,
      @NonNull TextView tvNameTwo, @NonNull TextView tvTime, @NonNull TextView tvUnit,
      @NonNull TextView tvUnitTwo, @NonNull TextView tvValue, @NonNull TextView tvValueTwo) {
    this.rootView = rootView;
    this.line = line;
    this.llInfo = llInfo;
    this.rxOne = rxOne;
    this.tvHealthDataManageTime = tvHealthDataManageTime;
    this.tvName = tvName;
    this.tvNameTwo = tvNameTwo;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvUnitTwo = tvUnitTwo;
    this.tvValue = tvValue;
    this.tvValueTwo = tvValueTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFourInOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFourInOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root. With attachToParent true,
    // the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_four_in_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFourInOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Worked case: if the first six lookups succeed and tv_time is absent, id holds R.id.tv_time
    // at exit, the last four ids are never searched, and the message names tv_time.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rx_one;
      RelativeLayout rxOne = ViewBindings.findChildViewById(rootView, id);
      if (rxOne == null) {
        break missingId;
      }

      id = R.id.tvHealthDataManageTime;
      TextView tvHealthDataManageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthDataManageTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_two;
      TextView tvNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTwo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_two;
      TextView tvUnitTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTwo == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value_two;
      TextView tvValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the supplied root is not a LinearLayout, even
      // though all eleven children were found.
      return new ItemFourInOneBinding((LinearLayout) rootView, line, llInfo, rxOne,
          tvHealthDataManageTime, tvName, tvNameTwo, tvTime, tvUnit, tvUnitTwo, tvValue,
          tvValueTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
