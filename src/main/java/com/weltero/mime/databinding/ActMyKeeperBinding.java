/*
 * Binds the act_my_keeper layout, whose root is a LinearLayout, to sixteen typed fields. Inflating
 * hands the new root to bind. bind resolves each id in turn, stops at the first one it cannot find
 * and reports that id in a NullPointerException. Two entries, empty and title, are included
 * layouts. Each is looked up as a plain view and wrapped in its own binding, so callers reach
 * their children through nested objects. Because an instance is built only after every lookup has
 * succeeded, the public fields are all non-null.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.common.databinding.ViewNoneDataBinding;
import com.weltero.mime.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActMyKeeperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detail;

  /**
   * A binding for the included no-data layout rather than a view; its children come from that
   * nested object.
   */
  @NonNull
  public final ViewNoneDataBinding empty;

  /**
   * Looked up by the id image_cv. The ids ll_left, ll_right and nest_scroll_view map to their
   * fields in the same camel-case way.
   */
  @NonNull
  public final CardView imageCv;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView llLeft;

  @NonNull
  public final TextView llRight;

  @NonNull
  public final TextView mDocName;

  @NonNull
  public final CircleImageView mPhoto;

  @NonNull
  public final TextView mPosition;

  @NonNull
  public final TextView mSex;

  @NonNull
  public final TextView mTvLoc;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvDial;

  /**
   * Typed as a plain View because bind looks it up as View, so only View methods are available on
   * it without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Reachable only from bind, which passes each view in the same order as the fields.
   */
  private ActMyKeeperBinding(@NonNull LinearLayout rootView, @NonNull TextView detail,
      @NonNull ViewNoneDataBinding empty, @NonNull CardView imageCv, @NonNull LinearLayout ll,
      @NonNull TextView llLeft, @NonNull TextView llRight, @NonNull TextView mDocName,
      @NonNull CircleImageView mPhoto, @NonNull TextView mPosition, @NonNull TextView mSex,
      @NonNull TextView mTvLoc, @NonNull NestedScrollView nestScrollView, @NonNull TextView phone,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvDial, @NonNull View vLine) {
    this.rootView = rootView;
    this.detail = detail;
    this.empty = empty;
    this.imageCv = imageCv;
    this.ll = ll;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.mDocName = mDocName;
    this.mPhoto = mPhoto;
    this.mPosition = mPosition;
    this.mSex = mSex;
    this.mTvLoc = mTvLoc;
    this.nestScrollView = nestScrollView;
    this.phone = phone;
    this.title = title;
    this.tvDial = tvDial;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyKeeperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent-derived layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyKeeperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root; attaching manually afterwards
    // preserves that.
    View root = inflater.inflate(R.layout.act_my_keeper, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyKeeperBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.empty;
      // Fetched as View, not as a concrete widget, because the included layout is then wrapped by
      // ViewNoneDataBinding.bind.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      ViewNoneDataBinding binding_empty = ViewNoneDataBinding.bind(empty);

      id = R.id.image_cv;
      CardView imageCv = ViewBindings.findChildViewById(rootView, id);
      if (imageCv == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_left;
      TextView llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      TextView llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.mDocName;
      TextView mDocName = ViewBindings.findChildViewById(rootView, id);
      if (mDocName == null) {
        break missingId;
      }

      id = R.id.mPhoto;
      // CircleImageView comes from a third-party library; the element in the layout must be that
      // class for this assignment to hold.
      CircleImageView mPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mPhoto == null) {
        break missingId;
      }

      id = R.id.mPosition;
      TextView mPosition = ViewBindings.findChildViewById(rootView, id);
      if (mPosition == null) {
        break missingId;
      }

      id = R.id.mSex;
      TextView mSex = ViewBindings.findChildViewById(rootView, id);
      if (mSex == null) {
        break missingId;
      }

      id = R.id.mTvLoc;
      TextView mTvLoc = ViewBindings.findChildViewById(rootView, id);
      if (mTvLoc == null) {
        break missingId;
      }

      id = R.id.nest_scroll_view;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvDial;
      TextView tvDial = ViewBindings.findChildViewById(rootView, id);
      if (tvDial == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the layout's top element is any
      // other type.
      return new ActMyKeeperBinding((LinearLayout) rootView, detail, binding_empty, imageCv, ll,
          llLeft, llRight, mDocName, mPhoto, mPosition, mSex, mTvLoc, nestScrollView, phone,
          binding_title, tvDial, vLine);
    }
    // Reached only by a break, so id is the first id in lookup order whose view was absent. For
    // example, if both phone and vLine were missing, the message would name phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
