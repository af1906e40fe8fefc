/*
 * Immutable pairing of QuickOpenOptions with a QuickOpenModel snapshot.
 */
package unnamed

data class QuickOpenConfigModel(
    val options: QuickOpenOptions,
    val snapshot: QuickOpenModel
) {
}
