/*
 * Wraps a preferences flow so each collection subscribes upstream through DraftRestoringCollector,
 * turning every preferences emission into a decoded draft or null.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DraftRestoringFlow(
    private val upstream: Flow<Preferences>,
    private val draftKey: String,
) : Flow<TextNoteDraft?> {

    override suspend fun collect(collector: FlowCollector<TextNoteDraft?>) {
        upstream.collect(DraftRestoringCollector(collector, draftKey))
    }
}
