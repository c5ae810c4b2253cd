/*
 * Binds the act_yang_lao_sleep_report_tab layout, which holds a MyViewPager, an included title bar
 * and an XTabLayout under one LinearLayout root. inflate produces the view tree and passes it to
 * bind. bind resolves the pager, the title and the tabs in that order and builds the binding only
 * when all three exist.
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

public final class ActYangLaoSleepReportTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind's lookup casts to the app's MyViewPager at the assignment, so the view under R.id.mVp2
   * must be of that type.
   */
  @NonNull
  public final MyViewPager mVp2;

  @NonNull
  public final TitleWhiteBarBinding title;

  /**
   * bind does not connect this tab strip to mVp2; any pairing of the two happens outside this
   * class.
   */
  @NonNull
  public final XTabLayout xTablayout;

  private ActYangLaoSleepReportTabBinding(@NonNull LinearLayout rootView,
      @NonNull MyViewPager mVp2, @NonNull TitleWhiteBarBinding title,
      @NonNull XTabLayout xTablayout) {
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
  public static ActYangLaoSleepReportTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActYangLaoSleepReportTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent from the one-argument overload gives the root no parent layout params and
    // leaves it detached.
    View root = inflater.inflate(R.layout.act_yang_lao_sleep_report_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActYangLaoSleepReportTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mVp2;
      // The pager is looked up first; if it is missing, title and xTablayout are never checked.
      MyViewPager mVp2 = ViewBindings.findChildViewById(rootView, id);
      if (mVp2 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.xTablayout;
      XTabLayout xTablayout = ViewBindings.findChildViewById(rootView, id);
      if (xTablayout == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null views; the root must also be a
      // LinearLayout for the cast.
      return new ActYangLaoSleepReportTabBinding((LinearLayout) rootView, mVp2, binding_title,
          xTablayout);
    }
    // If only xTablayout is missing, id was last set to R.id.xTablayout, so that name is reported
    // even though mVp2 and title were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
