/*
 * Callback that takes an AskDirective and launches a coroutine in the held scope, running the
 * AskAnswerSmartCardLoad block with the view model and that directive. It returns Unit at once and
 * does not wait for the launched work.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskScreen;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class AskSubmitAction implements Function1 {
  public final CoroutineScope scope;

  public final AskViewModel viewModel;

  public AskSubmitAction(CoroutineScope scope, AskViewModel viewModel) {
    this.scope = scope;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object obj) {
    AskDirective directive = (AskDirective) obj;
    // A null check only: a null directive throws here, before any coroutine is launched.
    directive.getClass();
    AskScreen.AskAnswerSmartCardLoad load = new AskScreen.AskAnswerSmartCardLoad(viewModel, directive, null);
    // The default start schedules the coroutine right away, and the empty context adds nothing to
    // the scope's own context.
    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, load);
    return Unit.INSTANCE;
  }
}
