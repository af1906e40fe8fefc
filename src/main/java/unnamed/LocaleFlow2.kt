/*
 * Adapts LocaleFlow into a Flow of Locale by wrapping each downstream collector in a converting
 * LocaleMappingCollector.
 */
package unnamed

import java.util.Locale

internal class LocaleFlow2(private val upstream: LocaleFlow) : Flow<Locale> {
    override suspend fun collect(collector: FlowCollector3<Locale>) {
        upstream.collect(LocaleMappingCollector<Nothing>(collector))
    }
}
