/*
 * Maps the act_outpatients_record_list layout onto 23 final view references plus the root. These
 * are a search field, a list with its refresh container, several text views, the included white
 * title bar, and two parallel groups of header views, one prefixed Exception and one not. inflate
 * builds the tree from the layout and hands the root to bind, which resolves all 23 IDs in
 * alphabetical field order and throws NullPointerException naming the first one it cannot find.
 * The constructor is private, so every instance comes from bind with all fields non-null.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActOutpatientsRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so the view with this ID must be an EditText or a subclass; the assignment
   * in bind casts the lookup result to that type, and a mismatch fails with ClassCastException.
   */
  @NonNull
  public final EditText etSearchCondition;

  @NonNull
  public final ImageView ivExceptionTestDate;

  @NonNull
  public final ImageView ivExceptionUpload;

  @NonNull
  public final ImageView ivTestDate;

  @NonNull
  public final ImageView ivUpload;

  /**
   * llCommonLayout and llExceptionLayout are held side by side. Each non-prefixed view such as
   * ivTestDate, tvAll or tvNumAll has an Exception-prefixed counterpart, and both groups are bound
   * regardless of which one is visible.
   */
  @NonNull
  public final LinearLayout llCommonLayout;

  @NonNull
  public final LinearLayout llExceptionLayout;

  @NonNull
  public final TextView mAddData;

  @NonNull
  public final TextView mDelete;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TextView mTvManage;

  /**
   * Binding of the included white title bar; reach its own views through this object.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvExceptionAll;

  @NonNull
  public final TextView tvExceptionNumAll;

  @NonNull
  public final TextView tvExceptionSelect;

  @NonNull
  public final TextView tvExceptionTestDate;

  @NonNull
  public final TextView tvExceptionUploadDate;

  @NonNull
  public final TextView tvNumAll;

  @NonNull
  public final TextView tvTestDate;

  @NonNull
  public final TextView tvUploadDate;

  /**
   * Parameter order is alphabetical by field name and must match the argument list in bind
   * exactly. Many parameters share the TextView type, so a swapped pair would compile and bind the
   * wrong views.
   */
  private ActOutpatientsRecordListBinding(@NonNull LinearLayout rootView,
                                          @NonNull EditText etSearchCondition, @NonNull ImageView ivExceptionTestDate,
                                          @NonNull ImageView ivExceptionUpload, @NonNull ImageView ivTestDate,
                                          @NonNull ImageView ivUpload, @NonNull LinearLayout llCommonLayout,
                                          @NonNull LinearLayout llExceptionLayout, @NonNull TextView mAddData,
                                          @NonNull TextView mDelete, @NonNull RecyclerView mRecycle,
                                          @NonNull SmartRefreshLayout mRefresh, @NonNull TextView mTvManage,
                                          @NonNull TitleWhiteBarBinding title, @NonNull TextView tvAll,
                                          @NonNull TextView tvChange, @NonNull TextView tvExceptionAll,
                                          @NonNull TextView tvExceptionNumAll,
                                          @NonNull TextView tvExceptionSelect,
                                          @NonNull TextView tvExceptionTestDate,
                                          @NonNull TextView tvExceptionUploadDate, @NonNull TextView tvNumAll,
                                          @NonNull TextView tvTestDate, @NonNull TextView tvUploadDate) {
    this.rootView = rootView;
    this.etSearchCondition = etSearchCondition;
    this.ivExceptionTestDate = ivExceptionTestDate;
    this.ivExceptionUpload = ivExceptionUpload;
    this.ivTestDate = ivTestDate;
    this.ivUpload = ivUpload;
    this.llCommonLayout = llCommonLayout;
    this.llExceptionLayout = llExceptionLayout;
    this.mAddData = mAddData;
    this.mDelete = mDelete;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.mTvManage = mTvManage;
    this.title = title;
    this.tvAll = tvAll;
    this.tvChange = tvChange;
    this.tvExceptionAll = tvExceptionAll;
    this.tvExceptionNumAll = tvExceptionNumAll;
    this.tvExceptionSelect = tvExceptionSelect;
    this.tvExceptionTestDate = tvExceptionTestDate;
    this.tvExceptionUploadDate = tvExceptionUploadDate;
    this.tvNumAll = tvNumAll;
    this.tvTestDate = tvTestDate;
    this.tvUploadDate = tvUploadDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOutpatientsRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root has no parent layout parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOutpatientsRecordListBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so parent only supplies layout parameters; the explicit addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_outpatients_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a failed lookup leaves root already added to parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActOutpatientsRecordListBinding bind(@NonNull View rootView) {
    int id;
    // Each of the 23 lookups first stores its ID in id, and the first null result breaks to the
    // throw below with id still set to that ID. For example, if ivUpload and mRecycle are both
    // missing, ivUpload is checked earlier, so the message names R.id.ivUpload.
    missingId: {
      id = R.id.etSearchCondition;
      EditText etSearchCondition = ViewBindings.findChildViewById(rootView, id);
      if (etSearchCondition == null) {
        break missingId;
      }

      id = R.id.ivExceptionTestDate;
      ImageView ivExceptionTestDate = ViewBindings.findChildViewById(rootView, id);
      if (ivExceptionTestDate == null) {
        break missingId;
      }

      id = R.id.ivExceptionUpload;
      ImageView ivExceptionUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivExceptionUpload == null) {
        break missingId;
      }

      id = R.id.ivTestDate;
      ImageView ivTestDate = ViewBindings.findChildViewById(rootView, id);
      if (ivTestDate == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.llCommonLayout;
      // Assigned to a LinearLayout local, so the view with this ID must be a LinearLayout, or the
      // cast on assignment throws ClassCastException.
      LinearLayout llCommonLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCommonLayout == null) {
        break missingId;
      }

      id = R.id.llExceptionLayout;
      LinearLayout llExceptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llExceptionLayout == null) {
        break missingId;
      }

      id = R.id.mAddData;
      TextView mAddData = ViewBindings.findChildViewById(rootView, id);
      if (mAddData == null) {
        break missingId;
      }

      id = R.id.mDelete;
      TextView mDelete = ViewBindings.findChildViewById(rootView, id);
      if (mDelete == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      SmartRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.mTvManage;
      TextView mTvManage = ViewBindings.findChildViewById(rootView, id);
      if (mTvManage == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View and then wrapped by the included layout's binding, so this
      // lookup does not depend on the type of the included root.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvExceptionAll;
      TextView tvExceptionAll = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptionAll == null) {
        break missingId;
      }

      id = R.id.tvExceptionNumAll;
      TextView tvExceptionNumAll = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptionNumAll == null) {
        break missingId;
      }

      id = R.id.tvExceptionSelect;
      TextView tvExceptionSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptionSelect == null) {
        break missingId;
      }

      id = R.id.tvExceptionTestDate;
      TextView tvExceptionTestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptionTestDate == null) {
        break missingId;
      }

      id = R.id.tvExceptionUploadDate;
      TextView tvExceptionUploadDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptionUploadDate == null) {
        break missingId;
      }

      id = R.id.tvNumAll;
      TextView tvNumAll = ViewBindings.findChildViewById(rootView, id);
      if (tvNumAll == null) {
        break missingId;
      }

      id = R.id.tvTestDate;
      TextView tvTestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDate == null) {
        break missingId;
      }

      id = R.id.tvUploadDate;
      TextView tvUploadDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadDate == null) {
        break missingId;
      }

      // Requires the inflated root itself to be a LinearLayout. The remaining arguments follow the
      // constructor's order, with the nested title binding in place of the raw title view.
      return new ActOutpatientsRecordListBinding((LinearLayout) rootView, etSearchCondition,
          ivExceptionTestDate, ivExceptionUpload, ivTestDate, ivUpload, llCommonLayout,
          llExceptionLayout, mAddData, mDelete, mRecycle, mRefresh, mTvManage, binding_title, tvAll,
          tvChange, tvExceptionAll, tvExceptionNumAll, tvExceptionSelect, tvExceptionTestDate,
          tvExceptionUploadDate, tvNumAll, tvTestDate, tvUploadDate);
    }
    // Reached only through a break; getResourceName gives the full resource name for the stored
    // id, e.g. a name ending in id/tvUploadDate if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
