package unnamed

/**
 * How the images the importer's sheet holds make a note, the sheet's choice (EmitEffect) that
 * UriImporter.importUris hands back (the first commit lacks it; written from its callers, the main
 * screen's handleSharedImages): a text note with them, a recording with them, a note of them.
 */
enum class ImportEvent { NOTE, AUDIO, FILE }
