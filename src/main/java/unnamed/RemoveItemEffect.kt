/*
 * Builds an effect that removes the given image item from the importer's item list.
 */
package unnamed

fun interface RemoveItemEffect {
    suspend operator fun invoke()
}

fun RemoveItemEffect(
    uriImporter: UriImporter,
    item: NoteItem.ImageItem
): RemoveItemEffect =
    RemoveItemEffect {
        uriImporter.items.remove(item)
    }
