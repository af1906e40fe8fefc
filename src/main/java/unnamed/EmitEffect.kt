/*
 * Builds an effect that emits the given event on the importer's event stream.
 */
package unnamed

fun interface EmitEffect {
    suspend operator fun invoke()
}

fun EmitEffect(
    uriImporter: UriImporter,
    event: ImportEvent,
): EmitEffect =
    EmitEffect {
        uriImporter.events.emit(event)
    }
