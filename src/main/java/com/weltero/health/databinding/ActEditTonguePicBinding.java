/*
 * Binds the act_edit_tongue_pic layout: top and bottom tongue images with their delete icons,
 * capture containers and retake texts, plus error and submit areas and the title bar. The inflate
 * overloads build the tree and hand it to bind. bind resolves fifteen ids in declaration order and
 * creates the instance only if every one exists. The binding sets no visibility or content, so
 * which of the error and submit areas shows is decided entirely by the code that uses these
 * fields.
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActEditTonguePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Views come in top and bottom pairs, such as ivDeleteTop with ivDeleteBottom and llTopTake with
   * llBottomTake; callers must update the matching side of each pair themselves.
   */
  @NonNull
  public final ImageView ivDeleteBottom;

  @NonNull
  public final ImageView ivDeleteTop;

  @NonNull
  public final ImageView ivTongueBottom;

  @NonNull
  public final ImageView ivTongueTop;

  @NonNull
  public final LinearLayout llBottomTake;

  /**
   * llError and llSubmit are separate containers with no coupling here, so showing one does not
   * hide the other.
   */
  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final LinearLayout llTopTake;

  /**
   * Nested binding for the included title bar, created in bind after its view is found.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvBottomReTake;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final TextView tvReSubmit;

  @NonNull
  public final TextView tvReTake;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTopReTake;

  /**
   * Sixteen parameters, many of the same type; the call in bind must keep this exact order, since
   * swapping two ImageView or TextView arguments would compile but wire the wrong views.
   */
  private ActEditTonguePicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDeleteBottom, @NonNull ImageView ivDeleteTop, @NonNull ImageView ivTongueBottom, @NonNull ImageView ivTongueTop, @NonNull LinearLayout llBottomTake, @NonNull LinearLayout llError, @NonNull LinearLayout llSubmit, @NonNull LinearLayout llTopTake, @NonNull TitleWhiteBarBinding title, @NonNull TextView tvBottomReTake, @NonNull TextView tvErrorInfo, @NonNull TextView tvReSubmit, @NonNull TextView tvReTake, @NonNull TextView tvSubmit, @NonNull TextView tvTopReTake) {
    this.rootView = rootView;
    this.ivDeleteBottom = ivDeleteBottom;
    this.ivDeleteTop = ivDeleteTop;
    this.ivTongueBottom = ivTongueBottom;
    this.ivTongueTop = ivTongueTop;
    this.llBottomTake = llBottomTake;
    this.llError = llError;
    this.llSubmit = llSubmit;
    this.llTopTake = llTopTake;
    this.title = title;
    this.tvBottomReTake = tvBottomReTake;
    this.tvErrorInfo = tvErrorInfo;
    this.tvReSubmit = tvReSubmit;
    this.tvReTake = tvReTake;
    this.tvSubmit = tvSubmit;
    this.tvTopReTake = tvTopReTake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEditTonguePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditTonguePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the layout root is what reaches bind. Attaching is a
    // separate addView that needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_edit_tongue_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEditTonguePicBinding bind(@NonNull View rootView) {
    int id;
    // The searches run in field order and stop at the first null. For example, with llError and
    // tvErrorInfo both absent, only llError is reported, because its lookup comes first.
    missingId: {
      id = R.id.ivDeleteBottom;
      ImageView ivDeleteBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteBottom == null) {
        break missingId;
      }

      id = R.id.ivDeleteTop;
      ImageView ivDeleteTop = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteTop == null) {
        break missingId;
      }

      id = R.id.ivTongueBottom;
      ImageView ivTongueBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivTongueBottom == null) {
        break missingId;
      }

      id = R.id.ivTongueTop;
      ImageView ivTongueTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTongueTop == null) {
        break missingId;
      }

      id = R.id.llBottomTake;
      LinearLayout llBottomTake = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTake == null) {
        break missingId;
      }

      id = R.id.llError;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.llSubmit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.llTopTake;
      LinearLayout llTopTake = ViewBindings.findChildViewById(rootView, id);
      if (llTopTake == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title check happens on the raw include view; only after it passes is the include
      // wrapped as its own binding.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvBottomReTake;
      TextView tvBottomReTake = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomReTake == null) {
        break missingId;
      }

      id = R.id.tvErrorInfo;
      TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tvReSubmit;
      TextView tvReSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvReSubmit == null) {
        break missingId;
      }

      id = R.id.tvReTake;
      TextView tvReTake = ViewBindings.findChildViewById(rootView, id);
      if (tvReTake == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTopReTake;
      TextView tvTopReTake = ViewBindings.findChildViewById(rootView, id);
      if (tvTopReTake == null) {
        break missingId;
      }

      // All fifteen views were found; the root must be a LinearLayout, or this cast throws.
      return new ActEditTonguePicBinding((LinearLayout) rootView, ivDeleteBottom, ivDeleteTop, ivTongueBottom, ivTongueTop, llBottomTake, llError, llSubmit, llTopTake, binding_title, tvBottomReTake, tvErrorInfo, tvReSubmit, tvReTake, tvSubmit, tvTopReTake);
    }
    // Reached only from a break. The stored id is turned into its resource name so the exception
    // names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
