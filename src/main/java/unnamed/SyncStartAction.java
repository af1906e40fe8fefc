/*
 * Starts a sync from a user action. It first sets the shared state to true, then launches a
 * SyncStartJob for the view model and context in the given scope, and returns without waiting.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SyncStartAction implements Function0 {
    public final MutableState state;
    public final CoroutineScope scope;
    public final NoteViewModel2 viewModel;
    public final Context context;

    public SyncStartAction(CoroutineScope coroutineScope3, MutableState mutableState, NoteViewModel2 noteViewModel, Context context) {
        this.state = mutableState;
        this.scope = coroutineScope3;
        this.viewModel = noteViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // The flag is set before launching, so the state is already true when the job starts;
        // nothing here sets it back to false.
        this.state.setValue(Boolean.TRUE);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncStartJob(this.viewModel, this.context, null));
        return Unit.INSTANCE;
    }
}
