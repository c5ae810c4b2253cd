/*
 * Maps the act_order_success layout onto final, non-null references to its dark title bar and nine
 * text views. inflate builds the tree from the layout and passes its root to bind, which resolves
 * each view in a fixed order and throws NullPointerException naming the first ID it cannot find.
 * The constructor is private, so every instance comes through bind.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.health.R;

public final class ActOrderSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding of the included title layout, not the bare included view.
   */
  @NonNull
  public final TitleDarkBarBinding title;

  @NonNull
  public final TextView tvDurationDesc;

  @NonNull
  public final TextView tvNameDesc;

  @NonNull
  public final TextView tvOrderDuration;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderRemark;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvRemarkDesc;

  @NonNull
  public final TextView tvTimeDesc;

  @NonNull
  public final TextView tvWatch;

  private ActOrderSuccessBinding(@NonNull RelativeLayout rootView,
                                 @NonNull TitleDarkBarBinding title, @NonNull TextView tvDurationDesc,
                                 @NonNull TextView tvNameDesc, @NonNull TextView tvOrderDuration,
                                 @NonNull TextView tvOrderName, @NonNull TextView tvOrderRemark,
                                 @NonNull TextView tvOrderTime, @NonNull TextView tvRemarkDesc,
                                 @NonNull TextView tvTimeDesc, @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.title = title;
    this.tvDurationDesc = tvDurationDesc;
    this.tvNameDesc = tvNameDesc;
    this.tvOrderDuration = tvOrderDuration;
    this.tvOrderName = tvOrderName;
    this.tvOrderRemark = tvOrderRemark;
    this.tvOrderTime = tvOrderTime;
    this.tvRemarkDesc = tvRemarkDesc;
    this.tvTimeDesc = tvTimeDesc;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied to any container, and the
    // returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the attaching under this method's
    // control; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_order_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOrderSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so when a null check breaks out of this block, id
    // holds the first missing view; e.g. if title and tv_name_desc are both absent, the title
    // lookup fails first and the message names R.id.title.
    missingId: {
      id = R.id.title;
      // findChildViewById returns null when the ID is not found beneath rootView, which the check
      // below turns into a break.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is built only after the title view is confirmed present.
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      id = R.id.tv_duration_desc;
      TextView tvDurationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationDesc == null) {
        break missingId;
      }

      id = R.id.tv_name_desc;
      TextView tvNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_duration;
      TextView tvOrderDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDuration == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_order_remark;
      TextView tvOrderRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRemark == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_remark_desc;
      TextView tvRemarkDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkDesc == null) {
        break missingId;
      }

      id = R.id.tv_time_desc;
      TextView tvTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. The arguments follow the
      // constructor's parameter order, which is alphabetical by field name, so swapping two
      // TextViews would compile but bind the wrong views.
      return new ActOrderSuccessBinding((RelativeLayout) rootView, binding_title, tvDurationDesc,
          tvNameDesc, tvOrderDuration, tvOrderName, tvOrderRemark, tvOrderTime, tvRemarkDesc,
          tvTimeDesc, tvWatch);
    }
    // Reached only through a break; getResourceName renders the integer id as its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
