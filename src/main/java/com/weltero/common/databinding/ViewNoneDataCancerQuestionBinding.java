package com.weltero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.common.R;

/**
 * Use the {@link #inflate} method to inflate
 * an instance of this binding class.
 *
 * <p>Do not construct this class directly.
 *
 * <h3>Root: {@link #getRoot()}</h3>
 * <li>{@link R.layout#view_none_data_cancer_question view_none_data_cancer_question.xml}</li>
 *
 * <h3>Views</h3>
 * RelativeLayout's descendant views that have an ID will be stored.
 * <ul>
 *   <li>{@link #mImage mImage}: {@link R.id#mImage mImage}</li>
 *   <li>{@link #rlRoot rlRoot}: The view's root tag.</li>
 * </ul>
 */
public final class ViewNoneDataCancerQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mImage;

  @NonNull
  public final RelativeLayout rlRoot;

  private ViewNoneDataCancerQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mImage, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.mImage = mImage;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoneDataCancerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoneDataCancerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout's own root, which becomes rlRoot.
    View root = inflater.inflate(R.layout.view_none_data_cancer_question, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoneDataCancerQuestionBinding bind(@NonNull View rootView) {
    // The child lookup runs before the root is cast. A missing mImage therefore throws
    // NullPointerException even if the root is not a RelativeLayout.
    ImageView mImage = ViewBindings.findChildViewById(rootView, R.id.mImage);
    if (mImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.mImage);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rlRoot is the root view itself, so rlRoot and getRoot() return the same object.
    RelativeLayout rlRoot = (RelativeLayout) rootView;

    return new ViewNoneDataCancerQuestionBinding((RelativeLayout) rootView, mImage, rlRoot);
  }
}
