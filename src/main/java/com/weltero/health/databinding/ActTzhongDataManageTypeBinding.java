/*
 * Binds the act_tzhong_data_manage_type layout to typed fields so callers can reach its views
 * without repeated lookups. Callers get an instance through inflate, which inflates the layout and
 * hands the root to bind, or they call bind directly on a view that is already inflated. bind
 * resolves each required view by id under the root and wraps the included title bar in its own
 * binding. It then passes everything to the private constructor, so every public field is set once
 * and never reassigned. A missing view stops construction with an exception that names its id.
 */
package com.weltero.health.databinding;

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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActTzhongDataManageTypeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the passed view to LinearLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTestDate;

  @NonNull
  public final ImageView ivUpload;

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
   * Binding for the included title bar, built by TitleWhiteBarBinding.bind from the view with id
   * title rather than kept as a raw view.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvNumAll;

  @NonNull
  public final TextView tvTestDate;

  @NonNull
  public final TextView tvUploadDate;

  /**
   * Parameter order must match the single call in bind. Many parameters share the TextView type,
   * so swapping two of them would still compile and would silently wire the wrong views.
   */
  private ActTzhongDataManageTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTestDate, @NonNull ImageView ivUpload, @NonNull TextView mAddData,
      @NonNull TextView mDelete, @NonNull RecyclerView mRecycle,
      @NonNull SmartRefreshLayout mRefresh, @NonNull TextView mTvManage,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvAll, @NonNull TextView tvChange,
      @NonNull TextView tvNumAll, @NonNull TextView tvTestDate, @NonNull TextView tvUploadDate) {
    this.rootView = rootView;
    this.ivTestDate = ivTestDate;
    this.ivUpload = ivUpload;
    this.mAddData = mAddData;
    this.mDelete = mDelete;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.mTvManage = mTvManage;
    this.title = title;
    this.tvAll = tvAll;
    this.tvChange = tvChange;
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
  public static ActTzhongDataManageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until it is
    // attached somewhere else.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTzhongDataManageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself, and
    // attaching is done by hand below. A non-null parent still supplies layout parameters. Passing
    // attachToParent as true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.act_tzhong_data_manage_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTzhongDataManageTypeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the labeled block is left early it names the
    // view that was not found.
    int id;
    // Each lookup breaks out of this block on null. For example, if ivTestDate is found but
    // ivUpload is not, id equals R.id.ivUpload at the break, the exception below names it, and the
    // remaining ids are never searched.
    missingId: {
      id = R.id.ivTestDate;
      ImageView ivTestDate = rootView.findViewById(id);
      if (ivTestDate == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView ivUpload = rootView.findViewById(id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.mAddData;
      TextView mAddData = rootView.findViewById(id);
      if (mAddData == null) {
        break missingId;
      }

      id = R.id.mDelete;
      TextView mDelete = rootView.findViewById(id);
      if (mDelete == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = rootView.findViewById(id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      SmartRefreshLayout mRefresh = rootView.findViewById(id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.mTvManage;
      TextView mTvManage = rootView.findViewById(id);
      if (mTvManage == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Only the title container's presence is checked here; the views inside it are resolved by
      // TitleWhiteBarBinding.bind.
      TitleWhiteBarBinding titleBinding = TitleWhiteBarBinding.bind(title);

      id = R.id.tvAll;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvNumAll;
      TextView tvNumAll = rootView.findViewById(id);
      if (tvNumAll == null) {
        break missingId;
      }

      id = R.id.tvTestDate;
      TextView tvTestDate = rootView.findViewById(id);
      if (tvTestDate == null) {
        break missingId;
      }

      id = R.id.tvUploadDate;
      TextView tvUploadDate = rootView.findViewById(id);
      if (tvUploadDate == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast assumes the root is a
      // LinearLayout; any other root type throws ClassCastException here even though every id was
      // found.
      return new ActTzhongDataManageTypeBinding((LinearLayout) rootView, ivTestDate, ivUpload,
          mAddData, mDelete, mRecycle, mRefresh, mTvManage, titleBinding, tvAll, tvChange, tvNumAll,
          tvTestDate, tvUploadDate);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
