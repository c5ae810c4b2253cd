/*
 * Holds typed references to the five named views of the act_medicine_remind layout, a LinearLayout
 * root with an included white title bar. bind checks childLayout, mAddMedicine, noData, title and
 * tvSaveBtn in that order and throws on the first one it cannot find, so it never returns a partly
 * built binding.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.mime.R;

public final class ActMedicineRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout childLayout;

  @NonNull
  public final TextView mAddMedicine;

  @NonNull
  public final TextView noData;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvSaveBtn;

  private ActMedicineRemindBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout childLayout, @NonNull TextView mAddMedicine, @NonNull TextView noData,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvSaveBtn) {
    this.rootView = rootView;
    this.childLayout = childLayout;
    this.mAddMedicine = mAddMedicine;
    this.noData = noData;
    this.title = title;
    this.tvSaveBtn = tvSaveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMedicineRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMedicineRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_medicine_remind, parent, false);
    // With attachToRoot true the inflater would return the parent rather than the inflated root,
    // so attachment is done here by addView and bind still receives this layout's own
    // LinearLayout; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMedicineRemindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.childLayout;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when nothing matches.
      LinearLayout childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.mAddMedicine;
      TextView mAddMedicine = ViewBindings.findChildViewById(rootView, id);
      if (mAddMedicine == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is created before tvSaveBtn is checked, so anything thrown inside it
      // surfaces before a missing tvSaveBtn would be reported.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvSaveBtn;
      TextView tvSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveBtn == null) {
        break missingId;
      }

      return new ActMedicineRemindBinding((LinearLayout) rootView, childLayout, mAddMedicine,
          noData, binding_title, tvSaveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
