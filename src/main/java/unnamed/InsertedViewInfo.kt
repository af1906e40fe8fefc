/*
 * Holds two view ids, each -1 unless given, plus a map from int keys to ChildKey-to-int maps.
 */
package unnamed

data class InsertedViewInfo(
    val mainViewId: Int = -1,
    val complexViewId: Int = -1,
    val children: Map<Int, Map<ChildKey, Int>> = emptyMap()
)
