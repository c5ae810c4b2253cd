/*
 * Gives typed, direct references to the views of the child_report layout so callers need no
 * repeated lookups. Both inflate overloads build the view tree from R.layout.child_report and pass
 * its root to bind. bind finds each required child by ID in a fixed order and builds a nested
 * LayoutHealthMonitorReportBinding for the included section. Only after every lookup succeeds does
 * it call the private constructor. The first ID that cannot be found ends binding with a
 * NullPointerException naming it, so an instance exists only when all its fields could be filled.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.common.weight.VisceraView;
import com.weltero.health.R;
import com.weltero.health.weight.DayHealthView;

/**
 * The constructor is private, so instances are created only through bind, either directly or via
 * inflate. Every field is final, so the references stay fixed for the life of the binding.
 */
public final class ChildReportBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same object as llApparatusTitle, because bind takes both
   * from the root it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a binding object rather than a raw View, so the views inside the included section are
   * reached through its own fields.
   */
  @NonNull
  public final LayoutHealthMonitorReportBinding healthMonitorReport;

  /**
   * Aliases the layout root instead of holding a child found by ID, so changes made through this
   * field apply to the whole layout.
   */
  @NonNull
  public final ConstraintLayout llApparatusTitle;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final VisceraView mBladder;

  @NonNull
  public final ImageView mBody;

  @NonNull
  public final VisceraView mGallbladder;

  @NonNull
  public final VisceraView mHeart;

  @NonNull
  public final VisceraView mKidney;

  @NonNull
  public final VisceraView mLarge;

  @NonNull
  public final VisceraView mLiver;

  @NonNull
  public final VisceraView mLung;

  @NonNull
  public final VisceraView mLymph;

  @NonNull
  public final LinearLayout mOrganHealthTime;

  @NonNull
  public final LinearLayout mOrganNameLeftLay;

  @NonNull
  public final FrameLayout mOrganSelectNameLay;

  /**
   * Typed as a plain View, so a view of any class that carries this ID satisfies the lookup.
   */
  @NonNull
  public final View mOrganSepLine;

  @NonNull
  public final DayHealthView mOrganStatus;

  @NonNull
  public final VisceraView mOrganView;

  @NonNull
  public final VisceraView mPericardium;

  @NonNull
  public final VisceraView mSmall;

  @NonNull
  public final VisceraView mSpleen;

  @NonNull
  public final VisceraView mStomach;

  @NonNull
  public final TextView mTv;

  /**
   * Called only from bind, after all 22 lookups have returned non-null views, so no argument
   * arrives here as null.
   */
  private ChildReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHealthMonitorReportBinding healthMonitorReport,
      @NonNull ConstraintLayout llApparatusTitle, @NonNull LinearLayout llHint,
      @NonNull VisceraView mBladder, @NonNull ImageView mBody, @NonNull VisceraView mGallbladder,
      @NonNull VisceraView mHeart, @NonNull VisceraView mKidney, @NonNull VisceraView mLarge,
      @NonNull VisceraView mLiver, @NonNull VisceraView mLung, @NonNull VisceraView mLymph,
      @NonNull LinearLayout mOrganHealthTime, @NonNull LinearLayout mOrganNameLeftLay,
      @NonNull FrameLayout mOrganSelectNameLay, @NonNull View mOrganSepLine,
      @NonNull DayHealthView mOrganStatus, @NonNull VisceraView mOrganView,
      @NonNull VisceraView mPericardium, @NonNull VisceraView mSmall, @NonNull VisceraView mSpleen,
      @NonNull VisceraView mStomach, @NonNull TextView mTv) {
    this.rootView = rootView;
    this.healthMonitorReport = healthMonitorReport;
    this.llApparatusTitle = llApparatusTitle;
    this.llHint = llHint;
    this.mBladder = mBladder;
    this.mBody = mBody;
    this.mGallbladder = mGallbladder;
    this.mHeart = mHeart;
    this.mKidney = mKidney;
    this.mLarge = mLarge;
    this.mLiver = mLiver;
    this.mLung = mLung;
    this.mLymph = mLymph;
    this.mOrganHealthTime = mOrganHealthTime;
    this.mOrganNameLeftLay = mOrganNameLeftLay;
    this.mOrganSelectNameLay = mOrganSelectNameLay;
    this.mOrganSepLine = mOrganSepLine;
    this.mOrganStatus = mOrganStatus;
    this.mOrganView = mOrganView;
    this.mPericardium = mPericardium;
    this.mSmall = mSmall;
    this.mSpleen = mSpleen;
    this.mStomach = mStomach;
    this.mTv = mTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params generated from a
    // container. The caller must add it somewhere or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root rather than the
    // parent, and that root is what bind needs. A non-null parent still lets the inflater generate
    // the root's layout params. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.child_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block with id still holding the ID that failed. The two
    // lines after the block turn that ID into the error message.
    missingId: {
      // The included section is found like any other child and then bound on its own. Any
      // exception from that nested bind is raised before the remaining IDs are checked.
      id = R.id.healthMonitorReport;
      View healthMonitorReport = ViewBindings.findChildViewById(rootView, id);
      if (healthMonitorReport == null) {
        break missingId;
      }
      LayoutHealthMonitorReportBinding binding_healthMonitorReport = LayoutHealthMonitorReportBinding.bind(healthMonitorReport);

      // No lookup happens here; the root itself is cast. If the layout root is not a
      // ConstraintLayout, this cast throws ClassCastException before any further lookup.
      ConstraintLayout llApparatusTitle = (ConstraintLayout) rootView;

      // id is set before each search, so it always names the view currently being looked for.
      // Because of this order, when several views are missing, only the earliest one in this
      // sequence is reported.
      id = R.id.llHint;
      // The lookup's return type is inferred from the variable. A view with this ID but of a
      // different class therefore fails with ClassCastException, not with the missing-ID error.
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.mBladder;
      VisceraView mBladder = ViewBindings.findChildViewById(rootView, id);
      if (mBladder == null) {
        break missingId;
      }

      id = R.id.mBody;
      ImageView mBody = ViewBindings.findChildViewById(rootView, id);
      if (mBody == null) {
        break missingId;
      }

      id = R.id.mGallbladder;
      VisceraView mGallbladder = ViewBindings.findChildViewById(rootView, id);
      if (mGallbladder == null) {
        break missingId;
      }

      id = R.id.mHeart;
      VisceraView mHeart = ViewBindings.findChildViewById(rootView, id);
      if (mHeart == null) {
        break missingId;
      }

      id = R.id.mKidney;
      VisceraView mKidney = ViewBindings.findChildViewById(rootView, id);
      if (mKidney == null) {
        break missingId;
      }

      id = R.id.mLarge;
      VisceraView mLarge = ViewBindings.findChildViewById(rootView, id);
      if (mLarge == null) {
        break missingId;
      }

      id = R.id.mLiver;
      VisceraView mLiver = ViewBindings.findChildViewById(rootView, id);
      if (mLiver == null) {
        break missingId;
      }

      id = R.id.mLung;
      VisceraView mLung = ViewBindings.findChildViewById(rootView, id);
      if (mLung == null) {
        break missingId;
      }

      id = R.id.mLymph;
      VisceraView mLymph = ViewBindings.findChildViewById(rootView, id);
      if (mLymph == null) {
        break missingId;
      }

      id = R.id.mOrganHealthTime;
      LinearLayout mOrganHealthTime = ViewBindings.findChildViewById(rootView, id);
      if (mOrganHealthTime == null) {
        break missingId;
      }

      id = R.id.mOrganNameLeftLay;
      LinearLayout mOrganNameLeftLay = ViewBindings.findChildViewById(rootView, id);
      if (mOrganNameLeftLay == null) {
        break missingId;
      }

      id = R.id.mOrganSelectNameLay;
      FrameLayout mOrganSelectNameLay = ViewBindings.findChildViewById(rootView, id);
      if (mOrganSelectNameLay == null) {
        break missingId;
      }

      id = R.id.mOrganSepLine;
      View mOrganSepLine = ViewBindings.findChildViewById(rootView, id);
      if (mOrganSepLine == null) {
        break missingId;
      }

      id = R.id.mOrganStatus;
      DayHealthView mOrganStatus = ViewBindings.findChildViewById(rootView, id);
      if (mOrganStatus == null) {
        break missingId;
      }

      id = R.id.mOrganView;
      VisceraView mOrganView = ViewBindings.findChildViewById(rootView, id);
      if (mOrganView == null) {
        break missingId;
      }

      id = R.id.mPericardium;
      VisceraView mPericardium = ViewBindings.findChildViewById(rootView, id);
      if (mPericardium == null) {
        break missingId;
      }

      id = R.id.mSmall;
      VisceraView mSmall = ViewBindings.findChildViewById(rootView, id);
      if (mSmall == null) {
        break missingId;
      }

      id = R.id.mSpleen;
      VisceraView mSpleen = ViewBindings.findChildViewById(rootView, id);
      if (mSpleen == null) {
        break missingId;
      }

      id = R.id.mStomach;
      VisceraView mStomach = ViewBindings.findChildViewById(rootView, id);
      if (mStomach == null) {
        break missingId;
      }

      id = R.id.mTv;
      TextView mTv = ViewBindings.findChildViewById(rootView, id);
      if (mTv == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. rootView is cast to ConstraintLayout again
      // here, and both casts refer to the same object.
      return new ChildReportBinding((ConstraintLayout) rootView, binding_healthMonitorReport,
          llApparatusTitle, llHint, mBladder, mBody, mGallbladder, mHeart, mKidney, mLarge, mLiver,
          mLung, mLymph, mOrganHealthTime, mOrganNameLeftLay, mOrganSelectNameLay, mOrganSepLine,
          mOrganStatus, mOrganView, mPericardium, mSmall, mSpleen, mStomach, mTv);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form. For example,
    // a missing mTv yields a message ending in id/mTv.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and bind declare no throws clause, and it reports
    // only the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
