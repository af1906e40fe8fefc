/*
 * Sets up the template creation screen. onCreate gets the activity's ChatViewModel, gives it a new
 * MediaSelector configured with this activity and handlers that each just return Unit, then shows
 * TemplateCreateContent.
 */
package com.lorleto.prirelia.common.ui.note.detail.template;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

//w import unnamed.CardRecordingController;
import unnamed.ChatViewModel;
import unnamed.MediaSelector;
import unnamed.RecordingSourceController;
import unnamed.RingAudioGestureProcessor;
import unnamed.TemplateCreateBaseActivity;
import unnamed.TemplateCreateContent;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TemplateCreateActivity extends TemplateCreateBaseActivity {
  public static final int NO_FLAGS = 0;
  public RecordingSourceController helper;
  public RingAudioGestureProcessor navigator;
//w   public CardRecordingController saver;
  public final ViewModelLazy viewModel$delegate;

  /**
   * The constructor only prepares the lazy ChatViewModel. The store, factory and extras lambdas
   * run on the first read, which onCreate makes once the activity is attached.
   */
  public TemplateCreateActivity() {

    Function0 $this$viewModels$default$iv = new Function0() {
      public final Object invoke() {
        return TemplateCreateActivity.this.getDefaultViewModelProviderFactory();
      }
    };
    this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ChatViewModel.class), new Function0() {
      @Override
      public final Object invoke() {
        return TemplateCreateActivity.this.getViewModelStore();
      }
    }, $this$viewModels$default$iv, new Function0() {
      @Override
      public final Object invoke() {
        return TemplateCreateActivity.this.getDefaultViewModelCreationExtras();
      }
    });
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Reading the delegate here creates the view model if this activity's store has none yet.
    ChatViewModel viewModel = (ChatViewModel) this.viewModel$delegate.getValue();
    // A new selector is made on every onCreate, so after a recreation the view model holds one
    // bound to the current activity, not the destroyed one.
    MediaSelector mediaSelector = new MediaSelector();
    // All its handlers left to their defaults (none): the microphone's permission for the voice input.
    mediaSelector.configure(this, null, uris -> Unit.INSTANCE, uri -> Unit.INSTANCE, uri -> Unit.INSTANCE, (uri, isAudio) -> Unit.INSTANCE, uri -> Unit.INSTANCE);
    // This is assigned before the content is created and replaces any selector that a retained
    // view model still holds.
    viewModel.mediaSelector = mediaSelector;
    TemplateCreateContent templateContent = new TemplateCreateContent(this);
    ComposableLambdaImpl content = new ComposableLambdaImpl(68893091, true, templateContent);
    setComposeContent((Function2) content);
  }

}
