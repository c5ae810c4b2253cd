/*
 * Binds the act_question layout, a LinearLayout root holding a title bar and a WebView, to typed
 * fields. Both inflate overloads pass their result to bind. bind resolves the title first and then
 * the WebView, and returns an instance only if both are present.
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
import androidx.viewbinding.ViewBindings;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final WebView wvContent;

  private ActQuestionBinding(@NonNull LinearLayout rootView, @NonNull TitleWhiteBarBinding title,
      @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.title = title;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a non-null parent shape the root's layout parameters, while
    // attachToParent alone decides whether the root is added.
    View root = inflater.inflate(R.layout.act_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The title lookup runs before wvContent, so if both views are missing, the exception names
    // title. The title view is wrapped by TitleWhiteBarBinding.bind before wvContent is searched.
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.wvContent;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException here instead of returning a binding.
      return new ActQuestionBinding((LinearLayout) rootView, binding_title, wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
