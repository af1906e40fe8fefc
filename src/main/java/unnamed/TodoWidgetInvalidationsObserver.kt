/*
 * Registers a listener that signals this producer on configuration changes, sends one initial
 * signal, then suspends until the channel closes and unregisters the listener.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * 启动时以及每次配置变化时发出信号，通知 Todo 桌面小组件刷新。
 */
suspend fun ProducerScope<Unit>.observeTodoWidgetInvalidations(
    context: Context,
) {
    val listener = ConfigurationChangeListener(this)
    context.registerComponentCallbacks(listener)

    // 初始快照
    trySend(Unit)

    awaitClose {
        context.unregisterComponentCallbacks(listener)
    }
}
