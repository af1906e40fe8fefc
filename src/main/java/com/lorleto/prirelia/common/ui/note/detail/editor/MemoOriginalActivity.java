/*
 * Opens the original of one memo. onCreate needs non-empty noteId and memoId extras and closes the
 * screen if either is absent. Otherwise it puts both on the Content view model before the
 * composable content is created.
 */
package com.lorleto.prirelia.common.ui.note.detail.editor;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import unnamed.Content;
import unnamed.ComponentActivityBase3;
import unnamed.MemoOriginalContent;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;

public final class MemoOriginalActivity extends ComponentActivityBase3 {
  public static final int NO_FLAGS = 0;
  /**
   * Returns the Content view model on the first getValue, made from this activity's store, default
   * factory and default extras, and returns that same instance on later reads.
   */
  public final ViewModelLazy viewModel$delegate;

  /**
   * Only the lazy holder is built here. Its lambdas read the activity's store and defaults later,
   * when onCreate first reads the value after the activity is attached.
   */
  public MemoOriginalActivity() {

    Function0 $this$viewModels$default$iv = new Function0() {
      public final Object invoke() {
        return MemoOriginalActivity.this.getDefaultViewModelProviderFactory();
      }
    };
    this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(Content.class), new Function0() {
      @Override
      public final Object invoke() {
        return MemoOriginalActivity.this.getViewModelStore();
      }
    }, $this$viewModels$default$iv, new Function0() {
      @Override
      public final Object invoke() {
        return MemoOriginalActivity.this.getDefaultViewModelCreationExtras();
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
    String memoId = getIntent().getStringExtra("memoId");
    if (memoId == null || memoId.length() == 0) {
      finish();
      return;
    }
    ((Content) this.viewModel$delegate.getValue()).currentSessionId = noteId;
    ((Content) this.viewModel$delegate.getValue()).memoId = memoId;
    MemoOriginalContent memoOriginalContent = new MemoOriginalContent(this);
    ComposableLambdaImpl content = new ComposableLambdaImpl(1406939248, true, memoOriginalContent);
    setComposeContent(content);
  }

}
