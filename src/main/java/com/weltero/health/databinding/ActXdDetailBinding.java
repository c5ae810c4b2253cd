/*
 * Gives typed access to the act_xd_detail views under a LinearLayout root: two inner
 * LinearLayouts, a description text, an image, a RecyclerView, an included title layout, five
 * numbered text views and a FullCircleInfo view. Both inflate overloads inflate the layout and
 * hand the root to bind, which can also be called with any already inflated root. bind searches
 * for each child in turn; it builds the binding only if all twelve are present, and otherwise
 * throws naming the first missing one.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.databinding.TitleLayoutBinding;
import com.weltero.common.weight.FullCircleInfo;
import com.weltero.health.R;

public final class ActXdDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mChildView;

  @NonNull
  public final LinearLayout mConst;

  @NonNull
  public final TextView mDesc;

  @NonNull
  public final ImageView mImage;

  @NonNull
  public final RecyclerView mRecycleAnswer;

  /**
   * Stores the binding of the included title layout, whose children are reached through it rather
   * than through this class.
   */
  @NonNull
  public final TitleLayoutBinding mTitle;

  @NonNull
  public final TextView mTv1;

  @NonNull
  public final TextView mTv2;

  @NonNull
  public final TextView mTv3;

  @NonNull
  public final TextView mTv4;

  @NonNull
  public final TextView mTv5;

  /**
   * Stored as FullCircleInfo; if the view at this id were another type, the assignment in bind
   * would fail with ClassCastException.
   */
  @NonNull
  public final FullCircleInfo mTypeName;

  private ActXdDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mChildView,
      @NonNull LinearLayout mConst, @NonNull TextView mDesc, @NonNull ImageView mImage,
      @NonNull RecyclerView mRecycleAnswer, @NonNull TitleLayoutBinding mTitle,
      @NonNull TextView mTv1, @NonNull TextView mTv2, @NonNull TextView mTv3,
      @NonNull TextView mTv4, @NonNull TextView mTv5, @NonNull FullCircleInfo mTypeName) {
    this.rootView = rootView;
    this.mChildView = mChildView;
    this.mConst = mConst;
    this.mDesc = mDesc;
    this.mImage = mImage;
    this.mRecycleAnswer = mRecycleAnswer;
    this.mTitle = mTitle;
    this.mTv1 = mTv1;
    this.mTv2 = mTv2;
    this.mTv3 = mTv3;
    this.mTv4 = mTv4;
    this.mTv5 = mTv5;
    this.mTypeName = mTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActXdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActXdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can build layout params; adding the view is done separately,
    // and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.act_xd_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActXdDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the first missing
    // view. If mImage is absent, for example, mChildView, mConst and mDesc are found, id is
    // R.id.mImage, and the later views are never searched.
    missingId: {
      id = R.id.mChildView;
      LinearLayout mChildView = rootView.findViewById(id);
      if (mChildView == null) {
        break missingId;
      }

      id = R.id.mConst;
      LinearLayout mConst = rootView.findViewById(id);
      if (mConst == null) {
        break missingId;
      }

      id = R.id.mDesc;
      TextView mDesc = rootView.findViewById(id);
      if (mDesc == null) {
        break missingId;
      }

      id = R.id.mImage;
      ImageView mImage = rootView.findViewById(id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mRecycleAnswer;
      RecyclerView mRecycleAnswer = rootView.findViewById(id);
      if (mRecycleAnswer == null) {
        break missingId;
      }

      id = R.id.mTitle;
      // The included title is looked up as a generic View and then wrapped by
      // TitleLayoutBinding.bind.
      View mTitle = rootView.findViewById(id);
      if (mTitle == null) {
        break missingId;
      }
      TitleLayoutBinding binding_mTitle = TitleLayoutBinding.bind(mTitle);

      id = R.id.mTv1;
      TextView mTv1 = rootView.findViewById(id);
      if (mTv1 == null) {
        break missingId;
      }

      id = R.id.mTv2;
      TextView mTv2 = rootView.findViewById(id);
      if (mTv2 == null) {
        break missingId;
      }

      id = R.id.mTv3;
      TextView mTv3 = rootView.findViewById(id);
      if (mTv3 == null) {
        break missingId;
      }

      id = R.id.mTv4;
      TextView mTv4 = rootView.findViewById(id);
      if (mTv4 == null) {
        break missingId;
      }

      id = R.id.mTv5;
      TextView mTv5 = rootView.findViewById(id);
      if (mTv5 == null) {
        break missingId;
      }

      id = R.id.mTypeName;
      FullCircleInfo mTypeName = rootView.findViewById(id);
      if (mTypeName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type raises
      // ClassCastException.
      return new ActXdDetailBinding((LinearLayout) rootView, mChildView, mConst, mDesc, mImage,
          mRecycleAnswer, binding_mTitle, mTv1, mTv2, mTv3, mTv4, mTv5, mTypeName);
    }
    // Turns the numeric id left by the break into its full resource name so the exception message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
