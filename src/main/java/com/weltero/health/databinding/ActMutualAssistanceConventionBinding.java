/*
 * Gives direct, typed access to the views of the act_mutual_assistance_convention layout, so
 * callers do not look ids up again. inflate builds the layout and then hands the root to bind, and
 * bind can also wrap a root that was inflated elsewhere. bind checks each required id under the
 * root in turn. It either returns a binding with all five views set or throws a
 * NullPointerException that names the first id it could not find.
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

public final class ActMutualAssistanceConventionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMembershipConvention;

  @NonNull
  public final LinearLayout llPlanMembershipConvention;

  /**
   * Holds a binding for the included title bar, not the raw view, so the bar's own children are
   * reached through this object.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActMutualAssistanceConventionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMembershipConvention, @NonNull LinearLayout llPlanMembershipConvention,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvHint1, @NonNull TextView tvHint2) {
    this.rootView = rootView;
    this.llMembershipConvention = llMembershipConvention;
    this.llPlanMembershipConvention = llPlanMembershipConvention;
    this.title = title;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMutualAssistanceConventionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMutualAssistanceConventionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the root still takes layout params from parent.
    // Attaching here would make inflate return the parent instead of the root. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.act_mutual_assistance_convention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMutualAssistanceConventionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.llMembershipConvention;
      LinearLayout llMembershipConvention = ViewBindings.findChildViewById(rootView, id);
      if (llMembershipConvention == null) {
        break missingId;
      }

      id = R.id.llPlanMembershipConvention;
      LinearLayout llPlanMembershipConvention = ViewBindings.findChildViewById(rootView, id);
      if (llPlanMembershipConvention == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The found view is wrapped by the title bar's own bind, and that nested binding is what
      // this binding keeps.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvHint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tvHint2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException at
      // this cast.
      return new ActMutualAssistanceConventionBinding((LinearLayout) rootView,
          llMembershipConvention, llPlanMembershipConvention, binding_title, tvHint1, tvHint2);
    }
    // Reached only through a break, so id still holds the id that failed. For example, if tvHint2
    // is absent, the message carries its resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
