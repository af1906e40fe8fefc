package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskScreen;

public final class AskSubmitAction implements bbh {
  public final pgd scope;

  public final AskViewModel viewModel;

  public AskSubmitAction(pgd scope, AskViewModel viewModel) {
    this.scope = scope;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object obj) {
    AskDirective directive = (AskDirective) obj;
    directive.getClass();
    AskScreen.AskAnswerSmartCardLoad load = new AskScreen.AskAnswerSmartCardLoad(viewModel, directive, null);
    ow3.c(scope, null, null, load, 3);
    return jvx.a;
  }
}
