/*
 * Binds the item_all_rule layout to typed view references. inflate builds the view tree from that
 * layout and passes its root to bind, which finds four TextViews by id and stores them, with the
 * root, in final fields of a new instance. The root also serves as llItem, so both fields hold the
 * same RelativeLayout. Lookups run in a fixed order, and the first one that finds nothing ends
 * binding with an exception naming that id.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class ItemAllRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root for it instead of searching for
   * a child.
   */
  @NonNull
  public final RelativeLayout llItem;

  @NonNull
  public final TextView tvContinuousDay;

  @NonNull
  public final TextView tvGetPoint;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private ItemAllRuleBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llItem,
      @NonNull TextView tvContinuousDay, @NonNull TextView tvGetPoint, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvContinuousDay = tvContinuousDay;
    this.tvGetPoint = tvGetPoint;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params, with attaching left false. Attaching
    // happens below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_all_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllRuleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      RelativeLayout llItem = (RelativeLayout) rootView;

      id = R.id.tvContinuousDay;
      TextView tvContinuousDay = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousDay == null) {
        break missingId;
      }

      id = R.id.tvGetPoint;
      TextView tvGetPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPoint == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAllRuleBinding((RelativeLayout) rootView, llItem, tvContinuousDay, tvGetPoint,
          tvStatus, tvTitle);
    }
    // Only a break reaches here, so id is the first id whose lookup returned null. If tvGetPoint
    // and tvTitle are both absent, the message names tvGetPoint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
