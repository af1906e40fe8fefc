/*
 * Maps integers to protocol versions; fromValue returns null for any unknown number.
 */
package unnamed

enum class ProtocolVersion(val value: Int) {
    V1(1),
    V2(2);

    companion object {
        fun fromValue(v: Int): ProtocolVersion? = entries.find { it.value == v }
    }
}
