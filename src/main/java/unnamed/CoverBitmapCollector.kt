/*
 * Loads a document item's cover on the IO dispatcher through CoverBitmapFileLoader, then sets it
 * into the given container after returning to the caller's context; the value may be null.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoverBitmapCollector(val item: NoteDetailItem.DocumentItem) {
    suspend fun collect(coverBitmapState: TypedContainer) {

        val collector = coverBitmapState

        val loader = this.item
        val bitmap = withContext(Dispatchers.IO) { CoverBitmapFileLoader(loader).invoke() }

        collector.setValue(bitmap)
    }
}
