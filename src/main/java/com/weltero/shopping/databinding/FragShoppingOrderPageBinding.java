/*
 * Gives typed access to the views of the frag_shopping_order_page layout: a LinearLayout root with
 * an EditText, a ViewPager2 and an XTabLayout under it. inflate builds the tree and passes it to
 * bind. bind looks up the three children in that order and either returns a filled binding or
 * throws. No link between the pager and the tab layout is made here, so callers must wire them
 * together themselves.
 */
package com.weltero.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.androidkun.xtablayout.XTabLayout;
import com.weltero.shopping.R;

public final class FragShoppingOrderPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etShoppingSearch;

  @NonNull
  public final ViewPager2 mVp2;

  @NonNull
  public final XTabLayout xTablayout;

  /**
   * Private, so the only instances are those bind returns after all three lookups succeed.
   */
  private FragShoppingOrderPageBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etShoppingSearch, @NonNull ViewPager2 mVp2,
      @NonNull XTabLayout xTablayout) {
    this.rootView = rootView;
    this.etShoppingSearch = etShoppingSearch;
    this.mVp2 = mVp2;
    this.xTablayout = xTablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragShoppingOrderPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because addView is called on it.
   * The inflater always receives false, so the attach happens only in this method.
   */
  @NonNull
  public static FragShoppingOrderPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_shopping_order_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragShoppingOrderPageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.etShoppingSearch;
      EditText etShoppingSearch = ViewBindings.findChildViewById(rootView, id);
      if (etShoppingSearch == null) {
        break missingId;
      }

      id = R.id.mVp2;
      // The generic lookup is cast to ViewPager2 at this assignment, so a different view class
      // under mVp2 throws ClassCastException.
      ViewPager2 mVp2 = ViewBindings.findChildViewById(rootView, id);
      if (mVp2 == null) {
        break missingId;
      }

      id = R.id.xTablayout;
      XTabLayout xTablayout = ViewBindings.findChildViewById(rootView, id);
      if (xTablayout == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout.
      return new FragShoppingOrderPageBinding((LinearLayout) rootView, etShoppingSearch, mVp2,
          xTablayout);
    }
    // For example, with mVp2 and xTablayout both absent, the break happens at mVp2, so id holds
    // R.id.mVp2 and only that id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
