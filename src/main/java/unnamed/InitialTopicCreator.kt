/*
 * Suspends and returns whatever the view model's dispatcher finds as the owned note for topic.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskViewModel

private class InitialTopicCreator(
    private val owner: AskViewModel,
    private val topic: String
) {
    suspend operator fun invoke(): Any {
        return owner.dispatcher.findOwnedNote(topic)
    }
}
