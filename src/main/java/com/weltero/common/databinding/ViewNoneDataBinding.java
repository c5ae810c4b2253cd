package com.weltero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
 * <li>{@link R.layout#view_none_data view_none_data.xml}</li>
 *
 * <h3>Views</h3>
 * RelativeLayout's descendant views that have an ID will be stored.
 * <ul>
 *   <li>{@link #emptyLayout emptyLayout}: The view's root tag.</li>
 *   <li>{@link #llEmptyContent llEmptyContent}: {@link R.id#ll_empty_content ll_empty_content}</li>
 *   <li>{@link #mImage mImage}: {@link R.id#mImage mImage}</li>
 *   <li>{@link #tvHint tvHint}: {@link R.id#tv_hint tv_hint}</li>
 * </ul>
 */
public final class ViewNoneDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final LinearLayout llEmptyContent;

  @NonNull
  public final ImageView mImage;

  @NonNull
  public final TextView tvHint;

  private ViewNoneDataBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyLayout, @NonNull LinearLayout llEmptyContent,
      @NonNull ImageView mImage, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.llEmptyContent = llEmptyContent;
    this.mImage = mImage;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoneDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoneDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets the layout root, which also serves as emptyLayout.
    View root = inflater.inflate(R.layout.view_none_data, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoneDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is emptyLayout, so it is cast before any lookup. A root that is not a
      // RelativeLayout throws ClassCastException before any missing-ID check.
      RelativeLayout emptyLayout = (RelativeLayout) rootView;

      // Lookups run in the order ll_empty_content, mImage, tv_hint. id is updated before each one,
      // so the exception names the first absent view.
      id = R.id.ll_empty_content;
      LinearLayout llEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyContent == null) {
        break missingId;
      }

      id = R.id.mImage;
      ImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // rootView and emptyLayout are the same object.
      return new ViewNoneDataBinding((RelativeLayout) rootView, emptyLayout, llEmptyContent, mImage,
          tvHint);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
