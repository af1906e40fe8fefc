/*
 * Holds one Compose group key with optional source info and offset.
 */
package unnamed

internal data class ComposeStackTraceFrame(
    val groupKey: Int,
    val sourceInfo: SourceInfo?,
    val groupOffset: Int?
)
