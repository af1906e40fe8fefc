/*
 * Converts each emitted language tag into a Locale, falling back to the current default locale for
 * null or empty tags.
 */
package unnamed

import java.util.Locale

internal class LocaleMappingCollector<T>(private val valA: FlowCollector3<Locale>) :
    FlowCollector3<String?> {

    override suspend fun emit(value: String?) {
        valA.emit(if (value.isNullOrEmpty()) Locale.getDefault() else Locale.forLanguageTag(value))
    }
}
