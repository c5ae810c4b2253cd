/*
 * Binds the act_health_interest_information_confirm layout: four EditText fields, three TextViews
 * and a white title bar under a LinearLayout root. Either inflate overload ends in bind. bind
 * searches the root's children for each id in declaration order, wraps the title child in a
 * TitleWhiteBarBinding, and builds the binding only when all eight lookups succeed. A miss ends
 * the search at once, and the exception names that id's resource. The root must be a LinearLayout,
 * or the final cast throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActHealthInterestInformationConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four EditText fields are the editable inputs of this layout; the TextViews after the title
   * are plain text views.
   */
  @NonNull
  public final EditText etDetailedAddress;

  @NonNull
  public final EditText etHealthInterestName;

  @NonNull
  public final EditText etHealthInterestPhone;

  @NonNull
  public final EditText etIdentityCard;

  /**
   * A TitleWhiteBarBinding over the title child, giving typed access to the title bar's own views.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRelation;

  @NonNull
  public final TextView tvSelectAddress;

  private ActHealthInterestInformationConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDetailedAddress, @NonNull EditText etHealthInterestName,
      @NonNull EditText etHealthInterestPhone, @NonNull EditText etIdentityCard,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvConfirm,
      @NonNull TextView tvRelation, @NonNull TextView tvSelectAddress) {
    this.rootView = rootView;
    this.etDetailedAddress = etDetailedAddress;
    this.etHealthInterestName = etHealthInterestName;
    this.etHealthInterestPhone = etHealthInterestPhone;
    this.etIdentityCard = etIdentityCard;
    this.title = title;
    this.tvConfirm = tvConfirm;
    this.tvRelation = tvRelation;
    this.tvSelectAddress = tvSelectAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHealthInterestInformationConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHealthInterestInformationConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.act_health_interest_information_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHealthInterestInformationConfirmBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Eight lookups run in a fixed order and stop at the first miss. If etHealthInterestPhone and
    // tvConfirm are both absent, the message names etHealthInterestPhone, because it is searched
    // first.
    missingId: {
      id = R.id.etDetailedAddress;
      EditText etDetailedAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDetailedAddress == null) {
        break missingId;
      }

      id = R.id.etHealthInterestName;
      EditText etHealthInterestName = ViewBindings.findChildViewById(rootView, id);
      if (etHealthInterestName == null) {
        break missingId;
      }

      id = R.id.etHealthInterestPhone;
      EditText etHealthInterestPhone = ViewBindings.findChildViewById(rootView, id);
      if (etHealthInterestPhone == null) {
        break missingId;
      }

      id = R.id.etIdentityCard;
      EditText etIdentityCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdentityCard == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Built between the EditText and TextView lookups. A missing TextView after it still throws,
      // leaving the built title binding unused.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvRelation;
      TextView tvRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.id.tvSelectAddress;
      TextView tvSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAddress == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so every field of the result is non-null.
      return new ActHealthInterestInformationConfirmBinding((LinearLayout) rootView,
          etDetailedAddress, etHealthInterestName, etHealthInterestPhone, etIdentityCard,
          binding_title, tvConfirm, tvRelation, tvSelectAddress);
    }
    // The id here is the one assigned just before the failed lookup, turned into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
