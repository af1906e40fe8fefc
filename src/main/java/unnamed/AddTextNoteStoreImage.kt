/*
 * Bundles id, uri and source strings; every field has a default value.
 */
package unnamed

data class AddTextNoteStoreImage(val id: String="", val uri: String="", val source: String="")
