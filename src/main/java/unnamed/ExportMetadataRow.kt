/*
 * Immutable pair of an export kind with its string value.
 */
package unnamed

data class ExportMetadataRow(
    val kind: ExportKind,
    val value: String
)
