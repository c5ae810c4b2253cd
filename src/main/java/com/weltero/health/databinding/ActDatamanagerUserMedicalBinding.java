/*
 * Wraps the inflated act_datamanager_user_medical layout in an object whose public final fields
 * hold its views, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind. bind resolves each required id under the root and builds the object through the private
 * constructor. The first id that finds no view stops binding with a NullPointerException. The
 * RelativeLayout root also serves as homeCoordinatorLayout, and title holds a nested
 * TitleWhiteBarBinding rather than a raw view.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActDatamanagerUserMedicalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchCondition;

  /**
   * This is the same object as rootView, because bind casts the root instead of looking it up;
   * changes made through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout homeCoordinatorLayout;

  @NonNull
  public final LinearLayout llBottomLayout;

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
   * Nested binding for the title bar; views inside it are reached through that binding's own
   * fields.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvChange;

  private ActDatamanagerUserMedicalBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchCondition, @NonNull RelativeLayout homeCoordinatorLayout,
      @NonNull LinearLayout llBottomLayout, @NonNull TextView mAddData, @NonNull TextView mDelete,
      @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh,
      @NonNull TextView mTvManage, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvChange) {
    this.rootView = rootView;
    this.etSearchCondition = etSearchCondition;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.llBottomLayout = llBottomLayout;
    this.mAddData = mAddData;
    this.mDelete = mDelete;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.mTvManage = mTvManage;
    this.title = title;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDatamanagerUserMedicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so parent only supplies layout
   * parameters; the view is then added by hand, which requires a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActDatamanagerUserMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater build layout params that match the parent's type even
    // though the view is not attached yet.
    View root = inflater.inflate(R.layout.act_datamanager_user_medical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDatamanagerUserMedicalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so reaching the return means
    // every required view was found.
    missingId: {
      id = R.id.etSearchCondition;
      EditText etSearchCondition = ViewBindings.findChildViewById(rootView, id);
      if (etSearchCondition == null) {
        break missingId;
      }

      // There is no lookup here: the cast throws ClassCastException if the layout's root is not a
      // RelativeLayout.
      RelativeLayout homeCoordinatorLayout = (RelativeLayout) rootView;

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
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
      // The title is fetched as a plain View because it is handed to the nested binding rather
      // than stored directly.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Checking the title bar's own children is left to TitleWhiteBarBinding.bind.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      return new ActDatamanagerUserMedicalBinding((RelativeLayout) rootView, etSearchCondition,
          homeCoordinatorLayout, llBottomLayout, mAddData, mDelete, mRecycle, mRefresh, mTvManage,
          binding_title, tvChange);
    }
    // id still holds the lookup that failed; for example, if mAddData and every later view are
    // absent, binding stops at R.id.mAddData and only that full resource name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
