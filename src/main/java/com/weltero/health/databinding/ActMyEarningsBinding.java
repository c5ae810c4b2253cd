/*
 * Binds the act_my_earnings layout, whose root is a FrameLayout, exposing fourteen required child
 * views as typed fields. inflate builds the layout and passes its root to bind. bind resolves the
 * ids in field order and returns only once every view is found. Otherwise it throws a
 * NullPointerException carrying the name of the first missing id. The title slot holds a
 * TitleLucencyBarBinding, a different title bar binding type from the white bar used by the
 * certificate screens.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleLucencyBarBinding;
import com.weltero.health.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActMyEarningsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A CircleImageView from the hdodenhof library, so the field exposes that class's API, not just
   * ImageView's.
   */
  @NonNull
  public final CircleImageView civUserImage;

  /**
   * A FrameLayout child distinct from the root; both share the type, but only this one is looked
   * up by the flUserImage id.
   */
  @NonNull
  public final FrameLayout flUserImage;

  @NonNull
  public final ImageView ivUserSex;

  @NonNull
  public final RecyclerView rvIncomeStatisticsList;

  /**
   * Nested binding for the translucent title bar; the bar's inner views are resolved by that
   * binding's own bind.
   */
  @NonNull
  public final TitleLucencyBarBinding title;

  @NonNull
  public final TextView tvAggregateAmount;

  @NonNull
  public final TextView tvBreedCopywriting;

  @NonNull
  public final TextView tvIncomeDetail;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPhoneCode;

  @NonNull
  public final TextView tvPopularizeNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private; only bind constructs instances, after each of its fourteen lookups has succeeded.
   */
  private ActMyEarningsBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView civUserImage,
      @NonNull FrameLayout flUserImage, @NonNull ImageView ivUserSex,
      @NonNull RecyclerView rvIncomeStatisticsList, @NonNull TitleLucencyBarBinding title,
      @NonNull TextView tvAggregateAmount, @NonNull TextView tvBreedCopywriting,
      @NonNull TextView tvIncomeDetail, @NonNull TextView tvLabel, @NonNull TextView tvPhoneCode,
      @NonNull TextView tvPopularizeNumber, @NonNull TextView tvTime, @NonNull TextView tvUserAge,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civUserImage = civUserImage;
    this.flUserImage = flUserImage;
    this.ivUserSex = ivUserSex;
    this.rvIncomeStatisticsList = rvIncomeStatisticsList;
    this.title = title;
    this.tvAggregateAmount = tvAggregateAmount;
    this.tvBreedCopywriting = tvBreedCopywriting;
    this.tvIncomeDetail = tvIncomeDetail;
    this.tvLabel = tvLabel;
    this.tvPhoneCode = tvPhoneCode;
    this.tvPopularizeNumber = tvPopularizeNumber;
    this.tvTime = tvTime;
    this.tvUserAge = tvUserAge;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps inflate returning this layout's root, not the parent.
    // Attaching is then done explicitly only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.act_my_earnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyEarningsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Assigning id before each lookup lets the code after the block report the failed id without
    // tracking it separately.
    missingId: {
      id = R.id.civUserImage;
      CircleImageView civUserImage = ViewBindings.findChildViewById(rootView, id);
      if (civUserImage == null) {
        break missingId;
      }

      id = R.id.flUserImage;
      FrameLayout flUserImage = ViewBindings.findChildViewById(rootView, id);
      if (flUserImage == null) {
        break missingId;
      }

      id = R.id.ivUserSex;
      ImageView ivUserSex = ViewBindings.findChildViewById(rootView, id);
      if (ivUserSex == null) {
        break missingId;
      }

      id = R.id.rvIncomeStatisticsList;
      RecyclerView rvIncomeStatisticsList = ViewBindings.findChildViewById(rootView, id);
      if (rvIncomeStatisticsList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The view found under R.id.title is handed to TitleLucencyBarBinding.bind; this binding
      // stores that result, not the raw view.
      TitleLucencyBarBinding binding_title = TitleLucencyBarBinding.bind(title);

      id = R.id.tvAggregateAmount;
      TextView tvAggregateAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAggregateAmount == null) {
        break missingId;
      }

      id = R.id.tvBreedCopywriting;
      TextView tvBreedCopywriting = ViewBindings.findChildViewById(rootView, id);
      if (tvBreedCopywriting == null) {
        break missingId;
      }

      id = R.id.tvIncomeDetail;
      TextView tvIncomeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeDetail == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvPhoneCode;
      TextView tvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCode == null) {
        break missingId;
      }

      id = R.id.tvPopularizeNumber;
      TextView tvPopularizeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularizeNumber == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserAge;
      TextView tvUserAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; otherwise ClassCastException is
      // thrown, not the missing-view error.
      return new ActMyEarningsBinding((FrameLayout) rootView, civUserImage, flUserImage, ivUserSex,
          rvIncomeStatisticsList, binding_title, tvAggregateAmount, tvBreedCopywriting,
          tvIncomeDetail, tvLabel, tvPhoneCode, tvPopularizeNumber, tvTime, tvUserAge, tvUserName);
    }
    // Only a break reaches here. For example, if only tvUserName is absent, all thirteen earlier
    // lookups pass and the message names tvUserName's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
