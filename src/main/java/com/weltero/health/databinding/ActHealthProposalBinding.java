/*
 * Wraps act_health_proposal, giving typed access to a RecyclerView, an XTabLayout and a white
 * title bar under a LinearLayout root. Both inflate overloads funnel into bind, which checks the
 * children in a fixed order and throws on the first one absent. Because the constructor runs only
 * after every check passes, a returned instance has every field set.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidkun.xtablayout.XTabLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActHealthProposalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is the root view itself, not a separate child.
   */
  @NonNull
  public final LinearLayout homeCoordinatorLayout;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final XTabLayout xTablayout;

  private ActHealthProposalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeCoordinatorLayout, @NonNull RecyclerView mRecycle,
      @NonNull TitleWhiteBarBinding title, @NonNull XTabLayout xTablayout) {
    this.rootView = rootView;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.mRecycle = mRecycle;
    this.title = title;
    this.xTablayout = xTablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHealthProposalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHealthProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; adding to it is a separate step, so
    // attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.act_health_proposal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHealthProposalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is stored as homeCoordinatorLayout without any ID lookup, so it can never take
      // the missing-view path; a root that is not a LinearLayout makes this cast throw
      // ClassCastException instead.
      LinearLayout homeCoordinatorLayout = (LinearLayout) rootView;

      // Lookup order is mRecycle, title, xTablayout; if both mRecycle and xTablayout were absent,
      // the message would name mRecycle because it is checked first.
      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wrapping the included title view gives callers access to the title bar's own children
      // through this binding.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.xTablayout;
      XTabLayout xTablayout = ViewBindings.findChildViewById(rootView, id);
      if (xTablayout == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as homeCoordinatorLayout, so both fields point
      // to the same LinearLayout.
      return new ActHealthProposalBinding((LinearLayout) rootView, homeCoordinatorLayout, mRecycle,
          binding_title, xTablayout);
    }
    // Only a break reaches here, and id then holds the last ID assigned, which is the one whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
