/*
 * Binds the act_mutual_aid_publicity layout, rooted at a LinearLayout, to fields for a
 * LinearLayout, an ImageView, a TextView and an included white title bar. inflate builds the tree
 * and passes its root to bind, which looks each id up in turn and throws NullPointerException
 * naming the first one missing, so a returned binding always has every field set.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActMutualAidPublicityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptyContent;

  @NonNull
  public final ImageView mImage;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvHint;

  private ActMutualAidPublicityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyContent, @NonNull ImageView mImage,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.llEmptyContent = llEmptyContent;
    this.mImage = mImage;
    this.title = title;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMutualAidPublicityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMutualAidPublicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams from parent without attaching it;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.act_mutual_aid_publicity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMutualAidPublicityBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the block.
    int id;
    missingId: {
      // The ids ll_empty_content and tv_hint are snake case in the layout; the fields use their
      // camel-case forms.
      id = R.id.ll_empty_content;
      LinearLayout llEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyContent == null) {
        break missingId;
      }

      id = R.id.mImage;
      ImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title binding is built before tv_hint is checked, so if that view is missing this
      // binding is dropped and the error names tv_hint.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast ties the layout root to LinearLayout, the type getRoot returns; any other root
      // throws ClassCastException.
      return new ActMutualAidPublicityBinding((LinearLayout) rootView, llEmptyContent, mImage,
          binding_title, tvHint);
    }
    // id names the lookup that broke out of the block, so the message points at the first absent
    // view in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
