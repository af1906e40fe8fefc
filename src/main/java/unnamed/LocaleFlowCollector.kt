/*
 * Exposes LocaleFlow as a Flow of Locale by passing each upstream tag through
 * LocaleMappingEmitter.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class LocaleFlowCollector(private val upstream: LocaleFlow) : Flow<Locale?> {

    override suspend fun collect(collector: FlowCollector<Locale?>) {
        upstream.collect(LocaleMappingEmitter(collector))
    }
}
