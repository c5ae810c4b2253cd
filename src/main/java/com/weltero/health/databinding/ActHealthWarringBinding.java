/*
 * Binds the act_health_warring layout, rooted in a LinearLayout, to two RConstraintLayout
 * children, the LinearLayout llTip, two text views, a list, two RView children and an included
 * white title bar. The inflate methods inflate the layout unattached and end in bind. bind looks
 * up each child by ID and wraps the title include in a TitleWhiteBarBinding. It builds the
 * instance only once every lookup has succeeded, and otherwise throws with the first missing ID.
 * Unlike the other children, homeCoordinatorLayout is never looked up.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RView;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActHealthWarringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RConstraintLayout constraint;

  @NonNull
  public final RConstraintLayout constraint2;

  /**
   * This is the same object as rootView, so getRoot() and this field return one view, and changing
   * the properties of either changes both.
   */
  @NonNull
  public final LinearLayout homeCoordinatorLayout;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView mDesc;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView mTime;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final RView view1;

  @NonNull
  public final RView view2;

  private ActHealthWarringBinding(@NonNull LinearLayout rootView,
      @NonNull RConstraintLayout constraint, @NonNull RConstraintLayout constraint2,
      @NonNull LinearLayout homeCoordinatorLayout, @NonNull LinearLayout llTip,
      @NonNull TextView mDesc, @NonNull RecyclerView mRecycle, @NonNull TextView mTime,
      @NonNull TitleWhiteBarBinding title, @NonNull RView view1, @NonNull RView view2) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.constraint2 = constraint2;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.llTip = llTip;
    this.mDesc = mDesc;
    this.mRecycle = mRecycle;
    this.mTime = mTime;
    this.title = title;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHealthWarringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHealthWarringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the layout root; passing parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.act_health_warring, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHealthWarringBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    // On a break, id names the lookup that failed; constraint is checked first and view2 last, so
    // the earliest missing one is reported.
    missingId: {
      id = R.id.constraint;
      RConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.constraint2;
      RConstraintLayout constraint2 = ViewBindings.findChildViewById(rootView, id);
      if (constraint2 == null) {
        break missingId;
      }

      // Taken by casting the root instead of by lookup, so it has no id assignment and can never
      // trigger the missing-view error; a root that is not a LinearLayout fails here with
      // ClassCastException before llTip is looked up.
      LinearLayout homeCoordinatorLayout = (LinearLayout) rootView;

      id = R.id.llTip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.mDesc;
      TextView mDesc = ViewBindings.findChildViewById(rootView, id);
      if (mDesc == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mTime;
      TextView mTime = ViewBindings.findChildViewById(rootView, id);
      if (mTime == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The field title stores this wrapper, not the raw included view.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.view1;
      RView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      RView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast root passed as the first argument and homeCoordinatorLayout are the same view.
      return new ActHealthWarringBinding((LinearLayout) rootView, constraint, constraint2,
          homeCoordinatorLayout, llTip, mDesc, mRecycle, mTime, binding_title, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
