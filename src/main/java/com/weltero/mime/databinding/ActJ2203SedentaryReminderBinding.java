/*
 * Binds the act_j2203_sedentary_reminder layout: inflate creates the views under an optional
 * parent, and bind resolves one switch, the included title and six text views by id. The instance
 * is returned only when every one is found; otherwise bind reports the first missing id by name.
 * All fields are final, so the object is a fixed snapshot of references into that one view tree.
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

import com.suke.widget.SwitchButton;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.mime.R;

/**
 * Instances come only from bind, since the constructor is private, so every public field is
 * non-null for the life of the object.
 */
public final class ActJ2203SedentaryReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton sbSedentaryReminderSwitchBtn;

  @NonNull
  public final TitleWhiteBarBinding title;

  /**
   * Like the other TextView fields, this is typed only as TextView; any click or text behaviour is
   * attached by the code that holds the binding.
   */
  @NonNull
  public final TextView tvAffirmSetSedentaryReminderBtn;

  @NonNull
  public final TextView tvSettingEndTime;

  @NonNull
  public final TextView tvSettingIntervalTime;

  @NonNull
  public final TextView tvSettingMinimumStep;

  @NonNull
  public final TextView tvSettingStartTime;

  @NonNull
  public final TextView tvSettingWeek;

  /**
   * Stores the references as given; validation has already happened in bind.
   */
  private ActJ2203SedentaryReminderBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton sbSedentaryReminderSwitchBtn, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvAffirmSetSedentaryReminderBtn, @NonNull TextView tvSettingEndTime,
      @NonNull TextView tvSettingIntervalTime, @NonNull TextView tvSettingMinimumStep,
      @NonNull TextView tvSettingStartTime, @NonNull TextView tvSettingWeek) {
    this.rootView = rootView;
    this.sbSedentaryReminderSwitchBtn = sbSedentaryReminderSwitchBtn;
    this.title = title;
    this.tvAffirmSetSedentaryReminderBtn = tvAffirmSetSedentaryReminderBtn;
    this.tvSettingEndTime = tvSettingEndTime;
    this.tvSettingIntervalTime = tvSettingIntervalTime;
    this.tvSettingMinimumStep = tvSettingMinimumStep;
    this.tvSettingStartTime = tvSettingStartTime;
    this.tvSettingWeek = tvSettingWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActJ2203SedentaryReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller then places getRoot
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActJ2203SedentaryReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build LayoutParams. Attaching happens separately below, so
    // the return value is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.act_j2203_sedentary_reminder, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants carry all eight ids; the first one not found
   * ends the search.
   */
  @NonNull
  public static ActJ2203SedentaryReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sbSedentaryReminderSwitchBtn;
      SwitchButton sbSedentaryReminderSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (sbSedentaryReminderSwitchBtn == null) {
        break missingId;
      }

      id = R.id.title;
      // The included title is looked up as a plain View and converted to its own binding only once
      // it is known to exist.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Any failure inside TitleWhiteBarBinding.bind happens before the remaining six text views
      // are looked up.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvAffirmSetSedentaryReminderBtn;
      TextView tvAffirmSetSedentaryReminderBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirmSetSedentaryReminderBtn == null) {
        break missingId;
      }

      id = R.id.tvSettingEndTime;
      TextView tvSettingEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingEndTime == null) {
        break missingId;
      }

      id = R.id.tvSettingIntervalTime;
      TextView tvSettingIntervalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingIntervalTime == null) {
        break missingId;
      }

      id = R.id.tvSettingMinimumStep;
      TextView tvSettingMinimumStep = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingMinimumStep == null) {
        break missingId;
      }

      id = R.id.tvSettingStartTime;
      TextView tvSettingStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingStartTime == null) {
        break missingId;
      }

      id = R.id.tvSettingWeek;
      TextView tvSettingWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingWeek == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root element type throws
      // ClassCastException instead of the missing-view error.
      return new ActJ2203SedentaryReminderBinding((LinearLayout) rootView,
          sbSedentaryReminderSwitchBtn, binding_title, tvAffirmSetSedentaryReminderBtn,
          tvSettingEndTime, tvSettingIntervalTime, tvSettingMinimumStep, tvSettingStartTime,
          tvSettingWeek);
    }
    // id holds whichever lookup broke out of the block. If tvSettingEndTime and tvSettingWeek are
    // both absent, the message names tvSettingEndTime, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
