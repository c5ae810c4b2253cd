/*
 * Binds the act_yshi_data_manage_details layout: a LinearLayout root holding a RecyclerView, an
 * included title bar and five TextViews. inflate builds the tree from the layout resource and
 * calls bind. bind looks up each child by id in field order and stops at the first one it cannot
 * find. The title bar gets its own TitleWhiteBarBinding, so callers reach its views through the
 * title field. The constructor is reached only from bind, so every field it sets is non-null.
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

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActYshiDataManageDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEatImaList;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvEatExplain;

  @NonNull
  public final TextView tvEatTime;

  @NonNull
  public final TextView tvEatType;

  @NonNull
  public final TextView tvUploadStatus;

  @NonNull
  public final TextView tvUploadingTime;

  private ActYshiDataManageDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvEatImaList, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvEatExplain, @NonNull TextView tvEatTime, @NonNull TextView tvEatType,
      @NonNull TextView tvUploadStatus, @NonNull TextView tvUploadingTime) {
    this.rootView = rootView;
    this.rvEatImaList = rvEatImaList;
    this.title = title;
    this.tvEatExplain = tvEatExplain;
    this.tvEatTime = tvEatTime;
    this.tvEatType = tvEatType;
    this.tvUploadStatus = tvUploadStatus;
    this.tvUploadingTime = tvUploadingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActYshiDataManageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActYshiDataManageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; attaching happens through addView when attachToParent is
    // true, so the binding's root is the inflated layout root either way.
    View root = inflater.inflate(R.layout.act_yshi_data_manage_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActYshiDataManageDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing the exception names the
      // first one in that order; here rvEatImaList is checked before title.
      id = R.id.rvEatImaList;
      RecyclerView rvEatImaList = rootView.findViewById(id);
      if (rvEatImaList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The title is bound right after its lookup, so a failure inside the nested binding surfaces
      // before the later TextViews are checked.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvEatExplain;
      TextView tvEatExplain = rootView.findViewById(id);
      if (tvEatExplain == null) {
        break missingId;
      }

      id = R.id.tvEatTime;
      TextView tvEatTime = rootView.findViewById(id);
      if (tvEatTime == null) {
        break missingId;
      }

      id = R.id.tvEatType;
      TextView tvEatType = rootView.findViewById(id);
      if (tvEatType == null) {
        break missingId;
      }

      id = R.id.tvUploadStatus;
      TextView tvUploadStatus = rootView.findViewById(id);
      if (tvUploadStatus == null) {
        break missingId;
      }

      id = R.id.tvUploadingTime;
      TextView tvUploadingTime = rootView.findViewById(id);
      if (tvUploadingTime == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a top view that is not a LinearLayout fails
      // here with ClassCastException, after every lookup has passed.
      return new ActYshiDataManageDetailsBinding((LinearLayout) rootView, rvEatImaList,
          binding_title, tvEatExplain, tvEatTime, tvEatType, tvUploadStatus, tvUploadingTime);
    }
    // This line is reached only through break, with id holding the last id tried; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
