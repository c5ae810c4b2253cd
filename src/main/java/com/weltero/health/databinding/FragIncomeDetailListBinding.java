/*
 * Holds the views of the layout R.layout.frag_income_detail_list: a LinearLayout root, an
 * EditText, a RecyclerView, a SmartRefreshLayout and two TextViews. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each child by id and calls the private
 * constructor only after every lookup succeeds, so an instance never has a null field. A failed
 * lookup ends in an exception that names the id.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.health.R;

public final class FragIncomeDetailListBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root it is given to LinearLayout, so a root of any
   * other type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TextView tvDataNumber;

  @NonNull
  public final TextView tvTime;

  private FragIncomeDetailListBinding(@NonNull LinearLayout rootView, @NonNull EditText etDesc,
      @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh,
      @NonNull TextView tvDataNumber, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.tvDataNumber = tvDataNumber;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragIncomeDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragIncomeDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and inflate never attaches to it. The flag
    // below decides attaching; if the flag is true and the parent is null, addView throws.
    View root = inflater.inflate(R.layout.frag_income_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragIncomeDetailListBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // The first null lookup breaks out with id still set to that view. For example, if et_desc and
    // mRecycle resolve but mRefresh does not, the error names R.id.mRefresh.
    missingId: {
      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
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

      id = R.id.tvDataNumber;
      TextView tvDataNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDataNumber == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new FragIncomeDetailListBinding((LinearLayout) rootView, etDesc, mRecycle, mRefresh,
          tvDataNumber, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
