package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskDirectiveNoteCardLoad;

public final class LaunchAskCoroutine2 implements zah {
  public final pgd scope;
  public final PositionSourceState askViewModel;

  public LaunchAskCoroutine2(pgd scope, PositionSourceState askViewModel) {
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

    return jvx.a;
  }
}
