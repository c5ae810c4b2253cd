/*
 * Gives typed access to the ten children of the item_new_appointment layout, whose root is a
 * LinearLayout. inflate creates the tree from R.layout.item_new_appointment, adds it to the parent
 * only on request, and delegates to bind. bind resolves the children one at a time in declaration
 * order and stops at the first absent one. Otherwise it passes all ten to the private constructor,
 * so a returned binding never carries a null field.
 */
package com.weltero.server.databinding;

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

import com.weltero.server.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemNewAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appiontProject;

  @NonNull
  public final TextView appiontServiceTime;

  @NonNull
  public final TextView appiontTimeTv;

  @NonNull
  public final TextView categoryTv;

  /**
   * Declared as plain View, so the lookup accepts whatever widget type the layout uses for this
   * id.
   */
  @NonNull
  public final View line;

  /**
   * llCall and rxSteward are containers rather than text views. Their own children are not bound
   * here and must be found through them.
   */
  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final CircleImageView mImage;

  @NonNull
  public final RelativeLayout rxSteward;

  @NonNull
  public final TextView tvStewardName;

  @NonNull
  public final TextView tvStewardPhone;

  private ItemNewAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appiontProject, @NonNull TextView appiontServiceTime,
      @NonNull TextView appiontTimeTv, @NonNull TextView categoryTv, @NonNull View line,
      @NonNull LinearLayout llCall, @NonNull CircleImageView mImage,
      @NonNull RelativeLayout rxSteward, @NonNull TextView tvStewardName,
      @NonNull TextView tvStewardPhone) {
    this.rootView = rootView;
    this.appiontProject = appiontProject;
    this.appiontServiceTime = appiontServiceTime;
    this.appiontTimeTv = appiontTimeTv;
    this.categoryTv = categoryTv;
    this.line = line;
    this.llCall = llCall;
    this.mImage = mImage;
    this.rxSteward = rxSteward;
    this.tvStewardName = tvStewardName;
    this.tvStewardPhone = tvStewardPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the root itself rather than the parent. When
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAppointmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.appiont_project;
      TextView appiontProject = ViewBindings.findChildViewById(rootView, id);
      if (appiontProject == null) {
        break missingId;
      }

      id = R.id.appiont_service_time;
      TextView appiontServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (appiontServiceTime == null) {
        break missingId;
      }

      id = R.id.appiont_time_tv;
      TextView appiontTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (appiontTimeTv == null) {
        break missingId;
      }

      id = R.id.category_tv;
      TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      // A layout without this view fails binding just as a missing text view does, and the thrown
      // message then ends in id/line.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.mImage;
      CircleImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.rx_steward;
      RelativeLayout rxSteward = ViewBindings.findChildViewById(rootView, id);
      if (rxSteward == null) {
        break missingId;
      }

      id = R.id.tv_steward_name;
      TextView tvStewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvStewardName == null) {
        break missingId;
      }

      id = R.id.tv_steward_phone;
      TextView tvStewardPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvStewardPhone == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field declaration
      // order. Swapping two TextViews here would still compile but would bind the wrong views.
      return new ItemNewAppointmentBinding((LinearLayout) rootView, appiontProject,
          appiontServiceTime, appiontTimeTv, categoryTv, line, llCall, mImage, rxSteward,
          tvStewardName, tvStewardPhone);
    }
    // id is reassigned before each lookup, so the name resolved here is always the one whose
    // lookup returned null. For example, a missing tv_steward_phone, the tenth check, is reported
    // only after the nine before it succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
