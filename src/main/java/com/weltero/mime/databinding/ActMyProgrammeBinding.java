/*
 * Binds the act_my_programme layout, a LinearLayout holding a ViewPager2, an XTabLayout and an
 * included title bar. inflate builds the tree and passes it to bind. bind resolves the three ids
 * in order and throws on the first one it cannot find, so a built instance has no null fields.
 */
package com.weltero.mime.databinding;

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
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.mime.R;

public final class ActMyProgrammeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 mVp2;

  @NonNull
  public final TitleWhiteBarBinding title;

  /**
   * XTabLayout comes from a third-party library; the layout element with id xTablayout must be of
   * that class.
   */
  @NonNull
  public final XTabLayout xTablayout;

  /**
   * Only bind calls this, once all three lookups have returned views.
   */
  private ActMyProgrammeBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 mVp2,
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
  public static ActMyProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.act_my_programme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyProgrammeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.mVp2;
      ViewPager2 mVp2 = ViewBindings.findChildViewById(rootView, id);
      if (mVp2 == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View, then wrapped by TitleWhiteBarBinding to reach its children.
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

      // Fails with ClassCastException if the layout's top element is not a LinearLayout.
      return new ActMyProgrammeBinding((LinearLayout) rootView, mVp2, binding_title, xTablayout);
    }
    // id names the first absent view; if mVp2 is missing, the title and xTablayout lookups are
    // never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
