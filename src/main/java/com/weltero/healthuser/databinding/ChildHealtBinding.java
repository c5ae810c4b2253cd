/*
 * Wraps the view tree of the child_healt layout, whose root is a ConstraintLayout, and exposes
 * forty-two of its descendants as typed final fields: TextViews, ImageViews, LinearLayouts,
 * RelativeLayouts and androidx CardViews. Both inflate overloads build the tree from
 * R.layout.child_healt and pass it to bind, which can also be called on a tree inflated elsewhere.
 * bind looks up every id in turn and either returns an instance with all fields set or throws
 * NullPointerException naming the first id it could not find, so code holding an instance needs no
 * null checks on these fields.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltero.healthuser.R;

public final class ChildHealtBinding implements ViewBinding {
  /**
   * The same object getRoot returns; it is the view handed to bind, cast to ConstraintLayout, so
   * it is the layout's outermost element and not a container it was placed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the constructor, so a binding always points at
   * the views found when bind ran; if the layout is inflated again, a new binding is needed.
   */
  @NonNull
  public final TextView btnBd;

  @NonNull
  public final TextView btnDk;

  @NonNull
  public final TextView btnFamily;

  @NonNull
  public final ImageView icBd;

  @NonNull
  public final ImageView icDk;

  @NonNull
  public final ImageView icFamily;

  @NonNull
  public final ImageView ivTongueDiagnosis;

  @NonNull
  public final ImageView ivWarn1;

  @NonNull
  public final ImageView ivWarn2;

  @NonNull
  public final ImageView ivWarn3;

  @NonNull
  public final LinearLayout llIot;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final LinearLayout llXuetang;

  @NonNull
  public final LinearLayout llXueya;

  @NonNull
  public final LinearLayout lleach;

  @NonNull
  public final LinearLayout llguide;

  @NonNull
  public final CardView mEarlyCard;

  @NonNull
  public final CardView mGuidCard;

  @NonNull
  public final CardView mGuide1;

  @NonNull
  public final CardView mGuide2;

  @NonNull
  public final CardView mGuide4;

  @NonNull
  public final TextView mInter;

  @NonNull
  public final LinearLayout mLinEary;

  @NonNull
  public final LinearLayout mLinThingNet;

  @NonNull
  public final LinearLayout mRecycle;

  @NonNull
  public final CardView mRecyclemCardview;

  @NonNull
  public final LinearLayout mRecyclemInter;

  @NonNull
  public final RelativeLayout mRelInterBD;

  @NonNull
  public final RelativeLayout mRelInterDk;

  @NonNull
  public final RelativeLayout mRelInterFamily;

  @NonNull
  public final CardView mReport;

  @NonNull
  public final CardView mThingNetCard;

  @NonNull
  public final TextView mTvEarly;

  @NonNull
  public final TextView mTvGuid;

  @NonNull
  public final TextView mTvThingNet;

  @NonNull
  public final TextView tvBdContent;

  @NonNull
  public final TextView tvBdTittle;

  @NonNull
  public final TextView tvDkTittle;

  @NonNull
  public final TextView tvFamilyContent;

  @NonNull
  public final TextView tvFamilyTittle;

  @NonNull
  public final TextView tvXuetangNum;

  @NonNull
  public final TextView tvXueyaNum;

  /**
   * Private so instances come only from bind, which passes the arguments in the same order as the
   * fields and only after each lookup has returned a non-null view.
   */
  private ChildHealtBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBd,
      @NonNull TextView btnDk, @NonNull TextView btnFamily, @NonNull ImageView icBd,
      @NonNull ImageView icDk, @NonNull ImageView icFamily, @NonNull ImageView ivTongueDiagnosis,
      @NonNull ImageView ivWarn1, @NonNull ImageView ivWarn2, @NonNull ImageView ivWarn3,
      @NonNull LinearLayout llIot, @NonNull LinearLayout llWarning, @NonNull LinearLayout llXuetang,
      @NonNull LinearLayout llXueya, @NonNull LinearLayout lleach, @NonNull LinearLayout llguide,
      @NonNull CardView mEarlyCard, @NonNull CardView mGuidCard, @NonNull CardView mGuide1,
      @NonNull CardView mGuide2, @NonNull CardView mGuide4, @NonNull TextView mInter,
      @NonNull LinearLayout mLinEary, @NonNull LinearLayout mLinThingNet,
      @NonNull LinearLayout mRecycle, @NonNull CardView mRecyclemCardview,
      @NonNull LinearLayout mRecyclemInter, @NonNull RelativeLayout mRelInterBD,
      @NonNull RelativeLayout mRelInterDk, @NonNull RelativeLayout mRelInterFamily,
      @NonNull CardView mReport, @NonNull CardView mThingNetCard, @NonNull TextView mTvEarly,
      @NonNull TextView mTvGuid, @NonNull TextView mTvThingNet, @NonNull TextView tvBdContent,
      @NonNull TextView tvBdTittle, @NonNull TextView tvDkTittle, @NonNull TextView tvFamilyContent,
      @NonNull TextView tvFamilyTittle, @NonNull TextView tvXuetangNum,
      @NonNull TextView tvXueyaNum) {
    this.rootView = rootView;
    this.btnBd = btnBd;
    this.btnDk = btnDk;
    this.btnFamily = btnFamily;
    this.icBd = icBd;
    this.icDk = icDk;
    this.icFamily = icFamily;
    this.ivTongueDiagnosis = ivTongueDiagnosis;
    this.ivWarn1 = ivWarn1;
    this.ivWarn2 = ivWarn2;
    this.ivWarn3 = ivWarn3;
    this.llIot = llIot;
    this.llWarning = llWarning;
    this.llXuetang = llXuetang;
    this.llXueya = llXueya;
    this.lleach = lleach;
    this.llguide = llguide;
    this.mEarlyCard = mEarlyCard;
    this.mGuidCard = mGuidCard;
    this.mGuide1 = mGuide1;
    this.mGuide2 = mGuide2;
    this.mGuide4 = mGuide4;
    this.mInter = mInter;
    this.mLinEary = mLinEary;
    this.mLinThingNet = mLinThingNet;
    this.mRecycle = mRecycle;
    this.mRecyclemCardview = mRecyclemCardview;
    this.mRecyclemInter = mRecyclemInter;
    this.mRelInterBD = mRelInterBD;
    this.mRelInterDk = mRelInterDk;
    this.mRelInterFamily = mRelInterFamily;
    this.mReport = mReport;
    this.mThingNetCard = mThingNetCard;
    this.mTvEarly = mTvEarly;
    this.mTvGuid = mTvGuid;
    this.mTvThingNet = mTvThingNet;
    this.tvBdContent = tvBdContent;
    this.tvBdTittle = tvBdTittle;
    this.tvDkTittle = tvDkTittle;
    this.tvFamilyContent = tvFamilyContent;
    this.tvFamilyTittle = tvFamilyTittle;
    this.tvXuetangNum = tvXuetangNum;
    this.tvXueyaNum = tvXueyaNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed to bind, narrowed from the View type that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ChildHealtBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout parameters from, so the
    // root's layout_ attributes in the XML are not applied and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildHealtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here on purpose: with true, LayoutInflater would return the parent
    // rather than the inflated root, and bind would then search and cast the wrong view; the
    // parent is still passed so the root gets matching layout parameters.
    View root = inflater.inflate(R.layout.child_healt, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildHealtBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, and findViewById searches rootView and
      // all of its descendants; if several ids are absent, only the earliest in this sequence
      // appears in the exception.
      id = R.id.btn_bd;
      TextView btnBd = rootView.findViewById(id);
      if (btnBd == null) {
        break missingId;
      }

      id = R.id.btn_dk;
      TextView btnDk = rootView.findViewById(id);
      if (btnDk == null) {
        break missingId;
      }

      id = R.id.btn_family;
      TextView btnFamily = rootView.findViewById(id);
      if (btnFamily == null) {
        break missingId;
      }

      // XML ids use underscores while the fields use camel case, so ic_bd becomes icBd; searching
      // the layout file for a field name will miss ids written this way.
      id = R.id.ic_bd;
      ImageView icBd = rootView.findViewById(id);
      if (icBd == null) {
        break missingId;
      }

      id = R.id.ic_dk;
      ImageView icDk = rootView.findViewById(id);
      if (icDk == null) {
        break missingId;
      }

      id = R.id.ic_family;
      ImageView icFamily = rootView.findViewById(id);
      if (icFamily == null) {
        break missingId;
      }

      id = R.id.ivTongueDiagnosis;
      ImageView ivTongueDiagnosis = rootView.findViewById(id);
      if (ivTongueDiagnosis == null) {
        break missingId;
      }

      id = R.id.ivWarn1;
      ImageView ivWarn1 = rootView.findViewById(id);
      if (ivWarn1 == null) {
        break missingId;
      }

      id = R.id.ivWarn2;
      ImageView ivWarn2 = rootView.findViewById(id);
      if (ivWarn2 == null) {
        break missingId;
      }

      id = R.id.ivWarn3;
      ImageView ivWarn3 = rootView.findViewById(id);
      if (ivWarn3 == null) {
        break missingId;
      }

      // findViewById returns whatever type the local variable asks for, so if the XML declares a
      // different view class for one of these ids the failure is a ClassCastException at this
      // assignment, not the missing-view error.
      id = R.id.llIot;
      LinearLayout llIot = rootView.findViewById(id);
      if (llIot == null) {
        break missingId;
      }

      id = R.id.llWarning;
      LinearLayout llWarning = rootView.findViewById(id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.llXuetang;
      LinearLayout llXuetang = rootView.findViewById(id);
      if (llXuetang == null) {
        break missingId;
      }

      id = R.id.llXueya;
      LinearLayout llXueya = rootView.findViewById(id);
      if (llXueya == null) {
        break missingId;
      }

      id = R.id.lleach;
      LinearLayout lleach = rootView.findViewById(id);
      if (lleach == null) {
        break missingId;
      }

      id = R.id.llguide;
      LinearLayout llguide = rootView.findViewById(id);
      if (llguide == null) {
        break missingId;
      }

      // The CardView fields use the androidx class imported above, so the matching XML elements
      // must declare that class for these assignments to succeed.
      id = R.id.mEarlyCard;
      CardView mEarlyCard = rootView.findViewById(id);
      if (mEarlyCard == null) {
        break missingId;
      }

      id = R.id.mGuidCard;
      CardView mGuidCard = rootView.findViewById(id);
      if (mGuidCard == null) {
        break missingId;
      }

      // Field names drop the underscore from mGuide_1 and mGuide_4, while the id for mGuide2 has
      // none, so each id has to be matched by hand rather than by a naming rule.
      id = R.id.mGuide_1;
      CardView mGuide1 = rootView.findViewById(id);
      if (mGuide1 == null) {
        break missingId;
      }

      id = R.id.mGuide2;
      CardView mGuide2 = rootView.findViewById(id);
      if (mGuide2 == null) {
        break missingId;
      }

      id = R.id.mGuide_4;
      CardView mGuide4 = rootView.findViewById(id);
      if (mGuide4 == null) {
        break missingId;
      }

      id = R.id.mInter;
      TextView mInter = rootView.findViewById(id);
      if (mInter == null) {
        break missingId;
      }

      id = R.id.mLinEary;
      LinearLayout mLinEary = rootView.findViewById(id);
      if (mLinEary == null) {
        break missingId;
      }

      id = R.id.mLinThingNet;
      LinearLayout mLinThingNet = rootView.findViewById(id);
      if (mLinThingNet == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      LinearLayout mRecycle = rootView.findViewById(id);
      if (mRecycle == null) {
        break missingId;
      }

      // mRecyclemCardview is a CardView and mRecyclemInter a LinearLayout; the shared prefix says
      // nothing about type, which is fixed only by each local declaration.
      id = R.id.mRecyclemCardview;
      CardView mRecyclemCardview = rootView.findViewById(id);
      if (mRecyclemCardview == null) {
        break missingId;
      }

      id = R.id.mRecyclemInter;
      LinearLayout mRecyclemInter = rootView.findViewById(id);
      if (mRecyclemInter == null) {
        break missingId;
      }

      // The three RelativeLayout lookups are checked like all the others; none of them is treated
      // as optional.
      id = R.id.mRelInterBD;
      RelativeLayout mRelInterBD = rootView.findViewById(id);
      if (mRelInterBD == null) {
        break missingId;
      }

      id = R.id.mRelInterDk;
      RelativeLayout mRelInterDk = rootView.findViewById(id);
      if (mRelInterDk == null) {
        break missingId;
      }

      id = R.id.mRelInterFamily;
      RelativeLayout mRelInterFamily = rootView.findViewById(id);
      if (mRelInterFamily == null) {
        break missingId;
      }

      id = R.id.mReport;
      CardView mReport = rootView.findViewById(id);
      if (mReport == null) {
        break missingId;
      }

      id = R.id.mThingNetCard;
      CardView mThingNetCard = rootView.findViewById(id);
      if (mThingNetCard == null) {
        break missingId;
      }

      id = R.id.mTvEarly;
      TextView mTvEarly = rootView.findViewById(id);
      if (mTvEarly == null) {
        break missingId;
      }

      id = R.id.mTvGuid;
      TextView mTvGuid = rootView.findViewById(id);
      if (mTvGuid == null) {
        break missingId;
      }

      id = R.id.mTvThingNet;
      TextView mTvThingNet = rootView.findViewById(id);
      if (mTvThingNet == null) {
        break missingId;
      }

      // The ids here spell tittle with a doubled t and the fields carry the same spelling;
      // renaming the XML id means changing the R.id reference here as well, or this class no
      // longer compiles.
      id = R.id.tv_bd_content;
      TextView tvBdContent = rootView.findViewById(id);
      if (tvBdContent == null) {
        break missingId;
      }

      id = R.id.tv_bd_tittle;
      TextView tvBdTittle = rootView.findViewById(id);
      if (tvBdTittle == null) {
        break missingId;
      }

      id = R.id.tv_dk_tittle;
      TextView tvDkTittle = rootView.findViewById(id);
      if (tvDkTittle == null) {
        break missingId;
      }

      id = R.id.tv_family_content;
      TextView tvFamilyContent = rootView.findViewById(id);
      if (tvFamilyContent == null) {
        break missingId;
      }

      id = R.id.tv_family_tittle;
      TextView tvFamilyTittle = rootView.findViewById(id);
      if (tvFamilyTittle == null) {
        break missingId;
      }

      // The last two lookups are camel-case ids bound to TextViews; getting past them means all
      // forty-two views were found.
      id = R.id.tvXuetangNum;
      TextView tvXuetangNum = rootView.findViewById(id);
      if (tvXuetangNum == null) {
        break missingId;
      }

      id = R.id.tvXueyaNum;
      TextView tvXueyaNum = rootView.findViewById(id);
      if (tvXueyaNum == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here even though every child was found.
      return new ChildHealtBinding((ConstraintLayout) rootView, btnBd, btnDk, btnFamily, icBd, icDk,
          icFamily, ivTongueDiagnosis, ivWarn1, ivWarn2, ivWarn3, llIot, llWarning, llXuetang,
          llXueya, lleach, llguide, mEarlyCard, mGuidCard, mGuide1, mGuide2, mGuide4, mInter,
          mLinEary, mLinThingNet, mRecycle, mRecyclemCardview, mRecyclemInter, mRelInterBD,
          mRelInterDk, mRelInterFamily, mReport, mThingNetCard, mTvEarly, mTvGuid, mTvThingNet,
          tvBdContent, tvBdTittle, tvDkTittle, tvFamilyContent, tvFamilyTittle, tvXuetangNum,
          tvXueyaNum);
    }
    // Reached only by a break, so id still holds the value of the failed lookup; getResourceName
    // turns it into its package:type/entry form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
