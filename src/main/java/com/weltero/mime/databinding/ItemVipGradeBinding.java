/*
 * Holds typed references to the views of the item_vip_grade layout, a RelativeLayout root with
 * eight required descendants. Both inflate overloads lead into bind. Bind looks up each child by
 * id and builds the binding only once every lookup has succeeded; otherwise it throws, naming the
 * first absent id. All references are final and are set once by the private constructor, so a
 * binding always reflects the view tree it was built from.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class ItemVipGradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGradeIcon;

  @NonNull
  public final ProgressBar mProgress;

  @NonNull
  public final RelativeLayout rlVipGrade;

  @NonNull
  public final TextView tvCurrentGradeTag;

  @NonNull
  public final TextView tvGradePoint;

  @NonNull
  public final TextView tvVipContent;

  @NonNull
  public final TextView tvVipContentServerPageAge;

  @NonNull
  public final TextView tvVipName;

  /**
   * Only bind calls this constructor, and only after every child has been found, so no field is
   * ever null.
   */
  private ItemVipGradeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGradeIcon,
      @NonNull ProgressBar mProgress, @NonNull RelativeLayout rlVipGrade,
      @NonNull TextView tvCurrentGradeTag, @NonNull TextView tvGradePoint,
      @NonNull TextView tvVipContent, @NonNull TextView tvVipContentServerPageAge,
      @NonNull TextView tvVipName) {
    this.rootView = rootView;
    this.ivGradeIcon = ivGradeIcon;
    this.mProgress = mProgress;
    this.rlVipGrade = rlVipGrade;
    this.tvCurrentGradeTag = tvCurrentGradeTag;
    this.tvGradePoint = tvGradePoint;
    this.tvVipContent = tvVipContent;
    this.tvVipContentServerPageAge = tvVipContentServerPageAge;
    this.tvVipName = tvVipName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach here. Passing parent only lets it build matching
    // layout params, and addView below does the attaching. When attachToParent is true, parent
    // must be non-null, or the call on it throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_vip_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipGradeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at a break it names the view that was missing. For
      // example, if only tvGradePoint is absent, the first four lookups pass and the message
      // reports the tvGradePoint resource name.
      id = R.id.ivGradeIcon;
      ImageView ivGradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGradeIcon == null) {
        break missingId;
      }

      id = R.id.mProgress;
      ProgressBar mProgress = ViewBindings.findChildViewById(rootView, id);
      if (mProgress == null) {
        break missingId;
      }

      id = R.id.rlVipGrade;
      RelativeLayout rlVipGrade = ViewBindings.findChildViewById(rootView, id);
      if (rlVipGrade == null) {
        break missingId;
      }

      id = R.id.tvCurrentGradeTag;
      TextView tvCurrentGradeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentGradeTag == null) {
        break missingId;
      }

      id = R.id.tvGradePoint;
      TextView tvGradePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvGradePoint == null) {
        break missingId;
      }

      id = R.id.tvVipContent;
      TextView tvVipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVipContent == null) {
        break missingId;
      }

      id = R.id.tvVipContentServerPageAge;
      TextView tvVipContentServerPageAge = ViewBindings.findChildViewById(rootView, id);
      if (tvVipContentServerPageAge == null) {
        break missingId;
      }

      id = R.id.tvVipName;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass. A root that is not a RelativeLayout raises
      // ClassCastException rather than the missing-view error.
      return new ItemVipGradeBinding((RelativeLayout) rootView, ivGradeIcon, mProgress, rlVipGrade,
          tvCurrentGradeTag, tvGradePoint, tvVipContent, tvVipContentServerPageAge, tvVipName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
