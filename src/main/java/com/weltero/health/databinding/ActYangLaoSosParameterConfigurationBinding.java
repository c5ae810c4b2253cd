/*
 * Holds typed references to the views of the act_yang_lao_sos_parameter_configuration layout: five
 * EditText fields, a nested TitleWhiteBarBinding for the title view, and a TextView. Both inflate
 * methods build the view tree and pass it to bind. bind looks up every required child by id and
 * calls the private constructor only once all of them are found. A missing child makes bind throw
 * instead of returning a partial object, so every public field is set once and is non-null for the
 * life of the instance.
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActYangLaoSosParameterConfigurationBinding implements ViewBinding {
  /**
   * The layout's top view. It is kept private and exposed only through getRoot, and bind casts it
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFunctionButton1;

  @NonNull
  public final EditText etFunctionButton2;

  @NonNull
  public final EditText etRelation1;

  @NonNull
  public final EditText etRelation2;

  @NonNull
  public final EditText etRelation3;

  /**
   * Holds the binding built from the view with id title, not the raw View.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvSosParameterConfigurationSave;

  private ActYangLaoSosParameterConfigurationBinding(@NonNull LinearLayout rootView, @NonNull EditText etFunctionButton1, @NonNull EditText etFunctionButton2, @NonNull EditText etRelation1, @NonNull EditText etRelation2, @NonNull EditText etRelation3, @NonNull TitleWhiteBarBinding title, @NonNull TextView tvSosParameterConfigurationSave) {
    this.rootView = rootView;
    this.etFunctionButton1 = etFunctionButton1;
    this.etFunctionButton2 = etFunctionButton2;
    this.etRelation1 = etRelation1;
    this.etRelation2 = etRelation2;
    this.etRelation3 = etRelation3;
    this.title = title;
    this.tvSosParameterConfigurationSave = tvSosParameterConfigurationSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActYangLaoSosParameterConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActYangLaoSosParameterConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout parameters and the inflater adds nothing.
    // Attaching is done in the next step, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.act_yang_lao_sos_parameter_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActYangLaoSosParameterConfigurationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when one returns null the break leaves id
    // naming that view, and the first missing view in this order is the one reported. For example,
    // if etRelation2 is absent, the three earlier lookups succeed and id is R.id.etRelation2 at
    // the break.
    missingId: {
      id = R.id.etFunctionButton1;
      EditText etFunctionButton1 = ViewBindings.findChildViewById(rootView, id);
      if (etFunctionButton1 == null) {
        break missingId;
      }

      id = R.id.etFunctionButton2;
      EditText etFunctionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (etFunctionButton2 == null) {
        break missingId;
      }

      id = R.id.etRelation1;
      EditText etRelation1 = ViewBindings.findChildViewById(rootView, id);
      if (etRelation1 == null) {
        break missingId;
      }

      id = R.id.etRelation2;
      EditText etRelation2 = ViewBindings.findChildViewById(rootView, id);
      if (etRelation2 == null) {
        break missingId;
      }

      id = R.id.etRelation3;
      EditText etRelation3 = ViewBindings.findChildViewById(rootView, id);
      if (etRelation3 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title is found as a plain View and then wrapped by TitleWhiteBarBinding.bind, so the
      // field stores that binding.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvSosParameterConfigurationSave;
      TextView tvSosParameterConfigurationSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSosParameterConfigurationSave == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the layout's root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new ActYangLaoSosParameterConfigurationBinding((LinearLayout) rootView, etFunctionButton1, etFunctionButton2, etRelation1, etRelation2, etRelation3, binding_title, tvSosParameterConfigurationSave);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
