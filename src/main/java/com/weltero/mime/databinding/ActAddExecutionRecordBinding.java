/*
 * Binds the act_add_execution_record layout. inflate builds the view tree and hands the root to
 * bind, which looks up eight children by id: three EditTexts, several TextViews, a RecyclerView
 * and the title bar, which gets its own TitleWhiteBarBinding. The first id that is missing stops
 * the lookups and raises an exception naming it, so a returned binding always has every field set.
 */
package com.weltero.mime.databinding;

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

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.mime.R;

public final class ActAddExecutionRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.et_ycsm. Underscore ids become camel-cased field names, so et_ycsm gives
   * etYcsm.
   */
  @NonNull
  public final EditText etYcsm;

  @NonNull
  public final EditText etYdzx;

  @NonNull
  public final TextView mSubmit;

  /**
   * The type is RecyclerView, so its adapter and layout manager must be set by the caller through
   * this field.
   */
  @NonNull
  public final RecyclerView rvRecyclerview;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvMealTime;

  @NonNull
  public final TextView tvRed;

  /**
   * Although its name starts with tv, this field is an EditText, because bind looks it up with
   * that type from R.id.tv_smzx.
   */
  @NonNull
  public final EditText tvSmzx;

  private ActAddExecutionRecordBinding(@NonNull LinearLayout rootView, @NonNull EditText etYcsm,
      @NonNull EditText etYdzx, @NonNull TextView mSubmit, @NonNull RecyclerView rvRecyclerview,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvMealTime, @NonNull TextView tvRed,
      @NonNull EditText tvSmzx) {
    this.rootView = rootView;
    this.etYcsm = etYcsm;
    this.etYdzx = etYdzx;
    this.mSubmit = mSubmit;
    this.rvRecyclerview = rvRecyclerview;
    this.title = title;
    this.tvMealTime = tvMealTime;
    this.tvRed = tvRed;
    this.tvSmzx = tvSmzx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddExecutionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddExecutionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. parent is only used for layout params unless attachToParent asks
    // for the root to be added after inflation.
    View root = inflater.inflate(R.layout.act_add_execution_record, parent, false);
    if (attachToParent) {
      // With a null parent and attachToParent true this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddExecutionRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id left at the value that failed.
    missingId: {
      id = R.id.et_ycsm;
      EditText etYcsm = ViewBindings.findChildViewById(rootView, id);
      if (etYcsm == null) {
        break missingId;
      }

      id = R.id.et_ydzx;
      EditText etYdzx = ViewBindings.findChildViewById(rootView, id);
      if (etYdzx == null) {
        break missingId;
      }

      id = R.id.mSubmit;
      TextView mSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mSubmit == null) {
        break missingId;
      }

      id = R.id.rvRecyclerview;
      RecyclerView rvRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title is checked in the middle of the sequence, so a missing title is reported before
      // tv_meal_time, tvRed and tv_smzx are looked up.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tv_meal_time;
      TextView tvMealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMealTime == null) {
        break missingId;
      }

      id = R.id.tvRed;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_smzx;
      EditText tvSmzx = ViewBindings.findChildViewById(rootView, id);
      if (tvSmzx == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActAddExecutionRecordBinding((LinearLayout) rootView, etYcsm, etYdzx, mSubmit,
          rvRecyclerview, binding_title, tvMealTime, tvRed, tvSmzx);
    }
    // Only reached through a break. The message gives the resource name of the failed id, not its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
