/*
 * Holds quick-open targets grouped by type, an optional uid and a topics flag.
 */
package unnamed

data class QuickOpenOptions(
    val uid: String?,
    val targets: Map<QuickOpenType, List<QuickOpenTarget>>,
    val topicsEnabled: Boolean,
)
