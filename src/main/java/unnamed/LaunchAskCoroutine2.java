/*
 * When invoked, starts one AskDirectiveNoteCardLoad coroutine in the given scope for the ask view
 * model and returns at once without waiting for it.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskDirectiveNoteCardLoad;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchAskCoroutine2 implements Function0 {
  public final CoroutineScope scope;
  public final PositionSourceState askViewModel;

  public LaunchAskCoroutine2(CoroutineScope scope, PositionSourceState askViewModel) {
    this.scope = scope;
    this.askViewModel = askViewModel;
  }

  @Override
  public final Object invoke() {
    AskDirectiveNoteCardLoad askDirectiveNoteCardLoad = new AskDirectiveNoteCardLoad(
        askViewModel, null);

    // An empty context and default start mean the coroutine runs under the scope's own context and
    // is scheduled immediately.
    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, askDirectiveNoteCardLoad);

    return Unit.INSTANCE;
  }
}
