/*
 * Binds the views of the frag_question layout: a LinearLayout root with a LinearLayout, a WebView
 * and an included layout wrapped in its own binding class. Both inflate overloads end in bind.
 * bind finds each child by id and stops at the first one that is absent, reporting its resource
 * name in a NullPointerException. Only when all three are found is the holder built through the
 * private constructor.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.common.databinding.ViewNoneDataCancerQuestionBinding;
import com.weltero.health.R;

public final class FragQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final ViewNoneDataCancerQuestionBinding viewNone;

  @NonNull
  public final WebView wvContent;

  private FragQuestionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDelete,
      @NonNull ViewNoneDataCancerQuestionBinding viewNone, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.viewNone = viewNone;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // view twice. addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error.
    int id;
    missingId: {
      id = R.id.llDelete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.viewNone;
      // Looked up as a plain View because the field holds the nested binding rather than the view.
      // The nested class's bind receives this included root before the WebView is checked.
      View viewNone = rootView.findViewById(id);
      if (viewNone == null) {
        break missingId;
      }
      ViewNoneDataCancerQuestionBinding viewBinding_viewNone = ViewNoneDataCancerQuestionBinding.bind(viewNone);

      id = R.id.wvContent;
      WebView wvContent = rootView.findViewById(id);
      if (wvContent == null) {
        break missingId;
      }

      return new FragQuestionBinding((LinearLayout) rootView, llDelete, viewBinding_viewNone,
          wvContent);
    }
    // id still holds the id of the lookup that failed, because each step assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
