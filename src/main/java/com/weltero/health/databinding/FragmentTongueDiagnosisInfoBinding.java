/*
 * Holds typed references to the views of the fragment_tongue_diagnosis_info layout, whose root is
 * a ConstraintLayout. The twelve children include nested layouts, image and text views, a bottom
 * LinearLayout, a RelativeLayout and a RecyclerView. Both inflate overloads end in bind, which
 * finds each child by id in a fixed order and stops at the first one missing, so construction is
 * all-or-nothing. The class keeps no state beyond the final references set once in the private
 * constructor.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.weltero.health.R;

public final class FragmentTongueDiagnosisInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIng;

  /**
   * Typed as RConstraintLayout rather than ConstraintLayout, so the view at this id must be that
   * class. findChildViewById returns whatever type the assignment asks for, so a plain
   * ConstraintLayout here would fail with ClassCastException in bind.
   */
  @NonNull
  public final RConstraintLayout clQuestion;

  @NonNull
  public final ConstraintLayout clSuccess;

  @NonNull
  public final ImageView ivIng;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerViewQuestion;

  @NonNull
  public final RelativeLayout rxTitle;

  @NonNull
  public final TextView tvIng;

  @NonNull
  public final TextView tvQuestionNum;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSuccess;

  private FragmentTongueDiagnosisInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIng, @NonNull RConstraintLayout clQuestion,
      @NonNull ConstraintLayout clSuccess, @NonNull ImageView ivIng, @NonNull ImageView ivSuccess,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView recyclerViewQuestion,
      @NonNull RelativeLayout rxTitle, @NonNull TextView tvIng, @NonNull TextView tvQuestionNum,
      @NonNull TextView tvSubmit, @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.clIng = clIng;
    this.clQuestion = clQuestion;
    this.clSuccess = clSuccess;
    this.ivIng = ivIng;
    this.ivSuccess = ivSuccess;
    this.llBottom = llBottom;
    this.recyclerViewQuestion = recyclerViewQuestion;
    this.rxTitle = rxTitle;
    this.tvIng = tvIng;
    this.tvQuestionNum = tvQuestionNum;
    this.tvSubmit = tvSubmit;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTongueDiagnosisInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The result can be added to a container later, but
    // root layout_* attributes are not applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTongueDiagnosisInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value of inflate, so bind receives the
    // layout root rather than parent. Attaching is done afterwards by addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tongue_diagnosis_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTongueDiagnosisInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to the same error path while id keeps the
    // value that failed. A normal exit from the block is impossible because it ends in a return.
    missingId: {
      id = R.id.clIng;
      ConstraintLayout clIng = ViewBindings.findChildViewById(rootView, id);
      if (clIng == null) {
        break missingId;
      }

      id = R.id.clQuestion;
      RConstraintLayout clQuestion = ViewBindings.findChildViewById(rootView, id);
      if (clQuestion == null) {
        break missingId;
      }

      id = R.id.clSuccess;
      ConstraintLayout clSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clSuccess == null) {
        break missingId;
      }

      id = R.id.ivIng;
      ImageView ivIng = ViewBindings.findChildViewById(rootView, id);
      if (ivIng == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      // Ids in this layout mix camelCase and snake_case, such as ll_bottom against clIng. The
      // error message shows the resource name exactly as declared, not the field name.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The RecyclerView is only located here; its adapter and layout manager must be set by the
      // caller before it shows anything.
      id = R.id.recyclerViewQuestion;
      RecyclerView recyclerViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewQuestion == null) {
        break missingId;
      }

      id = R.id.rx_title;
      RelativeLayout rxTitle = ViewBindings.findChildViewById(rootView, id);
      if (rxTitle == null) {
        break missingId;
      }

      id = R.id.tvIng;
      TextView tvIng = ViewBindings.findChildViewById(rootView, id);
      if (tvIng == null) {
        break missingId;
      }

      id = R.id.tv_question_num;
      TextView tvQuestionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNum == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvSuccess;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException even after all children were found.
      return new FragmentTongueDiagnosisInfoBinding((ConstraintLayout) rootView, clIng, clQuestion,
          clSuccess, ivIng, ivSuccess, llBottom, recyclerViewQuestion, rxTitle, tvIng, tvQuestionNum,
          tvSubmit, tvSuccess);
    }
    // Reached only through a break. If both clIng and tvSuccess are absent, the message names
    // clIng, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
