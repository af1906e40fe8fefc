/*
 * Immutable quick-create state: selection, optional target, context, error flag and revision,
 * defaulting to no error and revision zero.
 */
package unnamed

data class QuickCreateSnapshot(
    val uid: String?,
    val selection: QuickCreateWidgetConfig,
    val target: QuickOpenTarget? = null,
    val context: CurrentCreateContext = CurrentCreateContext(),
    val error: Boolean = false,
    val revision: Long = 0L
)
