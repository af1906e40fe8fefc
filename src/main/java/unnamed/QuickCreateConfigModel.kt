/*
 * Pairs quick-open options with a quick-create snapshot as one value.
 */
package unnamed

data class QuickCreateConfigModel(
    val options: QuickOpenOptions,
    val snapshot: QuickCreateSnapshot,
)
