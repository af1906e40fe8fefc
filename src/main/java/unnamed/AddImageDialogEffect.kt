/*
 * Builds an effect that emits null on the importer's event stream only while its item list is
 * empty.
 */
package unnamed

fun interface AddImageDialogEffect {
    suspend operator fun invoke()
}

fun AddImageDialogEffect(
    uriImporter: UriImporter
): AddImageDialogEffect =
    AddImageDialogEffect {
        if (uriImporter.items.isEmpty()) {
            uriImporter.events.emit(null)
        }
    }
