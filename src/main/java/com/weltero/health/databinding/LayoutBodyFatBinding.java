/*
 * Binds the layout_body_fat layout, whose outer LinearLayout is also exposed as bodyFatLayout, to
 * a RangeSeekBar and four TextViews. inflate creates the tree and calls bind, which checks the
 * children by id in order and throws when one is absent. Its ids overlap those of the BMI binding
 * except for tvBodyFatValue, so the two bindings each search only within their own tree.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.weltero.health.R;

public final class LayoutBodyFatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same view as rootView; the bodyFatLayout id is on the layout's outer view.
   */
  @NonNull
  public final LinearLayout bodyFatLayout;

  @NonNull
  public final RangeSeekBar seekbar;

  @NonNull
  public final TextView tvBodyFatValue;

  @NonNull
  public final TextView tvEndValue;

  /**
   * The field keeps the spelling of its layout id.
   */
  @NonNull
  public final TextView tvMidlleValue;

  @NonNull
  public final TextView tvStartValue;

  private LayoutBodyFatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bodyFatLayout, @NonNull RangeSeekBar seekbar,
      @NonNull TextView tvBodyFatValue, @NonNull TextView tvEndValue,
      @NonNull TextView tvMidlleValue, @NonNull TextView tvStartValue) {
    this.rootView = rootView;
    this.bodyFatLayout = bodyFatLayout;
    this.seekbar = seekbar;
    this.tvBodyFatValue = tvBodyFatValue;
    this.tvEndValue = tvEndValue;
    this.tvMidlleValue = tvMidlleValue;
    this.tvStartValue = tvStartValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBodyFatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBodyFatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for LayoutParams without attaching, then adds the root if
    // requested. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_body_fat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBodyFatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before the search, so breaking out leaves id set to the first
    // missing child.
    missingId: {
      // Cast from the root rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout bodyFatLayout = (LinearLayout) rootView;

      id = R.id.seekbar;
      RangeSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tvBodyFatValue;
      TextView tvBodyFatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyFatValue == null) {
        break missingId;
      }

      id = R.id.tvEndValue;
      TextView tvEndValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValue == null) {
        break missingId;
      }

      id = R.id.tvMidlleValue;
      TextView tvMidlleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMidlleValue == null) {
        break missingId;
      }

      id = R.id.tvStartValue;
      TextView tvStartValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValue == null) {
        break missingId;
      }

      // rootView and bodyFatLayout receive the same object.
      return new LayoutBodyFatBinding((LinearLayout) rootView, bodyFatLayout, seekbar,
          tvBodyFatValue, tvEndValue, tvMidlleValue, tvStartValue);
    }
    // The missing id is turned into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
