/*
 * Binds the act_health_self_inspection_home_page layout, an image, a nested title bar binding and
 * three text views, to final fields. The inflate overloads inflate the layout and pass its root to
 * bind. bind checks the five required IDs in order and throws a NullPointerException naming the
 * first one missing; otherwise it builds the binding through the private constructor.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActHealthSelfInspectionHomePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvInvitationSelfInspection;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvStartSelfInspection;

  /**
   * Stores the references bind has already checked; title is the nested binding, not the raw view.
   */
  private ActHealthSelfInspectionHomePageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent, @NonNull TitleWhiteBarBinding title, @NonNull TextView tvInvitationSelfInspection, @NonNull TextView tvRecord, @NonNull TextView tvStartSelfInspection) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.title = title;
    this.tvInvitationSelfInspection = tvInvitationSelfInspection;
    this.tvRecord = tvRecord;
    this.tvStartSelfInspection = tvStartSelfInspection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHealthSelfInspectionHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHealthSelfInspectionHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so that inflate returns the layout's root rather than
    // parent.
    View root = inflater.inflate(R.layout.act_health_self_inspection_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHealthSelfInspectionHomePageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // title is looked up like any other child. Its contents are checked afterwards by
      // TitleWhiteBarBinding.bind, which runs before the three text-view lookups.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvInvitationSelfInspection;
      TextView tvInvitationSelfInspection = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationSelfInspection == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvStartSelfInspection;
      TextView tvStartSelfInspection = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSelfInspection == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of another type fails here
      // with ClassCastException.
      return new ActHealthSelfInspectionHomePageBinding((LinearLayout) rootView, ivContent, binding_title, tvInvitationSelfInspection, tvRecord, tvStartSelfInspection);
    }
    // If, for example, only tvRecord is missing, the lookups for ivContent, title and
    // tvInvitationSelfInspection succeed, and id still holds R.id.tvRecord when the break lands
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
