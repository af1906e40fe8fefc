/*
 * Starts a text input session by launching a child that forwards text field changes to the
 * connection and, if a restart signal is given, a child that flushes on it. It then builds a
 * session controller on the same scope and hands it, with the editing callbacks, to the session
 * runner, which runs in the calling coroutine.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

private class TextInputSessionCoroutine(
    private val restartSignal: SuspendingSink<Unit>?,
    private val inputSession: RingConfig,
    private val imeOptions: RingState,
    private val connection: InputHost,
    private val sessionRunner: InputSessionRunner,
    private val editProcessor: rzi,
    private val focusHandler: AbstractProvider,
    private val onImeAction: (ImeActionKind) -> Unit,
    private val onDone: () -> Unit,
    private val textFieldState: BoundSource,
    private val onFocusChanged: (Boolean) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // UNDISPATCHED runs the starter on the current thread until its first suspension, so it
        // has begun collecting before runSession is reached.
        scope.launch(
            start = CoroutineStart.UNDISPATCHED
        ) {
            TextInputSessionStarter(
                inputSession,
                connection
            ).invoke()
        }
        // With a null signal no flush job starts; this launch uses the default start, so it is
        // dispatched later rather than run at once.
        restartSignal?.let { signal ->
            scope.launch {
                TextInputSessionCollectJob(signal, connection).invoke()
            }
        }
        val state = InputSessionController(
            inputSession,
            imeOptions,
            connection,
            scope
        )
        // The controller shares the scope of the launched children, so all of them belong to that
        // scope.
        sessionRunner.runSession(
            SessionRunnerArgs(
                inputSession,
                editProcessor,
                focusHandler,
                connection,
                onImeAction,
                state,
                imeOptions,
                onDone,
                textFieldState,
                onFocusChanged,
            )
        )
    }
}
