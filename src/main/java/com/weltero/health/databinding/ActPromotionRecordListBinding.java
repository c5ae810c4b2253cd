/*
 * Gives typed access to the act_promotion_record_list layout. Its LinearLayout root holds a tab
 * layout, an EditText, a RecyclerView, a SmartRefreshLayout, three text views and an included
 * white title bar. inflate builds it from R.layout.act_promotion_record_list and hands the root to
 * bind. bind finds the eight children in declared order, wraps the title in a TitleWhiteBarBinding
 * and constructs the binding last. A caller therefore gets either every field set or a
 * NullPointerException naming the first absent ID.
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
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.common.weight.tablayout.CommonTabLayout;
import com.weltero.health.R;

public final class ActPromotionRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  /**
   * Typed as EditText, so its text can be read or changed through this field without a cast.
   */
  @NonNull
  public final EditText etDesc;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDataNumber;

  @NonNull
  public final TextView tvDate;

  /**
   * Private, so bindings are created only by bind once all eight children have been found.
   */
  private ActPromotionRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout commonTabLayout, @NonNull EditText etDesc,
      @NonNull RecyclerView mRecycle, @NonNull SmartRefreshLayout mRefresh,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvAll, @NonNull TextView tvDataNumber,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
    this.etDesc = etDesc;
    this.mRecycle = mRecycle;
    this.mRefresh = mRefresh;
    this.title = title;
    this.tvAll = tvAll;
    this.tvDataNumber = tvDataNumber;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPromotionRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPromotionRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false to the inflater even when attachToParent is true. The parent only
    // supplies layout params, and addView does the attaching, so a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.act_promotion_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPromotionRecordListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each step assigns id before its lookup. For example, if tvDataNumber is absent, the five
    // lookups before it pass, id stays R.id.tvDataNumber, and the break skips the constructor.
    missingId: {
      id = R.id.commonTabLayout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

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

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only the included view's presence is checked; TitleWhiteBarBinding.bind checks the
      // children inside it.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvDataNumber;
      TextView tvDataNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDataNumber == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type fails here with
      // ClassCastException.
      return new ActPromotionRecordListBinding((LinearLayout) rootView, commonTabLayout, etDesc,
          mRecycle, mRefresh, binding_title, tvAll, tvDataNumber, tvDate);
    }
    // Reached only through a break, so id is the child that was missing; getResourceName turns it
    // into the readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
