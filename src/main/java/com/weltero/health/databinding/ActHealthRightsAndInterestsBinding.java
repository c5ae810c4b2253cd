/*
 * Wraps act_health_rights_and_interests, giving typed access to a white title bar and fourteen
 * TextViews under a LinearLayout root, each found by ID and kept in a public final field. Callers
 * get an instance through inflate, which builds the tree and delegates, or by calling bind on an
 * existing view. bind checks all fifteen children in a fixed order. The private constructor is
 * reached only after every check passes, so no field of a returned instance is null.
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

public final class ActHealthRightsAndInterestsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the concrete LinearLayout type so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View, because the title bar is an included layout with its own
   * children.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  /**
   * Each TextView field takes its name from the layout ID that bind reads it from. Renaming an ID
   * in the layout means changing the matching lookup in bind and this field together.
   */
  @NonNull
  public final TextView tvContactTheCustomerService;

  @NonNull
  public final TextView tvKinshipRegjstration;

  @NonNull
  public final TextView tvMutualAidPublicity;

  @NonNull
  public final TextView tvMutualApplyFor;

  @NonNull
  public final TextView tvMutualAssistanceConvention;

  @NonNull
  public final TextView tvMyApportion;

  @NonNull
  public final TextView tvMyCertificate;

  @NonNull
  public final TextView tvMyEarnings;

  @NonNull
  public final TextView tvMyRightsAndInterests;

  @NonNull
  public final TextView tvMyTeam;

  @NonNull
  public final TextView tvRemittanceAnnouncement;

  @NonNull
  public final TextView tvZhiYuanInterests;

  @NonNull
  public final TextView tvZhiYuanXieyi;

  @NonNull
  public final TextView tvZhiYuanZhengShu;

  /**
   * Private so instances come only from bind. All fourteen TextView parameters share one type, so
   * the order here and in the call inside bind must stay matched; a swap would compile but bind
   * the wrong views.
   */
  private ActHealthRightsAndInterestsBinding(@NonNull LinearLayout rootView,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvContactTheCustomerService,
      @NonNull TextView tvKinshipRegjstration, @NonNull TextView tvMutualAidPublicity,
      @NonNull TextView tvMutualApplyFor, @NonNull TextView tvMutualAssistanceConvention,
      @NonNull TextView tvMyApportion, @NonNull TextView tvMyCertificate,
      @NonNull TextView tvMyEarnings, @NonNull TextView tvMyRightsAndInterests,
      @NonNull TextView tvMyTeam, @NonNull TextView tvRemittanceAnnouncement,
      @NonNull TextView tvZhiYuanInterests, @NonNull TextView tvZhiYuanXieyi,
      @NonNull TextView tvZhiYuanZhengShu) {
    this.rootView = rootView;
    this.title = title;
    this.tvContactTheCustomerService = tvContactTheCustomerService;
    this.tvKinshipRegjstration = tvKinshipRegjstration;
    this.tvMutualAidPublicity = tvMutualAidPublicity;
    this.tvMutualApplyFor = tvMutualApplyFor;
    this.tvMutualAssistanceConvention = tvMutualAssistanceConvention;
    this.tvMyApportion = tvMyApportion;
    this.tvMyCertificate = tvMyCertificate;
    this.tvMyEarnings = tvMyEarnings;
    this.tvMyRightsAndInterests = tvMyRightsAndInterests;
    this.tvMyTeam = tvMyTeam;
    this.tvRemittanceAnnouncement = tvRemittanceAnnouncement;
    this.tvZhiYuanInterests = tvZhiYuanInterests;
    this.tvZhiYuanXieyi = tvZhiYuanXieyi;
    this.tvZhiYuanZhengShu = tvZhiYuanZhengShu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHealthRightsAndInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHealthRightsAndInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent contributes only layout parameters; the addView below
    // runs only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.act_health_rights_and_interests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHealthRightsAndInterestsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      // The title is checked first, so if the title and any TextView are both absent, the message
      // names the title.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is wrapped only after the null check, so TitleWhiteBarBinding.bind never
      // receives null from here.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // Each TextView step repeats the same pattern: assign id, look the view up among rootView's
      // descendants, and break on null. The lookups proceed in the same order as the constructor's
      // parameters.
      id = R.id.tvContactTheCustomerService;
      TextView tvContactTheCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTheCustomerService == null) {
        break missingId;
      }

      id = R.id.tvKinshipRegjstration;
      TextView tvKinshipRegjstration = ViewBindings.findChildViewById(rootView, id);
      if (tvKinshipRegjstration == null) {
        break missingId;
      }

      id = R.id.tvMutualAidPublicity;
      TextView tvMutualAidPublicity = ViewBindings.findChildViewById(rootView, id);
      if (tvMutualAidPublicity == null) {
        break missingId;
      }

      id = R.id.tvMutualApplyFor;
      TextView tvMutualApplyFor = ViewBindings.findChildViewById(rootView, id);
      if (tvMutualApplyFor == null) {
        break missingId;
      }

      id = R.id.tvMutualAssistanceConvention;
      TextView tvMutualAssistanceConvention = ViewBindings.findChildViewById(rootView, id);
      if (tvMutualAssistanceConvention == null) {
        break missingId;
      }

      id = R.id.tvMyApportion;
      TextView tvMyApportion = ViewBindings.findChildViewById(rootView, id);
      if (tvMyApportion == null) {
        break missingId;
      }

      id = R.id.tvMyCertificate;
      TextView tvMyCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCertificate == null) {
        break missingId;
      }

      // A break from any middle step skips all later lookups, so at most one missing ID is
      // reported per call, even when several are absent.
      id = R.id.tvMyEarnings;
      TextView tvMyEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvMyEarnings == null) {
        break missingId;
      }

      id = R.id.tvMyRightsAndInterests;
      TextView tvMyRightsAndInterests = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRightsAndInterests == null) {
        break missingId;
      }

      id = R.id.tvMyTeam;
      TextView tvMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTeam == null) {
        break missingId;
      }

      id = R.id.tvRemittanceAnnouncement;
      TextView tvRemittanceAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvRemittanceAnnouncement == null) {
        break missingId;
      }

      id = R.id.tvZhiYuanInterests;
      TextView tvZhiYuanInterests = ViewBindings.findChildViewById(rootView, id);
      if (tvZhiYuanInterests == null) {
        break missingId;
      }

      id = R.id.tvZhiYuanXieyi;
      TextView tvZhiYuanXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvZhiYuanXieyi == null) {
        break missingId;
      }

      // This is the last lookup, so passing this check means all fifteen required children were
      // found and construction can proceed.
      id = R.id.tvZhiYuanZhengShu;
      TextView tvZhiYuanZhengShu = ViewBindings.findChildViewById(rootView, id);
      if (tvZhiYuanZhengShu == null) {
        break missingId;
      }

      // A ClassCastException is still possible here if the root is not a LinearLayout, since only
      // the children were checked above.
      return new ActHealthRightsAndInterestsBinding((LinearLayout) rootView, binding_title,
          tvContactTheCustomerService, tvKinshipRegjstration, tvMutualAidPublicity,
          tvMutualApplyFor, tvMutualAssistanceConvention, tvMyApportion, tvMyCertificate,
          tvMyEarnings, tvMyRightsAndInterests, tvMyTeam, tvRemittanceAnnouncement,
          tvZhiYuanInterests, tvZhiYuanXieyi, tvZhiYuanZhengShu);
    }
    // The message is the fixed prefix followed by the full resource name in the form
    // package:id/entry, for example package:id/tvMyTeam when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
