/*
 * Wraps the act_about layout as a view binding. inflate builds the view tree and passes its root
 * to bind, which finds each required child by id and stores it in a public field. The title child
 * is wrapped in its own TitleWhiteBarBinding instead of being kept as a plain view. An instance is
 * only built when every id is found; otherwise bind throws before any object exists.
 */
package com.weltero.mime.databinding;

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
import com.weltero.mime.R;

public final class ActAboutBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the top element of the layout must be one
   * or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mCode;

  @NonNull
  public final TextView mEmail;

  @NonNull
  public final TextView mPhone;

  @NonNull
  public final TextView mVersion;

  @NonNull
  public final TextView mWebSite;

  @NonNull
  public final TextView tecSupport;

  @NonNull
  public final TitleWhiteBarBinding title;

  private ActAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView mCode,
      @NonNull TextView mEmail, @NonNull TextView mPhone, @NonNull TextView mVersion,
      @NonNull TextView mWebSite, @NonNull TextView tecSupport,
      @NonNull TitleWhiteBarBinding title) {
    this.rootView = rootView;
    this.mCode = mCode;
    this.mEmail = mEmail;
    this.mPhone = mPhone;
    this.mVersion = mVersion;
    this.mWebSite = mWebSite;
    this.tecSupport = tecSupport;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and then added by hand, so parent only supplies layout
    // params. If attachToParent is true while parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.act_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAboutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump out with id still set to the id that was not
    // found, so the code after the block can name it.
    missingId: {
      id = R.id.mCode;
      ImageView mCode = ViewBindings.findChildViewById(rootView, id);
      if (mCode == null) {
        break missingId;
      }

      id = R.id.mEmail;
      TextView mEmail = ViewBindings.findChildViewById(rootView, id);
      if (mEmail == null) {
        break missingId;
      }

      id = R.id.mPhone;
      TextView mPhone = ViewBindings.findChildViewById(rootView, id);
      if (mPhone == null) {
        break missingId;
      }

      id = R.id.mVersion;
      TextView mVersion = ViewBindings.findChildViewById(rootView, id);
      if (mVersion == null) {
        break missingId;
      }

      id = R.id.mWebSite;
      TextView mWebSite = ViewBindings.findChildViewById(rootView, id);
      if (mWebSite == null) {
        break missingId;
      }

      id = R.id.tec_support;
      TextView tecSupport = ViewBindings.findChildViewById(rootView, id);
      if (tecSupport == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title id refers to an included bar, so its root view is handed to that bar's own
      // binding.
      TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

      return new ActAboutBinding((LinearLayout) rootView, mCode, mEmail, mPhone, mVersion, mWebSite,
          tecSupport, binding_title);
    }
    // Reached only after a failed lookup. getResourceName turns the numeric id into its full name,
    // so a missing mPhone is reported as the package, then ":id/mPhone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
