/*
 * Binds the act_zhiyuanzhe_list layout to typed fields: a nested TitleWhiteBarBinding for the
 * title view and five TextView references. inflate builds the view tree and passes it to bind,
 * which resolves each child by id in a fixed order and only then calls the private constructor. If
 * any child is absent, bind throws, so a returned instance always has every field set.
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
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActZhiyuanzheListBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built from the title view, not the view itself.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvMutualApplyFor;

  @NonNull
  public final TextView tvMyEarnings;

  @NonNull
  public final TextView tvRemittanceAnnouncement;

  @NonNull
  public final TextView tvZhiYuanXieyi;

  @NonNull
  public final TextView tvZhiYuanZhengShu;

  private ActZhiyuanzheListBinding(@NonNull LinearLayout rootView, @NonNull TitleWhiteBarBinding title, @NonNull TextView tvMutualApplyFor, @NonNull TextView tvMyEarnings, @NonNull TextView tvRemittanceAnnouncement, @NonNull TextView tvZhiYuanXieyi, @NonNull TextView tvZhiYuanZhengShu) {
    this.rootView = rootView;
    this.title = title;
    this.tvMutualApplyFor = tvMutualApplyFor;
    this.tvMyEarnings = tvMyEarnings;
    this.tvRemittanceAnnouncement = tvRemittanceAnnouncement;
    this.tvZhiYuanXieyi = tvZhiYuanXieyi;
    this.tvZhiYuanZhengShu = tvZhiYuanZhengShu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActZhiyuanzheListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActZhiyuanzheListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters; attaching happens in the next step. That step
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_zhiyuanzhe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActZhiyuanzheListBinding bind(@NonNull View rootView) {
    int id;
    // The title is looked up first, so a layout missing both the title and a later TextView
    // reports title. When a lookup fails, id still holds the id that was searched, and the code
    // after the block turns it into a resource name.
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvMutualApplyFor;
      TextView tvMutualApplyFor = ViewBindings.findChildViewById(rootView, id);
      if (tvMutualApplyFor == null) {
        break missingId;
      }

      id = R.id.tvMyEarnings;
      TextView tvMyEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvMyEarnings == null) {
        break missingId;
      }

      id = R.id.tvRemittanceAnnouncement;
      TextView tvRemittanceAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvRemittanceAnnouncement == null) {
        break missingId;
      }

      id = R.id.tvZhiYuanXieyi;
      TextView tvZhiYuanXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvZhiYuanXieyi == null) {
        break missingId;
      }

      id = R.id.tvZhiYuanZhengShu;
      TextView tvZhiYuanZhengShu = ViewBindings.findChildViewById(rootView, id);
      if (tvZhiYuanZhengShu == null) {
        break missingId;
      }

      // All six lookups succeeded. The cast requires the inflated root to be a LinearLayout.
      return new ActZhiyuanzheListBinding((LinearLayout) rootView, binding_title, tvMutualApplyFor, tvMyEarnings, tvRemittanceAnnouncement, tvZhiYuanXieyi, tvZhiYuanZhengShu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name. For example, it ends in
    // id/tvMyEarnings when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
