/*
 * Binds the act_health_evaluation layout to typed references to a LinearLayout, a ViewPager2, a
 * TextView and an included title bar. inflate creates the tree and defers to bind, which looks the
 * children up in a fixed order and stops at the first absent one. Callers take getRoot as the view
 * to show and read the public final fields, which are all set once in the private constructor.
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

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.mime.R;

public final class ActHealthEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final ViewPager2 mViewPager;

  @NonNull
  public final TitleDarkBarBinding title;

  @NonNull
  public final TextView tvNext;

  private ActHealthEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNext, @NonNull ViewPager2 mViewPager,
      @NonNull TitleDarkBarBinding title, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.llNext = llNext;
    this.mViewPager = mViewPager;
    this.title = title;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHealthEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; the caller is expected to add or set
    // it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHealthEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand below rather than by the inflater, so the value passed
    // on to bind is always the layout root.
    View root = inflater.inflate(R.layout.act_health_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHealthEvaluationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // Lookups run llNext, mViewPager, title, tvNext; if llNext is found but mViewPager is not, id
    // is left at R.id.mViewPager and neither title nor tvNext is searched.
    missingId: {
      id = R.id.llNext;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is wrapped in its own binding, which runs its own lookups on that subtree
      // before tvNext is searched.
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new ActHealthEvaluationBinding((LinearLayout) rootView, llNext, mViewPager,
          binding_title, tvNext);
    }
    // getResourceName turns the saved int id back into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
