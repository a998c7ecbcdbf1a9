/*
 * Binds the fragment_chat layout through view binding. inflate turns the layout into views, and
 * bind then looks up ten required children by id, in alphabetical id order, under the
 * ConstraintLayout root. The first lookup that fails stops the search and raises a
 * NullPointerException naming that id, so a binding either holds every view or is not created at
 * all. The private constructor only stores the references, and getRoot hands back the root view
 * that bind received.
 */
package app.maxfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.maxfocus.R;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Holds no state beyond final references set once in the constructor, so one instance serves for
 * as long as its views exist.
 */
public final class FragmentChatBinding {
  /**
   * Kept private and exposed through getRoot; typed as ConstraintLayout because bind casts the
   * passed view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat botIsTyping;

  @NonNull
  public final AppCompatTextView botLoadingFailure;

  @NonNull
  public final ProgressBar botLoadingProgress;

  /**
   * This class sets no adapter or layout manager on this RecyclerView; whoever uses the binding
   * must attach them.
   */
  @NonNull
  public final RecyclerView chat;

  /**
   * dot1 to dot3 are three separate FrameLayouts, each required on its own, so a layout with only
   * dot_1 and dot_2 fails at dot_3.
   */
  @NonNull
  public final FrameLayout dot1;

  @NonNull
  public final FrameLayout dot2;

  @NonNull
  public final FrameLayout dot3;

  @NonNull
  public final ChipGroup quickReply;

  @NonNull
  public final MaterialAutoCompleteTextView textReply;

  @NonNull
  public final TextInputLayout textReplyWrapper;

  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat botIsTyping, @NonNull AppCompatTextView botLoadingFailure,
      @NonNull ProgressBar botLoadingProgress, @NonNull RecyclerView chat,
      @NonNull FrameLayout dot1, @NonNull FrameLayout dot2, @NonNull FrameLayout dot3,
      @NonNull ChipGroup quickReply, @NonNull MaterialAutoCompleteTextView textReply,
      @NonNull TextInputLayout textReplyWrapper) {
    this.rootView = rootView;
    this.botIsTyping = botIsTyping;
    this.botLoadingFailure = botLoadingFailure;
    this.botLoadingProgress = botLoadingProgress;
    this.chat = chat;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.quickReply = quickReply;
    this.textReply = textReply;
    this.textReplyWrapper = textReplyWrapper;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params for the root, so
    // the root's layout_ attributes take effect only once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // needs; the parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // Each step records the id before its lookup, so at a break id names exactly the missing view.
    // For example, if chat and quick_reply are both absent, the three bot_ lookups succeed, chat
    // fails first, and the message names chat.
    missingId: {
      id = R.id.bot_is_typing;
      // Lookups search the views under rootView. A view with this id but of another class passes
      // the null check and then fails the cast with ClassCastException.
      LinearLayoutCompat botIsTyping = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.bot_is_typing);
      if (botIsTyping == null) {
        break missingId;
      }

      id = R.id.bot_loading_failure;
      AppCompatTextView botLoadingFailure = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.bot_loading_failure);
      if (botLoadingFailure == null) {
        break missingId;
      }

      id = R.id.bot_loading_progress;
      ProgressBar botLoadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.bot_loading_progress);
      if (botLoadingProgress == null) {
        break missingId;
      }

      id = R.id.chat;
      RecyclerView chat = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.chat);
      if (chat == null) {
        break missingId;
      }

      id = R.id.dot_1;
      FrameLayout dot1 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.dot_1);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot_2;
      FrameLayout dot2 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.dot_2);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot_3;
      FrameLayout dot3 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.dot_3);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.quick_reply;
      ChipGroup quickReply = (ChipGroup) ViewBindings.findChildViewById(rootView, R.id.quick_reply);
      if (quickReply == null) {
        break missingId;
      }

      id = R.id.text_reply;
      MaterialAutoCompleteTextView textReply = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.text_reply);
      if (textReply == null) {
        break missingId;
      }

      id = R.id.text_reply_wrapper;
      TextInputLayout textReplyWrapper = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.text_reply_wrapper);
      if (textReplyWrapper == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentChatBinding((ConstraintLayout) rootView, botIsTyping, botLoadingFailure,
          botLoadingProgress, chat, dot1, dot2, dot3, quickReply, textReply, textReplyWrapper);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // missing view unambiguously.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
