package unnamed;

@u6e(c = "com.lorleto.prirelia.common.ui.note.detail.NoteDetailViewModel", f = "NoteDetailViewModel.kt", l = {357, 360, 366}, m = "handleActionCard", v = 1)
public final class HandleActionCardContinuation extends bdd {

  public ActionCardData card;

  public Object result;
  public String text;

  public final NoteDetailViewModel viewModel;

  public int label;

  public HandleActionCardContinuation(NoteDetailViewModel viewModel, bdd completion) {
    super(completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    label |= 0x80000000;
    return viewModel.handleActionCard(null, this);
  }
}
