/*
 * Wraps the view_tongue_identify layout, whose RLinearLayout root holds three RImageViews, nine
 * RTextViews, one plain TextView and an RView. The inflate overloads build the view tree and pass
 * its root to bind, which resolves each child by ID, stops at the first one absent, and otherwise
 * returns a binding whose public final fields are the found views. tongueIdentifyAll and getRoot
 * return the same root object, so either can be used to attach or show the whole block.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;
import com.weltero.health.R;

public final class ViewTongueIdentifyBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RImageView ivBottomImage;

  @NonNull
  public final RImageView ivTongueColor;

  @NonNull
  public final RImageView ivTopImage;

  /**
   * Set from the root cast in bind, not from an ID lookup, so it is never a separate child view.
   */
  @NonNull
  public final RLinearLayout tongueIdentifyAll;

  @NonNull
  public final RTextView tvBLYY;

  @NonNull
  public final RTextView tvBSJG;

  @NonNull
  public final RTextView tvJingYe;

  @NonNull
  public final RTextView tvMaiLuo;

  @NonNull
  public final RTextView tvSheSe;

  @NonNull
  public final RTextView tvSheXing;

  @NonNull
  public final RTextView tvTaiSe;

  @NonNull
  public final RTextView tvTaiZhi;

  /**
   * Typed as TextView rather than RTextView, so callers reach only TextView methods through this
   * field.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RTextView tvZYMS;

  @NonNull
  public final RView view;

  private ViewTongueIdentifyBinding(@NonNull RLinearLayout rootView,
      @NonNull RImageView ivBottomImage, @NonNull RImageView ivTongueColor,
      @NonNull RImageView ivTopImage, @NonNull RLinearLayout tongueIdentifyAll,
      @NonNull RTextView tvBLYY, @NonNull RTextView tvBSJG, @NonNull RTextView tvJingYe,
      @NonNull RTextView tvMaiLuo, @NonNull RTextView tvSheSe, @NonNull RTextView tvSheXing,
      @NonNull RTextView tvTaiSe, @NonNull RTextView tvTaiZhi, @NonNull TextView tvTitle,
      @NonNull RTextView tvZYMS, @NonNull RView view) {
    this.rootView = rootView;
    this.ivBottomImage = ivBottomImage;
    this.ivTongueColor = ivTongueColor;
    this.ivTopImage = ivTopImage;
    this.tongueIdentifyAll = tongueIdentifyAll;
    this.tvBLYY = tvBLYY;
    this.tvBSJG = tvBSJG;
    this.tvJingYe = tvJingYe;
    this.tvMaiLuo = tvMaiLuo;
    this.tvSheSe = tvSheSe;
    this.tvSheXing = tvSheXing;
    this.tvTaiSe = tvTaiSe;
    this.tvTaiZhi = tvTaiZhi;
    this.tvTitle = tvTitle;
    this.tvZYMS = tvZYMS;
    this.view = view;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTongueIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container; use the
    // three-argument overload when it is going into one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTongueIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the addView below is the only attachment;
    // passing true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.view_tongue_identify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTongueIdentifyBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block and is reported by ID.
    int id;
    // Example: if all three images are found but tvBLYY is not, the block is left with id equal to
    // R.id.tvBLYY, and none of the later text lookups run.
    missingId: {
      id = R.id.ivBottomImage;
      RImageView ivBottomImage = rootView.findViewById(id);
      if (ivBottomImage == null) {
        break missingId;
      }

      id = R.id.ivTongueColor;
      RImageView ivTongueColor = rootView.findViewById(id);
      if (ivTongueColor == null) {
        break missingId;
      }

      id = R.id.ivTopImage;
      RImageView ivTopImage = rootView.findViewById(id);
      if (ivTopImage == null) {
        break missingId;
      }

      // Casting the root here means a wrong root type throws ClassCastException after the three
      // image lookups succeed but before the text lookups start.
      RLinearLayout tongueIdentifyAll = (RLinearLayout) rootView;

      id = R.id.tvBLYY;
      RTextView tvBLYY = rootView.findViewById(id);
      if (tvBLYY == null) {
        break missingId;
      }

      id = R.id.tvBSJG;
      RTextView tvBSJG = rootView.findViewById(id);
      if (tvBSJG == null) {
        break missingId;
      }

      id = R.id.tvJingYe;
      RTextView tvJingYe = rootView.findViewById(id);
      if (tvJingYe == null) {
        break missingId;
      }

      id = R.id.tvMaiLuo;
      RTextView tvMaiLuo = rootView.findViewById(id);
      if (tvMaiLuo == null) {
        break missingId;
      }

      id = R.id.tvSheSe;
      RTextView tvSheSe = rootView.findViewById(id);
      if (tvSheSe == null) {
        break missingId;
      }

      id = R.id.tvSheXing;
      RTextView tvSheXing = rootView.findViewById(id);
      if (tvSheXing == null) {
        break missingId;
      }

      id = R.id.tvTaiSe;
      RTextView tvTaiSe = rootView.findViewById(id);
      if (tvTaiSe == null) {
        break missingId;
      }

      id = R.id.tvTaiZhi;
      RTextView tvTaiZhi = rootView.findViewById(id);
      if (tvTaiZhi == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvZYMS;
      RTextView tvZYMS = rootView.findViewById(id);
      if (tvZYMS == null) {
        break missingId;
      }

      id = R.id.view;
      // view is looked up last, so it is reported as missing only when all thirteen earlier
      // lookups have succeeded.
      RView view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ViewTongueIdentifyBinding((RLinearLayout) rootView, ivBottomImage, ivTongueColor,
          ivTopImage, tongueIdentifyAll, tvBLYY, tvBSJG, tvJingYe, tvMaiLuo, tvSheSe, tvSheXing,
          tvTaiSe, tvTaiZhi, tvTitle, tvZYMS, view);
    }
    // getResourceName expands the failing numeric ID into its resource name, so the message can be
    // read without a lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
