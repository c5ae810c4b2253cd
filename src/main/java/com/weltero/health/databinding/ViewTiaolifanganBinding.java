/*
 * Wraps the view_tiaolifangan layout, whose root is an RLinearLayout holding three RecyclerViews,
 * four TextViews and an RView. inflate creates the view tree and hands the root to bind, which
 * looks up each child by ID in a fixed order and either returns a binding with every reference
 * filled or throws naming the first ID not found. The root is exposed twice, through getRoot and
 * through the public field tiaolifanganAll, and both point at the same object.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RView;
import com.weltero.health.R;

public final class ViewTiaolifanganBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerXWBJ;

  @NonNull
  public final RecyclerView recyclerYSTZ;

  @NonNull
  public final RecyclerView recyclerYWBJ;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final RLinearLayout tiaolifanganAll;

  @NonNull
  public final TextView tvQZTY;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYDBJ;

  @NonNull
  public final TextView tvYSTY;

  @NonNull
  public final RView view;

  private ViewTiaolifanganBinding(@NonNull RLinearLayout rootView,
      @NonNull RecyclerView recyclerXWBJ, @NonNull RecyclerView recyclerYSTZ,
      @NonNull RecyclerView recyclerYWBJ, @NonNull RLinearLayout tiaolifanganAll,
      @NonNull TextView tvQZTY, @NonNull TextView tvTitle, @NonNull TextView tvYDBJ,
      @NonNull TextView tvYSTY, @NonNull RView view) {
    this.rootView = rootView;
    this.recyclerXWBJ = recyclerXWBJ;
    this.recyclerYSTZ = recyclerYSTZ;
    this.recyclerYWBJ = recyclerYWBJ;
    this.tiaolifanganAll = tiaolifanganAll;
    this.tvQZTY = tvQZTY;
    this.tvTitle = tvTitle;
    this.tvYDBJ = tvYDBJ;
    this.tvYSTY = tvYSTY;
    this.view = view;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTiaolifanganBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTiaolifanganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tiaolifangan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTiaolifanganBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block and is reported by ID.
    int id;
    missingId: {
      // Lookups run in this order: if both recyclerYWBJ and tvTitle are absent, id still holds
      // R.id.recyclerYWBJ when the block is left, so the message names that ID.
      id = R.id.recyclerXWBJ;
      RecyclerView recyclerXWBJ = rootView.findViewById(id);
      if (recyclerXWBJ == null) {
        break missingId;
      }

      id = R.id.recyclerYSTZ;
      RecyclerView recyclerYSTZ = rootView.findViewById(id);
      if (recyclerYSTZ == null) {
        break missingId;
      }

      id = R.id.recyclerYWBJ;
      RecyclerView recyclerYWBJ = rootView.findViewById(id);
      if (recyclerYWBJ == null) {
        break missingId;
      }

      // Taken from the root itself, so no ID check applies; a root that is not an RLinearLayout
      // fails here with ClassCastException before the later lookups run.
      RLinearLayout tiaolifanganAll = (RLinearLayout) rootView;

      id = R.id.tvQZTY;
      TextView tvQZTY = rootView.findViewById(id);
      if (tvQZTY == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYDBJ;
      TextView tvYDBJ = rootView.findViewById(id);
      if (tvYDBJ == null) {
        break missingId;
      }

      id = R.id.tvYSTY;
      TextView tvYSTY = rootView.findViewById(id);
      if (tvYSTY == null) {
        break missingId;
      }

      id = R.id.view;
      RView view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ViewTiaolifanganBinding((RLinearLayout) rootView, recyclerXWBJ, recyclerYSTZ,
          recyclerYWBJ, tiaolifanganAll, tvQZTY, tvTitle, tvYDBJ, tvYSTY, view);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
