/*
 * Emits an empty list when key is null; otherwise emits every DataStore preference value whose key
 * name contains key, again on each DataStore change.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * 按 key 切换数据流：key 为空时发出空列表，否则映射 DataStore 中与 key 相关的数据。
 */
internal suspend fun FlowCollector<List<Any>>.ringDeviceManagerFlow(
    key: String?,
    app: RingDeviceManagerHolder,
) {
    val all: Flow<List<Any>> = if (key == null) flowOf(emptyList())
    else app.appContext.dataStore2.data.map { prefs ->
        prefs.asMap().filter { it.key.name.contains(key) }.values.toList()
    }
    emitAll(all)
}
