/*
 * Holds typed references to every view on the act_j2203_add_alarm_clock screen. These are two
 * RecyclerViews, four image and LinearLayout pairs, seven TextViews and the title bar binding.
 * inflate builds the view tree and hands it to bind. bind checks all eighteen required ids one
 * after another, then passes them to the private constructor in the same order. None of these
 * views gets data, adapters or listeners here, so the caller wires them after getting the binding.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.mime.R;

public final class ActJ2203AddAlarmClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * No adapter or layout manager is set by this class. The caller must attach both before rows
   * appear in either recycler.
   */
  @NonNull
  public final RecyclerView hourRecycler;

  @NonNull
  public final ImageView ivAlarmClockImg;

  @NonNull
  public final ImageView ivComestibleImg;

  @NonNull
  public final ImageView ivDrinkWaterImg;

  @NonNull
  public final ImageView ivMedicineImg;

  /**
   * Exposed as plain LinearLayouts. Any click handling on these four containers must be set by the
   * caller.
   */
  @NonNull
  public final LinearLayout llAlarmClockBtn;

  @NonNull
  public final LinearLayout llComestibleBtn;

  @NonNull
  public final LinearLayout llDrinkWaterBtn;

  @NonNull
  public final LinearLayout llMedicineBtn;

  @NonNull
  public final RecyclerView minuteRecycler;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvAffirmAddAlarmClock;

  @NonNull
  public final TextView tvAlarmClockName;

  @NonNull
  public final TextView tvCancelAddAlarmClock;

  @NonNull
  public final TextView tvComestibleName;

  @NonNull
  public final TextView tvDrinkWaterName;

  @NonNull
  public final TextView tvMedicineName;

  @NonNull
  public final TextView tvSelectWeek;

  /**
   * Private, so the only source of instances is bind. The parameters follow the same order as the
   * lookups there.
   */
  private ActJ2203AddAlarmClockBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView hourRecycler, @NonNull ImageView ivAlarmClockImg,
      @NonNull ImageView ivComestibleImg, @NonNull ImageView ivDrinkWaterImg,
      @NonNull ImageView ivMedicineImg, @NonNull LinearLayout llAlarmClockBtn,
      @NonNull LinearLayout llComestibleBtn, @NonNull LinearLayout llDrinkWaterBtn,
      @NonNull LinearLayout llMedicineBtn, @NonNull RecyclerView minuteRecycler,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvAffirmAddAlarmClock,
      @NonNull TextView tvAlarmClockName, @NonNull TextView tvCancelAddAlarmClock,
      @NonNull TextView tvComestibleName, @NonNull TextView tvDrinkWaterName,
      @NonNull TextView tvMedicineName, @NonNull TextView tvSelectWeek) {
    this.rootView = rootView;
    this.hourRecycler = hourRecycler;
    this.ivAlarmClockImg = ivAlarmClockImg;
    this.ivComestibleImg = ivComestibleImg;
    this.ivDrinkWaterImg = ivDrinkWaterImg;
    this.ivMedicineImg = ivMedicineImg;
    this.llAlarmClockBtn = llAlarmClockBtn;
    this.llComestibleBtn = llComestibleBtn;
    this.llDrinkWaterBtn = llDrinkWaterBtn;
    this.llMedicineBtn = llMedicineBtn;
    this.minuteRecycler = minuteRecycler;
    this.title = title;
    this.tvAffirmAddAlarmClock = tvAffirmAddAlarmClock;
    this.tvAlarmClockName = tvAlarmClockName;
    this.tvCancelAddAlarmClock = tvCancelAddAlarmClock;
    this.tvComestibleName = tvComestibleName;
    this.tvDrinkWaterName = tvDrinkWaterName;
    this.tvMedicineName = tvMedicineName;
    this.tvSelectWeek = tvSelectWeek;
  }

  /**
   * Returns the LinearLayout that bind received and cast, not a fresh lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActJ2203AddAlarmClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent. The root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActJ2203AddAlarmClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only shapes layout params. The manual addView afterward
    // means parent must be non-null when attachToParent is true, and bind sees the same tree
    // whether or not it was attached.
    View root = inflater.inflate(R.layout.act_j2203_add_alarm_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActJ2203AddAlarmClockBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so a break leaves it naming the first missing view in
    // this order. For example, if minuteRecycler and tvSelectWeek are both missing, the ten
    // lookups from hourRecycler through llMedicineBtn pass. The block breaks at minuteRecycler,
    // and only that id reaches the message.
    missingId: {
      id = R.id.hourRecycler;
      RecyclerView hourRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hourRecycler == null) {
        break missingId;
      }

      id = R.id.ivAlarmClockImg;
      ImageView ivAlarmClockImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmClockImg == null) {
        break missingId;
      }

      id = R.id.ivComestibleImg;
      ImageView ivComestibleImg = ViewBindings.findChildViewById(rootView, id);
      if (ivComestibleImg == null) {
        break missingId;
      }

      id = R.id.ivDrinkWaterImg;
      ImageView ivDrinkWaterImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDrinkWaterImg == null) {
        break missingId;
      }

      id = R.id.ivMedicineImg;
      ImageView ivMedicineImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicineImg == null) {
        break missingId;
      }

      id = R.id.llAlarmClockBtn;
      LinearLayout llAlarmClockBtn = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmClockBtn == null) {
        break missingId;
      }

      id = R.id.llComestibleBtn;
      LinearLayout llComestibleBtn = ViewBindings.findChildViewById(rootView, id);
      if (llComestibleBtn == null) {
        break missingId;
      }

      id = R.id.llDrinkWaterBtn;
      LinearLayout llDrinkWaterBtn = ViewBindings.findChildViewById(rootView, id);
      if (llDrinkWaterBtn == null) {
        break missingId;
      }

      id = R.id.llMedicineBtn;
      LinearLayout llMedicineBtn = ViewBindings.findChildViewById(rootView, id);
      if (llMedicineBtn == null) {
        break missingId;
      }

      id = R.id.minuteRecycler;
      RecyclerView minuteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (minuteRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title include sits between minuteRecycler and tvAffirmAddAlarmClock in the check
      // order. Its nested bind runs before the seven TextView lookups, so a broken title bar fails
      // before any of them is checked.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvAffirmAddAlarmClock;
      TextView tvAffirmAddAlarmClock = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirmAddAlarmClock == null) {
        break missingId;
      }

      id = R.id.tvAlarmClockName;
      TextView tvAlarmClockName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmClockName == null) {
        break missingId;
      }

      id = R.id.tvCancelAddAlarmClock;
      TextView tvCancelAddAlarmClock = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAddAlarmClock == null) {
        break missingId;
      }

      id = R.id.tvComestibleName;
      TextView tvComestibleName = ViewBindings.findChildViewById(rootView, id);
      if (tvComestibleName == null) {
        break missingId;
      }

      id = R.id.tvDrinkWaterName;
      TextView tvDrinkWaterName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkWaterName == null) {
        break missingId;
      }

      id = R.id.tvMedicineName;
      TextView tvMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineName == null) {
        break missingId;
      }

      id = R.id.tvSelectWeek;
      TextView tvSelectWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWeek == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException. The arguments must
      // stay in constructor order, because several neighbors share a type and a swap would still
      // compile.
      return new ActJ2203AddAlarmClockBinding((LinearLayout) rootView, hourRecycler, ivAlarmClockImg,
          ivComestibleImg, ivDrinkWaterImg, ivMedicineImg, llAlarmClockBtn, llComestibleBtn,
          llDrinkWaterBtn, llMedicineBtn, minuteRecycler, binding_title, tvAffirmAddAlarmClock,
          tvAlarmClockName, tvCancelAddAlarmClock, tvComestibleName, tvDrinkWaterName,
          tvMedicineName, tvSelectWeek);
    }
    // Only reached through a break. The stored int id becomes a resource name so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
