/*
 * Builds an effect that passes the item's position in the importer's list (-1 when absent) and the
 * list itself to the attachment state.
 */
package unnamed

fun interface ListIndexEffect {
    suspend operator fun invoke()
}

fun ListIndexEffect(
    uriImporter: UriImporter,
    item: NoteItem,
    attachmentState: AttachmentState,
): ListIndexEffect =
    ListIndexEffect {
        attachmentState.handleIndex(uriImporter.items.indexOf(item), uriImporter.items)
    }
