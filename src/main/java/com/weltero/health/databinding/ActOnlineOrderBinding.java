/*
 * Binds the act_online_order layout, whose root is a RelativeLayout, to 29 typed references. These
 * are recycler views, an EditText, images including a CircleImageView, LinearLayout and
 * RelativeLayout containers, many TextViews, and the ll_empty view wrapped as a
 * ViewNoneDataBinding. inflate builds the tree and forwards it to bind, which resolves every ID in
 * a fixed order. bind either returns a binding with all fields filled or throws, naming the first
 * ID it could not find. The fields are final, but they point at the live views of the tree, so
 * changes made through them show on screen.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.common.databinding.ViewNoneDataBinding;
import com.weltero.health.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each field is assigned once in the private constructor, and none is null once bind has returned.
 */
public final class ActOnlineOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView calRecyclerview;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final CircleImageView imgUser;

  /**
   * Typed as plain View, so whatever widget carries the line ID is accepted without a type check.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCal;

  /**
   * Declared RelativeLayout, while the other ll-prefixed fields apart from llEmpty are
   * LinearLayout; code using it must go by this type.
   */
  @NonNull
  public final RelativeLayout llDate;

  /**
   * Holds the ViewNoneDataBinding built from the ll_empty view, not the View object itself.
   */
  @NonNull
  public final ViewNoneDataBinding llEmpty;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llSteward;

  @NonNull
  public final LinearLayout llTime;

  /**
   * This layout binds its back image, title text and title container directly, rather than through
   * an included title binding as the other layouts here do.
   */
  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rxChoose;

  @NonNull
  public final RelativeLayout rxChoosedProject;

  @NonNull
  public final RecyclerView timeRecyclerview;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderProjectDesc;

  @NonNull
  public final TextView tvOrderProjectName;

  @NonNull
  public final TextView tvOrderProjectTime;

  @NonNull
  public final TextView tvStewarDesc;

  @NonNull
  public final TextView tvStewarName;

  @NonNull
  public final TextView tvStewarPosition;

  /**
   * Arguments are positional and many share a type. Swapping two TextView arguments in the call
   * inside bind would still compile but would bind the wrong views.
   */
  private ActOnlineOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView calRecyclerview, @NonNull EditText etRemark, @NonNull ImageView imgArrow,
      @NonNull ImageView imgExpand, @NonNull CircleImageView imgUser, @NonNull View line,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCal, @NonNull RelativeLayout llDate,
      @NonNull ViewNoneDataBinding llEmpty, @NonNull LinearLayout llExpand,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout llSteward, @NonNull LinearLayout llTime,
      @NonNull ImageView mIvBack, @NonNull TextView mTvTitle, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rxChoose, @NonNull RelativeLayout rxChoosedProject,
      @NonNull RecyclerView timeRecyclerview, @NonNull TextView tvConfirm,
      @NonNull TextView tvExpand, @NonNull TextView tvNum, @NonNull TextView tvOrderProjectDesc,
      @NonNull TextView tvOrderProjectName, @NonNull TextView tvOrderProjectTime,
      @NonNull TextView tvStewarDesc, @NonNull TextView tvStewarName,
      @NonNull TextView tvStewarPosition) {
    this.rootView = rootView;
    this.calRecyclerview = calRecyclerview;
    this.etRemark = etRemark;
    this.imgArrow = imgArrow;
    this.imgExpand = imgExpand;
    this.imgUser = imgUser;
    this.line = line;
    this.llBottom = llBottom;
    this.llCal = llCal;
    this.llDate = llDate;
    this.llEmpty = llEmpty;
    this.llExpand = llExpand;
    this.llRemark = llRemark;
    this.llSteward = llSteward;
    this.llTime = llTime;
    this.mIvBack = mIvBack;
    this.mTvTitle = mTvTitle;
    this.rlTitle = rlTitle;
    this.rxChoose = rxChoose;
    this.rxChoosedProject = rxChoosedProject;
    this.timeRecyclerview = timeRecyclerview;
    this.tvConfirm = tvConfirm;
    this.tvExpand = tvExpand;
    this.tvNum = tvNum;
    this.tvOrderProjectDesc = tvOrderProjectDesc;
    this.tvOrderProjectName = tvOrderProjectName;
    this.tvOrderProjectTime = tvOrderProjectTime;
    this.tvStewarDesc = tvStewarDesc;
    this.tvStewarName = tvStewarName;
    this.tvStewarPosition = tvStewarPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOnlineOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without parent layout parameters
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOnlineOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. Attaching happens through addView
    // below, so parent must be non-null when attachToParent is true; otherwise the addView call
    // throws.
    View root = inflater.inflate(R.layout.act_online_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOnlineOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the exception below.
    int id;
    missingId: {
      // The 29 checks run in alphabetical field order, which decides which ID is reported when
      // several are absent. For example, if both et_remark and tv_num are missing, the message
      // names et_remark.
      id = R.id.cal_recyclerview;
      // findChildViewById searches the children of rootView, not rootView itself. The typed
      // assignment casts the result, so a view with this ID but another type raises
      // ClassCastException here instead of the missing-view error.
      RecyclerView calRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (calRecyclerview == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_expand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.img_user;
      // Requires the img_user view to be a CircleImageView; a plain ImageView with that ID fails
      // the cast.
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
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

      id = R.id.ll_cal;
      LinearLayout llCal = ViewBindings.findChildViewById(rootView, id);
      if (llCal == null) {
        break missingId;
      }

      id = R.id.ll_date;
      RelativeLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // The ll_empty view, found as a plain View, is handed to ViewNoneDataBinding.bind, and the
      // resulting binding is what the constructor stores.
      ViewNoneDataBinding binding_llEmpty = ViewNoneDataBinding.bind(llEmpty);

      id = R.id.ll_expand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_steward;
      LinearLayout llSteward = ViewBindings.findChildViewById(rootView, id);
      if (llSteward == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rx_choose;
      RelativeLayout rxChoose = ViewBindings.findChildViewById(rootView, id);
      if (rxChoose == null) {
        break missingId;
      }

      id = R.id.rx_choosed_project;
      RelativeLayout rxChoosedProject = ViewBindings.findChildViewById(rootView, id);
      if (rxChoosedProject == null) {
        break missingId;
      }

      id = R.id.time_recyclerview;
      RecyclerView timeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (timeRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_order_project_desc;
      TextView tvOrderProjectDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderProjectDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_project_name;
      TextView tvOrderProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderProjectName == null) {
        break missingId;
      }

      id = R.id.tv_order_project_time;
      TextView tvOrderProjectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderProjectTime == null) {
        break missingId;
      }

      id = R.id.tv_stewar_desc;
      TextView tvStewarDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStewarDesc == null) {
        break missingId;
      }

      id = R.id.tv_stewar_name;
      TextView tvStewarName = ViewBindings.findChildViewById(rootView, id);
      if (tvStewarName == null) {
        break missingId;
      }

      id = R.id.tv_stewar_position;
      TextView tvStewarPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvStewarPosition == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the last step. It is reached only after all 29 lookups
      // succeed, so a wrong root type surfaces as ClassCastException.
      return new ActOnlineOrderBinding((RelativeLayout) rootView, calRecyclerview, etRemark,
          imgArrow, imgExpand, imgUser, line, llBottom, llCal, llDate, binding_llEmpty, llExpand,
          llRemark, llSteward, llTime, mIvBack, mTvTitle, rlTitle, rxChoose, rxChoosedProject,
          timeRecyclerview, tvConfirm, tvExpand, tvNum, tvOrderProjectDesc, tvOrderProjectName,
          tvOrderProjectTime, tvStewarDesc, tvStewarName, tvStewarPosition);
    }
    // getResourceName turns the failing integer ID into a readable name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent view ends here with a NullPointerException; bind never returns null or a
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
