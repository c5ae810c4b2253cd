/*
 * Gives typed access to the views of the act_dk layout, including an included title bar exposed as
 * a nested binding. inflate builds the layout and passes its root to bind, which finds the
 * required children by id. It then builds the binding or throws naming the first missing id.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActDkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeCoordinatorLayout;

  @NonNull
  public final TextView mBreath;

  @NonNull
  public final TextView mDk;

  @NonNull
  public final CircleImageView mImage;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mWakl;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tt;

  /**
   * Private, so only bind creates instances, and it passes only references it has checked.
   */
  private ActDkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeCoordinatorLayout, @NonNull TextView mBreath,
      @NonNull TextView mDk, @NonNull CircleImageView mImage, @NonNull RecyclerView mRecycle,
      @NonNull TextView mTvName, @NonNull TextView mWakl, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tt) {
    this.rootView = rootView;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.mBreath = mBreath;
    this.mDk = mDk;
    this.mImage = mImage;
    this.mRecycle = mRecycle;
    this.mTvName = mTvName;
    this.mWakl = mWakl;
    this.title = title;
    this.tt = tt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false the view is not attached, but a non-null parent still supplies
    // LayoutParams; with true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.act_dk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This entry comes from the root itself, since findChildViewById never checks the root. If
      // the root is not a LinearLayout, the cast throws ClassCastException before any lookup runs.
      LinearLayout homeCoordinatorLayout = (LinearLayout) rootView;

      id = R.id.mBreath;
      TextView mBreath = ViewBindings.findChildViewById(rootView, id);
      if (mBreath == null) {
        break missingId;
      }

      id = R.id.mDk;
      TextView mDk = ViewBindings.findChildViewById(rootView, id);
      if (mDk == null) {
        break missingId;
      }

      id = R.id.mImage;
      CircleImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mWakl;
      TextView mWakl = ViewBindings.findChildViewById(rootView, id);
      if (mWakl == null) {
        break missingId;
      }

      id = R.id.title;
      // The include is found as a plain View, then passed to the title bar's own bind; anything
      // that call throws is not caught here.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      TitleWhiteBarBinding title = TitleWhiteBarBinding.bind(titleView);

      id = R.id.tt;
      TextView tt = ViewBindings.findChildViewById(rootView, id);
      if (tt == null) {
        break missingId;
      }

      return new ActDkBinding((LinearLayout) rootView, homeCoordinatorLayout, mBreath, mDk, mImage,
          mRecycle, mTvName, mWakl, title, tt);
    }
    // Converts the id left by the failed lookup into its resource name; for example, a missing mDk
    // yields a message ending in the form package:id/mDk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
