/*
 * Binds the act_set_measure_plan layout. inflate creates the view tree and bind resolves eight
 * children by id in a fixed order, wrapping the title child in a TitleWhiteBarBinding. Only when
 * every lookup succeeds does the private constructor store the views, with the LinearLayout root
 * kept for getRoot. A missing id ends bind with a NullPointerException that names the first absent
 * resource.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

/**
 * Holds the views only; no listener or value is set here.
 */
public final class ActSetMeasurePlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etRemark;

  /**
   * A SwitchButton from com.suke.widget; the lookup's result is cast to this type, so a view of
   * another type under this id fails with a ClassCastException.
   */
  @NonNull
  public final SwitchButton noticeSwitchButton;

  @NonNull
  public final RecyclerView rvTimeList;

  @NonNull
  public final RecyclerView rvWeekList;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvAddMeasureTime;

  @NonNull
  public final TextView tvSave;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View vLine1;

  /**
   * Private, so every instance comes out of bind with all eight children resolved.
   */
  private ActSetMeasurePlanBinding(@NonNull LinearLayout rootView, @NonNull TextView etRemark,
      @NonNull SwitchButton noticeSwitchButton, @NonNull RecyclerView rvTimeList,
      @NonNull RecyclerView rvWeekList, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvAddMeasureTime, @NonNull TextView tvSave, @NonNull View vLine1) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.noticeSwitchButton = noticeSwitchButton;
    this.rvTimeList = rvTimeList;
    this.rvWeekList = rvWeekList;
    this.title = title;
    this.tvAddMeasureTime = tvAddMeasureTime;
    this.tvSave = tvSave;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSetMeasurePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSetMeasurePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the layout itself; when attachToParent is
    // true, addView does the attaching, and parent must then be non-null.
    View root = inflater.inflate(R.layout.act_set_measure_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSetMeasurePlanBinding bind(@NonNull View rootView) {
    // Exits the labelled block with the id of the first missing view.
    int id;
    // Children are checked in field order, so with both rvWeekList and vLine1 missing, the message
    // names rvWeekList.
    missingId: {
      id = R.id.etRemark;
      TextView etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.noticeSwitchButton;
      SwitchButton noticeSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (noticeSwitchButton == null) {
        break missingId;
      }

      id = R.id.rvTimeList;
      RecyclerView rvTimeList = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeList == null) {
        break missingId;
      }

      id = R.id.rvWeekList;
      RecyclerView rvWeekList = ViewBindings.findChildViewById(rootView, id);
      if (rvWeekList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wraps the found bar view; resolving the bar's own children is left to
      // TitleWhiteBarBinding.bind.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvAddMeasureTime;
      TextView tvAddMeasureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMeasureTime == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout.
      return new ActSetMeasurePlanBinding((LinearLayout) rootView, etRemark, noticeSwitchButton,
          rvTimeList, rvWeekList, binding_title, tvAddMeasureTime, tvSave, vLine1);
    }
    // id still holds the failed lookup, and getResourceName turns it into the package:type/name
    // form in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
