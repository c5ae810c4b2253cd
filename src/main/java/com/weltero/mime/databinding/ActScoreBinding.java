/*
 * Binds the act_score layout to four text views, a ViewPager2 and a white title bar binding, all
 * required. Both inflate overloads end in bind, which looks up each view by id in field order and,
 * at the first miss, leaves its labelled block to throw a NullPointerException naming that id. On
 * success the root, cast to LinearLayout, and the views reach the private constructor, so callers
 * get a binding whose fields are all set and final.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.mime.R;

public final class ActScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mDetailed;

  @NonNull
  public final TextView mRule;

  @NonNull
  public final TextView mTv;

  @NonNull
  public final TextView mTvScore;

  /**
   * A ViewPager2 from androidx; the binding only holds the reference, and setting an adapter on it
   * is left to the caller.
   */
  @NonNull
  public final ViewPager2 mVp2;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActScoreBinding(@NonNull LinearLayout rootView, @NonNull TextView mDetailed,
      @NonNull TextView mRule, @NonNull TextView mTv, @NonNull TextView mTvScore,
      @NonNull ViewPager2 mVp2, @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.mDetailed = mDetailed;
    this.mRule = mRule;
    this.mTv = mTv;
    this.mTvScore = mTvScore;
    this.mVp2 = mVp2;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; with attachToParent true the root is
    // added afterwards, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.act_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mDetailed;
      TextView mDetailed = ViewBindings.findChildViewById(rootView, id);
      if (mDetailed == null) {
        break missingId;
      }

      id = R.id.mRule;
      TextView mRule = ViewBindings.findChildViewById(rootView, id);
      if (mRule == null) {
        break missingId;
      }

      id = R.id.mTv;
      TextView mTv = ViewBindings.findChildViewById(rootView, id);
      if (mTv == null) {
        break missingId;
      }

      id = R.id.mTvScore;
      TextView mTvScore = ViewBindings.findChildViewById(rootView, id);
      if (mTvScore == null) {
        break missingId;
      }

      id = R.id.mVp2;
      // A lookup that finds nothing returns null and leads to the break; e.g. a layout without
      // mVp2 reports mVp2 even though the four text views before it were found.
      ViewPager2 mVp2 = ViewBindings.findChildViewById(rootView, id);
      if (mVp2 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      return new ActScoreBinding((LinearLayout) rootView, mDetailed, mRule, mTv, mTvScore, mVp2,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
