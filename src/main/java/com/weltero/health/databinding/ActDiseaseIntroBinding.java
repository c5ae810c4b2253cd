/*
 * Binds the act_disease_intro layout, whose root is a RelativeLayout, to a button, an image and a
 * nested title bar binding. Callers obtain an instance only through inflate or bind. Both paths
 * run bind, which resolves the ids in the order btn_test, img_intro and title. The first id with
 * no matching view ends binding with a NullPointerException naming it.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActDiseaseIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final ImageView imgIntro;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActDiseaseIntroBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTest,
      @NonNull ImageView imgIntro, @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.btnTest = btnTest;
    this.imgIntro = imgIntro;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDiseaseIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; parent only shapes the layout params, and the view is added
   * manually afterwards, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActDiseaseIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_disease_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDiseaseIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each null lookup jumps past the return to the throw, leaving id set to the view that was
    // absent.
    missingId: {
      id = R.id.btn_test;
      Button btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.img_intro;
      ImageView imgIntro = ViewBindings.findChildViewById(rootView, id);
      if (imgIntro == null) {
        break missingId;
      }

      // The title is kept as a plain View here because only its nested binding is stored.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Any check of the title bar's inner views happens in TitleWhiteBarBinding.bind, not in this
      // method.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ActDiseaseIntroBinding((RelativeLayout) rootView, btnTest, imgIntro,
          binding_title);
    }
    // For example, if img_intro is absent but btn_test exists, id holds R.id.img_intro and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
