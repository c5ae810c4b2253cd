/*
 * Holds typed references to the views of act_income_detail: a LinearLayout root containing a
 * MyViewPager, an XTabLayout and an included title bar. inflate builds the tree and passes its
 * root to bind. bind looks up the three children by ID and returns a binding only if all are
 * found; otherwise it throws NullPointerException naming the first missing ID.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidkun.xtablayout.XTabLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;
import com.weltero.health.weight.MyViewPager;

public final class ActIncomeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyViewPager mVp2;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final XTabLayout xTablayout;

  private ActIncomeDetailBinding(@NonNull LinearLayout rootView, @NonNull MyViewPager mVp2,
      @NonNull TitleWhiteBarBinding title, @NonNull XTabLayout xTablayout) {
    this.rootView = rootView;
    this.mVp2 = mVp2;
    this.title = title;
    this.xTablayout = xTablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the root is inflated without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_income_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActIncomeDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.mVp2;
      MyViewPager mVp2 = ViewBindings.findChildViewById(rootView, id);
      if (mVp2 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title binding is made as soon as its view is found, before xTablayout is looked up, so
      // it is built even when that later lookup fails.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.xTablayout;
      XTabLayout xTablayout = ViewBindings.findChildViewById(rootView, id);
      if (xTablayout == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout; any other root type throws ClassCastException on this
      // cast.
      return new ActIncomeDetailBinding((LinearLayout) rootView, mVp2, binding_title, xTablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
