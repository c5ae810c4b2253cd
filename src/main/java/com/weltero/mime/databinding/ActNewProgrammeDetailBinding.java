/*
 * Binds the act_new_programme_detail layout, a LinearLayout, to six typed fields: four text views,
 * a RecyclerView and the included title bar. inflate creates the tree and calls bind. bind
 * resolves each id in order and builds the binding only when all of them are present; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.weltero.mime.databinding;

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

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.mime.R;

public final class ActNewProgrammeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mMsg;

  /**
   * A plain RecyclerView reference. No adapter or layout manager is set here, so the caller
   * supplies both.
   */
  @NonNull
  public final RecyclerView rvHealthSchemeList;

  /**
   * A nested binding for the included title layout, whose child views live in that object.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvAgency;

  @NonNull
  public final TextView tvProgrammeName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind is the only caller and supplies each view after its lookup has succeeded.
   */
  private ActNewProgrammeDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView mMsg,
      @NonNull RecyclerView rvHealthSchemeList, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvAgency, @NonNull TextView tvProgrammeName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.mMsg = mMsg;
    this.rvHealthSchemeList = rvHealthSchemeList;
    this.title = title;
    this.tvAgency = tvAgency;
    this.tvProgrammeName = tvProgrammeName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNewProgrammeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNewProgrammeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attach false the returned view is the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.act_new_programme_detail, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNewProgrammeDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.mMsg;
      TextView mMsg = ViewBindings.findChildViewById(rootView, id);
      if (mMsg == null) {
        break missingId;
      }

      id = R.id.rvHealthSchemeList;
      RecyclerView rvHealthSchemeList = ViewBindings.findChildViewById(rootView, id);
      if (rvHealthSchemeList == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as View because the included layout is wrapped into TitleWhiteBarBinding just
      // below.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvAgency;
      TextView tvAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvAgency == null) {
        break missingId;
      }

      id = R.id.tvProgrammeName;
      TextView tvProgrammeName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgrammeName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a LinearLayout.
      return new ActNewProgrammeDetailBinding((LinearLayout) rootView, mMsg, rvHealthSchemeList,
          binding_title, tvAgency, tvProgrammeName, tvTime);
    }
    // id is the first id whose lookup returned null. If tvAgency and tvTime were both missing, the
    // message would name tvAgency.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
