package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskDirectiveNoteCardLoad;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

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

    ow3.c(
        scope,
        null,
        null,
        askDirectiveNoteCardLoad,
        3);

    return Unit.INSTANCE;
  }
}
