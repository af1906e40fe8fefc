/*
 * No-argument callback. Each invoke launches a MenuActionCoroutine, built from the held view
 * model, note list, context and item list, in the stored scope with the IoDispatcher instance. It
 * then returns Unit2.INSTANCE at once, without waiting for the coroutine.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchTaskAction implements Function0 {
  public final CoroutineScope scope;
  public final NoteViewModel2 viewModel;
  public final NoteList noteList;
  public final Context context;
  public final List items;

  public LaunchTaskAction(CoroutineScope coroutineScope2, NoteViewModel2 viewModel, NoteList noteList, Context context, List list) {
    this.scope = coroutineScope2;
    this.context = context;
    this.viewModel = viewModel;
    this.items = list;
    this.noteList = noteList;
  }

  @Override
  public final Object invoke() {
    CoroutineContext2 defaultContext = Dispatchers2.DEFAULT;
    IoDispatcher instance = IoDispatcher.instance;
    // A fresh coroutine is built per invoke, so two calls start two independent runs with the same
    // arguments.
    MenuActionCoroutine action = new MenuActionCoroutine(null, this.viewModel, this.noteList, this.context, this.items);
    CoroutineBuilders.launch(this.scope, instance, null, action, 2);
    return Unit2.INSTANCE;
  }
}
