package unnamed

/**
 * uid may be null. Targets are grouped by their target type.
 */
data class QuickOpenOptions(
    val uid: String?,
    val targets: Map<QuickOpenTargetType, List<QuickOpenTarget>>,
    val topicsEnabled: Boolean,
)
