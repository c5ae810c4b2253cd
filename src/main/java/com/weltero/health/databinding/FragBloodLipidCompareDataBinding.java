/*
 * Gathers direct references to the views of the frag_blood_lipid_compare_data layout so callers
 * can use them without repeated lookups. Both inflate overloads build the view tree and hand its
 * root to bind, which finds each required child by ID in a fixed order. The four lipid panels are
 * each passed to LayoutBloodLipidDataViewBinding.bind, so every panel exposes the same set of
 * inner views. The binding is built only when every lookup succeeds; the first missing child ends
 * the call with a NullPointerException that names its resource.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.common.weight.tablayout.CommonTabLayout;
import com.weltero.health.R;

public final class FragBloodLipidCompareDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four panel fields share one child binding type, so code written for one panel works on any
   * of the others.
   */
  @NonNull
  public final LayoutBloodLipidDataViewBinding clHdl;

  @NonNull
  public final LayoutBloodLipidDataViewBinding clLdl;

  @NonNull
  public final LayoutBloodLipidDataViewBinding clTc;

  @NonNull
  public final LayoutBloodLipidDataViewBinding clTg;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final TextView comprehensiveBlContent;

  @NonNull
  public final TextView hideTitle;

  /**
   * Not a separate child: bind fills this with the root itself, so it is always the same
   * LinearLayout as getRoot().
   */
  @NonNull
  public final LinearLayout homeCoordinatorLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView showTitle;

  @NonNull
  public final TextView tvHideDate;

  @NonNull
  public final TextView tvShowDate;

  /**
   * Private, so instances come only from bind, which passes a value for every argument only after
   * all lookups have succeeded.
   */
  private FragBloodLipidCompareDataBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBloodLipidDataViewBinding clHdl, @NonNull LayoutBloodLipidDataViewBinding clLdl,
      @NonNull LayoutBloodLipidDataViewBinding clTc, @NonNull LayoutBloodLipidDataViewBinding clTg,
      @NonNull CommonTabLayout commonTabLayout, @NonNull TextView comprehensiveBlContent,
      @NonNull TextView hideTitle, @NonNull LinearLayout homeCoordinatorLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView showTitle,
      @NonNull TextView tvHideDate, @NonNull TextView tvShowDate) {
    this.rootView = rootView;
    this.clHdl = clHdl;
    this.clLdl = clLdl;
    this.clTc = clTc;
    this.clTg = clTg;
    this.commonTabLayout = commonTabLayout;
    this.comprehensiveBlContent = comprehensiveBlContent;
    this.hideTitle = hideTitle;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.nestedScrollView = nestedScrollView;
    this.showTitle = showTitle;
    this.tvHideDate = tvHideDate;
    this.tvShowDate = tvShowDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBloodLipidCompareDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build LayoutParams for the
    // root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBloodLipidCompareDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the root is added by hand afterwards, so the parent here only
    // supplies LayoutParams; with attachToParent true the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.frag_blood_lipid_compare_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBloodLipidCompareDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID that failed,
    // so the code after the block can report exactly which view was missing; only a complete match
    // returns from inside.
    missingId: {
      id = R.id.cl_hdl;
      View clHdl = ViewBindings.findChildViewById(rootView, id);
      if (clHdl == null) {
        break missingId;
      }
      // The panel is bound as soon as it is found, so its own bind runs before any later ID here
      // is checked.
      LayoutBloodLipidDataViewBinding binding_clHdl = LayoutBloodLipidDataViewBinding.bind(clHdl);

      id = R.id.cl_ldl;
      View clLdl = ViewBindings.findChildViewById(rootView, id);
      if (clLdl == null) {
        break missingId;
      }
      LayoutBloodLipidDataViewBinding binding_clLdl = LayoutBloodLipidDataViewBinding.bind(clLdl);

      id = R.id.cl_tc;
      View clTc = ViewBindings.findChildViewById(rootView, id);
      if (clTc == null) {
        break missingId;
      }
      LayoutBloodLipidDataViewBinding binding_clTc = LayoutBloodLipidDataViewBinding.bind(clTc);

      id = R.id.cl_tg;
      View clTg = ViewBindings.findChildViewById(rootView, id);
      if (clTg == null) {
        break missingId;
      }
      LayoutBloodLipidDataViewBinding binding_clTg = LayoutBloodLipidDataViewBinding.bind(clTg);

      id = R.id.commonTabLayout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.comprehensiveBlContent;
      TextView comprehensiveBlContent = ViewBindings.findChildViewById(rootView, id);
      if (comprehensiveBlContent == null) {
        break missingId;
      }

      id = R.id.hide_title;
      TextView hideTitle = ViewBindings.findChildViewById(rootView, id);
      if (hideTitle == null) {
        break missingId;
      }

      // Taken from the root rather than looked up; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout homeCoordinatorLayout = (LinearLayout) rootView;

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.show_title;
      TextView showTitle = ViewBindings.findChildViewById(rootView, id);
      if (showTitle == null) {
        break missingId;
      }

      id = R.id.tvHideDate;
      TextView tvHideDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHideDate == null) {
        break missingId;
      }

      id = R.id.tvShowDate;
      TextView tvShowDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDate == null) {
        break missingId;
      }

      return new FragBloodLipidCompareDataBinding((LinearLayout) rootView, binding_clHdl,
          binding_clLdl, binding_clTc, binding_clTg, commonTabLayout, comprehensiveBlContent,
          hideTitle, homeCoordinatorLayout, nestedScrollView, showTitle, tvHideDate, tvShowDate);
    }
    // getResourceName turns the numeric ID into its resource name; for example, a missing
    // tvShowDate yields a message ending in id/tvShowDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
