/*
 * Wraps act_health_report, giving typed access to a submit TextView, a ViewPager2, an XTabLayout
 * and a title bar under a RelativeLayout root. Unlike the bindings above, it wraps the title in
 * TitleDarkBarBinding. Both inflate overloads delegate to bind, which returns a fully populated
 * instance or throws NullPointerException naming the first absent child.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.androidkun.xtablayout.XTabLayout;
import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.health.R;

public final class ActHealthReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself, exposed under a second name.
   */
  @NonNull
  public final RelativeLayout homeCoordinatorLayout;

  @NonNull
  public final TextView mSubmit;

  @NonNull
  public final ViewPager2 mVp2;

  @NonNull
  public final TitleDarkBarBinding title;

  @NonNull
  public final XTabLayout xTablayout;

  private ActHealthReportBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout homeCoordinatorLayout, @NonNull TextView mSubmit,
      @NonNull ViewPager2 mVp2, @NonNull TitleDarkBarBinding title,
      @NonNull XTabLayout xTablayout) {
    this.rootView = rootView;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.mSubmit = mSubmit;
    this.mVp2 = mVp2;
    this.title = title;
    this.xTablayout = xTablayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHealthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attaching is a separate step, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_health_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHealthReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup, so it cannot cause the missing-view error; a root that is not a
      // RelativeLayout fails this cast instead.
      RelativeLayout homeCoordinatorLayout = (RelativeLayout) rootView;

      // Checked in the order mSubmit, mVp2, title, xTablayout; id is updated before each lookup so
      // a break leaves it pointing at the missing view.
      id = R.id.mSubmit;
      TextView mSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mSubmit == null) {
        break missingId;
      }

      id = R.id.mVp2;
      ViewPager2 mVp2 = ViewBindings.findChildViewById(rootView, id);
      if (mVp2 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included title is wrapped in the dark title bar binding, so callers must use
      // TitleDarkBarBinding's fields for it, not the white variant's.
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      id = R.id.xTablayout;
      XTabLayout xTablayout = ViewBindings.findChildViewById(rootView, id);
      if (xTablayout == null) {
        break missingId;
      }

      // rootView is passed both as root and as homeCoordinatorLayout, so they are the same object.
      return new ActHealthReportBinding((RelativeLayout) rootView, homeCoordinatorLayout, mSubmit,
          mVp2, binding_title, xTablayout);
    }
    // Only a break reaches this point; the resource name gives a readable ID in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
