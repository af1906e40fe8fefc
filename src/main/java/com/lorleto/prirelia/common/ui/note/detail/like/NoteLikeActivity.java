/*
 * Opens a NoteLikeContent screen for one note. onCreate takes the noteId extra and closes the
 * screen when it is null or empty. Otherwise it sets the id as currentSessionId on an
 * AskChatViewModel before creating the content.
 */
package com.lorleto.prirelia.common.ui.note.detail.like;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import com.lorleto.prirelia.common.ui.ask.AskChatViewModel;
import unnamed.InjectableActivity;
import unnamed.NoteLikeContent;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;

public final class NoteLikeActivity extends InjectableActivity {
  public static final int NO_FLAGS = 0;
  /**
   * The AskChatViewModel is built from this activity's store, default factory and creation extras
   * on its first read in onCreate, and is reused after that.
   */
  public final ViewModelLazy viewModel$delegate;

  public NoteLikeActivity() {

    Function0 $this$viewModels$default$iv = new Function0() {
      public final Object invoke() {
        return NoteLikeActivity.this.getDefaultViewModelProviderFactory();
      }
    };
    this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AskChatViewModel.class), new Function0() {
      @Override
      public final Object invoke() {
        return NoteLikeActivity.this.getViewModelStore();
      }
    }, $this$viewModels$default$iv, new Function0() {
      @Override
      public final Object invoke() {
        return NoteLikeActivity.this.getDefaultViewModelCreationExtras();
      }
    });
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    String noteId = getIntent().getStringExtra("noteId");
    if (noteId == null || noteId.length() == 0) {
      finish();
      return;
    }
    ((AskChatViewModel) this.viewModel$delegate.getValue()).currentSessionId = noteId;
    NoteLikeContent likeContent = new NoteLikeContent(this);
    ComposableLambdaImpl content = new ComposableLambdaImpl(-175292346, true, likeContent);
    setComposeContent(content);
  }

}
