/*
 * Wraps act_health_record, giving typed access to a CommonTabLayout, a ViewPager2, four TextViews
 * and a white title bar under a RelativeLayout root. inflate builds the tree and hands it to bind,
 * which looks up seven children in sequence. Before each lookup it sets id, so a failed lookup can
 * report which view was absent. The private constructor runs only after all seven lookups succeed,
 * and getRoot exposes the root with its concrete RelativeLayout type.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.common.weight.tablayout.CommonTabLayout;
import com.weltero.health.R;

public final class ActHealthRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  /**
   * This field is the root itself, so it holds the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout homeCoordinatorLayout;

  @NonNull
  public final TextView mAddData;

  @NonNull
  public final TextView mDelete;

  @NonNull
  public final TextView mTvManage;

  @NonNull
  public final ViewPager2 mVp2;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvChange;

  /**
   * The parameter order must match the call at the end of bind. Four parameters are TextViews, so
   * swapping two of them would still compile but wire the wrong views.
   */
  private ActHealthRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTabLayout commonTabLayout, @NonNull RelativeLayout homeCoordinatorLayout,
      @NonNull TextView mAddData, @NonNull TextView mDelete, @NonNull TextView mTvManage,
      @NonNull ViewPager2 mVp2, @NonNull TitleWhiteBarBinding title, @NonNull TextView tvChange) {
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.mAddData = mAddData;
    this.mDelete = mDelete;
    this.mTvManage = mTvManage;
    this.mVp2 = mVp2;
    this.title = title;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHealthRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHealthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so parent supplies only layout parameters; attachment happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_health_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHealthRecordBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, the ID that failed is still in scope
    // for the error message.
    int id;
    missingId: {
      // Lookups run in this order: commonTabLayout, mAddData, mDelete, mTvManage, mVp2, title,
      // tvChange. If both mDelete and mVp2 were absent, the message would name mDelete because it
      // is checked first.
      id = R.id.commonTabLayout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it cannot trigger the missing-view path; a root
      // of another type throws ClassCastException here.
      RelativeLayout homeCoordinatorLayout = (RelativeLayout) rootView;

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

      id = R.id.mTvManage;
      TextView mTvManage = ViewBindings.findChildViewById(rootView, id);
      if (mTvManage == null) {
        break missingId;
      }

      id = R.id.mVp2;
      ViewPager2 mVp2 = ViewBindings.findChildViewById(rootView, id);
      if (mVp2 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title is an included layout, so it is wrapped in its own binding instead of being
      // stored as a View.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      // rootView fills both the root and homeCoordinatorLayout arguments, so the two fields share
      // one object.
      return new ActHealthRecordBinding((RelativeLayout) rootView, commonTabLayout,
          homeCoordinatorLayout, mAddData, mDelete, mTvManage, mVp2, binding_title, tvChange);
    }
    // For example, if mVp2 were missing, id would be R.id.mVp2, and the message would end with its
    // resource name, in the form package:id/mVp2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
