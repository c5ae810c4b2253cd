/*
 * Binds the act_volunteer_certificate_list layout to typed fields: a SmartRefreshLayout, a
 * RecyclerView, an included white title bar and a TextView, under a LinearLayout root. inflate
 * loads the layout and passes the root to bind, which checks each child in turn. bind builds the
 * object only when all four children are present; otherwise it throws with the first missing id.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActVolunteerCertificateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * SmartRefreshLayout comes from a third-party refresh library; this binding only stores the
   * found instance.
   */
  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final RecyclerView rvCertificate;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvRegister;

  private ActVolunteerCertificateListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout mRefresh, @NonNull RecyclerView rvCertificate,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.mRefresh = mRefresh;
    this.rvCertificate = rvCertificate;
    this.title = title;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVolunteerCertificateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVolunteerCertificateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; bind must get the layout root, which is why
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.act_volunteer_certificate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVolunteerCertificateListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets one throw site serve all four lookups: each failed check breaks out
    // with id set to the child just searched.
    missingId: {
      id = R.id.mRefresh;
      SmartRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.rvCertificate;
      RecyclerView rvCertificate = ViewBindings.findChildViewById(rootView, id);
      if (rvCertificate == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View because it is the root of an included layout, then wrapped in its
      // own binding before the next lookup.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new ActVolunteerCertificateListBinding((LinearLayout) rootView, mRefresh, rvCertificate,
          binding_title, tvRegister);
    }
    // For example, with mRefresh and rvCertificate present but no title, id is R.id.title, so the
    // message names the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
