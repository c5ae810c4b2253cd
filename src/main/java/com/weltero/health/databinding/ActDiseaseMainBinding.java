/*
 * Binds the act_disease_main layout, whose root is a RelativeLayout, to eight child views: two
 * images, two RelativeLayout containers and four text views. There is no nested binding, so every
 * field is a direct view found under the root. inflate builds the tree and then calls bind. bind
 * checks the ids in a fixed sequence and throws a NullPointerException naming the first one that
 * finds no view.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class ActDiseaseMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBack;

  /**
   * rxOne and rxTwo are containers held as RelativeLayout, so the layout must declare them with
   * that type or a subclass of it.
   */
  @NonNull
  public final RelativeLayout rxOne;

  @NonNull
  public final RelativeLayout rxTwo;

  @NonNull
  public final TextView tvDescOne;

  @NonNull
  public final TextView tvDescTwo;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  private ActDiseaseMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgBack, @NonNull RelativeLayout rxOne, @NonNull RelativeLayout rxTwo,
      @NonNull TextView tvDescOne, @NonNull TextView tvDescTwo, @NonNull TextView tvOne,
      @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.img = img;
    this.imgBack = imgBack;
    this.rxOne = rxOne;
    this.rxTwo = rxTwo;
    this.tvDescOne = tvDescOne;
    this.tvDescTwo = tvDescTwo;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDiseaseMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached so that parent only supplies layout params; it is added by
   * hand afterwards, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActDiseaseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_disease_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDiseaseMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups follow the order img, img_back, rx_one, rx_two, tv_desc_one, tv_desc_two, tv_one,
    // tv_two, and the first null one breaks out to the throw.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rx_one;
      RelativeLayout rxOne = ViewBindings.findChildViewById(rootView, id);
      if (rxOne == null) {
        break missingId;
      }

      id = R.id.rx_two;
      RelativeLayout rxTwo = ViewBindings.findChildViewById(rootView, id);
      if (rxTwo == null) {
        break missingId;
      }

      id = R.id.tv_desc_one;
      TextView tvDescOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDescOne == null) {
        break missingId;
      }

      id = R.id.tv_desc_two;
      TextView tvDescTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTwo == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // The constructor receives every view only after all eight were found, so no field is ever
      // left null; the cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActDiseaseMainBinding((RelativeLayout) rootView, img, imgBack, rxOne, rxTwo,
          tvDescOne, tvDescTwo, tvOne, tvTwo);
    }
    // For example, a layout lacking tv_desc_two and tv_two stops at tv_desc_two, since it is
    // checked first, so only that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
