/*
 * Deferred action that saves a note's text in the background. Invoking it builds a NoteTextSaver
 * from the stored context, session, token and options, and launches the saver's run on the IO
 * dispatcher within the given scope. invoke returns at once without waiting for the save.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;

public final class AccountLauncher implements Function0<Unit> {
    public final CoroutineScope scope;

    public final Context context;

    public final NoteRecord session;

    public final String token;

    public final ShellEchoPageItem options;

    public AccountLauncher(final CoroutineScope scope, final Context context, final NoteRecord session, final String token, final ShellEchoPageItem options) {
        this.scope = scope;
        this.context = context;
        this.session = session;
        this.token = token;
        this.options = options;
    }

    @Override
    public final Unit invoke() {
        final NoteTextSaver saver = new NoteTextSaver(this.context, this.session, this.token, this.options);
        // Each call starts its own coroutine with a fresh saver. The lambda only forwards the
        // coroutine's continuation to run.
        BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> saver.run((Continuation) continuation));
        return Unit.INSTANCE;
    }
}
