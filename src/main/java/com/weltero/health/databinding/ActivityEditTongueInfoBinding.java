/*
 * Maps the views of the activity_edit_tongue_info layout to typed fields, so callers can reach
 * them without looking each one up. Either inflate method builds the layout and hands its root to
 * bind, which is also usable on its own with a root that was already inflated. bind looks up every
 * required ID under the root in a fixed order and builds the object only if all are found. If any
 * is absent it throws a NullPointerException naming that ID. Every field is final, and the
 * constructor is private, so any instance holds a complete set of non-null views.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RImageView;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActivityEditTongueInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to LinearLayout, so a layout whose top element
   * is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAge;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivDeleteBottom;

  @NonNull
  public final ImageView ivDeleteTop;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final RImageView ivTongueBottom;

  @NonNull
  public final RImageView ivTongueTop;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llTongueBottom;

  @NonNull
  public final LinearLayout llTongueTop;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Holds a nested binding built from the included title view, not the raw view, so the title
   * bar's own children are reached through it.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Both view fields come from the layout's view and view1 IDs and are typed as RView, so a view
   * of another class under those IDs makes bind fail with ClassCastException.
   */
  @NonNull
  public final com.ruffian.library.widget.RView view;

  @NonNull
  public final com.ruffian.library.widget.RView view1;

  private ActivityEditTongueInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etAge,
      @NonNull EditText etName, @NonNull ImageView ivDeleteBottom,
      @NonNull ImageView ivDeleteTop, @NonNull ImageView ivSex,
      @NonNull RImageView ivTongueBottom, @NonNull RImageView ivTongueTop,
      @NonNull LinearLayout llAge, @NonNull LinearLayout llBottom, @NonNull LinearLayout llName,
      @NonNull LinearLayout llSex, @NonNull LinearLayout llTongueBottom,
      @NonNull LinearLayout llTongueTop, @NonNull LinearLayout llTop,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvSubmit,
      @NonNull com.ruffian.library.widget.RView view, @NonNull com.ruffian.library.widget.RView view1) {
    // Only bind calls this, after checking every argument, which is what keeps the @NonNull
    // promise on the public fields.
    this.rootView = rootView;
    this.etAge = etAge;
    this.etName = etName;
    this.ivDeleteBottom = ivDeleteBottom;
    this.ivDeleteTop = ivDeleteTop;
    this.ivSex = ivSex;
    this.ivTongueBottom = ivTongueBottom;
    this.ivTongueTop = ivTongueTop;
    this.llAge = llAge;
    this.llBottom = llBottom;
    this.llName = llName;
    this.llSex = llSex;
    this.llTongueBottom = llTongueBottom;
    this.llTongueTop = llTongueTop;
    this.llTop = llTop;
    this.title = title;
    this.tvSubmit = tvSubmit;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTongueInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater turns none of the root's layout_* attributes into LayoutParams,
    // so the container that later receives the root decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTongueInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, with attach set to false: attaching here would
    // make inflate return the parent instead of the inflated root, and bind would then be handed
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_edit_tongue_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTongueInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the missing view's ID.
    int id;
    // IDs are checked in field order and the first missing one stops the search: if etAge exists
    // but etName and llTop are both absent, only etName is reported.
    missingId: {
      id = R.id.etAge;
      EditText etAge = rootView.findViewById(id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivDeleteBottom;
      ImageView ivDeleteBottom = rootView.findViewById(id);
      if (ivDeleteBottom == null) {
        break missingId;
      }

      id = R.id.ivDeleteTop;
      ImageView ivDeleteTop = rootView.findViewById(id);
      if (ivDeleteTop == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ivTongueBottom;
      RImageView ivTongueBottom = rootView.findViewById(id);
      if (ivTongueBottom == null) {
        break missingId;
      }

      id = R.id.ivTongueTop;
      RImageView ivTongueTop = rootView.findViewById(id);
      if (ivTongueTop == null) {
        break missingId;
      }

      id = R.id.llAge;
      LinearLayout llAge = rootView.findViewById(id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llSex;
      LinearLayout llSex = rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.llTongueBottom;
      LinearLayout llTongueBottom = rootView.findViewById(id);
      if (llTongueBottom == null) {
        break missingId;
      }

      id = R.id.llTongueTop;
      LinearLayout llTongueTop = rootView.findViewById(id);
      if (llTongueTop == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The include is found by its own ID first, then wrapped, so a missing include is reported
      // as title rather than as one of its inner views.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view;
      com.ruffian.library.widget.RView view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      com.ruffian.library.widget.RView view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // rootView is used as-is for the root field, so the object keeps the exact view that was
      // searched.
      return new ActivityEditTongueInfoBinding((LinearLayout) rootView, etAge, etName,
          ivDeleteBottom, ivDeleteTop, ivSex, ivTongueBottom, ivTongueTop, llAge, llBottom, llName,
          llSex, llTongueBottom, llTongueTop, llTop, binding_title, tvSubmit, view, view1);
    }
    // getResourceName gives the full package:id/name form, e.g. the message ends in :id/etName for
    // a missing etName; an ID unknown to the resources would instead raise
    // Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
