/*
 * Binds the act_blood_study_needknow layout, whose only required view is the included title bar,
 * to a typed object. inflate creates the layout and passes its root to bind. bind looks up the
 * title and wraps it in a nested binding, or throws naming the id if it is absent.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.databinding.TitleDarkBarBinding;
import com.weltero.health.R;

public final class ActBloodStudyNeedknowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleDarkBarBinding title;

  private ActBloodStudyNeedknowBinding(@NonNull LinearLayout rootView,
      @NonNull TitleDarkBarBinding title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBloodStudyNeedknowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBloodStudyNeedknowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; addView attaches it afterwards
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_blood_study_needknow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBloodStudyNeedknowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleDarkBarBinding titleBinding = TitleDarkBarBinding.bind(title);

      // The cast requires the layout root to be a LinearLayout.
      return new ActBloodStudyNeedknowBinding((LinearLayout) rootView, titleBinding);
    }
    // With a single lookup, the only id that can reach here is R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
