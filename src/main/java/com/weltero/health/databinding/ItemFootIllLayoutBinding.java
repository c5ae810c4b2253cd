/*
 * Binds the item_foot_ill_layout layout, whose root is an EasySwipeMenuLayout from the
 * easyswipemenulibrary, to four typed child views. Either inflate overload inflates the layout
 * unattached, optionally adds it to a parent, and passes the root to bind. bind finds mContent,
 * mDelete, mName and mTvTime in that order. It returns a new instance only when all four exist,
 * and otherwise throws a NullPointerException that names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.weltero.health.R;

public final class ItemFootIllLayoutBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final LinearLayout mContent;

  @NonNull
  public final TextView mDelete;

  /**
   * An EditText, unlike the other text fields, so its content can be edited in place and read back
   * through this reference.
   */
  @NonNull
  public final EditText mName;

  @NonNull
  public final TextView mTvTime;

  private ItemFootIllLayoutBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull LinearLayout mContent, @NonNull TextView mDelete, @NonNull EditText mName,
      @NonNull TextView mTvTime) {
    this.rootView = rootView;
    this.mContent = mContent;
    this.mDelete = mDelete;
    this.mName = mName;
    this.mTvTime = mTvTime;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootIllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootIllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout's own root. A true attachToParent
    // with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.item_foot_ill_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootIllLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mContent;
      LinearLayout mContent = ViewBindings.findChildViewById(rootView, id);
      if (mContent == null) {
        break missingId;
      }

      id = R.id.mDelete;
      TextView mDelete = ViewBindings.findChildViewById(rootView, id);
      if (mDelete == null) {
        break missingId;
      }

      id = R.id.mName;
      EditText mName = ViewBindings.findChildViewById(rootView, id);
      if (mName == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView mTvTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvTime == null) {
        break missingId;
      }

      // The root must be an EasySwipeMenuLayout, otherwise this cast throws ClassCastException;
      // the root is kept only as the value getRoot returns.
      return new ItemFootIllLayoutBinding((EasySwipeMenuLayout) rootView, mContent, mDelete, mName,
          mTvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
