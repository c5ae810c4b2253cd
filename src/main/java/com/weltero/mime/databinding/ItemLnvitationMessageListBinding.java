/*
 * Binds the item_lnvitation_message_list layout to typed view references. Inflate builds the view
 * tree and hands it to bind. Bind looks up six TextViews by ID and stores them, with the
 * FrameLayout root, in final fields. Callers then fill the public TextView fields, and getRoot
 * returns the view to place in a list or container.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.mime.R;

public final class ItemLnvitationMessageListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvItemActivateTime;

  @NonNull
  public final TextView tvItemRegisterTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSexAndAge;

  @NonNull
  public final TextView tvStatus;

  private ItemLnvitationMessageListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvItemActivateTime, @NonNull TextView tvItemRegisterTime,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvSexAndAge,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvItemActivateTime = tvItemActivateTime;
    this.tvItemRegisterTime = tvItemRegisterTime;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSexAndAge = tvSexAndAge;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLnvitationMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLnvitationMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root itself when asked, so bind
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_lnvitation_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLnvitationMessageListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before the null check, so breaking out of this block leaves id at
    // the first missing view; for example, if tvPhone is absent, id equals R.id.tvPhone and the
    // later lookups never run.
    missingId: {
      id = R.id.tvItemActivateTime;
      TextView tvItemActivateTime = rootView.findViewById(id);
      if (tvItemActivateTime == null) {
        break missingId;
      }

      id = R.id.tvItemRegisterTime;
      TextView tvItemRegisterTime = rootView.findViewById(id);
      if (tvItemRegisterTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSexAndAge;
      TextView tvSexAndAge = rootView.findViewById(id);
      if (tvSexAndAge == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemLnvitationMessageListBinding((FrameLayout) rootView, tvItemActivateTime,
          tvItemRegisterTime, tvName, tvPhone, tvSexAndAge, tvStatus);
    }
    // Turns the failing ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
