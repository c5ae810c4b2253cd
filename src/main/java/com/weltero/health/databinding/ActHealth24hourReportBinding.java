/*
 * Builds a typed view holder for the act_health_24hour_report layout: a RelativeLayout root with a
 * TextView, a RecyclerView, an included white title bar and an XTabLayout. The inflate overloads
 * produce the tree and pass it to bind. bind finds the four children in a fixed order and returns
 * the binding only if all are present. A missing child raises a NullPointerException naming its
 * resource.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidkun.xtablayout.XTabLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActHealth24hourReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mGuid;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final XTabLayout xTablayout;

  private ActHealth24hourReportBinding(@NonNull RelativeLayout rootView, @NonNull TextView mGuid,
      @NonNull RecyclerView mRecycle, @NonNull TitleWhiteBarBinding title,
      @NonNull XTabLayout xTablayout) {
    this.rootView = rootView;
    this.mGuid = mGuid;
    this.mRecycle = mRecycle;
    this.title = title;
    this.xTablayout = xTablayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHealth24hourReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHealth24hourReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the view joins it below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_health_24hour_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHealth24hourReportBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed and is named in the exception.
    int id;
    // Lookups go mGuid, mRecycle, title, xTablayout, and the first null jumps straight to the
    // throw.
    missingId: {
      id = R.id.mGuid;
      TextView mGuid = ViewBindings.findChildViewById(rootView, id);
      if (mGuid == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.title;
      // The included title is wrapped by TitleWhiteBarBinding.bind before the tab layout is
      // searched.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.xTablayout;
      XTabLayout xTablayout = ViewBindings.findChildViewById(rootView, id);
      if (xTablayout == null) {
        break missingId;
      }

      // Unlike the family layouts, the RelativeLayout root is cast only here, after all lookups,
      // and is not also exposed as a public field.
      return new ActHealth24hourReportBinding((RelativeLayout) rootView, mGuid, mRecycle,
          binding_title, xTablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
