package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
    ow3.c(
        lcy.a(viewModel),
        null,
        null,
        new NoteViewModel2.RequestDeleteNotesAction(viewModel, event, null),
        3);

    return Unit.INSTANCE;
  }
}
