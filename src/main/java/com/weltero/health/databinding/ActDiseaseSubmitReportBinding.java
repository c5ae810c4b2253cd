/*
 * Gives typed access to the views of the act_disease_submit_report layout, including an included
 * title bar that is exposed as its own nested binding. inflate builds the layout and hands the
 * root to bind; bind can also be called on a tree that already exists. bind finds 20 entries by id
 * in a fixed order and builds the object only if every one is present, otherwise it throws naming
 * the first missing id.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActDiseaseSubmitReportBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot and cast to RelativeLayout in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitData;

  @NonNull
  public final EditText etAge;

  @NonNull
  public final EditText etHdl;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etTc;

  @NonNull
  public final EditText etTg;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final NestedScrollView llMain;

  @NonNull
  public final TextView mSex;

  @NonNull
  public final TextView testTime;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvHdl;

  @NonNull
  public final TextView tvTc;

  @NonNull
  public final TextView tvTg;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only non-null references,
   * including an already-bound title.
   */
  private ActDiseaseSubmitReportBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitData, @NonNull EditText etAge, @NonNull EditText etHdl,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull EditText etTc,
      @NonNull EditText etTg, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull LinearLayout llLoading, @NonNull NestedScrollView llMain,
      @NonNull TextView mSex, @NonNull TextView testTime, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvAge, @NonNull TextView tvHdl, @NonNull TextView tvTc,
      @NonNull TextView tvTg) {
    this.rootView = rootView;
    this.btnSubmitData = btnSubmitData;
    this.etAge = etAge;
    this.etHdl = etHdl;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etTc = etTc;
    this.etTg = etTg;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.llLoading = llLoading;
    this.llMain = llMain;
    this.mSex = mSex;
    this.testTime = testTime;
    this.title = title;
    this.tvAge = tvAge;
    this.tvHdl = tvHdl;
    this.tvTc = tvTc;
    this.tvTg = tvTg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDiseaseSubmitReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDiseaseSubmitReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_disease_submit_report, parent, false);
    // Attaching here keeps the inflater's return value as the layout root, which bind needs; with
    // attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDiseaseSubmitReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves id set to the id it searched for and jumps past the return to the
    // throw below.
    missingId: {
      id = R.id.btn_submit_data;
      Button btnSubmitData = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitData == null) {
        break missingId;
      }

      id = R.id.et_age;
      EditText etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.et_hdl;
      EditText etHdl = ViewBindings.findChildViewById(rootView, id);
      if (etHdl == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_tc;
      EditText etTc = ViewBindings.findChildViewById(rootView, id);
      if (etTc == null) {
        break missingId;
      }

      id = R.id.et_tg;
      EditText etTg = ViewBindings.findChildViewById(rootView, id);
      if (etTg == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_main;
      NestedScrollView llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.mSex;
      TextView mSex = ViewBindings.findChildViewById(rootView, id);
      if (mSex == null) {
        break missingId;
      }

      id = R.id.testTime;
      TextView testTime = ViewBindings.findChildViewById(rootView, id);
      if (testTime == null) {
        break missingId;
      }

      id = R.id.title;
      // The included layout is first found as a plain View by the id set on the include, then
      // wrapped in its own binding.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The nested bind runs only after its root view is found, and any exception it throws passes
      // straight out of this method.
      TitleWhiteBarBinding title = TitleWhiteBarBinding.bind(titleView);

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_hdl;
      TextView tvHdl = ViewBindings.findChildViewById(rootView, id);
      if (tvHdl == null) {
        break missingId;
      }

      id = R.id.tv_tc;
      TextView tvTc = ViewBindings.findChildViewById(rootView, id);
      if (tvTc == null) {
        break missingId;
      }

      id = R.id.tv_tg;
      TextView tvTg = ViewBindings.findChildViewById(rootView, id);
      if (tvTg == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; another type fails here with
      // ClassCastException.
      return new ActDiseaseSubmitReportBinding((RelativeLayout) rootView, btnSubmitData, etAge,
          etHdl, etName, etPhone, etTc, etTg, line1, line2, line3, line4, llLoading, llMain, mSex,
          testTime, title, tvAge, tvHdl, tvTc, tvTg);
    }
    // Reports the first missing view by resource name; for example, a missing et_tc gives a
    // message ending in the form package:id/et_tc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
