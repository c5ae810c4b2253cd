/*
 * Binds the frag_professional_plan_list layout: a LinearLayout root with a search EditText, a
 * count text, a refresh layout and a recycler list. inflate builds the view tree and hands it to
 * bind, which looks up the four views by id in a fixed order and stores them in final fields, so
 * the binding never changes after construction.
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class FragProfessionalPlanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TextView tvNum;

  private FragProfessionalPlanListBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragProfessionalPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragProfessionalPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take the parent's layout params without being
    // added twice; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.frag_professional_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragProfessionalPlanListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id. With etSearch present but
    // tvNum absent, the checks run etSearch, mRecycle, mRefresh, tvNum, stop at tvNum, and the
    // exception names it.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new FragProfessionalPlanListBinding((LinearLayout) rootView, etSearch, mRecycle, mRefresh, tvNum);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
