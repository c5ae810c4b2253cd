/*
 * Holds thirteen views of R.layout.frag_my_keeper under a LinearLayout root: two CardViews, three
 * LinearLayouts, a CircleImageView and seven TextViews. Callers get an instance either from
 * inflate, which builds the tree and delegates to bind, or from bind on a tree they already have.
 * bind checks all thirteen ids before the private constructor stores them. A binding thus either
 * holds every view or is never created.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragMyKeeperBinding implements ViewBinding {
  /**
   * Returned by getRoot as the LinearLayout type, so callers can use it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detail;

  @NonNull
  public final CardView imageCv;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final CardView mCardView;

  @NonNull
  public final TextView mDocName;

  /**
   * bind's generic lookup infers CircleImageView from the assignment. A view with this id of
   * another class therefore fails with ClassCastException at that assignment.
   */
  @NonNull
  public final CircleImageView mPhoto;

  @NonNull
  public final TextView mPosition;

  @NonNull
  public final TextView mSex;

  @NonNull
  public final TextView mTvLoc;

  @NonNull
  public final TextView mTvOnLine;

  @NonNull
  public final TextView phone;

  /**
   * Takes the root plus the thirteen child views, in the same order that bind finds them.
   */
  private FragMyKeeperBinding(@NonNull LinearLayout rootView, @NonNull TextView detail,
      @NonNull CardView imageCv, @NonNull LinearLayout ll, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llRight, @NonNull CardView mCardView, @NonNull TextView mDocName,
      @NonNull CircleImageView mPhoto, @NonNull TextView mPosition, @NonNull TextView mSex,
      @NonNull TextView mTvLoc, @NonNull TextView mTvOnLine, @NonNull TextView phone) {
    this.rootView = rootView;
    this.detail = detail;
    this.imageCv = imageCv;
    this.ll = ll;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.mCardView = mCardView;
    this.mDocName = mDocName;
    this.mPhoto = mPhoto;
    this.mPosition = mPosition;
    this.mSex = mSex;
    this.mTvLoc = mTvLoc;
    this.mTvOnLine = mTvOnLine;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMyKeeperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMyKeeperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout's own root, which bind
    // then casts to LinearLayout.
    View root = inflater.inflate(R.layout.frag_my_keeper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMyKeeperBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // Thirteen guarded lookups. If detail and image_cv are present but ll is absent, id is R.id.ll
    // at the break and no later id is searched.
    missingId: {
      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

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
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.mCardView;
      CardView mCardView = ViewBindings.findChildViewById(rootView, id);
      if (mCardView == null) {
        break missingId;
      }

      id = R.id.mDocName;
      TextView mDocName = ViewBindings.findChildViewById(rootView, id);
      if (mDocName == null) {
        break missingId;
      }

      id = R.id.mPhoto;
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

      id = R.id.mTvOnLine;
      TextView mTvOnLine = ViewBindings.findChildViewById(rootView, id);
      if (mTvOnLine == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found. A wrong root type therefore
      // surfaces as ClassCastException rather than as the message below.
      return new FragMyKeeperBinding((LinearLayout) rootView, detail, imageCv, ll, llLeft, llRight,
          mCardView, mDocName, mPhoto, mPosition, mSex, mTvLoc, mTvOnLine, phone);
    }
    // A NullPointerException carrying the resource name is thrown instead of returning null, which
    // keeps the @NonNull return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
