/*
 * Binds the activity_tongue_detail layout, whose root is a LinearLayout, to typed fields: several
 * linear sections, a tab row, a ViewPager2, an included title bar and six text views. Either
 * inflate overload builds the tree and passes its root to bind. bind makes twelve id lookups in a
 * fixed order and stops at the first one that is absent. The private constructor runs only when
 * all twelve succeed, so a returned binding never holds a null field. getRoot narrows the return
 * type from View to LinearLayout through a covariant override.
 */
package com.weltero.health.databinding;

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
import com.weltero.health.R;

public final class ActivityTongueDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llTab;

  /**
   * The binding only locates the pager; no adapter or page callback is attached here.
   */
  @NonNull
  public final ViewPager2 mVp2;

  /**
   * A nested binding wrapping the included title bar, not a View; its inner views are reached
   * through it.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvNumOne;

  @NonNull
  public final TextView tvNumThree;

  @NonNull
  public final TextView tvNumTwo;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  private ActivityTongueDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPhoto,
      @NonNull LinearLayout llQuestion, @NonNull LinearLayout llReport, @NonNull LinearLayout llTab,
      @NonNull ViewPager2 mVp2, @NonNull TitleWhiteBarBinding title, @NonNull TextView tvNumOne,
      @NonNull TextView tvNumThree, @NonNull TextView tvNumTwo, @NonNull TextView tvOne,
      @NonNull TextView tvThree, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.llPhoto = llPhoto;
    this.llQuestion = llQuestion;
    this.llReport = llReport;
    this.llTab = llTab;
    this.mVp2 = mVp2;
    this.title = title;
    this.tvNumOne = tvNumOne;
    this.tvNumThree = tvNumThree;
    this.tvNumTwo = tvNumTwo;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTongueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTongueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches (false), so the add below is the only place the root joins the
    // parent. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_tongue_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTongueDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The label and the String declared after this block are both named missingId. Java keeps
    // labels in their own namespace, so both compile. A break skips the return and lands on the
    // error path.
    missingId: {
      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.mVp2;
      ViewPager2 mVp2 = ViewBindings.findChildViewById(rootView, id);
      if (mVp2 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title binding is built before the later lookups run. If one of those ids is missing,
      // this binding is discarded and the exception names the later id.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvNumOne;
      TextView tvNumOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOne == null) {
        break missingId;
      }

      id = R.id.tvNumThree;
      TextView tvNumThree = ViewBindings.findChildViewById(rootView, id);
      if (tvNumThree == null) {
        break missingId;
      }

      id = R.id.tvNumTwo;
      TextView tvNumTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTwo == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order, where the number views come
      // as One, Three, Two. Every text view shares the TextView type, so a swapped pair would
      // still compile but wire the wrong views.
      return new ActivityTongueDetailBinding((LinearLayout) rootView, llPhoto, llQuestion, llReport,
          llTab, mVp2, binding_title, tvNumOne, tvNumThree, tvNumTwo, tvOne, tvThree, tvTwo);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.weltero.health:id/tvTwo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
