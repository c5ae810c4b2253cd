/*
 * Wraps the dialog_add_data layout, whose root is a NestedScrollView. It exposes the four input
 * fields, three row containers and ten labels and buttons as typed fields. inflate builds the tree
 * from that layout and passes it to bind. bind resolves all seventeen views by id in a fixed
 * order, casting each to its declared widget type, and throws at the first one missing. Callers
 * read and write the dialog's views only through these fields after bind returns.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.weltero.health.R;

public final class DialogAddDataBinding implements ViewBinding {
  /**
   * The NestedScrollView returned by getRoot; add or show this view, not a child, when attaching
   * the dialog content.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etLow;

  /**
   * Looked up as a LinearLayout, so a layout change to another container type makes bind throw
   * ClassCastException instead of returning.
   */
  @NonNull
  public final LinearLayout etLowLayout;

  @NonNull
  public final TextView etLowUnit;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etTc;

  @NonNull
  public final EditText ethddp;

  @NonNull
  public final LinearLayout ethddpLayout;

  @NonNull
  public final TextView ethddpUnit;

  @NonNull
  public final TextView hddp;

  @NonNull
  public final LinearLayout llSelectItem;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mcontent;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvTc;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind, and all seventeen references are non-null by the
   * time a caller sees them.
   */
  private DialogAddDataBinding(@NonNull NestedScrollView rootView, @NonNull EditText etLow,
      @NonNull LinearLayout etLowLayout, @NonNull TextView etLowUnit, @NonNull EditText etRemark,
      @NonNull EditText etTc, @NonNull EditText ethddp, @NonNull LinearLayout ethddpLayout,
      @NonNull TextView ethddpUnit, @NonNull TextView hddp, @NonNull LinearLayout llSelectItem,
      @NonNull TextView mTitle, @NonNull TextView mTvCancel, @NonNull TextView mTvConfirm,
      @NonNull TextView mcontent, @NonNull TextView tvLow, @NonNull TextView tvTc,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etLow = etLow;
    this.etLowLayout = etLowLayout;
    this.etLowUnit = etLowUnit;
    this.etRemark = etRemark;
    this.etTc = etTc;
    this.ethddp = ethddp;
    this.ethddpLayout = ethddpLayout;
    this.ethddpUnit = ethddpUnit;
    this.hddp = hddp;
    this.llSelectItem = llSelectItem;
    this.mTitle = mTitle;
    this.mTvCancel = mTvCancel;
    this.mTvConfirm = mTvConfirm;
    this.mcontent = mcontent;
    this.tvLow = tvLow;
    this.tvTc = tvTc;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a parent given here still supplies layout parameters.
    // addView is called only on request, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddDataBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.etLow;
      // The casts trust each id to name the declared widget type; an id that names another type
      // throws ClassCastException rather than the missing-view exception.
      EditText etLow = (EditText) rootView.findViewById(id);
      if (etLow == null) {
        break missingId;
      }

      id = R.id.etLowLayout;
      LinearLayout etLowLayout = (LinearLayout) rootView.findViewById(id);
      if (etLowLayout == null) {
        break missingId;
      }

      id = R.id.etLowUnit;
      TextView etLowUnit = (TextView) rootView.findViewById(id);
      if (etLowUnit == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = (EditText) rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etTc;
      EditText etTc = (EditText) rootView.findViewById(id);
      if (etTc == null) {
        break missingId;
      }

      id = R.id.ethddp;
      EditText ethddp = (EditText) rootView.findViewById(id);
      if (ethddp == null) {
        break missingId;
      }

      id = R.id.ethddpLayout;
      LinearLayout ethddpLayout = (LinearLayout) rootView.findViewById(id);
      if (ethddpLayout == null) {
        break missingId;
      }

      id = R.id.ethddpUnit;
      TextView ethddpUnit = (TextView) rootView.findViewById(id);
      if (ethddpUnit == null) {
        break missingId;
      }

      id = R.id.hddp;
      TextView hddp = (TextView) rootView.findViewById(id);
      if (hddp == null) {
        break missingId;
      }

      // Example: if the first nine views resolve but llSelectItem is absent, the tenth lookup
      // fails, id names llSelectItem, and the remaining seven views are never searched.
      id = R.id.llSelectItem;
      LinearLayout llSelectItem = (LinearLayout) rootView.findViewById(id);
      if (llSelectItem == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = (TextView) rootView.findViewById(id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.mTvCancel;
      TextView mTvCancel = (TextView) rootView.findViewById(id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = (TextView) rootView.findViewById(id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.mcontent;
      TextView mcontent = (TextView) rootView.findViewById(id);
      if (mcontent == null) {
        break missingId;
      }

      id = R.id.tvLow;
      TextView tvLow = (TextView) rootView.findViewById(id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tvTc;
      TextView tvTc = (TextView) rootView.findViewById(id);
      if (tvTc == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Arguments follow the same order as the constructor parameters; swapping two views of the
      // same type would compile but wire the wrong widgets.
      return new DialogAddDataBinding((NestedScrollView) rootView, etLow, etLowLayout, etLowUnit,
          etRemark, etTc, ethddp, ethddpLayout, ethddpUnit, hddp, llSelectItem, mTitle, mTvCancel,
          mTvConfirm, mcontent, tvLow, tvTc, tvTime);
    }
    // Only the first missing id is reported, so a layout lacking several of these views needs
    // repeated runs to find them all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
