/*
 * Binds the act_health_self_inspection_details layout to typed fields, including a nested
 * TitleWhiteBarBinding for the title bar. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up fourteen children in ascending order of ID name, stops at the first
 * one missing, and throws a NullPointerException naming it. Only when every lookup succeeds does
 * the private constructor store the references on final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.androidkun.xtablayout.XTabLayout;
import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;
import de.hdodenhof.circleimageview.CircleImageView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActHealthSelfInspectionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CircleImageView and, below, XTabLayout come from outside the platform. The layout must use
   * these classes, or subclasses of them, under these IDs, or the typed lookups in bind fail with
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView civUserImage;

  @NonNull
  public final ImageView ivUserSex;

  @NonNull
  public final LinearLayout llHaveImprovedLayout;

  @NonNull
  public final LinearLayout llNeedToBeImprovedLayout;

  @NonNull
  public final LinearLayout llNewItemLayout;

  @NonNull
  public final RecyclerView rvAnalyseCauseList;

  @NonNull
  public final RecyclerView rvConditionningList;

  /**
   * Holds a nested binding rather than a View: bind finds the view with ID title and wraps it, so
   * the title bar's own children are reached through this field's fields.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvHaveImprovedName;

  @NonNull
  public final TextView tvNeedToBeImprovedName;

  @NonNull
  public final TextView tvNewItemName;

  @NonNull
  public final TextView tvUserMessage;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final XTabLayout xTablayout;

  /**
   * bind is the only caller. It passes binding_title, not the raw title view, in the ninth
   * position.
   */
  private ActHealthSelfInspectionDetailsBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView civUserImage, @NonNull ImageView ivUserSex, @NonNull LinearLayout llHaveImprovedLayout, @NonNull LinearLayout llNeedToBeImprovedLayout, @NonNull LinearLayout llNewItemLayout, @NonNull RecyclerView rvAnalyseCauseList, @NonNull RecyclerView rvConditionningList, @NonNull TitleWhiteBarBinding title, @NonNull TextView tvHaveImprovedName, @NonNull TextView tvNeedToBeImprovedName, @NonNull TextView tvNewItemName, @NonNull TextView tvUserMessage, @NonNull TextView tvUserName, @NonNull XTabLayout xTablayout) {
    this.rootView = rootView;
    this.civUserImage = civUserImage;
    this.ivUserSex = ivUserSex;
    this.llHaveImprovedLayout = llHaveImprovedLayout;
    this.llNeedToBeImprovedLayout = llNeedToBeImprovedLayout;
    this.llNewItemLayout = llNewItemLayout;
    this.rvAnalyseCauseList = rvAnalyseCauseList;
    this.rvConditionningList = rvConditionningList;
    this.title = title;
    this.tvHaveImprovedName = tvHaveImprovedName;
    this.tvNeedToBeImprovedName = tvNeedToBeImprovedName;
    this.tvNewItemName = tvNewItemName;
    this.tvUserMessage = tvUserMessage;
    this.tvUserName = tvUserName;
    this.xTablayout = xTablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHealthSelfInspectionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHealthSelfInspectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the inflater is told not to attach, so that it returns the
    // layout's own root for bind; the attach happens by hand below when it is requested.
    View root = inflater.inflate(R.layout.act_health_self_inspection_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHealthSelfInspectionDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civUserImage;
      CircleImageView civUserImage = ViewBindings.findChildViewById(rootView, id);
      if (civUserImage == null) {
        break missingId;
      }

      id = R.id.ivUserSex;
      ImageView ivUserSex = ViewBindings.findChildViewById(rootView, id);
      if (ivUserSex == null) {
        break missingId;
      }

      id = R.id.llHaveImprovedLayout;
      LinearLayout llHaveImprovedLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHaveImprovedLayout == null) {
        break missingId;
      }

      id = R.id.llNeedToBeImprovedLayout;
      LinearLayout llNeedToBeImprovedLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNeedToBeImprovedLayout == null) {
        break missingId;
      }

      id = R.id.llNewItemLayout;
      LinearLayout llNewItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNewItemLayout == null) {
        break missingId;
      }

      id = R.id.rvAnalyseCauseList;
      RecyclerView rvAnalyseCauseList = ViewBindings.findChildViewById(rootView, id);
      if (rvAnalyseCauseList == null) {
        break missingId;
      }

      id = R.id.rvConditionningList;
      RecyclerView rvConditionningList = ViewBindings.findChildViewById(rootView, id);
      if (rvConditionningList == null) {
        break missingId;
      }

      // This lookup finds only the root of the title bar; the bar's inner views are checked by the
      // TitleWhiteBarBinding.bind call below.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // A failure inside this call leaves bind through that call's own exception rather than
      // through the break. Because it runs before the remaining lookups, a broken title bar is
      // reported even if later IDs such as tvUserName are also missing.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvHaveImprovedName;
      TextView tvHaveImprovedName = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveImprovedName == null) {
        break missingId;
      }

      id = R.id.tvNeedToBeImprovedName;
      TextView tvNeedToBeImprovedName = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedToBeImprovedName == null) {
        break missingId;
      }

      id = R.id.tvNewItemName;
      TextView tvNewItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewItemName == null) {
        break missingId;
      }

      id = R.id.tvUserMessage;
      TextView tvUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMessage == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all fourteen views were found.
      id = R.id.xTablayout;
      XTabLayout xTablayout = ViewBindings.findChildViewById(rootView, id);
      if (xTablayout == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a LinearLayout throws
      // ClassCastException here after every child lookup has succeeded.
      return new ActHealthSelfInspectionDetailsBinding((LinearLayout) rootView, civUserImage, ivUserSex, llHaveImprovedLayout, llNeedToBeImprovedLayout, llNewItemLayout, rvAnalyseCauseList, rvConditionningList, binding_title, tvHaveImprovedName, tvNeedToBeImprovedName, tvNewItemName, tvUserMessage, tvUserName, xTablayout);
    }
    // id holds the last ID assigned before the break, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
