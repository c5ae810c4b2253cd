/*
 * Wraps the layout_health_ranking layout, a LinearLayout root with an image view, a relative
 * layout and two text views, in typed fields. The inflate overloads create the tree and pass it to
 * bind, which searches for the four children in order. The binding is built only when all four are
 * found; otherwise the first missing id becomes the exception message.
 */
package com.weltero.healthuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.healthuser.R;

public final class LayoutHealthRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlRanking;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvRankingExamine;

  private LayoutHealthRankingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlRanking, @NonNull TextView tvRanking,
      @NonNull TextView tvRankingExamine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlRanking = rlRanking;
    this.tvRanking = tvRanking;
    this.tvRankingExamine = tvRankingExamine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the inflated root rather than parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_health_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthRankingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so on a break it names the lookup that failed. With
    // iv_icon and rlRanking found but tvRanking missing, the message ends in "id/tvRanking".
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rlRanking;
      RelativeLayout rlRanking = ViewBindings.findChildViewById(rootView, id);
      if (rlRanking == null) {
        break missingId;
      }

      id = R.id.tvRanking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tvRankingExamine;
      TextView tvRankingExamine = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingExamine == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, matching the return type of getRoot.
      return new LayoutHealthRankingBinding((LinearLayout) rootView, ivIcon, rlRanking, tvRanking,
          tvRankingExamine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
