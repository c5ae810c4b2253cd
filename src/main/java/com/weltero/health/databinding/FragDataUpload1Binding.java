/*
 * Binds the frag_data_upload_1 layout, whose root is a NestedScrollView holding two included
 * sub-layouts. Each sub-layout is found by id and wrapped in its own binding, ChildData1Binding or
 * ChildData4Binding, so callers reach their children through upload1 and upload4.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.health.R;

public final class FragDataUpload1Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ChildData1Binding upload1;

  @NonNull
  public final ChildData4Binding upload4;

  private FragDataUpload1Binding(@NonNull NestedScrollView rootView, @NonNull ChildData1Binding upload1,
      @NonNull ChildData4Binding upload4) {
    this.rootView = rootView;
    this.upload1 = upload1;
    this.upload4 = upload4;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDataUpload1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDataUpload1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_data_upload_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDataUpload1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // upload1 is resolved and wrapped before upload4 is looked up, so when both are absent the
      // error names upload1.
      id = R.id.upload1;
      View upload1 = ViewBindings.findChildViewById(rootView, id);
      if (upload1 == null) {
        break missingId;
      }
      // The child binding is created only after the null check, so ChildData1Binding.bind is never
      // given null.
      ChildData1Binding binding_upload1 = ChildData1Binding.bind(upload1);

      id = R.id.upload4;
      View upload4 = ViewBindings.findChildViewById(rootView, id);
      if (upload4 == null) {
        break missingId;
      }
      ChildData4Binding binding_upload4 = ChildData4Binding.bind(upload4);

      // The cast requires the root to be a NestedScrollView; otherwise a ClassCastException
      // follows even though both children were found.
      return new FragDataUpload1Binding((NestedScrollView) rootView, binding_upload1, binding_upload4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
