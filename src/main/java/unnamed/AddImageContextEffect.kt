/*
 * Builds a suspending effect that clears captures for the context, then emits null on the
 * importer's event stream.
 */
package unnamed

import android.content.Context

fun interface AddImageContextEffect {
    suspend operator fun invoke()
}

fun AddImageContextEffect(
    context: Context,
    uriImporter: UriImporter,
): AddImageContextEffect =
    AddImageContextEffect {
        clearCaptures(context)
        uriImporter.events.emit(null)
    }
