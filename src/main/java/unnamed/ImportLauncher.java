/*
 * When invoked, launches a note action block for the captured context and note in the given
 * coroutine scope on the background dispatcher, then returns Unit at once without waiting for the
 * block to finish.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ImportLauncher implements Function0 {
  public final CoroutineScope scope;

  public final Context context;

  public final NoteRecord note;

  public ImportLauncher(CoroutineScope scope, Context context, NoteRecord note) {
    this.scope = scope;
    this.context = context;
    this.note = note;
  }

  @Override
  public Object invoke() {
    // Read for its side effect only; the value is not used.
    DispatcherBase dispatcher = DispatcherRegistry.DEFAULT;
    BackgroundDispatcher backgroundContext = BackgroundDispatcher.INSTANCE;
    NoteActionBlock block = new NoteActionBlock(context, note, null);
    CoroutineLaunch.launch(scope, backgroundContext, null, block, 2);
    return Unit.INSTANCE;
  }
}
