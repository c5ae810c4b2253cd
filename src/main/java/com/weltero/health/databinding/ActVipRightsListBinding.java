/*
 * Binds the act_vip_rights_list layout to typed final fields: one LinearLayout, a nested title bar
 * binding and three text views. Callers go through inflate, which inflates the layout and calls
 * bind, or call bind on an existing tree. bind requires all five IDs and throws a
 * NullPointerException naming the first one it cannot find; otherwise it hands the references to
 * the private constructor.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActVipRightsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field's name is shared with a field in ActHealthRightsHomeBinding. Each binding looks up
   * its ID only inside its own root, so the two never refer to the same view unless a caller binds
   * the same tree with both classes.
   */
  @NonNull
  public final LinearLayout llMyCertificate;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvMutualAssistanceConvention;

  @NonNull
  public final TextView tvMyRightsAndInterests;

  @NonNull
  public final TextView tvStatus;

  private ActVipRightsListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMyCertificate, @NonNull TitleWhiteBarBinding title, @NonNull TextView tvMutualAssistanceConvention, @NonNull TextView tvMyRightsAndInterests, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.llMyCertificate = llMyCertificate;
    this.title = title;
    this.tvMutualAssistanceConvention = tvMutualAssistanceConvention;
    this.tvMyRightsAndInterests = tvMyRightsAndInterests;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVipRightsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVipRightsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are built from the XML; attaching
    // happens below when it is requested.
    View root = inflater.inflate(R.layout.act_vip_rights_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVipRightsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llMyCertificate;
      LinearLayout llMyCertificate = ViewBindings.findChildViewById(rootView, id);
      if (llMyCertificate == null) {
        break missingId;
      }

      // The included title bar is found first as a plain View.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The found view is then wrapped in its own binding, whose bind checks the bar's inner views
      // before the three text-view lookups here run.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvMutualAssistanceConvention;
      TextView tvMutualAssistanceConvention = ViewBindings.findChildViewById(rootView, id);
      if (tvMutualAssistanceConvention == null) {
        break missingId;
      }

      id = R.id.tvMyRightsAndInterests;
      TextView tvMyRightsAndInterests = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRightsAndInterests == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActVipRightsListBinding((LinearLayout) rootView, llMyCertificate, binding_title, tvMutualAssistanceConvention, tvMyRightsAndInterests, tvStatus);
    }
    // Turns the failed ID back into its resource name for the message, for example a name ending
    // in id/tvStatus when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
