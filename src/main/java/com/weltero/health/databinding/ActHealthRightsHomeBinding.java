/*
 * Wraps the act_health_rights_home layout so callers reach its views through typed final fields
 * instead of repeated findViewById calls. Either inflate overload inflates the layout and hands
 * its root to bind, or a caller runs bind directly on a view tree that already exists. bind looks
 * up thirty required children one after another. Only when all of them are found does it call the
 * private constructor, which stores the references; the first ID that cannot be found ends the
 * process with a NullPointerException naming that ID. Once built, a binding holds no other state
 * and only hands back references.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltero.health.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Every field is final and assigned once in the constructor, so a binding stays tied to the view
 * tree it was built from; inflating again gives a new instance over new views.
 */
public final class ActHealthRightsHomeBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same object that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The thirteen ll fields hold LinearLayout children with matching IDs. bind fills a field only
   * after its lookup returned non-null, so none of these references is ever null. Each field's
   * declared type must match the view type used in the layout, because the lookup result is cast
   * to that type and a mismatch throws ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout llAccountSet;

  @NonNull
  public final LinearLayout llAddFamily;

  @NonNull
  public final LinearLayout llContactTheCustomerService;

  @NonNull
  public final LinearLayout llDoctor;

  @NonNull
  public final LinearLayout llHelpEarnings;

  @NonNull
  public final LinearLayout llKinshipRegjstration;

  @NonNull
  public final LinearLayout llMutualApplyFor;

  @NonNull
  public final LinearLayout llMutualAssistanceConvention;

  @NonNull
  public final LinearLayout llMyCertificate;

  @NonNull
  public final LinearLayout llMyTeam;

  @NonNull
  public final LinearLayout llRemittanceAnnouncement;

  @NonNull
  public final LinearLayout llZhiYuanXieyi;

  @NonNull
  public final LinearLayout llZyzRights;

  @NonNull
  public final ImageView mIvBack;

  /**
   * The binding only hands over this RecyclerView reference and configures nothing on it.
   */
  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView mTvTitle;

  /**
   * rlCard and rlTitle are the only RelativeLayout children; the rest of the fields are
   * LinearLayout, ImageView, RecyclerView or TextView.
   */
  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvApplyStatus;

  @NonNull
  public final TextView tvExpressTime;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOtherServer;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvSeeRightsDetail;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVipInterests;

  @NonNull
  public final TextView tvVipName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The assignments only store references. Many parameters share a type, so a swapped argument at
   * the call in bind would still compile and would silently bind the wrong view to a field; the
   * argument order there must follow this parameter list exactly.
   */
  private ActHealthRightsHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAccountSet, @NonNull LinearLayout llAddFamily, @NonNull LinearLayout llContactTheCustomerService, @NonNull LinearLayout llDoctor, @NonNull LinearLayout llHelpEarnings, @NonNull LinearLayout llKinshipRegjstration, @NonNull LinearLayout llMutualApplyFor, @NonNull LinearLayout llMutualAssistanceConvention, @NonNull LinearLayout llMyCertificate, @NonNull LinearLayout llMyTeam, @NonNull LinearLayout llRemittanceAnnouncement, @NonNull LinearLayout llZhiYuanXieyi, @NonNull LinearLayout llZyzRights, @NonNull ImageView mIvBack, @NonNull RecyclerView mRecycle, @NonNull TextView mTvTitle, @NonNull RelativeLayout rlCard, @NonNull RelativeLayout rlTitle, @NonNull TextView tvApply, @NonNull TextView tvApplyStatus, @NonNull TextView tvExpressTime, @NonNull TextView tvIdCard, @NonNull TextView tvName, @NonNull TextView tvOtherServer, @NonNull TextView tvRecharge, @NonNull TextView tvSeeRightsDetail, @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvVipInterests, @NonNull TextView tvVipName) {
    this.rootView = rootView;
    this.llAccountSet = llAccountSet;
    this.llAddFamily = llAddFamily;
    this.llContactTheCustomerService = llContactTheCustomerService;
    this.llDoctor = llDoctor;
    this.llHelpEarnings = llHelpEarnings;
    this.llKinshipRegjstration = llKinshipRegjstration;
    this.llMutualApplyFor = llMutualApplyFor;
    this.llMutualAssistanceConvention = llMutualAssistanceConvention;
    this.llMyCertificate = llMyCertificate;
    this.llMyTeam = llMyTeam;
    this.llRemittanceAnnouncement = llRemittanceAnnouncement;
    this.llZhiYuanXieyi = llZhiYuanXieyi;
    this.llZyzRights = llZyzRights;
    this.mIvBack = mIvBack;
    this.mRecycle = mRecycle;
    this.mTvTitle = mTvTitle;
    this.rlCard = rlCard;
    this.rlTitle = rlTitle;
    this.tvApply = tvApply;
    this.tvApplyStatus = tvApplyStatus;
    this.tvExpressTime = tvExpressTime;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvOtherServer = tvOtherServer;
    this.tvRecharge = tvRecharge;
    this.tvSeeRightsDetail = tvSeeRightsDetail;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvVipInterests = tvVipInterests;
    this.tvVipName = tvVipName;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent from which to build layout params; layout_
   * attributes on the root element are then not applied until the view is added to some parent.
   */
  @NonNull
  public static ActHealthRightsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because with attachToParent true the
   * method calls parent.addView on it directly.
   */
  @NonNull
  public static ActHealthRightsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach requested it would return parent
    // instead of the layout's root, and bind needs that root. Passing parent still lets the
    // inflater build the root's layout params from the XML.
    View root = inflater.inflate(R.layout.act_health_rights_home, parent, false);
    // The view is added before bind runs, so if a required ID is missing the exception is thrown
    // after the tree is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and which contains all thirty required
   * IDs, whether it was inflated here or elsewhere.
   */
  @NonNull
  public static ActHealthRightsHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that just failed and the lines after the block can name it.
    int id;
    // The labeled block is the single exit for failure. A null lookup breaks out of it, which
    // skips the remaining lookups and the return and falls through to the throw. Lookups run in
    // ascending order of ID name, so if both llDoctor and tvName are missing, id still holds
    // R.id.llDoctor at the throw and only that one is reported.
    missingId: {
      id = R.id.llAccountSet;
      LinearLayout llAccountSet = ViewBindings.findChildViewById(rootView, id);
      if (llAccountSet == null) {
        break missingId;
      }

      id = R.id.llAddFamily;
      LinearLayout llAddFamily = ViewBindings.findChildViewById(rootView, id);
      if (llAddFamily == null) {
        break missingId;
      }

      id = R.id.llContactTheCustomerService;
      LinearLayout llContactTheCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (llContactTheCustomerService == null) {
        break missingId;
      }

      id = R.id.llDoctor;
      LinearLayout llDoctor = ViewBindings.findChildViewById(rootView, id);
      if (llDoctor == null) {
        break missingId;
      }

      id = R.id.llHelpEarnings;
      LinearLayout llHelpEarnings = ViewBindings.findChildViewById(rootView, id);
      if (llHelpEarnings == null) {
        break missingId;
      }

      id = R.id.llKinshipRegjstration;
      LinearLayout llKinshipRegjstration = ViewBindings.findChildViewById(rootView, id);
      if (llKinshipRegjstration == null) {
        break missingId;
      }

      id = R.id.llMutualApplyFor;
      LinearLayout llMutualApplyFor = ViewBindings.findChildViewById(rootView, id);
      if (llMutualApplyFor == null) {
        break missingId;
      }

      id = R.id.llMutualAssistanceConvention;
      LinearLayout llMutualAssistanceConvention = ViewBindings.findChildViewById(rootView, id);
      if (llMutualAssistanceConvention == null) {
        break missingId;
      }

      id = R.id.llMyCertificate;
      LinearLayout llMyCertificate = ViewBindings.findChildViewById(rootView, id);
      if (llMyCertificate == null) {
        break missingId;
      }

      id = R.id.llMyTeam;
      LinearLayout llMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (llMyTeam == null) {
        break missingId;
      }

      id = R.id.llRemittanceAnnouncement;
      LinearLayout llRemittanceAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (llRemittanceAnnouncement == null) {
        break missingId;
      }

      id = R.id.llZhiYuanXieyi;
      LinearLayout llZhiYuanXieyi = ViewBindings.findChildViewById(rootView, id);
      if (llZhiYuanXieyi == null) {
        break missingId;
      }

      id = R.id.llZyzRights;
      LinearLayout llZyzRights = ViewBindings.findChildViewById(rootView, id);
      if (llZyzRights == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.rlCard;
      RelativeLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvApplyStatus;
      TextView tvApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyStatus == null) {
        break missingId;
      }

      id = R.id.tvExpressTime;
      TextView tvExpressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressTime == null) {
        break missingId;
      }

      id = R.id.tvIdCard;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOtherServer;
      TextView tvOtherServer = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherServer == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvSeeRightsDetail;
      TextView tvSeeRightsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeRightsDetail == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVipInterests;
      TextView tvVipInterests = ViewBindings.findChildViewById(rootView, id);
      if (tvVipInterests == null) {
        break missingId;
      }

      id = R.id.tvVipName;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The cast assumes the root itself is a
      // LinearLayout; bind checks only the children, so a root of another type passes every lookup
      // and then fails here with ClassCastException instead of the missing-ID message.
      return new ActHealthRightsHomeBinding((LinearLayout) rootView, llAccountSet, llAddFamily, llContactTheCustomerService, llDoctor, llHelpEarnings, llKinshipRegjstration, llMutualApplyFor, llMutualAssistanceConvention, llMyCertificate, llMyTeam, llRemittanceAnnouncement, llZhiYuanXieyi, llZyzRights, mIvBack, mRecycle, mTvTitle, rlCard, rlTitle, tvApply, tvApplyStatus, tvExpressTime, tvIdCard, tvName, tvOtherServer, tvRecharge, tvSeeRightsDetail, tvStatus, tvTime, tvVipInterests, tvVipName);
    }
    // getResourceName turns the int ID back into its package:type/entry name, so a missing
    // llDoctor gives a message ending in id/llDoctor.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block, and the message names the
    // view that the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
