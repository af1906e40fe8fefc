/*
 * Holds a note id and its MissingFile list. Equality compares both fields.
 */
package unnamed

data class DownloadEntry(val noteId: String, val missingFiles: List<MissingFile>)
