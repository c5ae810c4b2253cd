/*
 * Binds the item_diet_and_sleep_prog layout: a RelativeLayout root with a CardView (mCard) and
 * seven TextViews. Several of these are exposed under camelCase names of snake_case ids, such as
 * end_time as endTime. inflate builds the tree and passes the root to bind, which looks up the
 * eight children in alphabetical order of their field names. Only if all are found does bind keep
 * them with the root in final fields. The first lookup that returns null ends binding with an
 * exception naming that id's resource.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class ItemDietAndSleepProgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final CardView mCard;

  @NonNull
  public final TextView mState;

  @NonNull
  public final TextView realEndTime;

  @NonNull
  public final TextView realStartTime;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvScrollTime;

  /**
   * Private, so instances come only from bind, after each argument has passed a null check.
   */
  private ItemDietAndSleepProgBinding(@NonNull RelativeLayout rootView, @NonNull TextView endTime,
      @NonNull CardView mCard, @NonNull TextView mState, @NonNull TextView realEndTime,
      @NonNull TextView realStartTime, @NonNull TextView startTime,
      @NonNull TextView tvCompanyName, @NonNull TextView tvScrollTime) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.mCard = mCard;
    this.mState = mState;
    this.realEndTime = realEndTime;
    this.realStartTime = realStartTime;
    this.startTime = startTime;
    this.tvCompanyName = tvCompanyName;
    this.tvScrollTime = tvScrollTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDietAndSleepProgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDietAndSleepProgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_diet_and_sleep_prog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDietAndSleepProgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go by field-name order, so end_time comes before mCard and start_time comes after
      // real_start_time. This order decides which id is reported when several are missing.
      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.mCard;
      CardView mCard = ViewBindings.findChildViewById(rootView, id);
      if (mCard == null) {
        break missingId;
      }

      id = R.id.mState;
      TextView mState = ViewBindings.findChildViewById(rootView, id);
      if (mState == null) {
        break missingId;
      }

      id = R.id.real_end_time;
      TextView realEndTime = ViewBindings.findChildViewById(rootView, id);
      if (realEndTime == null) {
        break missingId;
      }

      id = R.id.real_start_time;
      TextView realStartTime = ViewBindings.findChildViewById(rootView, id);
      if (realStartTime == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_scroll_time;
      TextView tvScrollTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollTime == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed, and it throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new ItemDietAndSleepProgBinding((RelativeLayout) rootView, endTime, mCard, mState,
          realEndTime, realStartTime, startTime, tvCompanyName, tvScrollTime);
    }
    // The message shows the resource name rather than the field name. For example, if tvScrollTime
    // is the first view not found, the message ends in id/tv_scroll_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
