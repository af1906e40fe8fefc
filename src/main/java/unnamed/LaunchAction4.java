/*
 * No-argument callback that forwards its captured scope, state, list, context and session id to
 * HotWordsSheets.showClearDialog, then returns Unit.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchAction4 implements Function0 {
    public final String sessionId;

    public final Context context;

    public final CoroutineScope repository;

    public final MutableItemList callback;

    public final MutableState state;

    /**
     * The constructor parameters come in a different order from the fields: callers pass
     * repository, state, callback, context, then sessionId.
     */
    public LaunchAction4(
            CoroutineScope repository,
            MutableState state,
            MutableItemList callback,
            Context context,
            String sessionId) {
        this.sessionId = sessionId;
        this.context = context;
        this.repository = repository;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableItemList callback = this.callback;
        MutableState state = this.state;
        HotWordsSheets.showClearDialog(repository, state, callback, context, sessionId);
        return Unit.INSTANCE;
    }
}
