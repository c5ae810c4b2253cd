/*
 * Binds the chat message layout to typed fields: a LinearLayout root, a message RecyclerView, a
 * bottom input area with an edit box, send, photo and video controls, a press-to-talk
 * AudioRecorderButton, and an included dark title bar. The no-parent inflate passes null and false
 * to the full overload, which inflates the layout and then calls bind. Bind resolves all fourteen
 * child views in a fixed order and throws on the first missing id, so code holding an instance can
 * use any field without null checks.
 */
package com.weltero.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.base.R;
import com.weltero.base.view.AudioRecorderButton;

public final class ActChatMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTalkEdit;

  @NonNull
  public final ImageView mAudio;

  @NonNull
  public final ConstraintLayout mBottom;

  @NonNull
  public final EditText mEdit;

  @NonNull
  public final ImageView mImageMore;

  @NonNull
  public final LinearLayout mLinMore;

  @NonNull
  public final LinearLayout mLinRight;

  @NonNull
  public final TextView mPhoto;

  @NonNull
  public final AudioRecorderButton mPressTalk;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView mSend;

  @NonNull
  public final TextView mVideo;

  @NonNull
  public final TitleDarkBarBinding title;

  /**
   * Holds the child with id R.id.view as a plain View, so callers get no widget-specific methods
   * on it.
   */
  @NonNull
  public final View view;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded;
   * the parameter order must match the call at the end of bind.
   */
  private ActChatMsgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTalkEdit, @NonNull ImageView mAudio,
      @NonNull ConstraintLayout mBottom, @NonNull EditText mEdit, @NonNull ImageView mImageMore,
      @NonNull LinearLayout mLinMore, @NonNull LinearLayout mLinRight, @NonNull TextView mPhoto,
      @NonNull AudioRecorderButton mPressTalk, @NonNull RecyclerView mRecycle,
      @NonNull TextView mSend, @NonNull TextView mVideo, @NonNull TitleDarkBarBinding title,
      @NonNull View view) {
    this.rootView = rootView;
    this.layoutTalkEdit = layoutTalkEdit;
    this.mAudio = mAudio;
    this.mBottom = mBottom;
    this.mEdit = mEdit;
    this.mImageMore = mImageMore;
    this.mLinMore = mLinMore;
    this.mLinRight = mLinRight;
    this.mPhoto = mPhoto;
    this.mPressTalk = mPressTalk;
    this.mRecycle = mRecycle;
    this.mSend = mSend;
    this.mVideo = mVideo;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChatMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so parent only supplies layout params; when attachToParent
    // is true the root is added by hand, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.act_chat_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChatMsgBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports exactly the view that failed. For example, if
    // layout_talk_edit and mAudio are found but mBottom is absent, the search stops with id at
    // R.id.mBottom, the remaining eleven views are never looked up, and the message names mBottom.
    missingId: {
      id = R.id.layout_talk_edit;
      LinearLayout layoutTalkEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTalkEdit == null) {
        break missingId;
      }

      id = R.id.mAudio;
      ImageView mAudio = ViewBindings.findChildViewById(rootView, id);
      if (mAudio == null) {
        break missingId;
      }

      id = R.id.mBottom;
      ConstraintLayout mBottom = ViewBindings.findChildViewById(rootView, id);
      if (mBottom == null) {
        break missingId;
      }

      id = R.id.mEdit;
      EditText mEdit = ViewBindings.findChildViewById(rootView, id);
      if (mEdit == null) {
        break missingId;
      }

      id = R.id.mImageMore;
      ImageView mImageMore = ViewBindings.findChildViewById(rootView, id);
      if (mImageMore == null) {
        break missingId;
      }

      id = R.id.mLinMore;
      LinearLayout mLinMore = ViewBindings.findChildViewById(rootView, id);
      if (mLinMore == null) {
        break missingId;
      }

      id = R.id.mLinRight;
      LinearLayout mLinRight = ViewBindings.findChildViewById(rootView, id);
      if (mLinRight == null) {
        break missingId;
      }

      id = R.id.mPhoto;
      TextView mPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mPhoto == null) {
        break missingId;
      }

      id = R.id.mPressTalk;
      // The found view must be an AudioRecorderButton; the field is typed that way, so the layout
      // must declare that class at this id.
      AudioRecorderButton mPressTalk = ViewBindings.findChildViewById(rootView, id);
      if (mPressTalk == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mSend;
      TextView mSend = ViewBindings.findChildViewById(rootView, id);
      if (mSend == null) {
        break missingId;
      }

      id = R.id.mVideo;
      TextView mVideo = ViewBindings.findChildViewById(rootView, id);
      if (mVideo == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Title is kept as a nested binding over the included bar, not as the raw View found above.
      TitleDarkBarBinding binding_title = TitleDarkBarBinding.bind(title);

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActChatMsgBinding((LinearLayout) rootView, layoutTalkEdit, mAudio, mBottom, mEdit,
          mImageMore, mLinMore, mLinRight, mPhoto, mPressTalk, mRecycle, mSend, mVideo, binding_title,
          view);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
