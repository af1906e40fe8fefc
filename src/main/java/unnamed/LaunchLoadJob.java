/*
 * When invoked, launches a RequestDeleteNotesAction coroutine for the stored event, in the scope
 * that lcy.a returns for the view model, and returns without waiting.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchLoadJob implements Function0 {
  public final TagInfo event;
  public final NoteViewModel2 viewModel;

  public LaunchLoadJob(NoteViewModel2 viewModel, TagInfo event){
    this.viewModel = viewModel;
    this.event = event;
  }

  @Override
  public final Object invoke() {
    NoteViewModel2 viewModel = this.viewModel;
    // A new coroutine starts on every call, so repeated invocations issue separate requests.
    BuildersKt.launch(lcy.a(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NoteViewModel2.RequestDeleteNotesAction(viewModel, event, null));

    return Unit.INSTANCE;
  }
}
