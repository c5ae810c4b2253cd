/*
 * Binds the activity_all_exception_data layout: a LinearLayout root holding a ViewPager2, an
 * included title bar and an XTabLayout. inflate builds the tree and calls bind, which finds the
 * three children by id in that order and throws on the first one absent. The title bar is wrapped
 * in TitleDarkBarBinding, and all references are final once the private constructor sets them.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.androidkun.xtablayout.XTabLayout;
import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.health.R;

public final class ActivityAllExceptionDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 mVp2;

  @NonNull
  public final TitleDarkBarBinding title;

  /**
   * Typed as the XTabLayout class, so the view under this id must be an instance of it, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final XTabLayout xTablayout;

  private ActivityAllExceptionDataBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 mVp2,
      @NonNull TitleDarkBarBinding title, @NonNull XTabLayout xTablayout) {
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
  public static ActivityAllExceptionDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllExceptionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching, when asked for, happens through addView on
    // the next line.
    View root = inflater.inflate(R.layout.activity_all_exception_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllExceptionDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mVp2;
      ViewPager2 mVp2 = rootView.findViewById(id);
      if (mVp2 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The title is bound before xTablayout is looked up, so an error inside the title bar is
      // reported first.
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      id = R.id.xTablayout;
      XTabLayout xTablayout = rootView.findViewById(id);
      if (xTablayout == null) {
        break missingId;
      }

      return new ActivityAllExceptionDataBinding((LinearLayout) rootView, mVp2, binding_title,
          xTablayout);
    }
    // id still holds the failed lookup's value, and getResourceName converts it to a name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
