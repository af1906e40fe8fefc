/*
 * Works as a function picked by kind. Kind 0 turns a key pair's encoded public key into text, and
 * any other kind rebuilds a four-slot SlotSet from a list of stored values.
 */
package unnamed

import java.security.KeyPair

class KeyPairMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(keyPair: Any?): Any? {
        when (kind) {
            0 -> {
                val keyPair = keyPair as KeyPair
                return TextUtils3.fromBytes(keyPair.public.encoded)
            }

            else -> {
                // The list must have at least four elements, since indexing a shorter list throws.
                val values = keyPair as List<*>
                val serializer = RequestFactories.shared.metricValueSerializer
                // A stored false or null entry restores as an absent value.
                return SlotSet(
                    values[0].let { if (it == false || it == null) null else serializer.invoke(it) as MetricValue? },
                    values[1].let { if (it == false || it == null) null else serializer.invoke(it) as MetricValue? },
                    values[2].let { if (it == false || it == null) null else serializer.invoke(it) as MetricValue? },
                    values[3].let { if (it == false || it == null) null else serializer.invoke(it) as MetricValue? }
                )
            }
        }
    }
}
