/*
 * Holds typed references to the views of act_income_rule: a LinearLayout root with two
 * RecyclerViews, a description TextView and an included title bar. bind checks the children in a
 * fixed order and stops at the first absent one, so a binding exists only with every field filled.
 * inflate builds the tree and delegates to bind.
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

public final class ActIncomeRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBreedingRewardRulesList;

  @NonNull
  public final RecyclerView rvRewardRulesList;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvRewardTypeDescription;

  private ActIncomeRuleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBreedingRewardRulesList, @NonNull RecyclerView rvRewardRulesList,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvRewardTypeDescription) {
    this.rootView = rootView;
    this.rvBreedingRewardRulesList = rvBreedingRewardRulesList;
    this.rvRewardRulesList = rvRewardRulesList;
    this.title = title;
    this.tvRewardTypeDescription = tvRewardTypeDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActIncomeRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActIncomeRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because LayoutInflater.inflate with attach true returns the
    // parent rather than the layout's root, and bind must receive the root itself. The root is
    // then added by hand, which throws NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.act_income_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActIncomeRuleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.rvBreedingRewardRulesList;
      RecyclerView rvBreedingRewardRulesList = ViewBindings.findChildViewById(rootView, id);
      if (rvBreedingRewardRulesList == null) {
        break missingId;
      }

      id = R.id.rvRewardRulesList;
      RecyclerView rvRewardRulesList = ViewBindings.findChildViewById(rootView, id);
      if (rvRewardRulesList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvRewardTypeDescription;
      TextView tvRewardTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTypeDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActIncomeRuleBinding((LinearLayout) rootView, rvBreedingRewardRulesList,
          rvRewardRulesList, binding_title, tvRewardTypeDescription);
    }
    // getResourceName turns the int ID into a package:type/name string. If only
    // tvRewardTypeDescription is missing, the three earlier checks succeed and the message ends in
    // id/tvRewardTypeDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
