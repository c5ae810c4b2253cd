/*
 * Binds the order-evaluation layout. inflate builds the tree from
 * R.layout.act_shopping_order_evaluate, and bind resolves ten child views by id before calling the
 * private constructor. Lookups run in declaration order inside a labelled block, so the first
 * missing id stops the process and is reported in a NullPointerException. A returned binding
 * therefore has every field set. Three fields hold StarRatingView instances from
 * com.weltero.base.view, and title is a nested TitleWhiteBarBinding.
 */
package com.weltero.shopping.databinding;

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
import com.weltero.base.view.StarRatingView;
import com.weltero.shopping.R;

/**
 * A view binding class for the layout R.layout.act_shopping_order_evaluate
 */
public final class ActShoppingOrderEvaluateBinding implements ViewBinding {
  /**
   * Set by bind to the view passed in, cast to LinearLayout, and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rvPictureList;

  @NonNull
  public final StarRatingView srvDescribeProgress;

  @NonNull
  public final StarRatingView srvLogisticsProgress;

  @NonNull
  public final StarRatingView srvServeProgress;

  /**
   * Holds a nested binding built from the view under R.id.title, not the raw view.
   */
  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvDescribeEvaluate;

  @NonNull
  public final TextView tvLogisticsEvaluate;

  @NonNull
  public final TextView tvServeEvaluate;

  @NonNull
  public final TextView tvSubmit;

  private ActShoppingOrderEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull RecyclerView rvPictureList,
      @NonNull StarRatingView srvDescribeProgress, @NonNull StarRatingView srvLogisticsProgress,
      @NonNull StarRatingView srvServeProgress, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvDescribeEvaluate, @NonNull TextView tvLogisticsEvaluate,
      @NonNull TextView tvServeEvaluate, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.rvPictureList = rvPictureList;
    this.srvDescribeProgress = srvDescribeProgress;
    this.srvLogisticsProgress = srvLogisticsProgress;
    this.srvServeProgress = srvServeProgress;
    this.title = title;
    this.tvDescribeEvaluate = tvDescribeEvaluate;
    this.tvLogisticsEvaluate = tvLogisticsEvaluate;
    this.tvServeEvaluate = tvServeEvaluate;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActShoppingOrderEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters to the inflater, because the inflater is always told
   * not to attach. Attaching is done by addView afterwards, and a true attachToParent with a null
   * parent throws there.
   */
  @NonNull
  public static ActShoppingOrderEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_shopping_order_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActShoppingOrderEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // Any break lands after this block with id still set to the lookup that failed. For example, a
    // layout that holds every id before srvLogisticsProgress but lacks that one reports
    // srvLogisticsProgress.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rvPictureList;
      RecyclerView rvPictureList = ViewBindings.findChildViewById(rootView, id);
      if (rvPictureList == null) {
        break missingId;
      }

      id = R.id.srvDescribeProgress;
      StarRatingView srvDescribeProgress = ViewBindings.findChildViewById(rootView, id);
      if (srvDescribeProgress == null) {
        break missingId;
      }

      id = R.id.srvLogisticsProgress;
      StarRatingView srvLogisticsProgress = ViewBindings.findChildViewById(rootView, id);
      if (srvLogisticsProgress == null) {
        break missingId;
      }

      id = R.id.srvServeProgress;
      StarRatingView srvServeProgress = ViewBindings.findChildViewById(rootView, id);
      if (srvServeProgress == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because TitleWhiteBarBinding.bind takes care of its concrete
      // children.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvDescribeEvaluate;
      TextView tvDescribeEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeEvaluate == null) {
        break missingId;
      }

      id = R.id.tvLogisticsEvaluate;
      TextView tvLogisticsEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsEvaluate == null) {
        break missingId;
      }

      id = R.id.tvServeEvaluate;
      TextView tvServeEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvServeEvaluate == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout comes after all lookups, so a root of another type
      // passes the id checks and fails here with a ClassCastException.
      return new ActShoppingOrderEvaluateBinding((LinearLayout) rootView, etContent, rvPictureList,
          srvDescribeProgress, srvLogisticsProgress, srvServeProgress, binding_title,
          tvDescribeEvaluate, tvLogisticsEvaluate, tvServeEvaluate, tvSubmit);
    }
    // Converts the failing numeric id to its resource name so the message shows the XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
