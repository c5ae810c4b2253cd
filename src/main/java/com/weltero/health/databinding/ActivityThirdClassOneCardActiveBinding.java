/*
 * Maps the activity_third_class_one_card_active layout to typed fields: four text inputs, three
 * text views and a nested white title bar binding under a LinearLayout root. Either inflate method
 * builds the layout and passes its root to bind. bind looks up each ID in field order, mixing
 * snake_case and camelCase IDs, and throws a NullPointerException naming the first one it cannot
 * find. Only a fully resolved layout yields an instance.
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

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActivityThirdClassOneCardActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView mPrivate;

  @NonNull
  public final TextView seleck;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvActive;

  /**
   * Typed as EditText, so the view under R.id.tvPhone must be an EditText or bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText tvPhone;

  private ActivityThirdClassOneCardActiveBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etIdCard, @NonNull EditText etName, @NonNull EditText etPassword,
      @NonNull TextView mPrivate, @NonNull TextView seleck, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvActive, @NonNull EditText tvPhone) {
    this.rootView = rootView;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.etPassword = etPassword;
    this.mPrivate = mPrivate;
    this.seleck = seleck;
    this.title = title;
    this.tvActive = tvActive;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdClassOneCardActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdClassOneCardActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root itself; the addView below performs any
    // attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_third_class_one_card_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdClassOneCardActiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the missing view's ID.
    int id;
    missingId: {
      // This ID is snake_case and maps to etIdCard, while the next one, etName, is already
      // camelCase; the field name follows whichever form the layout uses.
      id = R.id.et_id_card;
      EditText etIdCard = rootView.findViewById(id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.mPrivate;
      TextView mPrivate = rootView.findViewById(id);
      if (mPrivate == null) {
        break missingId;
      }

      id = R.id.seleck;
      TextView seleck = rootView.findViewById(id);
      if (seleck == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Wrapping the include here means its inner views are handled by TitleWhiteBarBinding, not
      // by this class.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvActive;
      TextView tvActive = rootView.findViewById(id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      // The generic findViewById result is cast to EditText at this assignment, so a plain
      // TextView under this ID fails here rather than later.
      EditText tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all eight lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not as a missing-ID error.
      return new ActivityThirdClassOneCardActiveBinding((LinearLayout) rootView, etIdCard, etName,
          etPassword, mPrivate, seleck, binding_title, tvActive, tvPhone);
    }
    // e.g. if only et_password is missing, the search stops there and the message ends in
    // :id/et_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
