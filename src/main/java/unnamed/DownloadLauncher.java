/*
 * Zero-argument callback that starts a coroutine in the captured scope. The coroutine runs a
 * download job built from the item list state, the item index, the view model, the context and the
 * scope itself. It returns Unit right after launching, without waiting for the job.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class DownloadLauncher
implements Function0 {
    public final CoroutineScope scope;
    public final StateItemList state;
    public final int index;
    public final SearchViewModel2 callback;
    public final Context context;

    public DownloadLauncher(CoroutineScope coroutineScope3, StateItemList stateItemList, int n, SearchViewModel2 searchViewModel2, Context context) {
        this.scope = coroutineScope3;
        this.state = stateItemList;
        this.index = n;
        this.callback = searchViewModel2;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // A new job object is built on every invocation, so repeated calls launch separate
        // coroutines.
        CoroutineLaunch.launch(this.scope, null, null, new NoteTopItem$DownloadJob(this.state, this.index, this.callback, this.context, this.scope, null), 3);
        return Unit.INSTANCE;
    }
}
