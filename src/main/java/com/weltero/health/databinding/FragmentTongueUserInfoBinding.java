/*
 * Binds the views of the fragment_tongue_user_info layout, from a given root or by inflating it
 * first, and exposes each one as a typed final field. Both inflate overloads end in bind, which
 * looks up twenty-one child ids in a fixed order and passes the results, with the root, to the
 * private constructor. The instance is immutable once built and holds no state beyond these view
 * references. If any id is absent, bind builds no object and throws instead, so a held binding has
 * every field set.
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

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RView;
import com.weltero.health.R;

public final class FragmentTongueUserInfoBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot, while the child views are public
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RConstraintLayout clErrorInfo;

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
  public final LinearLayout llHintLayout;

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

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final RView view;

  @NonNull
  public final RView view1;

  @NonNull
  public final RView view2;

  /**
   * Private, so bind is the only way to get an instance; it stores the arguments as given, because
   * bind has already checked each one for null.
   */
  private FragmentTongueUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RConstraintLayout clErrorInfo, @NonNull EditText etAge, @NonNull EditText etName,
      @NonNull ImageView ivDeleteBottom, @NonNull ImageView ivDeleteTop, @NonNull ImageView ivSex,
      @NonNull RImageView ivTongueBottom, @NonNull RImageView ivTongueTop,
      @NonNull LinearLayout llAge, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llHintLayout, @NonNull LinearLayout llName,
      @NonNull LinearLayout llSex, @NonNull LinearLayout llTongueBottom,
      @NonNull LinearLayout llTongueTop, @NonNull LinearLayout llTop, @NonNull TextView tvErrorInfo,
      @NonNull TextView tvSubmit, @NonNull RView view, @NonNull RView view1, @NonNull RView view2) {
    this.rootView = rootView;
    this.clErrorInfo = clErrorInfo;
    this.etAge = etAge;
    this.etName = etName;
    this.ivDeleteBottom = ivDeleteBottom;
    this.ivDeleteTop = ivDeleteTop;
    this.ivSex = ivSex;
    this.ivTongueBottom = ivTongueBottom;
    this.ivTongueTop = ivTongueTop;
    this.llAge = llAge;
    this.llBottom = llBottom;
    this.llHintLayout = llHintLayout;
    this.llName = llName;
    this.llSex = llSex;
    this.llTongueBottom = llTongueBottom;
    this.llTongueTop = llTongueTop;
    this.llTop = llTop;
    this.tvErrorInfo = tvErrorInfo;
    this.tvSubmit = tvSubmit;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that was passed to bind, which contains every child referenced by the
    // fields.
    return rootView;
  }

  @NonNull
  public static FragmentTongueUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTongueUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view; that way the call returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_tongue_user_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTongueUserInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, landing at the
    // code that reports the missing id.
    missingId: {
      id = R.id.clErrorInfo;
      RConstraintLayout clErrorInfo = (RConstraintLayout) rootView.findViewById(id);
      if (clErrorInfo == null) {
        break missingId;
      }

      id = R.id.etAge;
      EditText etAge = (EditText) rootView.findViewById(id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivDeleteBottom;
      ImageView ivDeleteBottom = (ImageView) rootView.findViewById(id);
      if (ivDeleteBottom == null) {
        break missingId;
      }

      id = R.id.ivDeleteTop;
      ImageView ivDeleteTop = (ImageView) rootView.findViewById(id);
      if (ivDeleteTop == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = (ImageView) rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ivTongueBottom;
      RImageView ivTongueBottom = (RImageView) rootView.findViewById(id);
      if (ivTongueBottom == null) {
        break missingId;
      }

      id = R.id.ivTongueTop;
      RImageView ivTongueTop = (RImageView) rootView.findViewById(id);
      if (ivTongueTop == null) {
        break missingId;
      }

      id = R.id.llAge;
      LinearLayout llAge = (LinearLayout) rootView.findViewById(id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llHintLayout;
      LinearLayout llHintLayout = (LinearLayout) rootView.findViewById(id);
      if (llHintLayout == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = (LinearLayout) rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llSex;
      LinearLayout llSex = (LinearLayout) rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.llTongueBottom;
      LinearLayout llTongueBottom = (LinearLayout) rootView.findViewById(id);
      if (llTongueBottom == null) {
        break missingId;
      }

      id = R.id.llTongueTop;
      LinearLayout llTongueTop = (LinearLayout) rootView.findViewById(id);
      if (llTongueTop == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvErrorInfo;
      TextView tvErrorInfo = (TextView) rootView.findViewById(id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view;
      RView view = (RView) rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      RView view1 = (RView) rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      RView view2 = (RView) rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new FragmentTongueUserInfoBinding((LinearLayout) rootView, clErrorInfo, etAge, etName,
          ivDeleteBottom, ivDeleteTop, ivSex, ivTongueBottom, ivTongueTop, llAge, llBottom,
          llHintLayout, llName, llSex, llTongueBottom, llTongueTop, llTop, tvErrorInfo, tvSubmit,
          view, view1, view2);
    }
    // Lookups run in field order, so the first absent view is the one reported: if clErrorInfo is
    // found but etAge is not, id is R.id.etAge here and the message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
