/*
 * Holds typed references to the views of act_baby_file_diagnose_record_list, created by inflating
 * or binding that layout. Both inflate overloads end in bind. bind looks up each required id under
 * the root in field order, wraps the included title bar in its own binding and passes everything
 * to the private constructor. The first id not found stops the lookup with a NullPointerException
 * naming that resource, so an instance exists only when every view is present.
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
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActBabyFileDiagnoseRecordListBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind obtains it by casting the root view to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTestDate;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  /**
   * Binding of the included title bar, built from the view found under R.id.title.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvNumAll;

  @NonNull
  public final TextView tvTestDate;

  @NonNull
  public final TextView tvUploadDate;

  private ActBabyFileDiagnoseRecordListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTestDate, @NonNull ImageView ivUpload, @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh, @NonNull TitleWhiteBarBinding title, @NonNull TextView tvNumAll, @NonNull TextView tvTestDate, @NonNull TextView tvUploadDate) {
    this.rootView = rootView;
    this.ivTestDate = ivTestDate;
    this.ivUpload = ivUpload;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.title = title;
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
  public static ActBabyFileDiagnoseRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBabyFileDiagnoseRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand afterwards. attachToParent true
    // therefore needs a non-null parent, while a parent with false only supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.act_baby_file_diagnose_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBabyFileDiagnoseRecordListBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so after a break it names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the exception below. Reaching the
    // return means all eight lookups succeeded.
    missingId: {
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

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // title is an included layout, so its root view is bound again through TitleWhiteBarBinding
      // to reach its children.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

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

      // The layout's root must be a LinearLayout; any other root type fails this cast.
      return new ActBabyFileDiagnoseRecordListBinding((LinearLayout) rootView, ivTestDate, ivUpload, mRecycle, mRefresh, binding_title, tvNumAll, tvTestDate, tvUploadDate);
    }
    // getResourceName gives the missing id in full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
