/*
 * Pairs an optional time with note ids, empty by default.
 */
package unnamed

data class DriftUsedConfig(
    val time: Long? = null,
    val noteIds: List<String> = emptyList()
)
