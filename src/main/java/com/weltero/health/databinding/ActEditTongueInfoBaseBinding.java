/*
 * Binds the act_edit_tongue_info_base layout: name and age inputs, a pair of man and woman options
 * each made of a frame, an image and a text view, a submit text and the title bar. The inflate
 * overloads produce the tree and pass it to bind. bind resolves ten ids in order and constructs
 * the instance only if all of them exist. The binding holds no selection state, so which option is
 * chosen must be tracked by the caller.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class ActEditTongueInfoBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain EditText; this class does not restrict it to numeric input.
   */
  @NonNull
  public final EditText etAge;

  @NonNull
  public final EditText etUsername;

  /**
   * The man and woman options are separate views with no link between them here, so callers must
   * update both sides themselves to keep them consistent.
   */
  @NonNull
  public final FrameLayout fmMan;

  @NonNull
  public final FrameLayout fmWoman;

  @NonNull
  public final ImageView imgMan;

  @NonNull
  public final ImageView imgWoman;

  @NonNull
  public final TitleWhiteBarBinding title;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvWoman;

  /**
   * Private and reached only from bind, which supplies every view already checked for null.
   */
  private ActEditTongueInfoBaseBinding(@NonNull LinearLayout rootView, @NonNull EditText etAge, @NonNull EditText etUsername, @NonNull FrameLayout fmMan, @NonNull FrameLayout fmWoman, @NonNull ImageView imgMan, @NonNull ImageView imgWoman, @NonNull TitleWhiteBarBinding title, @NonNull TextView tvMan, @NonNull TextView tvSubmit, @NonNull TextView tvWoman) {
    this.rootView = rootView;
    this.etAge = etAge;
    this.etUsername = etUsername;
    this.fmMan = fmMan;
    this.fmWoman = fmWoman;
    this.imgMan = imgMan;
    this.imgWoman = imgWoman;
    this.title = title;
    this.tvMan = tvMan;
    this.tvSubmit = tvSubmit;
    this.tvWoman = tvWoman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEditTongueInfoBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent; the caller is responsible for attaching getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditTongueInfoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching, if requested, is a separate addView
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.act_edit_tongue_info_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEditTongueInfoBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its search, so a break leaves the first missing view's id in
    // place. For example, if imgMan is absent, the later views are skipped and imgMan is reported.
    missingId: {
      id = R.id.etAge;
      EditText etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.fmMan;
      FrameLayout fmMan = ViewBindings.findChildViewById(rootView, id);
      if (fmMan == null) {
        break missingId;
      }

      id = R.id.fmWoman;
      FrameLayout fmWoman = ViewBindings.findChildViewById(rootView, id);
      if (fmWoman == null) {
        break missingId;
      }

      id = R.id.imgMan;
      ImageView imgMan = ViewBindings.findChildViewById(rootView, id);
      if (imgMan == null) {
        break missingId;
      }

      id = R.id.imgWoman;
      ImageView imgWoman = ViewBindings.findChildViewById(rootView, id);
      if (imgWoman == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included title bar becomes its own binding object here, after its root view was found.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      id = R.id.tvMan;
      TextView tvMan = ViewBindings.findChildViewById(rootView, id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvWoman;
      TextView tvWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvWoman == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast fails if the root is not a
      // LinearLayout.
      return new ActEditTongueInfoBaseBinding((LinearLayout) rootView, etAge, etUsername, fmMan, fmWoman, imgMan, imgWoman, binding_title, tvMan, tvSubmit, tvWoman);
    }
    // Converts the failed id into its resource name so the exception text identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
