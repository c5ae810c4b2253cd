/*
 * Binds the act_debug layout, rooted in a LinearLayout, to typed references: a RecyclerView, two
 * text views, an included dark title bar and six numbered text views. inflate builds the tree and
 * delegates to bind. bind resolves the ten ids one by one and either returns a fully populated
 * instance or throws naming the first absent id. The object keeps no state beyond these final
 * references, and getRoot returns the root bind received.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.mime.R;

public final class ActDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView mResult;

  @NonNull
  public final TextView mSubmit;

  @NonNull
  public final TitleDarkBarBinding title;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSix;

  @NonNull
  public final TextView tvThird;

  /**
   * Parameters follow the lookup order in bind rather than the numbering in the names, which is
   * why tvFive comes before tvFour here.
   */
  private ActDebugBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRecycle,
      @NonNull TextView mResult, @NonNull TextView mSubmit, @NonNull TitleDarkBarBinding title,
      @NonNull TextView tvFirst, @NonNull TextView tvFive, @NonNull TextView tvFour,
      @NonNull TextView tvSecond, @NonNull TextView tvSix, @NonNull TextView tvThird) {
    this.rootView = rootView;
    this.mRecycle = mRecycle;
    this.mResult = mResult;
    this.mSubmit = mSubmit;
    this.title = title;
    this.tvFirst = tvFirst;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvSecond = tvSecond;
    this.tvSix = tvSix;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the view is created detached, and the root's own layout attributes
    // are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. Attaching happens
    // below, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.act_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDebugBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mRecycle;
      // Each lookup walks the descendants of rootView. A view found with the id but of a different
      // class fails the implicit cast on this assignment.
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mResult;
      TextView mResult = ViewBindings.findChildViewById(rootView, id);
      if (mResult == null) {
        break missingId;
      }

      id = R.id.mSubmit;
      TextView mSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mSubmit == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included title view is handed to its own binding, which performs its own lookups
      // inside that subtree.
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_five;
      TextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_six;
      TextView tvSix = ViewBindings.findChildViewById(rootView, id);
      if (tvSix == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast assumes the layout root is a
      // LinearLayout.
      return new ActDebugBinding((LinearLayout) rootView, mRecycle, mResult, mSubmit, binding_title,
          tvFirst, tvFive, tvFour, tvSecond, tvSix, tvThird);
    }
    // Example: with mRecycle, mResult, mSubmit, title and tv_first present but tv_five missing, id
    // ends as tv_five. That name is reported, and tv_four, tv_second, tv_six and tv_third are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
