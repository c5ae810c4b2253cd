/*
 * Binds frag_diet_sleep_prog_detail, a NestedScrollView containing three LinearLayout sections and
 * thirteen TextView fields, and gives each one a final typed field. inflate creates the tree and
 * passes it to bind. bind resolves all sixteen ids in a fixed sequence: the three containers
 * first, then the text views in alphabetical order of their ids. The first failed lookup stops the
 * sequence and throws, so no instance is built with a missing view. getRoot then returns the
 * scroll view for the caller to place on screen.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class FragDietSleepProgDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The three ll_ fields are typed LinearLayout, so code can toggle or fill a whole section while
   * the tv_ fields carry the individual values.
   */
  @NonNull
  public final LinearLayout llDietInstructions;

  @NonNull
  public final LinearLayout llSleepRecommendation;

  @NonNull
  public final LinearLayout llSportRecommendation;

  /**
   * Each tv_ field is bound from the id of the same snake_case name, for example tvAge from
   * R.id.tv_age.
   */
  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBreakfastTime;

  @NonNull
  public final TextView tvChineseFoodTime;

  @NonNull
  public final TextView tvDietInstructions;

  @NonNull
  public final TextView tvDinnerTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSleepRecommendation;

  @NonNull
  public final TextView tvSportRecommendation;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, so every instance comes from bind, after all sixteen children have been checked as
   * non-null.
   */
  private FragDietSleepProgDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llDietInstructions, @NonNull LinearLayout llSleepRecommendation,
      @NonNull LinearLayout llSportRecommendation, @NonNull TextView tvAge,
      @NonNull TextView tvBreakfastTime, @NonNull TextView tvChineseFoodTime,
      @NonNull TextView tvDietInstructions, @NonNull TextView tvDinnerTime,
      @NonNull TextView tvEndTime, @NonNull TextView tvHeight, @NonNull TextView tvSex,
      @NonNull TextView tvSleepRecommendation, @NonNull TextView tvSportRecommendation,
      @NonNull TextView tvStartTime, @NonNull TextView tvStatus, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.llDietInstructions = llDietInstructions;
    this.llSleepRecommendation = llSleepRecommendation;
    this.llSportRecommendation = llSportRecommendation;
    this.tvAge = tvAge;
    this.tvBreakfastTime = tvBreakfastTime;
    this.tvChineseFoodTime = tvChineseFoodTime;
    this.tvDietInstructions = tvDietInstructions;
    this.tvDinnerTime = tvDinnerTime;
    this.tvEndTime = tvEndTime;
    this.tvHeight = tvHeight;
    this.tvSex = tvSex;
    this.tvSleepRecommendation = tvSleepRecommendation;
    this.tvSportRecommendation = tvSportRecommendation;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDietSleepProgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no container layout
    // params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDietSleepProgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that parent only contributes layout params; the
    // addView below performs attachment, which requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_diet_sleep_prog_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDietSleepProgDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // The containers are checked before any text view, so a layout missing both
      // ll_sport_recommendation and tv_age reports ll_sport_recommendation.
      id = R.id.ll_diet_instructions;
      LinearLayout llDietInstructions = ViewBindings.findChildViewById(rootView, id);
      if (llDietInstructions == null) {
        break missingId;
      }

      id = R.id.ll_sleep_recommendation;
      LinearLayout llSleepRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (llSleepRecommendation == null) {
        break missingId;
      }

      id = R.id.ll_sport_recommendation;
      LinearLayout llSportRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (llSportRecommendation == null) {
        break missingId;
      }

      // From here the text views follow alphabetical order of their ids, not their order on
      // screen.
      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_breakfast_time;
      TextView tvBreakfastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakfastTime == null) {
        break missingId;
      }

      id = R.id.tv_chinese_food_time;
      TextView tvChineseFoodTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseFoodTime == null) {
        break missingId;
      }

      id = R.id.tv_diet_instructions;
      TextView tvDietInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvDietInstructions == null) {
        break missingId;
      }

      id = R.id.tv_dinner_time;
      TextView tvDinnerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDinnerTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      // Example: if tv_sex and tv_weight are both absent, the walk stops at tv_sex, so tv_weight
      // is only reported after tv_sex is restored.
      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sleep_recommendation;
      TextView tvSleepRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_sport_recommendation;
      TextView tvSportRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvSportRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Last lookup; passing it means all sixteen views exist and the constructor below gets no
      // null argument.
      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView; a layout whose top element has another type fails
      // here with ClassCastException instead of the missing-view error.
      return new FragDietSleepProgDetailBinding((NestedScrollView) rootView, llDietInstructions,
          llSleepRecommendation, llSportRecommendation, tvAge, tvBreakfastTime, tvChineseFoodTime,
          tvDietInstructions, tvDinnerTime, tvEndTime, tvHeight, tvSex, tvSleepRecommendation,
          tvSportRecommendation, tvStartTime, tvStatus, tvWeight);
    }
    // id holds the value assigned just before the failed lookup, so the name reported matches the
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
