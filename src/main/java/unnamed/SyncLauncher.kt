/*
 * Effect body that, when the sync state is ready, starts the holder's service with the text value,
 * the options, a ListSyncCallback and the IME action handler. It then records the new
 * ScopedDispatcher as the active listener and as the state's session. It returns a no-op
 * disposable either way, so nothing is stopped when the effect leaves.
 */
package unnamed

import kotlin.jvm.internal.Ref
import androidx.compose.runtime.DisposableEffectResult

class SyncLauncher(
    val syncState: CardDeviceSyncState,
    val channelHolder: ChannelHolder,
    val docs: TextFieldValue,
    val options: ImeOptions
) : Function1<CompositionScope, DisposableEffectResult> {

    override fun invoke(scope: CompositionScope): DisposableEffectResult {
        val state = syncState
        if (state.isReady()) {
            val repository = state.repository
            val onValueChange = state.onValueChange
            val imeActionHandler = state.imeActionHandler
            // The ref is created empty and filled only after start, so list updates delivered
            // during start skip the dispatcher and reach only onValueChange.
            val ref = Ref.ObjectRef<ScopedDispatcher?>()
            val callback = ListSyncCallback(repository, onValueChange, ref)
            val holder = channelHolder
            val service = holder.service
            service.start(docs, options, callback, imeActionHandler)
            val listener = ScopedDispatcher(holder, service)
            holder.activeListener.set(listener)
            ref.element = listener
            state.session = listener
        }
        return NoOpDisposable()
    }
}
