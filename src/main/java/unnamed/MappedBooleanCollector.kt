/*
 * Emits true only when the value read for key is exactly true; a false or null value emits false.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MappedBooleanCollector(private val downstream: FlowCollector<Boolean>, private val key: PreferencesKey<Boolean>) : FlowCollector<PreferencesHolder> {
    override suspend fun emit(value: PreferencesHolder) {
        downstream.emit(value.get2(key) == true)
    }
}
