/*
 * Each collect starts a new collection of source, so every collector reads the preferences
 * independently.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 把偏好中 key 的值映射为“是否为 true”的 Boolean 流
class MappedBooleanFlow(private val source: Flow<PreferencesHolder>, private val key: PreferencesKey<Boolean>) : Flow<Boolean> {
    /**
     * Wraps the downstream collector so each holder from source becomes one Boolean.
     */
    override suspend fun collect(downstream: FlowCollector<Boolean>) {
        source.collect(MappedBooleanCollector(downstream!!, key))
    }
}
