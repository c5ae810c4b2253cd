/*
 * Maps the views of the activity_health_estimate layout, whose root is a ConstraintLayout, to
 * typed fields. The inflate methods build the layout and pass its root to bind. bind finds the
 * four required IDs in order, wraps the included title in a TitleDarkBarBinding, and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.androidkun.xtablayout.XTabLayout;
import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.health.R;

public final class ActivityHealthEstimateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 mVp2;

  @NonNull
  public final TitleDarkBarBinding title;

  @NonNull
  public final TextView tvGuid;

  @NonNull
  public final XTabLayout xTablayout;

  private ActivityHealthEstimateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 mVp2, @NonNull TitleDarkBarBinding title, @NonNull TextView tvGuid,
      @NonNull XTabLayout xTablayout) {
    this.rootView = rootView;
    this.mVp2 = mVp2;
    this.title = title;
    this.tvGuid = tvGuid;
    this.xTablayout = xTablayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflated root, not the parent, reaches bind; the
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_health_estimate, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthEstimateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the missing view's ID.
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
      // The field stores this nested binding, so code reaches the dark title bar's parts through
      // binding.title, not through a lookup of their own.
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      id = R.id.tvGuid;
      TextView tvGuid = rootView.findViewById(id);
      if (tvGuid == null) {
        break missingId;
      }

      id = R.id.xTablayout;
      XTabLayout xTablayout = rootView.findViewById(id);
      if (xTablayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after every lookup has succeeded.
      return new ActivityHealthEstimateBinding((ConstraintLayout) rootView, mVp2, binding_title,
          tvGuid, xTablayout);
    }
    // id still holds the ID that failed, e.g. R.id.tvGuid if mVp2 and title were found but tvGuid
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
