/*
 * Sets a marker's text, stamps durationMs with the current wall-clock time, then persists the
 * markers.
 */
package unnamed

class LongTextMarkerCoroutine(private val viewModel: AudioSectionController) : suspend (AudioMarker, String) -> Unit {

    override suspend fun invoke(p1: AudioMarker, p2: String) {
        p1.text = p2
        viewModel.durationMs.value = System.currentTimeMillis()
        viewModel.persistMarkers()


    }
}
