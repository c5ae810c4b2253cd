/*
 * Gives typed access to the views of the act_disease_report_detail layout, so callers reach each
 * view through a field instead of looking it up by id. An instance comes from inflate, which
 * builds the layout and passes its root to bind, or from calling bind directly on a tree already
 * built from this layout. bind looks up all 29 child views by id in a fixed order. It builds the
 * object only when every lookup succeeds, and otherwise throws an exception that names the first
 * id it could not find. All fields are final and set once, so a binding keeps pointing at the same
 * views for its whole life.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.weltero.health.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and bind passes only
 * references it has already checked for null.
 */
public final class ActDiseaseReportDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDown;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ImageView imgAvator;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llException;

  @NonNull
  public final LinearLayout llHealthly;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rxOne;

  @NonNull
  public final RelativeLayout rxTitle;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReportNo;

  @NonNull
  public final TextView tvReportTime;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTestTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvValueNameOne;

  @NonNull
  public final TextView tvValueNameThree;

  @NonNull
  public final TextView tvValueNameTwo;

  @NonNull
  public final TextView tvValueOne;

  @NonNull
  public final TextView tvValueResultOne;

  @NonNull
  public final TextView tvValueResultThree;

  @NonNull
  public final TextView tvValueResultTwo;

  @NonNull
  public final TextView tvValueThree;

  @NonNull
  public final TextView tvValueTwo;

  /**
   * Does no checking of its own and only stores the references; the non-null guarantee comes
   * entirely from bind.
   */
  private ActDiseaseReportDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDown,
      @NonNull ConstraintLayout clInfo, @NonNull ImageView imgAvator, @NonNull ImageView imgBack,
      @NonNull View line, @NonNull LinearLayout llBottom, @NonNull LinearLayout llException,
      @NonNull LinearLayout llHealthly, @NonNull LinearLayout llTwo, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rxOne, @NonNull RelativeLayout rxTitle, @NonNull TextView tvAge,
      @NonNull TextView tvPhone, @NonNull TextView tvReportNo, @NonNull TextView tvReportTime,
      @NonNull TextView tvResult, @NonNull TextView tvSex, @NonNull TextView tvTestTime,
      @NonNull TextView tvUserName, @NonNull TextView tvValueNameOne,
      @NonNull TextView tvValueNameThree, @NonNull TextView tvValueNameTwo,
      @NonNull TextView tvValueOne, @NonNull TextView tvValueResultOne,
      @NonNull TextView tvValueResultThree, @NonNull TextView tvValueResultTwo,
      @NonNull TextView tvValueThree, @NonNull TextView tvValueTwo) {
    this.rootView = rootView;
    this.btnDown = btnDown;
    this.clInfo = clInfo;
    this.imgAvator = imgAvator;
    this.imgBack = imgBack;
    this.line = line;
    this.llBottom = llBottom;
    this.llException = llException;
    this.llHealthly = llHealthly;
    this.llTwo = llTwo;
    this.recycler = recycler;
    this.rxOne = rxOne;
    this.rxTitle = rxTitle;
    this.tvAge = tvAge;
    this.tvPhone = tvPhone;
    this.tvReportNo = tvReportNo;
    this.tvReportTime = tvReportTime;
    this.tvResult = tvResult;
    this.tvSex = tvSex;
    this.tvTestTime = tvTestTime;
    this.tvUserName = tvUserName;
    this.tvValueNameOne = tvValueNameOne;
    this.tvValueNameThree = tvValueNameThree;
    this.tvValueNameTwo = tvValueNameTwo;
    this.tvValueOne = tvValueOne;
    this.tvValueResultOne = tvValueResultOne;
    this.tvValueResultThree = tvValueResultThree;
    this.tvValueResultTwo = tvValueResultTwo;
    this.tvValueThree = tvValueThree;
    this.tvValueTwo = tvValueTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, which is also the view that inflate produced.
    return rootView;
  }

  @NonNull
  public static ActDiseaseReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view gets no LayoutParams from a container and is not
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDiseaseReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed with attachToRoot false so the inflater can build LayoutParams of
    // the parent's type while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.act_disease_report_detail, parent, false);
    // The view is attached here rather than by the inflater because, when the inflater attaches,
    // it returns the parent instead of the layout's own root, and bind needs the root. With
    // attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing view still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActDiseaseReportDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks to the code after this block, so reaching the return inside it
    // means all 29 views were found.
    missingId: {
      // id is assigned before each lookup, so at a break it still holds the id that failed. The
      // checks run in the order shown, so if both cl_info and tv_age are missing, the message
      // names cl_info because it is checked first.
      id = R.id.btn_down;
      // findChildViewById searches the descendants of rootView but not rootView itself, so an id
      // placed only on the root would count as missing.
      Button btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.img_avator;
      ImageView imgAvator = ViewBindings.findChildViewById(rootView, id);
      if (imgAvator == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_exception;
      LinearLayout llException = ViewBindings.findChildViewById(rootView, id);
      if (llException == null) {
        break missingId;
      }

      id = R.id.ll_healthly;
      LinearLayout llHealthly = ViewBindings.findChildViewById(rootView, id);
      if (llHealthly == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.recycler;
      // Requires a RecyclerView, not just any view with this id; the assignment relies on
      // findChildViewById returning the requested type.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rx_one;
      RelativeLayout rxOne = ViewBindings.findChildViewById(rootView, id);
      if (rxOne == null) {
        break missingId;
      }

      id = R.id.rx_title;
      RelativeLayout rxTitle = ViewBindings.findChildViewById(rootView, id);
      if (rxTitle == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_report_no;
      TextView tvReportNo = ViewBindings.findChildViewById(rootView, id);
      if (tvReportNo == null) {
        break missingId;
      }

      id = R.id.tv_report_time;
      TextView tvReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTime == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_test_time;
      TextView tvTestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_value_name_one;
      TextView tvValueNameOne = ViewBindings.findChildViewById(rootView, id);
      if (tvValueNameOne == null) {
        break missingId;
      }

      id = R.id.tv_value_name_three;
      TextView tvValueNameThree = ViewBindings.findChildViewById(rootView, id);
      if (tvValueNameThree == null) {
        break missingId;
      }

      id = R.id.tv_value_name_two;
      TextView tvValueNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvValueNameTwo == null) {
        break missingId;
      }

      id = R.id.tv_value_one;
      TextView tvValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvValueOne == null) {
        break missingId;
      }

      id = R.id.tv_value_result_one;
      TextView tvValueResultOne = ViewBindings.findChildViewById(rootView, id);
      if (tvValueResultOne == null) {
        break missingId;
      }

      id = R.id.tv_value_result_three;
      TextView tvValueResultThree = ViewBindings.findChildViewById(rootView, id);
      if (tvValueResultThree == null) {
        break missingId;
      }

      id = R.id.tv_value_result_two;
      TextView tvValueResultTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvValueResultTwo == null) {
        break missingId;
      }

      id = R.id.tv_value_three;
      TextView tvValueThree = ViewBindings.findChildViewById(rootView, id);
      if (tvValueThree == null) {
        break missingId;
      }

      id = R.id.tv_value_two;
      TextView tvValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTwo == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a RelativeLayout; any other type throws
      // ClassCastException here after all lookups have succeeded.
      return new ActDiseaseReportDetailBinding((RelativeLayout) rootView, btnDown, clInfo, imgAvator,
          imgBack, line, llBottom, llException, llHealthly, llTwo, recycler, rxOne, rxTitle, tvAge,
          tvPhone, tvReportNo, tvReportTime, tvResult, tvSex, tvTestTime, tvUserName, tvValueNameOne,
          tvValueNameThree, tvValueNameTwo, tvValueOne, tvValueResultOne, tvValueResultThree,
          tvValueResultTwo, tvValueThree, tvValueTwo);
    }
    // Turns the numeric id left in id into its resource name, so a missing tv_sex produces
    // "Missing required view with ID: " followed by a name of the form package:id/tv_sex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
