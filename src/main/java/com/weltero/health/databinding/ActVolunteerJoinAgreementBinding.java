/*
 * Binds the act_volunteer_join_agreement layout to typed fields. These are two ImageViews, two
 * LinearLayouts, five TextViews and an included white title bar, all under a LinearLayout root.
 * inflate loads the layout without attaching, optionally adds it to a parent, and calls bind. bind
 * looks up the ten children in a fixed order and returns a new instance only if every lookup
 * succeeds. If one fails, bind turns the failing id into its resource name and throws a
 * NullPointerException, so the constructor is never reached with a null view.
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

public final class ActVolunteerJoinAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final LinearLayout llHint1;

  /**
   * Field named exactly as the layout id R.id.llImmediatelyPurchaseLayuot; renaming one without
   * the other breaks the lookup in bind.
   */
  @NonNull
  public final LinearLayout llImmediatelyPurchaseLayuot;

  /**
   * Matches the layout id R.id.seleck; the same rule applies when renaming.
   */
  @NonNull
  public final ImageView seleck;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHintAgree;

  @NonNull
  public final TextView tvPurchase;

  /**
   * Private; bind is the only caller and supplies the root cast to LinearLayout plus the nine
   * found views and the title binding, in this parameter order.
   */
  private ActVolunteerJoinAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTopImg, @NonNull LinearLayout llHint1,
      @NonNull LinearLayout llImmediatelyPurchaseLayuot, @NonNull ImageView seleck,
      @NonNull TitleWhiteBarBinding title, @NonNull TextView tvContent, @NonNull TextView tvHint1,
      @NonNull TextView tvHint2, @NonNull TextView tvHintAgree, @NonNull TextView tvPurchase) {
    this.rootView = rootView;
    this.ivTopImg = ivTopImg;
    this.llHint1 = llHint1;
    this.llImmediatelyPurchaseLayuot = llImmediatelyPurchaseLayuot;
    this.seleck = seleck;
    this.title = title;
    this.tvContent = tvContent;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHintAgree = tvHintAgree;
    this.tvPurchase = tvPurchase;
  }

  /**
   * Returns the root stored by the constructor, which is the same view that bind searched.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVolunteerJoinAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVolunteerJoinAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the returned view is the layout root. Attaching through inflate
    // would return the parent and make bind search the parent instead.
    View root = inflater.inflate(R.layout.act_volunteer_join_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVolunteerJoinAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share one id variable. Each sets id, searches, and on null breaks out of this
    // block, so later lookups are skipped and id names the first missing child.
    missingId: {
      id = R.id.ivTopImg;
      ImageView ivTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.id.llHint1;
      LinearLayout llHint1 = ViewBindings.findChildViewById(rootView, id);
      if (llHint1 == null) {
        break missingId;
      }

      id = R.id.llImmediatelyPurchaseLayuot;
      LinearLayout llImmediatelyPurchaseLayuot = ViewBindings.findChildViewById(rootView, id);
      if (llImmediatelyPurchaseLayuot == null) {
        break missingId;
      }

      id = R.id.seleck;
      ImageView seleck = ViewBindings.findChildViewById(rootView, id);
      if (seleck == null) {
        break missingId;
      }

      id = R.id.title;
      // The included title's root is looked up as a plain View and then wrapped by
      // TitleWhiteBarBinding.bind, which produces the nested title field.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvHint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tvHint2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tvHintAgree;
      TextView tvHintAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvHintAgree == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      // Reached only when all ten lookups found views; a root that is not a LinearLayout fails the
      // cast here.
      return new ActVolunteerJoinAgreementBinding((LinearLayout) rootView, ivTopImg, llHint1,
          llImmediatelyPurchaseLayuot, seleck, binding_title, tvContent, tvHint1, tvHint2,
          tvHintAgree, tvPurchase);
    }
    // Example: if everything up to tvHint1 is found but tvHint2 is missing, id holds R.id.tvHint2,
    // and the message ends with its package:id/tvHint2 resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
