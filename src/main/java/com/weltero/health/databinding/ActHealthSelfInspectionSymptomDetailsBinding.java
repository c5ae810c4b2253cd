/*
 * Binds the act_health_self_inspection_symptom_details layout to typed references: three
 * RecyclerViews, the included title bar as a nested binding, and six TextViews that form
 * name/content pairs for the HaveImproved, NeedToBeImproved and NewlyIncreased groups. Each
 * inflate overload hands the inflated root to bind, which resolves all ten children before calling
 * the private constructor. The constructor therefore never receives a null view, and if any view
 * is absent bind throws rather than returning a partial binding.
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

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActHealthSelfInspectionSymptomDetailsBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and all lookups search beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHaveImprovedLabel;

  @NonNull
  public final RecyclerView rvNeedToBeImprovedLabel;

  @NonNull
  public final RecyclerView rvNewlyIncreasedLabel;

  /**
   * Nested binding for the included title bar, built from the view under R.id.title rather than
   * holding the raw view.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  /**
   * Each group has a name TextView and a content TextView; the constructor takes each pair content
   * first, matching the alphabetical field order.
   */
  @NonNull
  public final TextView tvHaveImprovedContent;

  @NonNull
  public final TextView tvHaveImprovedName;

  @NonNull
  public final TextView tvNeedToBeImprovedContent;

  @NonNull
  public final TextView tvNeedToBeImprovedName;

  @NonNull
  public final TextView tvNewlyIncreasedContent;

  @NonNull
  public final TextView tvNewlyIncreasedName;

  private ActHealthSelfInspectionSymptomDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHaveImprovedLabel,
      @NonNull RecyclerView rvNeedToBeImprovedLabel,
      @NonNull RecyclerView rvNewlyIncreasedLabel, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvHaveImprovedContent, @NonNull TextView tvHaveImprovedName,
      @NonNull TextView tvNeedToBeImprovedContent, @NonNull TextView tvNeedToBeImprovedName,
      @NonNull TextView tvNewlyIncreasedContent, @NonNull TextView tvNewlyIncreasedName) {
    this.rootView = rootView;
    this.rvHaveImprovedLabel = rvHaveImprovedLabel;
    this.rvNeedToBeImprovedLabel = rvNeedToBeImprovedLabel;
    this.rvNewlyIncreasedLabel = rvNewlyIncreasedLabel;
    this.title = title;
    this.tvHaveImprovedContent = tvHaveImprovedContent;
    this.tvHaveImprovedName = tvHaveImprovedName;
    this.tvNeedToBeImprovedContent = tvNeedToBeImprovedContent;
    this.tvNeedToBeImprovedName = tvNeedToBeImprovedName;
    this.tvNewlyIncreasedContent = tvNewlyIncreasedContent;
    this.tvNewlyIncreasedName = tvNewlyIncreasedName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHealthSelfInspectionSymptomDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHealthSelfInspectionSymptomDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to derive layout params; attachToParent is forced false here and
    // handled by the addView below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.act_health_self_inspection_symptom_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHealthSelfInspectionSymptomDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Lookups run in alphabetical field order, which decides which id is reported when several
      // are absent: with rvNewlyIncreasedLabel and tvHaveImprovedName both missing, the message
      // names rvNewlyIncreasedLabel.
      id = R.id.rvHaveImprovedLabel;
      RecyclerView rvHaveImprovedLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvHaveImprovedLabel == null) {
        break missingId;
      }

      id = R.id.rvNeedToBeImprovedLabel;
      RecyclerView rvNeedToBeImprovedLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvNeedToBeImprovedLabel == null) {
        break missingId;
      }

      id = R.id.rvNewlyIncreasedLabel;
      RecyclerView rvNewlyIncreasedLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvNewlyIncreasedLabel == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is looked up as a plain View and only then wrapped, since the field type is
      // the included layout's binding.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvHaveImprovedContent;
      TextView tvHaveImprovedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveImprovedContent == null) {
        break missingId;
      }

      id = R.id.tvHaveImprovedName;
      TextView tvHaveImprovedName = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveImprovedName == null) {
        break missingId;
      }

      id = R.id.tvNeedToBeImprovedContent;
      TextView tvNeedToBeImprovedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedToBeImprovedContent == null) {
        break missingId;
      }

      id = R.id.tvNeedToBeImprovedName;
      TextView tvNeedToBeImprovedName = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedToBeImprovedName == null) {
        break missingId;
      }

      id = R.id.tvNewlyIncreasedContent;
      TextView tvNewlyIncreasedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewlyIncreasedContent == null) {
        break missingId;
      }

      id = R.id.tvNewlyIncreasedName;
      TextView tvNewlyIncreasedName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewlyIncreasedName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; reaching this point means none of
      // the ten lookups broke out.
      return new ActHealthSelfInspectionSymptomDetailsBinding((LinearLayout) rootView,
          rvHaveImprovedLabel, rvNeedToBeImprovedLabel, rvNewlyIncreasedLabel, binding_title,
          tvHaveImprovedContent, tvHaveImprovedName, tvNeedToBeImprovedContent,
          tvNeedToBeImprovedName, tvNewlyIncreasedContent, tvNewlyIncreasedName);
    }
    // id still holds the failing resource id; getResourceName turns it into the package:id/entry
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
