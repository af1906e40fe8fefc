/*
 * Turns each tag into a Locale before forwarding it. For example, "fr-CA" becomes a French Canada
 * locale, while null or "" is forwarded as null.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class LocaleMappingEmitter(private val emitter: FlowCollector<Locale?>) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        val locale = if (value.isNullOrEmpty()) null else Locale.forLanguageTag(value)
        emitter.emit(locale)
    }
}
