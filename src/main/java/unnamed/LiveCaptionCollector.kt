/*
 * Suspends while collecting the channel's interaction stream and maps each press event onto the
 * panelVisible and busy states.
 */
package unnamed

import androidx.compose.runtime.MutableState

class LiveCaptionCollector(
    private val source: AskChatChannel,
    private val panelVisible: MutableState<Boolean>,
    private val busy: MutableState<Boolean>,
) {
    suspend fun run() {
        source.interactionSource.interactions.collect(
            LiveCaptionStateEmitter(
                panelVisible = panelVisible,
                busy = busy,
            ),
        )
    }
}
