/*
 * Stores the new title in persistMarkers, then loads marker text using it.
 */
package unnamed

/** 更新状态中的文本，并以该文本加载内容。 */
class NoteTitleSetter(private val viewModel: NoteLongAudioViewModel) : suspend (String) -> Unit {
    override suspend fun invoke(newTitle: String) {
        viewModel.persistMarkers.value = newTitle
        viewModel.loadMarkerText(newTitle)
    }
}
