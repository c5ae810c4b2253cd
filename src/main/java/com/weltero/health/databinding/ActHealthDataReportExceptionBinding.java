/*
 * Binds the act_health_data_report_exception layout: a ViewPager2, an XTabLayout and a title bar
 * under a LinearLayout root. inflate builds the tree from the layout and passes the root to bind.
 * bind looks up the children in order and wraps the title child in a TitleDarkBarBinding rather
 * than the white variant. The first missing id ends the lookups and is reported by resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.androidkun.xtablayout.XTabLayout;
import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.health.R;

public final class ActHealthDataReportExceptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 mVp2;

  /**
   * The nested dark title bar binding; it is built only after the title view was found.
   */
  @NonNull
  public final TitleDarkBarBinding title;

  @NonNull
  public final XTabLayout xTablayout;

  private ActHealthDataReportExceptionBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 mVp2, @NonNull TitleDarkBarBinding title,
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
  public static ActHealthDataReportExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHealthDataReportExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params only. With attachToParent true, the root is added
    // to parent by hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.act_health_data_report_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHealthDataReportExceptionBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The lookups run mVp2, then title, then xTablayout. If title and xTablayout are both absent,
    // the message names title.
    missingId: {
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
      // Called only with a non-null view, since the check above breaks out first.
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      id = R.id.xTablayout;
      XTabLayout xTablayout = ViewBindings.findChildViewById(rootView, id);
      if (xTablayout == null) {
        break missingId;
      }

      return new ActHealthDataReportExceptionBinding((LinearLayout) rootView, mVp2,
          binding_title, xTablayout);
    }
    // id is still set to the failed lookup's id because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
