/*
 * Binds the act_compare_data layout to typed fields: a FrameLayout with id fragment, the title bar
 * binding, and the root itself exposed a second time as homeCoordinatorLayout. inflate leads into
 * bind, which fails with a NullPointerException naming the first required id it cannot find.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActCompareDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final LinearLayout homeCoordinatorLayout;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActCompareDataBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragment,
      @NonNull LinearLayout homeCoordinatorLayout, @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCompareDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCompareDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it shapes the root's layout parameters but is only joined by the
    // explicit addView. So attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.act_compare_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCompareDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = rootView.findViewById(id);
      if (fragment == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root itself serves as this view. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout homeCoordinatorLayout = (LinearLayout) rootView;

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding titleBinding = TitleWhiteBarBinding.bind(title);

      return new ActCompareDataBinding((LinearLayout) rootView, fragment, homeCoordinatorLayout,
          titleBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
