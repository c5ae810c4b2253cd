/*
 * Binds the act_yshi_uploading layout: a LinearLayout root holding an EditText, three plain
 * divider Views, two LinearLayout rows, a RecyclerView, an included title bar and five TextViews.
 * inflate creates the tree, and bind fetches each child by id in declaration order, stopping at
 * the first id that is absent. The title bar is wrapped in TitleWhiteBarBinding, and every other
 * view is stored directly. The private constructor is called only once all thirteen lookups have
 * succeeded, so no field is null.
 */
package com.weltero.health.databinding;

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

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActYshiUploadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEatExplain;

  /**
   * Typed as plain View, so bind accepts any view class under line1 through line3 and checks only
   * that each is present.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llEatTime;

  @NonNull
  public final LinearLayout llEatType;

  @NonNull
  public final TextView mSubmit;

  @NonNull
  public final RecyclerView rvRecyclerview;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvAddPhotographTitle;

  @NonNull
  public final TextView tvEatExplainTitle;

  @NonNull
  public final TextView tvEatTime;

  @NonNull
  public final TextView tvEatType;

  /**
   * Only bind calls this, after every lookup has passed, so each argument is known to be non-null.
   */
  private ActYshiUploadingBinding(@NonNull LinearLayout rootView, @NonNull EditText etEatExplain,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull LinearLayout llEatTime,
      @NonNull LinearLayout llEatType, @NonNull TextView mSubmit,
      @NonNull RecyclerView rvRecyclerview, @NonNull TitleWhiteBarBinding title,
      @NonNull TextView tvAddPhotographTitle, @NonNull TextView tvEatExplainTitle,
      @NonNull TextView tvEatTime, @NonNull TextView tvEatType) {
    this.rootView = rootView;
    this.etEatExplain = etEatExplain;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.llEatTime = llEatTime;
    this.llEatType = llEatType;
    this.mSubmit = mSubmit;
    this.rvRecyclerview = rvRecyclerview;
    this.title = title;
    this.tvAddPhotographTitle = tvAddPhotographTitle;
    this.tvEatExplainTitle = tvEatExplainTitle;
    this.tvEatTime = tvEatTime;
    this.tvEatType = tvEatType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActYshiUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller places getRoot into a container or window
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActYshiUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the value returned is the layout's root and not the parent.
    View root = inflater.inflate(R.layout.act_yshi_uploading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActYshiUploadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it names the view that failed;
      // for example, if llEatType is absent, the message uses R.id.llEatType.
      id = R.id.etEatExplain;
      EditText etEatExplain = rootView.findViewById(id);
      if (etEatExplain == null) {
        break missingId;
      }

      id = R.id.line1;
      // findViewById searches the root and its descendants, so these views may sit at any depth in
      // the layout, not only as direct children.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.llEatTime;
      LinearLayout llEatTime = rootView.findViewById(id);
      if (llEatTime == null) {
        break missingId;
      }

      id = R.id.llEatType;
      LinearLayout llEatType = rootView.findViewById(id);
      if (llEatType == null) {
        break missingId;
      }

      id = R.id.mSubmit;
      TextView mSubmit = rootView.findViewById(id);
      if (mSubmit == null) {
        break missingId;
      }

      id = R.id.rvRecyclerview;
      RecyclerView rvRecyclerview = rootView.findViewById(id);
      if (rvRecyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The nested binding does its own lookups inside the title bar, and a failure there ends
      // bind before tvAddPhotographTitle is checked.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvAddPhotographTitle;
      TextView tvAddPhotographTitle = rootView.findViewById(id);
      if (tvAddPhotographTitle == null) {
        break missingId;
      }

      id = R.id.tvEatExplainTitle;
      TextView tvEatExplainTitle = rootView.findViewById(id);
      if (tvEatExplainTitle == null) {
        break missingId;
      }

      id = R.id.tvEatTime;
      TextView tvEatTime = rootView.findViewById(id);
      if (tvEatTime == null) {
        break missingId;
      }

      id = R.id.tvEatType;
      TextView tvEatType = rootView.findViewById(id);
      if (tvEatType == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other top-level view type throws ClassCastException
      // here, after all lookups have succeeded.
      return new ActYshiUploadingBinding((LinearLayout) rootView, etEatExplain, line1, line2, line3,
          llEatTime, llEatType, mSubmit, rvRecyclerview, binding_title, tvAddPhotographTitle,
          tvEatExplainTitle, tvEatTime, tvEatType);
    }
    // Reached only by break from the block above; the message carries the resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
