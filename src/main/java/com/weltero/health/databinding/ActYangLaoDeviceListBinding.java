/*
 * Wraps the twelve required children of the act_yang_lao_device_list layout in one object, so
 * callers reach them as typed fields instead of repeated id lookups. Both inflate overloads end in
 * bind. bind finds each child under the root, wraps the two included layouts in their own binding
 * objects, and only then calls the private constructor. An instance therefore exists only when
 * every child was found, and getRoot hands back the top-level LinearLayout.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActYangLaoDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of an included layout rather than a plain view; that layout's children are reached
   * through this object's own fields.
   */
  @NonNull
  public final ViewDeviceNoneDataBinding iNotData;

  @NonNull
  public final LinearLayout llActitvityLayout;

  @NonNull
  public final LinearLayout llHuanJingLayout;

  @NonNull
  public final LinearLayout llResortLayout;

  @NonNull
  public final LinearLayout llSleepLayout;

  @NonNull
  public final NestedScrollView nsvDataPage;

  @NonNull
  public final RecyclerView rvActitvityList;

  @NonNull
  public final RecyclerView rvHuanJingList;

  @NonNull
  public final RecyclerView rvResortToList;

  @NonNull
  public final RecyclerView rvSleepList;

  /**
   * Binding of the included title bar, built by TitleWhiteBarBinding.bind from the view found
   * under R.id.title.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvPlaceSelect;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked for null.
   */
  private ActYangLaoDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewDeviceNoneDataBinding iNotData, @NonNull LinearLayout llActitvityLayout,
      @NonNull LinearLayout llHuanJingLayout, @NonNull LinearLayout llResortLayout,
      @NonNull LinearLayout llSleepLayout, @NonNull NestedScrollView nsvDataPage,
      @NonNull RecyclerView rvActitvityList, @NonNull RecyclerView rvHuanJingList,
      @NonNull RecyclerView rvResortToList, @NonNull RecyclerView rvSleepList,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvPlaceSelect) {
    this.rootView = rootView;
    this.iNotData = iNotData;
    this.llActitvityLayout = llActitvityLayout;
    this.llHuanJingLayout = llHuanJingLayout;
    this.llResortLayout = llResortLayout;
    this.llSleepLayout = llSleepLayout;
    this.nsvDataPage = nsvDataPage;
    this.rvActitvityList = rvActitvityList;
    this.rvHuanJingList = rvHuanJingList;
    this.rvResortToList = rvResortToList;
    this.rvSleepList = rvSleepList;
    this.title = title;
    this.tvPlaceSelect = tvPlaceSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActYangLaoDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActYangLaoDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the inflater returns the layout's own root and
    // not the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.act_yang_lao_device_list, parent, false);
    // Attaching happens here by hand, so attachToParent true needs a non-null parent for the
    // addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a layout missing a required id
    // throws here.
    return bind(root);
  }

  @NonNull
  public static ActYangLaoDeviceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order, and id is reassigned before each one, so after a break
      // it still names the view that was not found.
      id = R.id.iNotData;
      View iNotData = ViewBindings.findChildViewById(rootView, id);
      if (iNotData == null) {
        break missingId;
      }
      // Only the binding is kept; the included layout's inner views are resolved by that class,
      // not here.
      ViewDeviceNoneDataBinding binding_iNotData = ViewDeviceNoneDataBinding.bind(iNotData);

      id = R.id.llActitvityLayout;
      LinearLayout llActitvityLayout = ViewBindings.findChildViewById(rootView, id);
      if (llActitvityLayout == null) {
        break missingId;
      }

      id = R.id.llHuanJingLayout;
      LinearLayout llHuanJingLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHuanJingLayout == null) {
        break missingId;
      }

      id = R.id.llResortLayout;
      LinearLayout llResortLayout = ViewBindings.findChildViewById(rootView, id);
      if (llResortLayout == null) {
        break missingId;
      }

      id = R.id.llSleepLayout;
      LinearLayout llSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSleepLayout == null) {
        break missingId;
      }

      id = R.id.nsvDataPage;
      NestedScrollView nsvDataPage = ViewBindings.findChildViewById(rootView, id);
      if (nsvDataPage == null) {
        break missingId;
      }

      id = R.id.rvActitvityList;
      RecyclerView rvActitvityList = ViewBindings.findChildViewById(rootView, id);
      if (rvActitvityList == null) {
        break missingId;
      }

      id = R.id.rvHuanJingList;
      RecyclerView rvHuanJingList = ViewBindings.findChildViewById(rootView, id);
      if (rvHuanJingList == null) {
        break missingId;
      }

      id = R.id.rvResortToList;
      RecyclerView rvResortToList = ViewBindings.findChildViewById(rootView, id);
      if (rvResortToList == null) {
        break missingId;
      }

      id = R.id.rvSleepList;
      RecyclerView rvSleepList = ViewBindings.findChildViewById(rootView, id);
      if (rvSleepList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvPlaceSelect;
      TextView tvPlaceSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceSelect == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActYangLaoDeviceListBinding((LinearLayout) rootView, binding_iNotData,
          llActitvityLayout, llHuanJingLayout, llResortLayout, llSleepLayout, nsvDataPage,
          rvActitvityList, rvHuanJingList, rvResortToList, rvSleepList, binding_title,
          tvPlaceSelect);
    }
    // Reached only through a break. If llSleepLayout is missing, id holds R.id.llSleepLayout, and
    // getResourceName yields its package-qualified name ending in id/llSleepLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Views already found are dropped, so callers get either a complete binding or this exception,
    // never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
